/*
 * Lists the sections open for one course and opens CourseActivitiesActivity with the section the
 * student taps. onCreate reads the service entity and the selected course from the intent extras.
 * For an ADD operation it builds the sections locally from the forwarded offered-course list. For
 * an UPDATE it asks the registration API, and GetCourseSectionsHandlerListener fills the list when
 * the reply arrives. CourseSectionsAdapter binds each section row and copies the selected course's
 * operation type onto the tapped section; an empty server reply shows a dialog that closes the
 * screen.
 */
package com.ats.android.jubail.student.app.activity.registration.adddrop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.activity.registration.adddrop.buissness.AddDropBuissness;
import com.ats.android.jubail.student.app.activity.registration.adddrop.buissness.OperationTypes;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;
import com.ats.android.jubail.student.app.util.network.ApiRegistrationHandler;

import java.util.ArrayList;
import java.util.List;

public class CourseSectionsActivity extends BaseFragmentActivity  {

	/**
	 * Set to the running instance in onCreate, so other screens can reach this activity through a
	 * static field.
	 */
	public static Activity COURSE_SECTIONS_ACTIVITY;
	private FrameLayout frameLayout;
	private ListView listViewOffered;
	private CourseSectionsAdapter adapter;
	private List<AttemptedCoursesEntity> listOfferedCourses;
	/**
	 * Starts as an empty list so the field is not null before either branch of onCreate replaces
	 * it.
	 */
	private List<AttemptedCoursesEntity> listOfCourseSections=new ArrayList<AttemptedCoursesEntity>();
	private EnableServiceEntity enableEntity;
	private UserSession userPref;
	private AddDropBuissness addDropBuissness=new AddDropBuissness();
	private AttemptedCoursesEntity selectedOfferedCourse;
	private ProgressBar progressBar1;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
	
