/*
 * Explains why a registration change was rejected for a clash by naming the two conflicting course
 * entries. onCreate reads the pending changes, the server's overlap string and the operation type
 * from the intent, and takes the registered courses from Constant.LIST_OF_ATTEMPTED_COURSES.
 * Operation type 1 parses the string as time overlaps with doOverlapAnalytics; any other value
 * parses it as final-exam overlaps with doExamOverlap. Both fill listOfOverlapedData, and the two
 * panels are filled only when exactly two entries are found. The time-details button passes those
 * entries to OverlapTimeDetailsActivity.
 */
package com.ats.android.jubail.student.app.activity.registration.adddrop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.Constant;
import com.ats.android.jubail.student.app.entity.registration.adddrop.AttemptedCoursesEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OverLapActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout;
	private String overlapResult;
	private TextView textViewCourseName1,textViewSection1,textViewActivity1,textViewStatus1;
	private TextView textViewCourseName2,textViewSection2,textViewActivity2,textViewStatus2;
	private TextView textViewOverlapDesc;
	private Button buttonTimeDetails;
	private List<AttemptedCoursesEntity> listOfAttemptedCourses = new ArrayList<AttemptedCoursesEntity>();
	/**
	 * Changes the student has queued but not yet submitted; any matching entry here is shown in
	 * place of the registered one for the same key.
	 */
	private Map<Integer, AttemptedCoursesEntity>pendingCourses =new HashMap<Integer,AttemptedCoursesEntity>();
	private int operationType;
	private List<AttemptedCoursesEntity> listOfOverlapedData=new ArrayList<AttemptedCoursesEntity>();
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		

		frameLayout=(FrameLayout) findViewById(R.id.Fragment_Container);
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.overlap_description_layout, null));
		Bundle b=getIntent().getExtras();
		// The registered courses come from a static list, not from the intent, so that list must
		// be filled before this screen starts.
		listOfAttemptedCourses=Constant.LIST_OF_ATTEMPTED_COURSES;
		pendingCourses=(HashMap<Integer, AttemptedCoursesEntity>) b.getSerializable("PENDING_COURSES");
		overlapResult=b.getString("OVERLAP_RESPONSE");
		operationType=b.getInt("OPERATION_TYPE");
		setHeadertitle(getResources().getString(R.string.Overlap_Courses_title));
		textViewCourseName1=(TextView)findViewById(R.id.textViewCourseName1);
		textViewSection1=(TextView)findViewById(R.id.textViewSection1);
		textViewActivity1=(TextView)findViewById(R.id.textViewActivity1);
		textViewStatus1=(TextView)findViewById(R.id.textViewStatus1);
		textViewCourseName2=(TextView)findViewById(R.id.textViewCourseName2);
		textViewSection2=(TextView)findViewById(R.id.textViewSection2);
		textViewActivity2=(TextView)findViewById(R.id.textViewActivity2);
		textViewStatus2=(TextView)findViewById(R.id.textViewStatus2);
		textViewOverlapDesc=(TextView)findViewById(R.id.textViewOverlapDesc);
		buttonTimeDetails=(Button)findViewById(R.id.buttonTimeDetails);
		// Only type 1 is handled as a time clash; every other value is handled as an exam clash.
		if(operationType==1){
			textViewOverlapDesc.setText(getResources().getString(R.string.msg_time_overlap));
			doOverlapAnalytics();
		}
		else{
			textViewOverlapDesc.setText(getResources().getString(R.string.msg_final_exam_overlap));
			doExamOverlap();
			// Exam clashes have no time details to show, so the button is hidden.
			buttonTimeDetails.setVisibility(View.GONE);
		}
		// Exactly two entries fill the panels. Any other count leaves the layout's default text in
		// place.
		if(listOfOverlapedData.size()==2){
			textViewCourseName1.setText(listOfOverlapedData.get(0).getCourseName());
			textViewSection1.setText(listOfOverlapedData.get(0).getSectionSeq());
			textViewActivity1.setText(listOfOverlapedData.get(0).getActivityDesc());
			textViewStatus1.setText(getStatusType(listOfOverlapedData.get(0).getOperationType()));
			// Both status labels turn green whatever status getStatusType returns.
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
				// Needs both entries, because OverlapTimeDetailsActivity is given the pair.
				if (listOfOverlapedData.size() < 2) {
					return;
				}
				Intent intent=new Intent(OverLapActivity.this,OverlapTimeDetailsActivity.class);
				intent.putExtra("LIST_OF_OVERLAPS", (ArrayList<AttemptedCoursesEntity>) listOfOverlapedData);
				startActivity(intent);
			}
		});
	}

	public void doOverlapAnalytics(){
		
		// The string holds records separated by '@', each with fields separated by '_'. Here the
		// fields are course id, course edition, activity code and course section, in that order.
		String strResponse[]=overlapResult.split("@");
		for(int k=0;k<strResponse.length;k++){
			String strResponseAttr[]=strResponse[k].split("_");
			// start and end mark the registered matches appended for this record only, so a
			// pending match can remove just those and keep earlier records' entries.
			int start=listOfOverlapedData.size();
			for (int i = 0; i < listOfAttemptedCourses.size(); i++) {
				
				// All four fields must match. A pending entry with the same key replaces the
				// registered entries found for that key.
				if (listOfAttemptedCourses.get(i).getCourseId().equals(strResponseAttr[0])
						&&listOfAttemptedCourses.get(i).getCourseEdition().equals(strResponseAttr[1])
						&&listOfAttemptedCourses.get(i).getActivityCode().equals(strResponseAttr[2])
						&&listOfAttemptedCourses.get(i).getCourseSection().equals(strResponseAttr[3])) {												
					listOfOverlapedData.add(listOfAttemptedCourses.get(i));
				}
			}
			int end=listOfOverlapedData.size();
			// Example: the list holds X and then registered R for this record, so start=1 and
			// end=2. A pending P with the same key clears index 1 and appends P, giving X, P.
			Iterator<Map.Entry<Integer, AttemptedCoursesEntity>> it = pendingCourses.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Integer, AttemptedCoursesEntity> pair = it.next();
				AttemptedCoursesEntity entity = pair.getValue();

				if (entity.getCourseId().equals(strResponseAttr[0])
						&&entity.getCourseEdition().equals(strResponseAttr[1])
						&&entity.getActivityCode().equals(strResponseAttr[2])
						&&entity.getCourseSection().equals(strResponseAttr[3])) {
					// Clears only on the first pending match; end is then reset to start, so
					// further pending matches for the same record are appended without removing
					// anything. Their order follows HashMap iteration, which is unspecified.
					if (end > start) {
						listOfOverlapedData.subList(start, end).clear();
						end = start;
					}
					
					listOfOverlapedData.add(entity);
				}
			}
			
		}
		
	}	
	 public void doExamOverlap() {
	    	// Same replace-with-pending scheme as doOverlapAnalytics, but each record has only two
	    	// fields, course id and exam period.
	    	String strResponse[]=overlapResult.split("@");
			for(int k=0;k<strResponse.length;k++){
				String strResponseAttr[]=strResponse[k].split("_");
				int start=listOfOverlapedData.size();
			  for (int i = 0; i < listOfAttemptedCourses.size(); i++) {
					if (listOfAttemptedCourses.get(i).getCourseId().equals(strResponseAttr[0])
							&&listOfAttemptedCourses.get(i).getExamPeriod().equals(strResponseAttr[1])) 
					{												
						listOfOverlapedData.add(listOfAttemptedCourses.get(i));
					}
				}
				int end=listOfOverlapedData.size();
				Iterator<Map.Entry<Integer, AttemptedCoursesEntity>> it = pendingCourses.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<Integer, AttemptedCoursesEntity> pair = it.next();
					AttemptedCoursesEntity entity = pair.getValue();

					if (entity.getCourseId().equals(strResponseAttr[0])&&entity.getExamPeriod().equals(strResponseAttr[1])) {
						if (end > start) {
							listOfOverlapedData.subList(start, end).clear();
							end = start;
						}
						
						listOfOverlapedData.add(entity);
					}
				}
			}
		}
	 
	 /**
	  * Maps an operation code to a label: 1 means ready to add, 5 ready to update, 3 ready to
	  * delete, and any other code, registered entries included, means registered.
	  */
	 private String getStatusType(int operationType) {

	    	String strStatus = "";
	    	switch (operationType) {
	    	case 1:
	    		strStatus = getResources().getString(R.string.ready_to_add);
	    		break;
	    	case 5:
	    		strStatus = getResources().getString(R.string.ready_to_update);
	    		break;
	    	case 3:
	    		strStatus = getResources().getString(R.string.ready_to_delete);
	    		break;
	    	default:
	    		strStatus = getResources().getString(R.string.registered);
	    		break;
	    	}
	    	return strStatus;
	    }

}
