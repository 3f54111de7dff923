/*
 * Shows the two course sections named in an overlap response and lets the user open their
 * timetable details. onCreate reads the pending-course map, the response string and an operation
 * type from the launching intent, and takes the attempted courses from a shared static list. It
 * then calls doOverlapAnalytics to build listOfOverlapedData. The description text depends on the
 * operation type, and the two rows are filled only when exactly two sections were matched. The
 * details button hands that same list to OverlapTimeDetailsActivity, which reads its first two
 * entries.
 */
package com.ats.android.najran.student.app.activity.registration.adddrop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.Constant;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.registration.adddrop.AttemptedCoursesEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OverLapActivity extends BaseFragmentActivity{

    private FrameLayout frameLayout;
    private TextView textViewCourseName1, textViewSection1, textViewActivity1, textViewStatus1;
    private TextView textViewCourseName2, textViewSection2, textViewActivity2, textViewStatus2;
    private TextView textViewOverlapDesc;
    private Button buttonTimeDetails;
    /**
     * Assigned Constant.LIST_OF_ATTEMPTED_COURSES in onCreate, so it then refers to that shared
     * list instead of this empty one.
     */
    private List<AttemptedCoursesEntity> listOfAttemptedCourses = new ArrayList<>();
    /**
     * Replaced in onCreate by the map passed as PENDING_COURSES; its values are searched after the
     * attempted list for each overlap record.
     */
    private Map<Integer, AttemptedCoursesEntity> pendingCourses = new HashMap<>();
    /**
     * Matched sections in response order; the rows and the details screen use only indexes 0 and
     * 1.
     */
    private List<AttemptedCoursesEntity>  listOfOverlapedData = new ArrayList<>();
    /**
     * Raw response: records separated by "@", each holding campus, semester and section separated
     * by commas.
     */
    private String overlapResult;
    /**
     * 1 selects the time-overlap message; any other value selects the final-exam message.
     */
    private int operationType;

    UserSession userPref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);



       frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        View v = LayoutInflater.from(this).inflate(R.layout.overlap_description_layout, null);
        frameLayout.addView(v);

        Bundle b = getIntent().getExtras();
        listOfAttemptedCourses = Constant.LIST_OF_ATTEMPTED_COURSES;
        pendingCourses = (HashMap) b.getSerializable("PENDING_COURSES");
        overlapResult = b.getString("OVERLAP_RESPONSE");
        operationType = b.getInt("OPERATION_TYPE");
        setHeadertitle(getResources().getString(R.string.Overlap_Courses_title));

        textViewCourseName1 = (TextView) findViewById(R.id.textViewCourseName1);
        textViewSection1 = (TextView) findViewById(R.id.textViewSection1);
        textViewActivity1 = (TextView) findViewById(R.id.textViewActivity1);
        textViewStatus1 = (TextView) findViewById(R.id.textViewStatus1);

        textViewCourseName2 = (TextView) findViewById(R.id.textViewCourseName2);
        textViewSection2 = (TextView) findViewById(R.id.textViewSection2);
        textViewActivity2 = (TextView) findViewById(R.id.textViewActivity2);
        textViewStatus2 = (TextView) findViewById(R.id.textViewStatus2);

        textViewOverlapDesc = (TextView) findViewById(R.id.textViewOverlapDesc);
        buttonTimeDetails = (Button) findViewById(R.id.buttonTimeDetails);

        if (operationType == 1){
            textViewOverlapDesc.setText(getResources().getString(R.string.msg_time_overlap));
        }else{
            textViewOverlapDesc.setText(getResources().getString(R.string.msg_final_exam_overlap));
        }

        // Must run after the extras are read, since it uses overlapResult, pendingCourses and the
        // attempted list.
        doOverlapAnalytics();

        // With one, three or more matches the rows keep their layout defaults; only an exact pair
        // is written into them.
        if (listOfOverlapedData.size() == 2){
            textViewCourseName1.setText(listOfOverlapedData.get(0).getCourseName());
            textViewSection1.setText(listOfOverlapedData.get(0).getSectionSeq());
            textViewActivity1.setText(listOfOverlapedData.get(0).getActivityDesc());
            textViewStatus1.setText(getStatusType(listOfOverlapedData.get(0).getOperationType()));
            textViewStatus1.setTextColor(getResources().getColor(R.color.green_field));


            textViewCourseName2.setText(listOfOverlapedData.get(1).getCourseName());
            textViewSection2.setText(listOfOverlapedData.get(1).getSectionSeq());
            textViewActivity2.setText(listOfOverlapedData.get(1).getActivityDesc());
            textViewStatus2.setText(getStatusType(listOfOverlapedData.get(1).getOperationType()));
            textViewStatus2.setTextColor(getResources().getColor(R.color.green_field));
        }

        buttonTimeDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fewer than two matches does nothing, because the details screen reads entries 0
                // and 1 without checking the size.
                if (listOfOverlapedData.size() < 2) {
                    return;
                }
                Intent intent = new Intent(OverLapActivity.this, OverlapTimeDetailsActivity.class);
                // listOfOverlapedData is only ever the ArrayList created at its declaration, so
                // the cast holds and the list travels as a Serializable extra.
                intent.putExtra("LIST_OF_OVERLAPS", (ArrayList<AttemptedCoursesEntity>)listOfOverlapedData);
                startActivity(intent);

            }
        });

    }

    /**
     * Method is used find the out overlap courses details
     */
    public void doOverlapAnalytics(){

        // Splitting on "@" yields one record per overlapping section; for example
        // "A,S1,10@A,S1,20" gives two records, and each is matched on its own.
        String[] strResponse = overlapResult.split("@");
        for (int k=0; k<strResponse.length; k++){

            //CAMPUS,SEMESTER,SECTION
            String[] strResponseAttr = strResponse[k].split(",");
            // start and attemptedEnd mark the slice added from the attempted list for the current
            // record, so a pending match removes only that slice and never entries from earlier
            // records.
            int start = listOfOverlapedData.size();

            for (int i = 0; i<listOfAttemptedCourses.size(); i++){

                // The semester field is compared with the session's registration semester, not
                // with a value on the course, so only campus and section tell courses apart.
                if (listOfAttemptedCourses.get(i).getCampusId().equals(strResponseAttr[0]) && userPref.retrieveSemesterEntity().getRegSemester().equals(strResponseAttr[1]) && listOfAttemptedCourses.get(i).getSectionSeq().equals(strResponseAttr[2])){
                    listOfOverlapedData.add(listOfAttemptedCourses.get(i));
                }

            }
            int attemptedEnd = listOfOverlapedData.size();

            // Pending courses are searched too, in map iteration order. A section found both here
            // and in the attempted list replaces its attempted entry, so it is listed once.
            Iterator iterator = pendingCourses.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<Integer, AttemptedCoursesEntity> pair = (Map.Entry) iterator.next();
                AttemptedCoursesEntity entry = (AttemptedCoursesEntity) pair.getValue();
                if (entry.getCampusId().equals(strResponseAttr[0]) && userPref.retrieveSemesterEntity().getRegSemester().equals(strResponseAttr[1])&& entry.getSectionSeq().equals(strResponseAttr[2])){
                    listOfOverlapedData.subList(start, attemptedEnd).clear();
                    // Resetting attemptedEnd to start makes later pending matches for the same
                    // record clear nothing, so every matching pending entry is kept.
                    attemptedEnd = start;
                    listOfOverlapedData.add(entry);
                }

            }

        }
    }

    /**
     * Maps an operation type to its status label.
     */
    private String getStatusType(int operationType){

        String strOperation = "";
        // Codes 1, 5 and 3 pick the add, update and delete labels; any other code, including 0,
        // falls through to the registered label.
        switch (operationType){
            case 1:
                strOperation = getResources().getString(R.string.ready_to_add);
                break;
            case 5:
                strOperation = getResources().getString(R.string.ready_to_update);
                break;
            case 3:
                strOperation = getResources().getString(R.string.ready_to_delete);
                break;
            default:
                strOperation = getResources().getString(R.string.registered);
                break;
        }
        return strOperation;
    }


}
