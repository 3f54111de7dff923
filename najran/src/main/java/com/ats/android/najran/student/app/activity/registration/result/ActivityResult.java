/*
 * Shows the student's course results and GPA for a semester picked from a spinner. onCreate fills
 * two parallel lists from the SemesterEntity held in UserSession: display descriptions for the
 * spinner and semester codes for the API. Each spinner selection stores the code in
 * selectedSemester and requests that semester's course results. ResultHndlerListener binds them to
 * the list. When the list is non-empty it chains a second request, handled by
 * StudentGpaHandlerListener, which fills the two GPA labels.
 */
package com.ats.android.najran.student.app.activity.registration.result;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.entity.login.SemesterEntity;
import com.ats.android.najran.student.app.entity.registration.result.CoursesResultsEntity;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;
import com.ats.android.najran.student.app.util.network.ApiRegistrationHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityResult extends BaseFragmentActivity {

	private UserSession userPref;

	private FrameLayout frameLayout;
	private ProgressBar progressBar1;

	private TextView textViewSemesterGpa,textViewCumulativeGpa;
	private ListView listViewAttempted;
	private Spinner spinnerSemester;

	private EnableServiceEntity enableEntity;
	private ResultAdapter adapter;

	/**
	 * Index i of listOfSemestersDes and index i of listOfSemestersValues describe the same
	 * semester, so the spinner position picks the matching code; keep both lists in step when
	 * adding entries.
	 */
	private List<String> listOfSemestersDes=new ArrayList<>();
	private List<String> listOfSemestersValues=new ArrayList<>();
	private String selectedSemester;


	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		userPref = new UserSession(this);
		frameLayout= (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);

		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.result_layout, null));

		textViewCumulativeGpa=(TextView)findViewById(R.id.textViewCumulativeGpa);
		textViewSemesterGpa=(TextView)findViewById(R.id.textViewSemesterGpa);
		listViewAttempted=(ListView)findViewById(R.id.listViewAttempted);
		spinnerSemester =(Spinner) findViewById(R.id.spinnerSemester);

		enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
		initViews(enableEntity);

		progressBar1.setVisibility(View.VISIBLE);
		SemesterEntity semesterEntity=userPref.retrieveSemesterEntity();
		// The codes are compared trimmed and case-insensitively, so "X1 " and "x1" count as one
		// semester and yield a single spinner entry; otherwise the current semester is first and
		// the previous one second.
		if(semesterEntity.getCurrentSemester().trim().equalsIgnoreCase(semesterEntity.getPrevSemester().trim())){
			listOfSemestersDes.add(semesterEntity.getCurrentSemesterDesc().trim());
			listOfSemestersValues.add(semesterEntity.getCurrentSemester().trim());
		}
		else{
			listOfSemestersDes.add(semesterEntity.getCurrentSemesterDesc().trim());
			listOfSemestersValues.add(semesterEntity.getCurrentSemester().trim());

			listOfSemestersDes.add(semesterEntity.getPrevSemesterDesc().trim());
			listOfSemestersValues.add(semesterEntity.getPrevSemester().trim());
		}

		// This local ArrayAdapter hides the ResultAdapter field of the same name inside onCreate,
		// so the field is untouched here.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>
				(this, R.layout.custom_spinner_item, listOfSemestersDes);
		spinnerSemester.setAdapter(adapter);
		// The spinner also reports its initial selection of position 0 once laid out, so the
		// current semester's results load without any tap.
		spinnerSemester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				selectedSemester=listOfSemestersValues.get(position);

				ApiRegistrationHandler.getInstance(ActivityResult.this).
						getCoursesResults(userPref.retrieveUserId(),selectedSemester,
								userPref.retrieveStudentDetails().getStudyCode(),
								""+userPref.retrieveAppLang(),new ResultHndlerListener());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}

		});

	}

	/**
	 * List adapter showing the course results of the selected semester
	 */
	class ResultAdapter extends BaseAdapter {

		private List<CoursesResultsEntity> mResultsList;
		private Context mContext;

		/**
		 * The list is kept by reference and read on every getCount and getView, so it must not be
		 * null.
		 */
		public ResultAdapter(Context mContext,List<CoursesResultsEntity> results) {
			super();
			this.mResultsList = results;
			this.mContext = mContext;
		}

		@Override
		public int getCount() {
			return mResultsList.size();
		}

		@Override
		public Object getItem(int position) {
			return mResultsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		private int[] colors = new int[] {
				getResources().getColor(R.color.white_color),
				getResources().getColor(R.color.gray_color2)
		};

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			CoursesResultsEntity data = mResultsList.get(position);

			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_course_result, null);
				holder = new ViewHolder();
				holder.textViewCourseCode=(TextView) convertView.findViewById(R.id.textViewCourseCode);
				holder.textViewCourseName=(TextView)convertView.findViewById(R.id.textViewCourseName);
				holder.textViewGrade=(TextView)convertView.findViewById(R.id.textViewGrade);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.textViewCourseName.setText(data.getCourseName());
			holder.textViewCourseCode.setText(data.getCourseCode());

			// A null or empty grade description is shown as "--" rather than a blank cell.
			String strGrade=data.getGradeDesc();
			if(strGrade==null || strGrade.isEmpty()){
				strGrade="--";
			}
			holder.textViewGrade.setText(strGrade);
			return convertView;
		}

		class ViewHolder {
			TextView textViewCourseCode,textViewCourseName,textViewGrade;
		}

	}

	private class ResultHndlerListener implements ApiHandlerListener<List<CoursesResultsEntity>> {

		@Override
		public void onSuccess(List<CoursesResultsEntity> response) {
			progressBar1.setVisibility(View.GONE);

			// The adapter is replaced even when the response is empty, which clears rows left over
			// from a previously selected semester.
			adapter = new ResultAdapter(ActivityResult.this, response);
			listViewAttempted.setAdapter(adapter);
			if(response.size()>0){
				// selectedSemester is read when the results arrive, so the GPA is requested for
				// whichever semester is selected at that moment.
				ApiRegistrationHandler.getInstance(ActivityResult.this).
						getStudentGPA(userPref.retrieveUserId(),selectedSemester,new StudentGpaHandlerListener());
			}else{
				// With no results the GPA request is skipped and both labels show "--".
				textViewSemesterGpa.setText("--");
				textViewCumulativeGpa.setText("--");
				showToast(R.string.err_msg_no_activity_result);
			}
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}

	private class StudentGpaHandlerListener implements ApiHandlerListener<JSONObject> {

		@Override
		public void onSuccess(JSONObject response) {
			progressBar1.setVisibility(View.GONE);
			// JSONObject.getString throws JSONException when a key is missing; the exception is
			// only printed, so both GPA labels keep their previous text.
			try {
				String strSemGpa=response.getString("semesterGPA");
				if(strSemGpa==null || strSemGpa.isEmpty()){
					strSemGpa="--";
				}

				String strCumGpa=response.getString("cumGPA");
				if(strCumGpa==null || strCumGpa.isEmpty()){
					strCumGpa="--";
				}
				textViewSemesterGpa.setText(strSemGpa);
				textViewCumulativeGpa.setText(strCumGpa);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}
}