		userPref=new UserSession(this);
		frameLayout=(FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1=(ProgressBar)findViewById(R.id.progressBar1);
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.add_drop_offered_layout, null));
		COURSE_SECTIONS_ACTIVITY  = this;
		// The list is looked up only after add_drop_offered_layout is attached to the container,
		// so findViewById can reach views from that layout.
		listViewOffered=(ListView) findViewById(R.id.listViewOffered);
		Bundle b=getIntent().getExtras();
		enableEntity=(EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");
		selectedOfferedCourse=(AttemptedCoursesEntity) b.getSerializable("SELECTED_OFFERED_ENITIY");
		setHeadertitle(getResources().getString(R.string.available_sections));
		// The operation type set on the previous screen decides where the sections come from. A
		// course whose type is neither ADD nor UPDATE leaves the list view without an adapter.
		if(selectedOfferedCourse.getOperationType()==OperationTypes.ADD.getValue()){
			listOfferedCourses=(ArrayList<AttemptedCoursesEntity>) b.getSerializable("OFFERED_COURSES");
			// ADD path: the sections are picked out of the full offered-course list forwarded in
			// OFFERED_COURSES, so no network call is made.
			listOfCourseSections=addDropBuissness.getCourseSectionsByCourseId(listOfferedCourses,selectedOfferedCourse);
			adapter=new CourseSectionsAdapter(this,listOfCourseSections);
			listViewOffered.setAdapter(adapter);
		}
		else if(selectedOfferedCourse.getOperationType()==OperationTypes.UPDATE.getValue()){
			// The progress bar stays visible until GetCourseSectionsHandlerListener hides it on
			// success or on failure.
			progressBar1.setVisibility(View.VISIBLE);
			// Sends the student's session data (user id, registration semester, gender, faculty,
			// department, degree, major and plan) with the selected course's campus, id, edition,
			// activity code and section. The language value is made a string by concatenating it
			// with an empty string.
			ApiRegistrationHandler.getInstance(CourseSectionsActivity.this).getCourseSections(userPref.retrieveUserId(),userPref.retrieveSemesterEntity().getRegSemester(),
	    			userPref.retrieveStudentDetails().getGender(),selectedOfferedCourse.getCampusId(),userPref.retrieveStudentDetails().getFacultyId(),
	    			userPref.retrieveStudentDetails().getDeptId(),selectedOfferedCourse.getCourseId(),selectedOfferedCourse.getCourseEdition(),
	    			selectedOfferedCourse.getActivityCode(),userPref.retrieveStudentDetails().getDegreeCode(),selectedOfferedCourse.getSection(),
	    			userPref.retrieveAppLang()+"",userPref.retrieveStudentDetails().getMajorId(),userPref.retrieveStudentDetails().getPlaneType(),
	    			userPref.retrieveStudentDetails().getPlanEdition(),new GetCourseSectionsHandlerListener());
		}
	}

	/**
	 * Binds section rows over a list it shares with the activity. The ADD path and the network
	 * reply each create a new adapter rather than changing this list in place.
	 */
	class CourseSectionsAdapter extends BaseAdapter {
        private Context mContext;
        private List<AttemptedCoursesEntity> mCourseSectionsList;
        /**
         * Two row background colours, read once when the adapter is built; getView cycles through
         * them by position.
         */
        private int []colors = { getResources().getColor(R.color.gray_color2), getResources().getColor(R.color.white_color) };

        public CourseSectionsAdapter(Context context, List<AttemptedCoursesEntity> courseSections) {
            mCourseSectionsList = courseSections;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mCourseSectionsList.size();
        }

        @Override
        public Object getItem(int position) {
            return mCourseSectionsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final AttemptedCoursesEntity data = mCourseSectionsList.get(position);
            ViewHolder holder;

            // A new row is inflated only when no recycled view is passed in; its TextViews are
            // cached in a ViewHolder tag so reused rows skip the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.cell_course_section_layout, null);

                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) convertView
                        .findViewById(R.id.textViewCourseName);
                
                holder.textViewActivity = (TextView) convertView
                		.findViewById(R.id.textViewActivity);
                holder.textViewCourseCode = (TextView) convertView
                		.findViewById(R.id.textViewCourseCode);
                holder.textViewSection = (TextView) convertView
                		.findViewById(R.id.textViewSection);
                
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewActivity.setText(data.getActivityDesc());
            holder.textViewCourseCode.setText(data.getCourseCode());
            holder.textViewSection.setText(data.getSectionSeq());
			// The click listener is set on every bind, not only at inflation, so a recycled row
			// opens the section it now shows and not the one it showed before.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The tapped section takes the selected course's operation type, so
					// CourseActivitiesActivity can tell an add from an update from the section
					// entity alone.
					if(selectedOfferedCourse.getOperationType()==OperationTypes.ADD.getValue()){
						data.setOperationType(OperationTypes.ADD.getValue());
					}else if(selectedOfferedCourse.getOperationType()==OperationTypes.UPDATE.getValue()){
						data.setOperationType(OperationTypes.UPDATE.getValue());
					}
					Intent intent=new Intent(CourseSectionsActivity.this, CourseActivitiesActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					intent.putExtra("SELECTED_OFFERED_ENITIY", selectedOfferedCourse);
					intent.putExtra("SELECTED_SECTION_ENITIY", data);
					startActivity(intent);
				}
			});
           
            // Alternates the two colours: position 4 gives 4 % 2 = 0, gray; position 5 gives 1,
            // white.
            int colorPos=position % colors.length;
			convertView.setBackgroundColor(colors[colorPos]);
            return convertView;
        }

        class ViewHolder {
        	
            TextView textViewCourseName, textViewActivity,textViewCourseCode,textViewSection;
        }
    }
	
	 /**
	  * Receives the UPDATE-path server reply. Both outcomes hide the progress bar before doing
	  * anything else.
	  */
	 private class GetCourseSectionsHandlerListener implements ApiHandlerListener<List<AttemptedCoursesEntity>> {


	    	@Override
	    	public void onSuccess(List<AttemptedCoursesEntity> response) {
	    		// The reply replaces the activity's section list, so later reads of
	    		// listOfCourseSections see the server data.
	    		listOfCourseSections=response;
	    		progressBar1.setVisibility(View.GONE);
	    		
					
					// With no sections there is nothing to pick, so a dialog is shown whose OK
					// button closes this screen.
					if(listOfCourseSections.size()==0){
		    			showAlertDialog(getResources().getString(R.string.msg_there_is_no_sections));
		    		}
		    		else{
		    	    	adapter=new  CourseSectionsAdapter(CourseSectionsActivity.this,listOfCourseSections);
		    	    	listViewOffered.setAdapter(adapter);
		    		}	
	    	}

	    	@Override
	    	public void onFail(Exception ex) {
	    		progressBar1.setVisibility(View.GONE);
	    		// Failures are reported only as a toast of the exception message; the list stays
	    		// without an adapter.
	    		showToast(ex.getMessage());
	    	}

	    }
	 /**
	  * The dialog cannot be cancelled, so the OK button, which calls finish, is the only way out
	  * of it.
	  */
	 public void showAlertDialog(String messsage) {

	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setMessage(messsage)
	    	.setCancelable(false)
	    	.setPositiveButton(
	    			getResources().getString(R.string.ok),
	    			new DialogInterface.OnClickListener() {
	    				public void onClick(DialogInterface dialog, int id) {
	    					finish();
	    				}
	    			});
	    	AlertDialog alert = builder.create();
	    	alert.show();	
	    }
	
}
