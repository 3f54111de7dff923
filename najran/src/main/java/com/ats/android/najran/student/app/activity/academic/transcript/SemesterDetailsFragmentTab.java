/*
 * Fills a transcript summary card from the transcript held by the hosting TabActivity.
 * onCreateView inflates the card, caches twelve TextViews as semester and cumulative pairs, then
 * reads the summary list from the activity. The first summary row fills the semester column and
 * the second fills the cumulative column. The views are filled only here, so new transcript data
 * appears only when the view is created again.
 */
package com.ats.android.najran.student.app.activity.academic.transcript;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.entity.academic.transcrips.AllTranscriptEntity;

/**
 * Shows the transcript summary as two columns: the semester figures and the cumulative figures.
 */
public class SemesterDetailsFragmentTab extends Fragment {

    /**
     * Set in onCreateView and read only there, to fetch the transcript.
     */
    private TabActivity activity;

    /**
     * Each figure has a Semester view and a Cumulative view, so the two columns line up row by
     * row.
     */
    private TextView textViewHeaderSemester;
    private TextView textViewHeaderCumulative;

    /**
     * Registered hours are filled from getAttemptedHrs, and passed hours from getEarnedHrs.
     */
    private TextView textViewRegHoursSemester;
    private TextView textViewRegHoursCumulative;

    private TextView textViewPassedHoursSemester;
    private TextView textViewPassedHoursCumulative;

    private TextView textViewGradedHoursSemester;
    private TextView textViewGradedHoursCumulative;

    private TextView textViewPointsSemester;
    private TextView textViewPointsCumulative;

    private TextView textViewGPASemester;
    private TextView textViewGPACumulative;

    /**
     * This default is replaced in onCreateView by the activity's transcript.
     */
    private AllTranscriptEntity allTranscriptEntity = new AllTranscriptEntity();

    /**
     * The lookups and the filling both happen here. So each time the view is rebuilt, the text is
     * set again from the activity's current transcript.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // This fragment only works inside TabActivity; any other host makes this cast throw.
        activity = (TabActivity) getActivity();

        // Passing the container with false takes layout parameters from the parent without
        // attaching the view; the fragment manager adds the returned root itself.
        View rootView = inflater.inflate(R.layout.cell_semester_details_transcript, container, false);

        /*InitViews*/
        textViewHeaderSemester = (TextView) rootView.findViewById(R.id.textViewHeaderSemester);
        // Every lookup searches this inflated root, not the activity, so the ids must exist in
        // this cell layout.
        textViewHeaderCumulative = (TextView) rootView.findViewById(R.id.textViewHeaderCumulative);

        textViewRegHoursSemester = (TextView) rootView.findViewById(R.id.textViewRegHoursSemester);
        textViewRegHoursCumulative = (TextView) rootView.findViewById(R.id.textViewRegHoursCumulative);

        textViewPassedHoursSemester = (TextView) rootView.findViewById(R.id.textViewPassedHoursSemester);
        textViewPassedHoursCumulative = (TextView) rootView.findViewById(R.id.textViewPassedHoursCumulative);

        textViewGradedHoursSemester = (TextView) rootView.findViewById(R.id.textViewGradedHoursSemester);
        textViewGradedHoursCumulative = (TextView) rootView.findViewById(R.id.textViewGradedHoursCumulative);

        textViewPointsSemester = (TextView) rootView.findViewById(R.id.textViewPointsSemester);
        textViewPointsCumulative = (TextView) rootView.findViewById(R.id.textViewPointsCumulative);

        textViewGPASemester = (TextView) rootView.findViewById(R.id.textViewGPASemester);
        textViewGPACumulative = (TextView) rootView.findViewById(R.id.textViewGPACumulative);

        // The default entity from the field initialiser is overwritten here before any read.
        allTranscriptEntity = activity.getAllTranscriptEntity();
        // Row 0 fills the semester column. An empty list leaves every field with its layout
        // default text. Rows after index 1 are never shown.
        if (allTranscriptEntity.getListOfSummerizationTableEntity().size() > 0) {
            // The list is fetched again for each field; every getter's text goes straight to
            // setText.
            textViewHeaderSemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getHeader());
            textViewRegHoursSemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getAttemptedHrs());
            textViewPassedHoursSemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getEarnedHrs());
            // Graded hours come from getGradedHrs for both columns.
            textViewGradedHoursSemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getGradedHrs());
            textViewPointsSemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getSemesterPoints());
            textViewGPASemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getSemesterGPA());

            // the cumulative summary is the second row, when present
            if (allTranscriptEntity.getListOfSummerizationTableEntity().size() > 1) {
                // The outer size check guarantees row 0 exists, and this inner check guarantees
                // row 1 exists. With one row, the cumulative column keeps its layout text.
                textViewHeaderCumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getHeader());
                textViewRegHoursCumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getAttemptedHrs());
                textViewPassedHoursCumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getEarnedHrs());
                textViewGradedHoursCumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getGradedHrs());
                // The cumulative points and GPA use the same getters as the semester column. Only
                // the row differs, so the second row holds the cumulative values.
                textViewPointsCumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getSemesterPoints());
                // The cumulative GPA is the second row's getSemesterGPA value.
                textViewGPACumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getSemesterGPA());
            }

        }

        // This root is the view the fragment manager adds to its container.
        return rootView;
    }

}
