/*
 * Shows the students of one section for marks entry, but only after a marks period is confirmed
 * open. onCreate reads the EnableServiceEntity and the chosen SectionsListEntity from the intent,
 * then calls checkMarksPeriod with the section's degree code and course number.
 * MarksPeriodHandlerListener either stops with a toast or sends the students request, and
 * StudentsHandlerListener places that result into StudentsAdapter. The two requests run strictly
 * one after the other, and a single progress bar covers both.
 */
package com.ats.android.jubail.instructor.app.activity.academic.insertmarks;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.jubail.instructor.app.entity.studentlist.SectionsListEntity;
import com.ats.android.jubail.instructor.app.entity.studentlist.StudentListEntity;
import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;
import com.ats.android.jubail.student.app.util.network.ApiInstructorHandler;

import java.util.List;

public class StudentListActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout;
	private ProgressBar progressBar1;
	private ListView listViewAbsences;
	private StudentsAdapter adapter;
	private UserSession userPref;
	private EnableServiceEntity enableEntity;
	/**
	 * The section picked on the previous screen. It supplies the parameters for both requests, so
	 * it must be set before the first one is sent.
	 */
	private SectionsListEntity entity;
	
	private String GRADE_TYPE;
	/**
	 * Holds the semester string returned by the marks-period check.
	 */
	private String marksSemester;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userPref = new UserSession(this);

		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		View rowView = LayoutInflater.from(this).inflate(R.layout.absences, null);
		frameLayout.addView(rowView);
		// The absences layout is attached to the container first so that this lookup can find the
		// list inside it.
		listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
		
		Bundle b = getIntent().getExtras(); 
		enableEntity = (EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");
		// Its degree and course go to the marks-period check, the rest to the students request.
		entity = (SectionsListEntity) b.getSerializable("SECTIONS_LIST_ENTITY");
		
		// initViews gets the same EnableServiceEntity that the sections screen received.
		initViews(enableEntity);
		
		// Hidden only when the period check fails, when it reports no open period, or when the
		// students request finishes.
		progressBar1.setVisibility(View.VISIBLE);
		ApiInstructorHandler.getInstance(this).checkMarksPeriod(entity.getDegreeCode(),entity.getCourseNo(), new MarksPeriodHandlerListener());
		
	}
	/**
	 * First step of the chain; its answer decides whether the students request is sent at all.
	 */
	private class MarksPeriodHandlerListener  implements ApiHandlerListener<String> {

		@Override
		public void onSuccess(String response) {
			marksSemester = response;
			// an empty semester means marks cannot be entered now
			if(marksSemester.trim().equals(""))
			{
				// For example, a response of three spaces trims to empty, so the bar is hidden
				// here and no students are requested.
				progressBar1.setVisibility(View.GONE);
				showToast(R.string.msg_not_period_to_insert_marks);
			}
			else
			{
				// The progress bar stays visible on this path until StudentsHandlerListener hides
				// it. The request uses the current semester from UserSession, not the semester
				// returned by the check.
				ApiInstructorHandler.getInstance(StudentListActivity.this).getListOfStudents(userPref.retrieveSemesterEntity().getCurrentSemester(), entity.getCourseNo(), entity.getCourseEdition(), entity.getActivityCode(), entity.getSection(), entity.getCampusNo(), userPref.retrieveAppLang()+"", new StudentsHandlerListener());
			}
		}

		@Override
		public void onFail(Exception ex) {
			// A failed check also ends the chain, so no students request is made.
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());		
		} 
	}
	 private class StudentsHandlerListener  implements ApiHandlerListener<List<StudentListEntity>> {

			@Override
			public void onSuccess(List<StudentListEntity> response) {
				progressBar1.setVisibility(View.GONE);
				// An empty list leaves the list view without an adapter and shows only the
				// no-students toast.
				if(response.size() > 0){
				adapter = new StudentsAdapter(StudentListActivity.this, response);
				listViewAbsences.setAdapter(adapter);
				}else{
					 showToast(R.string.err_msg_no_students_lists);
				}
			}

			@Override
			public void onFail(Exception ex) {
				progressBar1.setVisibility(View.GONE);
				showToast(ex.getMessage());		
			} 
		}
	

	/**
	 * Wraps the response list directly; each row shows a student's id, name and course status
	 * text.
	 */
	class StudentsAdapter extends BaseAdapter {
		private Context mContext;
		private List<StudentListEntity> mStudentsList;

		private int[] colors = new int[] {
				getResources().getColor(com.ats.android.util.R.color.wallet_dim_foreground_inverse_holo_dark), 
				getResources().getColor(com.ats.android.util.R.color.common_plus_signin_btn_text_light_pressed) 
		};

		public StudentsAdapter(Context context, List<StudentListEntity> students) {
			this.mStudentsList = students;
			this.mContext = context;

		}

		@Override
		public int getCount() {
			return mStudentsList.size();
		}

		@Override
		public Object getItem(int position) {
			return mStudentsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are simply the positions; for example, the first row has id 0.
			return (long) position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			StudentListEntity data = mStudentsList.get(position);
			ViewHolder holder = null;
			// New rows are inflated and their three TextViews cached in a ViewHolder stored as the
			// tag; recycled rows reuse that holder without further lookups.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_student_list_layout, null);

				holder = new ViewHolder();
				
				holder.textViewNumber = (TextView) convertView.findViewById(R.id.textViewNumber);
				holder.textViewName = (TextView) convertView.findViewById(R.id.textViewName);
				holder.textViewStatus = (TextView) convertView.findViewById(R.id.textViewStatus);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Every field is reset on each call so that a recycled row never keeps the previous
			// student's text.
			holder.textViewNumber.setText(data.getStudentId());
			holder.textViewName.setText(data.getStudentName());
			holder.textViewStatus.setText(data.getCrsStatusTxt());

			return convertView;
		}

		class ViewHolder {
			TextView textViewNumber;
			TextView textViewName;
			TextView textViewStatus;
		}
	}

}
