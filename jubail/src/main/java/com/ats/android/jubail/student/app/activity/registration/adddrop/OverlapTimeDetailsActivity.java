/*
 * Shows the first timetable slot of two conflicting course entries side by side. The entries
 * arrive as a serialized list under "LIST_OF_OVERLAPS", which OverLapActivity sends from its
 * time-details button only once it holds at least two matches. onCreate inflates the layout into
 * the shared fragment container, reads the list, binds the eight views and fills them in one pass.
 * There is no other state and no callback.
 */
package com.ats.android.jubail.student.app.activity.registration.adddrop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.entity.registration.adddrop.AttemptedCoursesEntity;

import java.util.ArrayList;
import java.util.List;

public class OverlapTimeDetailsActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private TextView textViewCourseName1, textViewTime1, textViewDay1, textViewRoom1;
    private TextView textViewDay2, textViewTime2, textViewCourseName2, textViewRoom2;
    private List<AttemptedCoursesEntity> listOfOverlapedData = new ArrayList<>();
    private String courseName1, day1, time1, room1;
    private String courseName2, day2, time2, room2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        View child = LayoutInflater.from(this).inflate(R.layout.time_overlap_details, null);
        frameLayout.addView(child);

        // Only indexes 0 and 1 are read below, so a third or later entry is never shown. Each of
        // those two entries must also carry a timetable list with at least one slot, since get(0)
        // is taken on it.
        listOfOverlapedData = (ArrayList<AttemptedCoursesEntity>)getIntent().getExtras().getSerializable("LIST_OF_OVERLAPS");

        setHeadertitle(getResources().getString(R.string.time_details));

        textViewCourseName1 = (TextView)findViewById(R.id.textViewCourseName1);
        textViewTime1 = (TextView)findViewById(R.id.textViewTime1);
        textViewDay1 = (TextView)findViewById(R.id.textViewDay1);
        textViewRoom1 = (TextView)findViewById(R.id.textViewRoom1);
        textViewDay2 = (TextView)findViewById(R.id.textViewDay2);
        textViewTime2 = (TextView)findViewById(R.id.textViewTime2);
        textViewCourseName2 = (TextView)findViewById(R.id.textViewCourseName2);
        textViewRoom2 = (TextView)findViewById(R.id.textViewRoom2);


        // Each null name, day, time or room becomes an empty string, so every view is set to a
        // string. Only the first timetable slot is used: a course meeting on two days shows just
        // the slot stored first.
        courseName1 = listOfOverlapedData.get(0).getCourseName() != null ? listOfOverlapedData.get(0).getCourseName(): "";
        day1 = listOfOverlapedData.get(0).getListOfTimeTable().get(0).getDay() != null ? listOfOverlapedData.get(0).getListOfTimeTable().get(0).getDay(): "";
        time1 = listOfOverlapedData.get(0).getListOfTimeTable().get(0).getTime() != null ? listOfOverlapedData.get(0).getListOfTimeTable().get(0).getTime(): "";
        room1 = listOfOverlapedData.get(0).getListOfTimeTable().get(0).getRoom() != null ? listOfOverlapedData.get(0).getListOfTimeTable().get(0).getRoom(): "";

        // The second panel gets the same lookups on the second entry. The panels follow the list's
        // order, so the match for the first key in the overlap response fills the top panel.
        courseName2 = listOfOverlapedData.get(1).getCourseName() != null ? listOfOverlapedData.get(1).getCourseName(): "";
        day2 = listOfOverlapedData.get(1).getListOfTimeTable().get(0).getDay() != null ? listOfOverlapedData.get(1).getListOfTimeTable().get(0).getDay(): "";
        time2 = listOfOverlapedData.get(1).getListOfTimeTable().get(0).getTime() != null ? listOfOverlapedData.get(1).getListOfTimeTable().get(0).getTime(): "";
        room2 = listOfOverlapedData.get(1).getListOfTimeTable().get(0).getRoom() != null ? listOfOverlapedData.get(1).getListOfTimeTable().get(0).getRoom(): "";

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
