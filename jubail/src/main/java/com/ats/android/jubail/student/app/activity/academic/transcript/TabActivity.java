/*
 * Host screen for one transcript. It takes the EnableServiceEntity and AllTranscriptEntity from
 * the intent and fills a header from the first rows of the semester and probation tables. Below
 * the header, two buttons switch frame_container between a course-details fragment and a
 * semester-details fragment. Both fragments read their data back through getAllTranscriptEntity,
 * so the entity is stored before any fragment transaction is committed. The course tab is shown
 * and highlighted first, and each button click swaps both the fragment and the two buttons'
 * colours.
 */
package com.ats.android.jubail.student.app.activity.academic.transcript;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.jubail.student.app.entity.academic.transcrips.ProbationTableEntity;
import com.ats.android.jubail.student.app.entity.academic.transcrips.SemesterTableEntity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;

public class TabActivity extends BaseFragmentActivity {
    private AllTranscriptEntity allTranscriptEntity;
    private EnableServiceEntity enableEntity;
    /**
     * Both fragment instances are created once and reused on every tab switch rather than rebuilt.
     */
    private Fragment courseDetailsFragmentTab = new CourseDetailsFragmentTab();
    private Fragment semesterDetailsFragmentTab = new SemesterDetailsFragmentTab();
    private Bundle bundle = new Bundle();

    private FrameLayout frameLayout;
    private Button buttonCourseDetails;
    private Button buttonSemesterDetails;

    private TextView textViewSemester;
    private TextView textViewMajor;
    private TextView textViewStatus;
    private TextView textViewProbationCount;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        LayoutInflater inflater = LayoutInflater.from(TabActivity.this);
        // The transcript layout holds the buttons, header texts and frame_container, so it must be
        // added before any of the lookups below.
        frameLayout.addView(inflater.inflate(R.layout.tab_transcript_details_activity, null));

        Bundle b = getIntent().getExtras();
        // Both keys must match the sender's spelling; the transcript entity is what the child
        // fragments later display.
        enableEntity = (EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");
        allTranscriptEntity = (AllTranscriptEntity) b.getSerializable("ALL_TRANSCRIPT_ENTITY");
        initViews(enableEntity);

        buttonCourseDetails = (Button) findViewById(R.id.buttonCourseDetails);
        buttonSemesterDetails = (Button) findViewById(R.id.buttonSemesterDetails);

        textViewSemester = (TextView) findViewById(R.id.textViewSemester);
        textViewMajor = (TextView) findViewById(R.id.textViewMajor);
        textViewStatus = (TextView) findViewById(R.id.textViewStatus);
        textViewProbationCount = (TextView) findViewById(R.id.textViewProbationCount);

        // The semester table and the probation table each need at least one row; only their first
        // rows feed the header.
        textViewSemester.setText(allTranscriptEntity.getListOfSemesterTableEntity().get(0).getSemesterDesc());
        textViewStatus.setText(allTranscriptEntity.getListOfSemesterTableEntity().get(0).getSemesterStatus());
        textViewMajor.setText(allTranscriptEntity.getListOfProbationTableEntity().get(0).getMajorName());
        textViewProbationCount.setText(allTranscriptEntity.getListOfProbationTableEntity().get(0).getProbationCount());


        // The course button starts highlighted to match the course fragment committed just below;
        // the semester button keeps its layout colours until a switch.
        buttonCourseDetails.setBackgroundColor(getResources().getColor(R.color.orange_button));
        buttonCourseDetails.setTextColor(getResources().getColor(R.color.white_color));


        // replace puts the course tab into frame_container as the initial content.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, courseDetailsFragmentTab).commit();

        buttonCourseDetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // replace removes whichever tab fragment is showing and adds this one; commit
                // schedules the change rather than applying it at once.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frame_container,
                                courseDetailsFragmentTab).commit();

                // The clicked tab gets orange with white text and the other goes back to gray with
                // green text; the semester handler mirrors this.
                buttonCourseDetails.setBackgroundColor(getResources().getColor(R.color.orange_button));
                buttonCourseDetails.setTextColor(getResources().getColor(R.color.white_color));

                buttonSemesterDetails.setBackgroundColor(getResources().getColor(R.color.gray_color));
                buttonSemesterDetails.setTextColor(getResources().getColor(R.color.green_field));

            }

        });

        buttonSemesterDetails.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Switching to the semester tab rebuilds its view, so its summary values are read
                // again from the shared entity.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frame_container,
                                semesterDetailsFragmentTab).commit();

                buttonSemesterDetails.setBackgroundColor(getResources().getColor(R.color.orange_button));
                buttonSemesterDetails.setTextColor(getResources().getColor(R.color.white_color));

                buttonCourseDetails.setBackgroundColor(getResources().getColor(R.color.gray_color));
                buttonCourseDetails.setTextColor(getResources().getColor(R.color.green_field));


            }

        });
    }

    /**
     * Called by both tab fragments in onCreateView; it returns the entity taken from the intent in
     * onCreate.
     */
    public AllTranscriptEntity getAllTranscriptEntity() {
        return allTranscriptEntity;
    }

}
