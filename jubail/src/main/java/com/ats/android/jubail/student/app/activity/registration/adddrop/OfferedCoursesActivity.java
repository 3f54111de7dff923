/*
 * Shows the offered courses, grouped, as rows with name, activity, code and credit hours, and on a
 * tap opens CourseSectionsActivity for that course. onCreate reads the service entity and the full
 * offered-course list from the intent. It passes that list through
 * AddDropBuissness.groupOfferedCourses and shows only the grouped result. A tap marks the course
 * as an ADD operation and forwards the ungrouped full list as well. CourseSectionsActivity then
 * derives the course's sections from that list without a network call.
 */
package com.ats.android.jubail.student.app.activity.registration.adddrop;

import android.app.Activity;
import android.content.Context;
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
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.registration.adddrop.AttemptedCoursesEntity;

import java.util.ArrayList;
import java.util.List;

public class OfferedCoursesActivity extends BaseFragmentActivity {

	/**
	 * Static handle to the running instance, set in onCreate and cleared in onDestroy.
	 */
	public static Activity OFFERED_COURSES_ACTIVITY;
	private FrameLayout frameLayout;
	private ListView listViewOffered;
	private OfferedCoursesAdapter adapter;
	private List<AttemptedCoursesEntity> listOfferedCourses=new ArrayList<AttemptedCoursesEntity>();
	private List<AttemptedCoursesEntity> listOfferedCoursesGrouped=new ArrayList<AttemptedCoursesEntity>();
	private EnableServiceEntity enableEntity;
	private ProgressBar progressBar1;
	private AddDropBuissness addDropbBuissness=new AddDropBuissness();
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
	
		frameLayout=(FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1=(ProgressBar)findViewById(R.id.progressBar1);
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.add_drop_offered_layout, null));
		OFFERED_COURSES_ACTIVITY  = this;
		listViewOffered=(ListView) findViewById(R.id.listViewOffered);
		Bundle b=getIntent().getExtras();
		enableEntity=(EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");
		// The ungrouped list is kept here because the click handler forwards it in full, not the
		// grouped rows.
		listOfferedCourses=(ArrayList<AttemptedCoursesEntity>) b.getSerializable("OFFERED_COURSES");
		setHeadertitle(getResources().getString(R.string.available_courses));
		// Only the grouped list feeds the adapter, so each visible row is one entry returned by
		// groupOfferedCourses.
		listOfferedCoursesGrouped=addDropbBuissness.groupOfferedCourses(listOfferedCourses);
    	adapter=new  OfferedCoursesAdapter(this,listOfferedCoursesGrouped);
    	listViewOffered.setAdapter(adapter);
	}

	@Override
	protected void onDestroy() {
		// Clears the static handle only if it still points to this instance, so a newer instance
		// that has already set it is not wiped out.
		if (OFFERED_COURSES_ACTIVITY == this) {
			OFFERED_COURSES_ACTIVITY = null;
		}
		super.onDestroy();
	}

	class OfferedCoursesAdapter extends BaseAdapter {
        private Context mContext;
        private List<AttemptedCoursesEntity> mOfferedCoursesList;
        /**
         * Two alternating row colours; even positions get gray and odd positions white, through
         * position % colors.length.
         */
        private int []colors = { getResources().getColor(R.color.gray_color2), getResources().getColor(R.color.white_color) };

        public OfferedCoursesAdapter(Context context, List<AttemptedCoursesEntity> offeredCourses) {
            mOfferedCoursesList = offeredCourses;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mOfferedCoursesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mOfferedCoursesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final AttemptedCoursesEntity data = mOfferedCoursesList.get(position);
            ViewHolder holder;

            // Inflates and caches the four TextViews in a ViewHolder only for a fresh row;
            // recycled rows reuse the holder from their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.cell_attempted_course_layout, null);

                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) convertView
                        .findViewById(R.id.textViewCourseName);
                
                holder.textViewActivity = (TextView) convertView
                		.findViewById(R.id.textViewActivity);
                holder.textViewCourseCode = (TextView) convertView
                		.findViewById(R.id.textViewCourseCode);
                holder.textViewCreditHours = (TextView) convertView
                		.findViewById(R.id.textViewCreditHours);
                
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewActivity.setText(data.getActivityDesc());
            holder.textViewCourseCode.setText(data.getCourseCode());
            // Concatenating with an empty string makes a String, so the CharSequence overload of
            // setText is used. Passing a bare int would call the overload that takes a resource
            // id.
            holder.textViewCreditHours.setText(data.getCreditHours()+"");
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(OfferedCoursesActivity.this, CourseSectionsActivity.class);
					// Marking the course as ADD makes CourseSectionsActivity take its local
					// branch, which reads sections from OFFERED_COURSES.
					data.setOperationType(OperationTypes.ADD.getValue());
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					intent.putExtra("SELECTED_OFFERED_ENITIY", data);
					// The list is cast to ArrayList so the Serializable putExtra overload applies;
					// CourseSectionsActivity casts it back the same way.
					intent.putExtra("OFFERED_COURSES", (ArrayList<AttemptedCoursesEntity>)listOfferedCourses);
					startActivity(intent);
				}
			});
           
            int colorPos=position % colors.length;
			convertView.setBackgroundColor(colors[colorPos]);
            return convertView;
        }

        class ViewHolder {
        	
            TextView textViewCourseName, textViewActivity,textViewCourseCode,textViewCreditHours;
        }
    }
	 
	
}
