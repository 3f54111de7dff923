/*
 * Semester tab of the transcript screen, shown inside TabActivity. It fills a fixed two-column
 * summary grid from the host's AllTranscriptEntity. Summary row 0 fills the semester column and
 * row 1 fills the cumulative column. Each summary row supplies a header plus registered, passed
 * and graded hours, points and GPA. Views whose row is absent keep whatever text the layout
 * defines.
 */
package com.ats.android.jubail.student.app.activity.academic.transcript;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.jubail.student.app.entity.academic.transcrips.SummerizationTableEntity;

public class SemesterDetailsFragmentTab extends Fragment {

    private TextView textViewHeaderSemester;
    private TextView textViewHeaderCumulative;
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
    private TabActivity activity;

    /**
     * Only a placeholder; onCreateView overwrites it with the host's entity.
     */
    private AllTranscriptEntity allTranscriptEntity=new AllTranscriptEntity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires TabActivity as the host; another activity makes this cast throw
        // ClassCastException.
        activity = (TabActivity) getActivity();
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.cell_semester_details_transcript, container, false);

        // All twelve views are looked up before any data is written, since each setText below
        // targets one of them.
        textViewHeaderSemester = (TextView) rootView.findViewById(R.id.textViewHeaderSemester);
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


        allTranscriptEntity = activity.getAllTranscriptEntity();

        // With no summary rows, neither column is filled.
        if (allTranscriptEntity.getListOfSummerizationTableEntity().size() > 0) {
            // SEMESTER
            textViewHeaderSemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getHeader());
            // Row 0 fills the semester column. When a second row exists, row 1 is read as well for the
            // cumulative column.
            textViewRegHoursSemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getAttemptedHrs());
            // Earned hours are shown as passed hours, and attempted hours as registered hours.
            textViewPassedHoursSemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getEarnedHrs());
            textViewGradedHoursSemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getGradedHrs());
            // The points and GPA cells use the row's semester points and semester GPA getters.
            textViewPointsSemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getSemesterPoints());
            textViewGPASemester.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(0).getSemesterGPA());

            // With exactly one summary row, only the semester column is filled and the cumulative
            // column keeps its layout defaults.
            if (allTranscriptEntity.getListOfSummerizationTableEntity().size() > 1) {
            // CUMULATIVE
            textViewHeaderCumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getHeader());
            textViewRegHoursCumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getAttemptedHrs());
            textViewPassedHoursCumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getEarnedHrs());
            textViewGradedHoursCumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getGradedHrs());
            // The cumulative column reads the same getters as the semester column, only from row
            // 1.
            textViewPointsCumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getSemesterPoints());
            textViewGPACumulative.setText(allTranscriptEntity.getListOfSummerizationTableEntity().get(1).getSemesterGPA());
            }
        }

        return rootView;
    }
}
