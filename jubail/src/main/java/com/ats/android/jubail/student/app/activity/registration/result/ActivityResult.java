/*
 * Shows the student's course grades for a chosen semester, along with the semester and cumulative
 * GPA. onCreate fills a spinner with the current semester and, if it differs, the previous one,
 * each kept in two parallel lists. Each selection stores the semester code in selectedSemester and
 * requests course results. ResultHndlerListener then fills the list and, only when there are
 * results, requests the GPA for the same selectedSemester. StudentGpaHandlerListener writes the
 * two GPA values, using "--" for blanks.
 */
package com.ats.android.jubail.student.app.activity.registration.result;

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

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.login.SemesterEntity;
import com.ats.android.jubail.student.app.entity.registration.result.CoursesResultsEntity;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;
import com.ats.android.jubail.student.app.util.network.ApiRegistrationHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityResult extends BaseFragmentActivity {

	private ListView listViewAttempted;

	private FrameLayout frameLayout;

	private Spinner spinnerSemester;

	private EnableServiceEntity enableEntity;
	/**
	 * Parallel to listOfSemestersValues: index i holds the description shown in the spinner, and
	 * the other list holds the code sent to the server.
	 */
	private List<String> listOfSemestersDes = new ArrayList<String>();
	private List<String> listOfSemestersValues = new ArrayList<String>();
	private ResultAdapter adapter;
	private TextView textViewCumulativeGpa, textViewSemesterGpa;
	private ProgressBar progressBar1;

	private UserSession userPref;

	/**
	 * Written on every spinner selection and read later by ResultHndlerListener, so the GPA
	 * request uses whatever semester was last selected when the results arrive.
	 */
	private String selectedSemester;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		userPref = new UserSession(this);
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);

		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

		frameLayout.addView(LayoutInflater.from(this).inflate(
				R.layout.result_layout, null));

		textViewCumulativeGpa = (TextView) findViewById(R.id.textViewCumulativeGpa);
		textViewSemesterGpa = (TextView) findViewById(R.id.textViewSemesterGpa);

		listViewAttempted = (ListView) findViewById(R.id.listViewAttempted);
		spinnerSemester = (Spinner) findViewById(R.id.spinnerSemester);

		enableEntity = (EnableServiceEntity) getIntent().getExtras()
				.getSerializable("ENABLE_ENITIY");

		initViews(enableEntity);

		// Shown only once here; both listeners hide it, and later selections do not show it again.
		progressBar1.setVisibility(View.VISIBLE);

		SemesterEntity semesterEntity = userPref.retrieveSemesterEntity();

		// Offer the previous semester only when it differs from the current one
		if (semesterEntity.getCurrentSemester().trim()
				.equalsIgnoreCase(semesterEntity.getPrevSemester().trim())) {
			// Codes are compared trimmed and ignoring case, so "ABC" and "abc " count as the same
			// semester and give one entry. Otherwise index 0 is the current semester and index 1
			// the previous one.
			listOfSemestersDes.add(semesterEntity.getCurrentSemesterDesc()
					.trim());
			listOfSemestersValues.add(semesterEntity.getCurrentSemester()
					.trim());
		} else {
			listOfSemestersDes.add(semesterEntity.getCurrentSemesterDesc()
					.trim());
			listOfSemestersValues.add(semesterEntity.getCurrentSemester()
					.trim());

			listOfSemestersDes.add(semesterEntity.getPrevSemesterDesc().trim());
			listOfSemestersValues
					.add(semesterEntity.getPrevSemester().trim());
		}

		// The spinner shows only the descriptions; the code is looked up by position on selection.
		ArrayAdapter<String> adapterItem = new ArrayAdapter<String>(this,
				R.layout.custom_spinner_item, listOfSemestersDes);
		spinnerSemester.setAdapter(adapterItem);

		spinnerSemester
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parentView,
							View selectedItemView, int position, long id) {
						selectedSemester = listOfSemestersValues.get(position);

						// The spinner reports its initial selection once its adapter is set, so
						// the first request, for index 0 (the current semester), runs without any
						// user action.
						ApiRegistrationHandler.getInstance(ActivityResult.this)
								.getCoursesResults(
										userPref.retrieveUserId(),
										selectedSemester,
										userPref.retrieveAppLang() + "",
										new ResultHndlerListener());
					}

					@Override
					public void onNothingSelected(AdapterView<?> parentView) {
					}
				});
	}

	private class ResultHndlerListener implements
			ApiHandlerListener<List<CoursesResultsEntity>> {

		@Override
		public void onSuccess(List<CoursesResultsEntity> response) {
			progressBar1.setVisibility(View.GONE);
			// The adapter is replaced even for an empty reply, so results from a previously chosen
			// semester are cleared.
			adapter = new ResultAdapter(ActivityResult.this, response);
			listViewAttempted.setAdapter(adapter);

			// No GPA request is made when there are no results; both GPA fields are reset to "--"
			// instead.
			if (response.size() > 0) {
				ApiRegistrationHandler.getInstance(ActivityResult.this)
						.getStudentGPA(userPref.retrieveUserId(),
								selectedSemester,
								new StudentGpaHandlerListener());
			} else {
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

	private class StudentGpaHandlerListener implements
			ApiHandlerListener<JSONObject> {

		@Override
		public void onSuccess(JSONObject response) {
			progressBar1.setVisibility(View.GONE);

			try {

				// getString throws JSONException if the key is absent. The catch below then leaves
				// both GPA views with their previous text.
				String strSemGpa = response.getString("semesterGPA");
				// An empty value is shown as "--", so the field never appears blank.
				if (strSemGpa == null || strSemGpa.isEmpty()) {
					strSemGpa = "--";
				}

				String strCumGpa = response.getString("cumGPA");

				if (strCumGpa == null || strCumGpa.isEmpty()) {
					strCumGpa = "--";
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

	class ResultAdapter extends BaseAdapter {

		private List<CoursesResultsEntity> mResultsList;
		private Context mContext;
		/**
		 * Two row colours read from the outer activity's resources when the adapter is created.
		 */
		private int[] colors = new int[] {
				getResources().getColor(R.color.white_color),
				getResources().getColor(R.color.gray_color2) };

		public ResultAdapter(Context context,
				List<CoursesResultsEntity> results) {
			super();
			this.mResultsList = results;
			this.mContext = context;
		}

		public int getCount() {
			return mResultsList.size();
		}

		public Object getItem(int position) {
			return mResultsList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			final CoursesResultsEntity data = mResultsList.get(position);

			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.cell_course_result, null);

				holder = new ViewHolder();

				holder.textViewCourseCode = (TextView) convertView
						.findViewById(R.id.textViewCourseCode);

				holder.textViewCourseName = (TextView) convertView
						.findViewById(R.id.textViewCourseName);

				holder.textViewGrade = (TextView) convertView
						.findViewById(R.id.textViewGrade);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.textViewCourseName.setText(data.getCourseName());
			holder.textViewCourseCode.setText(data.getCourseCode());

			// An empty or null grade is shown as "--", as with the GPA fields.
			String strGrade = data.getGradeDesc();
			if(strGrade ==null || strGrade.isEmpty()){
				strGrade = "--";
			}

			holder.textViewGrade.setText(strGrade);

			return convertView;
		}

		class ViewHolder {
			TextView textViewCourseCode, textViewCourseName, textViewGrade;
		}
	}
}
