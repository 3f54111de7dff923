/*
 * Shows a student's course schedule for a semester chosen from a spinner, but only after two
 * server checks pass. onCreate builds the semester choices from the stored semester entity. Each
 * selection stores the chosen semester code and starts a chain of ApiRegistrationHandler calls:
 * the halted check, then the CRF date check, then a CRF date update if the user confirms a dialog,
 * and finally the schedule request. Each step's listener either continues the chain or stops it
 * with a dialog or toast, and the last listener fills the list through ScheduleAdapter. Tapping a
 * row opens a details screen for that schedule entry.
 */
package com.ats.android.najran.student.app.activity.registration.attempted;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.ats.android.najran.student.app.entity.registration.schadule.SchaduleEntity;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;
import com.ats.android.najran.student.app.util.network.ApiRegistrationHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class AttemptedActivity.
 */
public class AttemptedActivity extends BaseFragmentActivity{

	/** The adapter. */
	private ScheduleAdapter adapter ;

	/** The frame layout. */
	private FrameLayout frameLayout;

	/** The list view attempted. */
	private ListView listViewAttempted;

	/** The list of semesters des. */
	private List<String> listOfSemestersDes = new ArrayList<String>();

	/** The list of semesters values. */
	private List<String> listOfSemestersValues = new ArrayList<String>();

	/** The spinner semester. */
	private Spinner spinnerSemester ;

	/** The user pref. */
	private UserSession userPref ;

	/** The selected semester. */
	private String selectedSemester ;

	/** The progress bar1. */
	private ProgressBar progressBar1 ;

