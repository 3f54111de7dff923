/*
 * Transcript details screen with two tabs switched by buttons. onCreate inflates its layout into
 * the base container and reads the service entity and the AllTranscriptEntity from the intent
 * extras. It then fills the header from the first semester row and the first probation row and
 * shows the course-details fragment. Each button replaces the fragment in frame_container and
 * swaps the two buttons' colours, so the active one is orange with white text. The course-details
 * fragment reads the transcript back through getAllTranscriptEntity.
 */
package com.ats.android.najran.student.app.activity.academic.transcript;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;

public class TabActivity extends BaseFragmentActivity {

    private EnableServiceEntity enableEntity;
    /**
     * Set from the intent in onCreate and handed to the course-details fragment through
     * getAllTranscriptEntity.
     */
    private AllTranscriptEntity allTranscriptEntity;

    private FrameLayout frameLayout;

    private Button buttonCourseDetails;
    private Button buttonSemesterDetails;

    private TextView textViewSemester;
    private TextView textViewMajor;
    private TextView textViewStatus;
    private TextView textViewProbationCount;

    /**
     * Each tab fragment is created once with the activity and reused on every switch, so the
     * buttons swap between the same two instances.
     */
    private Fragment courseDetailsFragmentTab = new CourseDetailsFragmentTab();
    private Fragment semesterDetailsFragmentTab = new SemesterDetailsFragmentTab();

    private Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.tab_transcript_details_activity, null));

        // This local bundle holds the intent extras, and both keys must be present; the transcript
        // is read here before the first fragment is committed because that fragment reads it back
        // from this activity.
        Bundle bundle = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");
        allTranscriptEntity = (AllTranscriptEntity) bundle.getSerializable("ALL_TRANSCRIPT_ENTITY");
        initViews(enableEntity);

        buttonCourseDetails = (Button) findViewById(R.id.buttonCourseDetails);
        buttonSemesterDetails = (Button) findViewById(R.id.buttonSemesterDetails);

        textViewSemester = (TextView) findViewById(R.id.textViewSemester);
        textViewMajor = (TextView) findViewById(R.id.textViewMajor);
        textViewStatus = (TextView) findViewById(R.id.textViewStatus);
        textViewProbationCount = (TextView) findViewById(R.id.textViewProbationCount);

        // Both tables must have at least one row, since get(0) on an empty list throws
        // IndexOutOfBoundsException; only the first row of each fills the header.
        textViewSemester.setText(allTranscriptEntity.getListOfSemesterTableEntity().get(0).getSemesterDesc());
        textViewStatus.setText(allTranscriptEntity.getListOfSemesterTableEntity().get(0).getSemesterStatus());

        textViewMajor.setText(allTranscriptEntity.getListOfProbationTableEntity().get(0).getMajorName());
        textViewProbationCount.setText(allTranscriptEntity.getListOfProbationTableEntity().get(0).getProbationCount());

        // Course details is the starting tab, so its button starts highlighted to match the
        // fragment committed next.
        buttonCourseDetails.setBackgroundColor(getResources().getColor(R.color.orange_button));
        buttonCourseDetails.setTextColor(getResources().getColor(R.color.white_color));

        // Uses the same container and fragment instance as the course button, so pressing that
        // button first leaves the screen as it already is.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, courseDetailsFragmentTab).commit();

        buttonCourseDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Replaces whichever tab is in the container; the colours below mark this button
                // active (orange, white text) and the other inactive (gray, green text).
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, courseDetailsFragmentTab).commit();

                buttonCourseDetails.setBackgroundColor(getResources().getColor(R.color.orange_button));
                buttonCourseDetails.setTextColor(getResources().getColor(R.color.white_color));

                buttonSemesterDetails.setBackgroundColor(getResources().getColor(R.color.gray_color));
                buttonSemesterDetails.setTextColor(getResources().getColor(R.color.green_field));
            }
        });

        buttonSemesterDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the course button: the semester fragment goes in and the colours swap
                // the other way.
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, semesterDetailsFragmentTab).commit();
                buttonSemesterDetails.setBackgroundColor(getResources().getColor(R.color.orange_button));
                buttonSemesterDetails.setTextColor(getResources().getColor(R.color.white_color));

                buttonCourseDetails.setBackgroundColor(getResources().getColor(R.color.gray_color));
                buttonCourseDetails.setTextColor(getResources().getColor(R.color.green_field));
            }
        });

    }

    /**
     * Returns the entity read from the intent in onCreate, or null if called before onCreate has
     * run.
     */
    public AllTranscriptEntity getAllTranscriptEntity() {
        return allTranscriptEntity;
    }

}
