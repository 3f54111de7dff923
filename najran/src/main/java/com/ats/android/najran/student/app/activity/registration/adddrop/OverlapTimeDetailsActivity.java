/*
 * Displays the course name, day, time and room of two overlapping sections side by side. onCreate
 * inflates the details layout into the base container, reads the list passed as LIST_OF_OVERLAPS,
 * and copies fields from entries 0 and 1 into the two rows. The caller must pass at least two
 * entries, each with at least one timetable entry, and any entries after the second are ignored.
 */
package com.ats.android.najran.student.app.activity.registration.adddrop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.entity.registration.adddrop.AttemptedCoursesEntity;

import java.util.ArrayList;
import java.util.List;

public class OverlapTimeDetailsActivity extends BaseFragmentActivity{

    private FrameLayout frameLayout;
    private TextView textViewCourseName1, textViewDay1, textViewTime1, textViewRoom1;
    private TextView textViewCourseName2, textViewDay2, textViewTime2, textViewRoom2;
    /**
     * Replaced by the list from the intent; only its first two entries are read.
     */
    private List<AttemptedCoursesEntity> listOfOverlapedData = new ArrayList<>();
    /**
     * Display strings resolved from the list, each set to an empty string when the source value is
     * null, before being written to the text views.
     */
    private String courseName1, courseName2;
    private String day1, day2;
    private String room1, room2;
    private String time1, time2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        View v = LayoutInflater.from(this).inflate(R.layout.time_overlap_details, null);
        frameLayout.addView(v);

        // getExtras must be non-null here; the list arrives as the ArrayList that OverLapActivity
        // put in the intent.
        listOfOverlapedData = (ArrayList<AttemptedCoursesEntity>) getIntent().getExtras().getSerializable("LIST_OF_OVERLAPS");
        setHeadertitle(getResources().getString(R.string.time_details));

        textViewCourseName1 = (TextView) findViewById(R.id.textViewCourseName1);
        textViewTime1 = (TextView) findViewById(R.id.textViewTime1);
        textViewDay1 = (TextView) findViewById(R.id.textViewDay1);
        textViewRoom1 = (TextView) findViewById(R.id.textViewRoom1);

        textViewDay2 = (TextView) findViewById(R.id.textViewDay2);
        textViewTime2 = (TextView) findViewById(R.id.textViewTime2);
        textViewCourseName2 = (TextView) findViewById(R.id.textViewCourseName2);
        textViewRoom2 = (TextView) findViewById(R.id.textViewRoom2);

        // A null course name is shown as empty text rather than passed to setText as null.
        courseName1 = listOfOverlapedData.get(0).getCourseName() != null ? listOfOverlapedData.get(0).getCourseName() : "";
        // Only the first timetable entry of each course is shown, even when a course has several
        // meetings.
        // Null day, time or room become empty strings.
        day1 = listOfOverlapedData.get(0).getListOfTimeTable().get(0).getDay() != null ? listOfOverlapedData.get(0).getListOfTimeTable().get(0).getDay() : "";
        time1 = listOfOverlapedData.get(0).getListOfTimeTable().get(0).getTime() !=null ? listOfOverlapedData.get(0).getListOfTimeTable().get(0).getTime() : "";
        room1 = listOfOverlapedData.get(0).getListOfTimeTable().get(0).getRoom() != null ? listOfOverlapedData.get(0).getListOfTimeTable().get(0).getRoom() : "";

        // Same lookups for the second entry; a missing second entry or an empty timetable list
        // throws here, before any text view has been filled.
        courseName2 = listOfOverlapedData.get(1).getCourseName() != null ? listOfOverlapedData.get(1).getCourseName() : "";
        day2 = listOfOverlapedData.get(1).getListOfTimeTable().get(0).getDay() != null ? listOfOverlapedData.get(1).getListOfTimeTable().get(0).getDay() : "";
        time2 = listOfOverlapedData.get(1).getListOfTimeTable().get(0).getTime() !=null ? listOfOverlapedData.get(1).getListOfTimeTable().get(0).getTime() : "";
        room2 = listOfOverlapedData.get(1).getListOfTimeTable().get(0).getRoom() != null ? listOfOverlapedData.get(1).getListOfTimeTable().get(0).getRoom() : "";

        // All eight values are resolved before any text view is set, so the screen is filled from
        // a complete set.
        textViewCourseName1.setText(courseName1);
        textViewDay1.setText(day1);
        textViewTime1.setText(time1);
        textViewRoom1.setText(room1);

        textViewCourseName2.setText(courseName2);
        textViewDay2.setText(day2);
        textViewTime2.setText(time2);
        textViewRoom2.setText(room2);

    }
}