	/**
	 * Read from the launching intent in onCreate and passed on unchanged to the details screen
	 * when a row is tapped.
	 */
	private EnableServiceEntity enableEntity ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Supplies the user id, language, semester entity and student details that every request
		// in this class sends.
		userPref = new UserSession(this);

		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		// listViewAttempted and spinnerSemester can only be found after this layout is added to
		// the view tree.
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.attempted_layout, null));

		listViewAttempted = (ListView) findViewById(R.id.listViewAttempted);
		spinnerSemester = (Spinner) findViewById(R.id.spinnerSemester);

		// The intent must carry extras with an EnableServiceEntity under this key. Otherwise
		// getExtras() returns null and onCreate throws.
		enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
		initViews(enableEntity) ;

		// The progress bar is made visible only here; later spinner selections do not show it
		// again. Every branch that ends the request chain hides it.
		progressBar1.setVisibility(View.VISIBLE);

		//SEMESTER ENTITY POPLUATION
		if(userPref.retrieveSemesterEntity().getCurrentSemester().trim().equalsIgnoreCase(userPref.retrieveSemesterEntity().getRegSemester().trim())){
			// If the current and registration semester codes match after trimming, ignoring case,
			// only one choice is offered. Otherwise the current semester comes first and the
			// registration semester second. For example, current A and registration B give
			// descriptions [A desc, B desc] and values [A, B].
			listOfSemestersDes.add(userPref.retrieveSemesterEntity().getCurrentSemesterDesc().trim());
			listOfSemestersValues.add(userPref.retrieveSemesterEntity().getCurrentSemester().trim());
		}else{
			// Index i of listOfSemestersDes and listOfSemestersValues always describes the same
			// semester. onItemSelected relies on this when it maps a spinner position to a code.
			listOfSemestersDes.add(userPref.retrieveSemesterEntity().getCurrentSemesterDesc().trim());
			listOfSemestersValues.add(userPref.retrieveSemesterEntity().getCurrentSemester().trim());
			listOfSemestersDes.add(userPref.retrieveSemesterEntity().getRegSemesterDesc().trim());
			listOfSemestersValues.add(userPref.retrieveSemesterEntity().getRegSemester().trim());
		}

		// The spinner shows only descriptions, while the matching codes stay in
		// listOfSemestersValues. This local adapter hides the ScheduleAdapter field of the same
		// name inside onCreate.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(AttemptedActivity.this, 
				R.layout.custom_spinner_item, listOfSemestersDes);

		spinnerSemester.setAdapter(adapter);

		// A Spinner reports its initial selection to this listener after layout, so the first
		// schedule load starts without any user action. Every later selection restarts the whole
		// check chain.
		spinnerSemester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// The schedule requests at the end of the chain read selectedSemester, so it must
				// be set before the chain starts.
				selectedSemester = listOfSemestersValues.get(position);

				// Starts the chain with the halted check, whose result arrives in
				// CheckHaltedHanlderListener.
				ApiRegistrationHandler.getInstance(AttemptedActivity.this).checkHaltedSchedule(userPref.retrieveUserId(), ""+userPref.retrieveAppLang(), new CheckHaltedHanlderListener());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});

		listViewAttempted.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Items are SchaduleEntity objects supplied by ScheduleAdapter.
				SchaduleEntity entity = (SchaduleEntity) listViewAttempted.getItemAtPosition(position);
				// The extras carry the service entity from onCreate and the tapped schedule entry
				// under "OFFERED_ENTITY".
				Intent intent = new Intent(AttemptedActivity.this, TimeDetailsActivity.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity) ;
				intent.putExtra("OFFERED_ENTITY", entity) ;

				startActivity(intent);
			}
		});


	}



	/**
	 * Receives the student schedule and shows it in the list.
	 */
	private class ScheduleHandlerListener implements ApiHandlerListener<List<SchaduleEntity>> {
		@Override
		public void onSuccess(final List<SchaduleEntity> response) {
			progressBar1.setVisibility(View.GONE);
			// A new adapter is built on every successful load and replaces the previous one. The
			// adapter keeps the response list itself.
			adapter = new ScheduleAdapter(AttemptedActivity.this, response);
			listViewAttempted.setAdapter(adapter);

			// An empty schedule still gets an adapter, which clears any earlier rows before the
			// toast is shown.
			if(response.size() == 0){
				showToast(R.string.msg_there_is_no_data);
			}

		}

		@Override
		public void onFail(final Exception ex) {
			// A failure at any step only hides the progress bar and shows the exception message;
			// the chain does not retry.
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}

	/**
	 * Receives the result of updating the CRF date; loads the schedule on "true".
	 */
	private class UpdateCRFDateHandlerListener implements ApiHandlerListener<String> {
		@Override
		public void onSuccess(final String serviceResponse) {
			// Only the exact text "true", after trimming, counts as success. Any other text,
			// including empty text, is shown to the user.
			if(serviceResponse.trim().equals("true") ) {
				//student schedule 
				ApiRegistrationHandler.getInstance(AttemptedActivity.this).studentSchedule(userPref.retrieveUserId(), 
						selectedSemester, 
						userPref.retrieveStudentDetails().getStudyCode(), 
						""+userPref.retrieveAppLang(), 
						userPref.retrieveStudentDetails().getMajorId(), 
						userPref.retrieveStudentDetails().getPlaneType(), 
						userPref.retrieveStudentDetails().getPlanEdition(),
						new ScheduleHandlerListener());

			}else{
				progressBar1.setVisibility(View.GONE);
				showToast(serviceResponse);
			}
		}
		@Override
		public void onFail(final Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}

	/**
	 * Receives the CRF date check; an empty response loads the schedule,
	 * otherwise the message is shown and the CRF date is updated on confirmation.
	 */
	private class CheckCRFDateHandlerListener implements ApiHandlerListener<String> {
		@Override
		public void onSuccess(final String serviceResponse) {
			// An empty response after trimming means the CRF dates need no action, so the schedule
			// is requested directly. Any other text is shown in a dialog.
			if(serviceResponse.trim().equals("")) {
				//student schedule
				ApiRegistrationHandler.getInstance(AttemptedActivity.this).studentSchedule(userPref.retrieveUserId(), 
						selectedSemester, 
						userPref.retrieveStudentDetails().getStudyCode(), 
						""+userPref.retrieveAppLang(), 
						userPref.retrieveStudentDetails().getMajorId(), 
						userPref.retrieveStudentDetails().getPlaneType(), 
						userPref.retrieveStudentDetails().getPlanEdition(),
						new ScheduleHandlerListener());
			}else{
				AlertDialog.Builder builder = new AlertDialog.Builder(AttemptedActivity.this);
				// The dialog cannot be cancelled, so OK is the only way to close it and it always
				// triggers the update. The progress bar stays visible while the dialog waits.
				builder.setMessage(serviceResponse)
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {

						// The update sends the current semester, not selectedSemester, while the
						// schedule requested afterwards uses selectedSemester.
						ApiRegistrationHandler.getInstance(AttemptedActivity.this).
						updateCRFDateSchadule(userPref.retrieveUserId(), 
								userPref.retrieveSemesterEntity().getCurrentSemester(),
								new UpdateCRFDateHandlerListener());

					}
				});

				AlertDialog alert = builder.create();
				alert.show();

			}
		}
		@Override
		public void onFail(final Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}

	/**
	 * Receives the halted check; a non-empty response is shown as a message,
	 * otherwise the CRF dates are checked.
	 */
	private class CheckHaltedHanlderListener implements ApiHandlerListener<String> {
		@Override
		public void onSuccess(final String response) {
			// Any text that is not just whitespace means the schedule is halted. The chain stops
			// here and the text is shown in a dialog.
			if(response.trim().length() > 0){
				progressBar1.setVisibility(View.GONE);

				AlertDialog.Builder builder = new AlertDialog.Builder(AttemptedActivity.this);
				builder.setMessage(response)
				.setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
					// The OK button only closes the dialog, so the list keeps whatever it showed
					// before.
					public void onClick(final DialogInterface dialog, final int id) {
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}else{		
				//CHECK SCHADULE (CRF Dates)
				ApiRegistrationHandler.getInstance(AttemptedActivity.this).checkCRFDateSchadule(userPref.retrieveUserId(), 
						userPref.retrieveStudentDetails().getDegreeCode(), 
						userPref.retrieveSemesterEntity().getCurrentSemester(), 		
						userPref.retrieveStudentDetails().getFacultyId(), 
						userPref.retrieveStudentDetails().getCampusNo(), 
						userPref.retrieveStudentDetails().getGender(),
						userPref.retrieveStudentDetails().getStudyCode(),  		
						""+userPref.retrieveAppLang(), 
						new CheckCRFDateHandlerListener());
			}    
		}
		@Override
		public void onFail(final Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}


	/**
	 * The Class ScheduleAdapter.
	 */
	class ScheduleAdapter extends BaseAdapter {

		/** The m schedule list. */
		private List<SchaduleEntity> mScheduleList;

		/** The m context. */
		private Context mContext;

		/**
		 * Instantiates a new schedule adapter.
		 *
		 * @param context the context
		 * @param schedule the schedule list
		 */
		public ScheduleAdapter(final Context context, final List<SchaduleEntity> schedule) {
			mScheduleList = schedule;
			mContext = context;
		}

		@Override
		public int getCount() {
			return mScheduleList.size();
		}

		@Override
		public Object getItem(final int position) {
			return mScheduleList.get(position);
		}

		@Override
		public long getItemId(final int position) {
			// Ids are positions, so the id passed to onItemClick equals the tapped position.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {
			final SchaduleEntity data = mScheduleList.get(position);
			ViewHolder holder = null;

			// Rows are inflated from cell_offered_courses only when there is no recycled view to
			// reuse. A recycled view carries its ViewHolder in its tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_offered_courses, null);
				holder = new ViewHolder();

				holder.textViewCourseName = (TextView)convertView.findViewById(R.id.textViewCourseName);
				holder.textViewActivity = (TextView)convertView.findViewById(R.id.textViewActivity);
				holder.textViewInstructor = (TextView)convertView.findViewById(R.id.textViewInstructor);
				holder.textViewCreditHours = (TextView)convertView.findViewById(R.id.textViewCreditHours);
				holder.textViewCourseCode = (TextView)convertView.findViewById(R.id.textViewCourseCode);
				holder.textViewTypeDesc = (TextView)convertView.findViewById(R.id.textViewTypeDesc);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// All six texts come from the row's own SchaduleEntity, each set on every call so
			// recycled rows show no stale values.
			holder.textViewCourseName.setText(data.getCourseName());
			holder.textViewActivity.setText(data.getActivityDesc());
			holder.textViewInstructor.setText(data.getInstructor());
			holder.textViewCreditHours.setText(data.getCreditHours());
			holder.textViewCourseCode.setText(data.getCourseCode());
			holder.textViewTypeDesc.setText(data.getGroupTypeDesc());

			return convertView;
		}

		/**
		 * The Class ViewHolder.
		 */
		class ViewHolder {
			/**
			 * Holds one row's six views so that recycled rows skip the findViewById lookups.
			 */
			private TextView textViewCourseName ;
			private	TextView textViewActivity ;
			private	TextView textViewInstructor ;
			private	TextView textViewCreditHours ;
			private	TextView textViewCourseCode ;
			private TextView textViewTypeDesc ;
		}
	}
}
