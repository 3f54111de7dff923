/*
 * Confirmation screen for a major change. It shows the student's current study type, campus and
 * major from the session next to the new ones passed in the intent. On save it sends an insert
 * request that combines the new major entity, the new campus and study values, the semester and
 * the student's current details. The listener shows the server's reply and closes the screen on
 * any successful reply. On failure it re-enables the button so the user can retry.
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
import com.ats.android.jubail.student.app.entity.major.MajorEntity;
import com.ats.android.jubail.student.app.entity.major.SemesterEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

/**
 * Shows the current and the new major and sends the major change request.
 */
public class SaveMajorActivity extends BaseFragmentActivity {

	private EnableServiceEntity enableEntity;
	private UserSession userPref;
	/**
	 * Both defaults are replaced by the intent extras in onCreate.
	 */
	private SemesterEntity semesterEntity = new SemesterEntity();
	private MajorEntity newMajorEntity = new MajorEntity();
	//new values to be used
	private String newStudyTypeValue;
	/**
	 * Desc strings are only displayed; Value strings are the codes sent in the request.
	 */
	private String newStudyTypeDesc;
	private String newCampusTypeValue;
	private String newCampusTypeDesc;
	private String newFacuiltyTypeValue;
	private String newFacuiltyTypeDesc;
	private String newMajorTypeValue;
	private String newMajorTypeDesc;

	/**
	 * Holds the inflated save_major_layout.
	 */
	private FrameLayout frameLayout;
	// page views
	private TextView textViewCampus,
	                 textViewMajor,
	                 textViewStudyType,
	                 textViewCampusTo,
	                 textViewMajorTo,
	                 textViewStudyTypeTo;

	private Button buttonSave;
	private LinearLayout linearData;
	private ProgressBar progressBar1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userPref = new UserSession(SaveMajorActivity.this);
		frameLayout = (FrameLayout)findViewById(R.id.Fragment_Container);
		frameLayout.addView(LayoutInflater.from(SaveMajorActivity.this)
		.inflate(R.layout.save_major_layout, null));

		// getting views IDs
		textViewStudyType = (TextView) findViewById(R.id.textViewStudyType);
		textViewCampus = (TextView) findViewById(R.id.textViewCampus);
		textViewMajor = (TextView) findViewById(R.id.textViewMajor);

		textViewStudyTypeTo = (TextView) findViewById(R.id.textViewStudyTypeTo);
		textViewCampusTo = (TextView) findViewById(R.id.textViewCampusTo);
		textViewMajorTo = (TextView) findViewById(R.id.textViewMajorTo);

		buttonSave = (Button) findViewById(R.id.buttonSave);
		linearData = (LinearLayout) findViewById(R.id.linearData);

		// get bundle data
		Bundle b = getIntent().getExtras();
		this.enableEntity = (EnableServiceEntity)b.getSerializable("ENABLE_ENITIY");
		this.semesterEntity = (SemesterEntity)b.getSerializable("SEMESTER_ENITIY");
		// Each key must match the sending screen's spelling exactly; a missing key leaves the
		// field null.
		this.newMajorEntity = (MajorEntity)b.getSerializable("MAJOR_ENITIY");
		this.newStudyTypeDesc=(String)b.getSerializable("STUDY_TYPE_NEW_DESC");
		this.newStudyTypeValue=(String)b.getSerializable("STUDY_TYPE_NEW_VALUE");
		this.newCampusTypeDesc=(String)b.getSerializable("CAMPUS_TYPE_NEW_DESC");
		this.newCampusTypeValue=(String)b.getSerializable("CAMPUS_TYPE_NEW_VALUE");
		this.newFacuiltyTypeDesc=(String)b.getSerializable("FACUIL_TYTYPE_NEW_DESC");
		this.newFacuiltyTypeValue=(String)b.getSerializable("FACUILTY_TYPE_NEW_VALUE");
		this.newMajorTypeDesc=(String)b.getSerializable("MAJOR_TYPE_NEW_DESC");
		this.newMajorTypeValue=(String)b.getSerializable("MAJOR_TYPE_NEW_VALUE");

		// init text views
		textViewStudyType.setText(userPref.retrieveStudentDetails().getStudyTypeDesc());
		textViewCampus.setText(userPref.retrieveStudentDetails().getCampusName());
		textViewMajor.setText(userPref.retrieveStudentDetails().getMajorName());

		textViewStudyTypeTo.setText(this.newStudyTypeDesc);
		textViewCampusTo.setText(this.newCampusTypeDesc);
		textViewMajorTo.setText(this.newMajorTypeDesc);

		// The data panel is made visible right away because all values are already present and no
		// load is needed.
		linearData.setVisibility(View.VISIBLE);

		initViews(this.enableEntity);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

		buttonSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				progressBar1.setVisibility(View.VISIBLE);
				// The button is disabled while the request runs so repeated taps cannot send
				// duplicate inserts. It is re-enabled only on failure, since success closes the
				// screen.
				buttonSave.setEnabled(false);
				// The arguments go in this order: the new major number, plan type and plan
				// edition, new campus, degree and study codes, then the current semester and
				// language, then the student's current major, plan, campus, degree and study code.
				ApiAcademicHandler.getInstance(SaveMajorActivity.this).insertMajorChangeRequest(userPref.retrieveUserId(),
						semesterEntity.getItemValue(),
						newMajorEntity.getMajorNo(),
						newMajorEntity.getPlanType(),
						newMajorEntity.getPlanEdition(),
						newCampusTypeValue,
						newMajorEntity.getDegreeCode(),
						newStudyTypeValue,
						userPref.retrieveSemesterEntity().getCurrentSemester(),
						""+userPref.retrieveAppLang(),
						userPref.retrieveStudentDetails().getMajorId(),
						userPref.retrieveStudentDetails().getPlaneType(),
						userPref.retrieveStudentDetails().getPlanEdition(),
						userPref.retrieveStudentDetails().getCampusNo(),
						userPref.retrieveStudentDetails().getDegreeCode(),
						userPref.retrieveStudentDetails().getStudyCode(),
						new SaveMajorHandlerListener());
			}
		});

	}

	private class SaveMajorHandlerListener implements ApiHandlerListener<String>{
		@Override
		public void onSuccess(String response) {
			progressBar1.setVisibility(View.GONE);
			// Any successful reply text is shown as is, even if it reports a refusal, and finish()
			// then returns to the previous screen.
			showToast(response);
			finish();
		}
		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			// Re-enabling here lets the user retry after a network or server failure.
			buttonSave.setEnabled(true);
			showToast(ex.getMessage());
		}
	}
}
