/*
 * Shows the student's first major change request for the current semester and lets it be deleted.
 * onCreate adds save_major_layout into the base container and reads the service and semester
 * entities from the intent. It then asks ApiAcademicHandler for the change requests.
 * GetMajorChangeRequestsHandlerListener fills the old and new text views from the first entry and
 * keeps that entry in selectedMajorChangeEntity. The delete button sends that entry's request
 * sequence, and on a "true" reply DeleteMajorHandlerListener reloads the list through the same
 * listener, so the screen is drawn again from fresh data.
 */
package com.ats.android.jubail.student.app.activity.academic.major;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.major.GetMajorChangeRequestsEntity;
import com.ats.android.jubail.student.app.entity.major.SemesterEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.List;

/**
 *
 * Delete major change activity
 */
public class DeleteMajorActivity extends BaseFragmentActivity {

	/**
	 * Read from the intent extras and passed to initViews after its description is replaced.
	 */
	private EnableServiceEntity enableEntity;
	private UserSession userPref;
	/**
	 * Replaced in onCreate by the semester passed in the extras; its item value is the semester
	 * sent with the delete call.
	 */
	private SemesterEntity semesterEntity = new SemesterEntity();
	/**
	 * Set only by a successful load that returned at least one entry; the delete click reads its
	 * request sequence, so it has to be filled before the button is pressed.
	 */
	private GetMajorChangeRequestsEntity selectedMajorChangeEntity;

	private FrameLayout frameLayout;
	// page views
	private TextView  textViewCampus,
					  textViewMajor,
					  textViewStudyType,
					  textViewCampusTo,
					  textViewMajorTo,
					  textViewStudyTypeTo,
					  textViewNoData,
					  textViewRequestStatus;

	private Button buttonDelete;
	private LinearLayout linearData;
	private ProgressBar progressBar1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userPref = new UserSession(DeleteMajorActivity.this);
		frameLayout = (FrameLayout)findViewById(R.id.Fragment_Container);
		// The shared layout is added into Fragment_Container, so the findViewById calls below find
		// views from both the base screen and this layout.
		frameLayout.addView(LayoutInflater.from(DeleteMajorActivity.this)
		.inflate(R.layout.save_major_layout, null));

		// getting views IDs
		textViewStudyType = (TextView) findViewById(R.id.textViewStudyType);
		textViewCampus = (TextView) findViewById(R.id.textViewCampus);
		textViewMajor = (TextView) findViewById(R.id.textViewMajor);

		textViewStudyTypeTo = (TextView) findViewById(R.id.textViewStudyTypeTo);
		textViewCampusTo = (TextView) findViewById(R.id.textViewCampusTo);
		textViewMajorTo = (TextView) findViewById(R.id.textViewMajorTo);

		// The shared layout's save button is reused as the delete button; only its label changes
		// below.
		buttonDelete = (Button) findViewById(R.id.buttonSave);
		textViewNoData = (TextView) findViewById(R.id.textViewNoData);
		linearData = (LinearLayout) findViewById(R.id.linearData);

		textViewRequestStatus = (TextView) findViewById(R.id.textViewRequestStatus);

		buttonDelete.setText(getResources().getString(R.string.delete));

		// get bundle data
		Bundle b = getIntent().getExtras();
		// Keys must match the ones the launching screen puts, including the "ENITIY" spelling; a
		// mismatched key yields null.
		this.enableEntity = (EnableServiceEntity)b.getSerializable("ENABLE_ENITIY");
		this.semesterEntity = (SemesterEntity)b.getSerializable("SEMESTER_ENITIY");
		// The description is changed before initViews runs, so initViews receives the new text.
		this.enableEntity.setServiceDesc(getString(R.string.show_major_change_req));

		initViews(this.enableEntity);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

		buttonDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				progressBar1.setVisibility(View.VISIBLE);
				// The delete uses the semester value from the intent, while the list load below
				// uses the session's current semester.
				ApiAcademicHandler.getInstance(DeleteMajorActivity.this).deleteMajorChangeRequest(userPref.retrieveUserId(),
						semesterEntity.getItemValue(),
						selectedMajorChangeEntity.getRequestSeq(),
						new DeleteMajorHandlerListener());
			}
		});

		// show the progress bar
		progressBar1.setVisibility(View.VISIBLE);
		// get major change request
		ApiAcademicHandler.getInstance(DeleteMajorActivity.this).getMajorChangeRequests(userPref.retrieveUserId(),
				userPref.retrieveSemesterEntity().getCurrentSemester(), "" + userPref.retrieveAppLang(),
				new GetMajorChangeRequestsHandlerListener());

	}

	private class GetMajorChangeRequestsHandlerListener implements ApiHandlerListener<List<GetMajorChangeRequestsEntity>>{
		@Override
		public void onSuccess(List<GetMajorChangeRequestsEntity> response) {
			progressBar1.setVisibility(View.GONE);
			// An empty list hides the data panel and shows the no-data notice instead.
			if(response.size()>0) {
				// active linear layout
				linearData.setVisibility(View.VISIBLE);
				// get change request entity
				selectedMajorChangeEntity = response.get(0);
				// The button is shown only when isDeleted() returns true for the loaded entry and
				// hidden otherwise.
				if(!selectedMajorChangeEntity.isDeleted()) {
					buttonDelete.setVisibility(View.GONE);
				}else buttonDelete.setVisibility(View.VISIBLE);
				// init text views
				textViewStudyType.setText(selectedMajorChangeEntity.getOldStudyDesc());
				textViewCampus.setText(selectedMajorChangeEntity.getOldCampusName());
				textViewMajor.setText(selectedMajorChangeEntity.getOldMajorName());
				textViewStudyTypeTo.setText(selectedMajorChangeEntity.getNewStudyDesc());
				textViewCampusTo.setText(selectedMajorChangeEntity.getNewCampusName());
				textViewMajorTo.setText(selectedMajorChangeEntity.getNewMajorName());
				textViewRequestStatus.setText(selectedMajorChangeEntity.getRequestStatus());
			}
			else{
				//show no data notice
				textViewNoData.setVisibility(View.VISIBLE);
				linearData.setVisibility(View.GONE);
			}
		}
		@Override
		public void onFail(Exception ex) {
			// On failure the progress bar is hidden and the exception message is shown as a toast.
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}
	private class DeleteMajorHandlerListener implements ApiHandlerListener<String>{
		@Override
		public void onSuccess(String response) {
			progressBar1.setVisibility(View.GONE);
			// The reply is trimmed before comparison, so " true\n" counts as success; any other
			// text gives the failure toast and no reload.
			if (response.trim().equals("true")) {
				showToast(R.string.msg_operation_success);
				// show the progress bar
				progressBar1.setVisibility(View.VISIBLE);
				// get major change request
				ApiAcademicHandler.getInstance(DeleteMajorActivity.this).getMajorChangeRequests(userPref.retrieveUserId(),
						userPref.retrieveSemesterEntity().getCurrentSemester(), "" + userPref.retrieveAppLang(),
						new GetMajorChangeRequestsHandlerListener());
			} else
				showToast(R.string.msg_operation_failed);
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}
}
