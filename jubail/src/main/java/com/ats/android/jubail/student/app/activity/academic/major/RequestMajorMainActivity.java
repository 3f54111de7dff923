/*
 * Acts as the entry screen for major change. It runs three server checks in a chain: current
 * semester, then number of semesters, then policies. Each listener starts the next call only when
 * its reply passes. Any refusal hides the enter button and shows the returned text as a message.
 * Both buttons forward the first semester in listOfSemester with the service entity, either to
 * ChangeMajorsActivity or to DeleteMajorActivity. The progress bar stays visible until a listener
 * ends the chain.
 */
package com.ats.android.jubail.student.app.activity.academic.major;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.Constant;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.major.SemesterEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * Request major change main activity
 */
public class RequestMajorMainActivity extends BaseFragmentActivity {

	private EnableServiceEntity enableEntity;
	private UserSession userPref;
	/**
	 * Holds the checkSemester reply, and only its first entry is ever used.
	 */
	private List<SemesterEntity> listOfSemester;

	private FrameLayout frameLayout;
	// page views
	private Button buttonEnterChangeMajor, buttonShowMajorChangeRequest;
	private TextView textViewErrorMessge;
	private ProgressBar progressBar1;

	/**
	 * The list starts empty, so button clicks made before the semester reply arrives do nothing.
	 */
	public RequestMajorMainActivity(){
		this.listOfSemester = new ArrayList<SemesterEntity>();

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		userPref = new UserSession(RequestMajorMainActivity.this);
		frameLayout = (FrameLayout)findViewById(R.id.Fragment_Container);
		frameLayout.addView(LayoutInflater.from(RequestMajorMainActivity.this)
		.inflate(R.layout.request_major_main_layout, null));

		// get bundle data
		this.enableEntity = (EnableServiceEntity)getIntent()
				.getExtras().getSerializable("ENABLE_ENITIY");

		initViews(this.enableEntity);

		// init views
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		buttonEnterChangeMajor = (Button) findViewById(R.id.buttonEnterChangeMajor);
		buttonShowMajorChangeRequest = (Button) findViewById(R.id.buttonShowMajorChangeRequest);
		textViewErrorMessge = (TextView) findViewById(R.id.textViewErrorMessge);

		// button click event for enter change major to move to Change Major Activity
		buttonEnterChangeMajor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The guard returns until checkSemester has filled the list, which keeps get(0)
				// below from running on an empty list.
				if (listOfSemester.isEmpty()) {
					return;
				}
				Intent intent = new Intent(RequestMajorMainActivity.this, ChangeMajorsActivity.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				// The extra keys match those read by DeleteMajorActivity and, by the same keys, by
				// the change screen.
				intent.putExtra("SEMESTER_ENITIY", (Serializable) listOfSemester.get(0));
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});

		// button click event to move to DeleteMajorActivity
		buttonShowMajorChangeRequest.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listOfSemester.isEmpty()) {
					return;
				}
				Intent intent = new Intent(RequestMajorMainActivity.this, DeleteMajorActivity.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				// This button is never hidden by the checks, so requests can still be viewed after
				// a refusal, as long as a semester list arrived.
				intent.putExtra("SEMESTER_ENITIY", (Serializable) listOfSemester.get(0));
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});

		// show progressbar while requesting semester data
		progressBar1.setVisibility(View.VISIBLE);
		// call to check semester
		ApiAcademicHandler.getInstance(RequestMajorMainActivity.this)
				.checkSemester(userPref.retrieveUserId(),
						""+userPref.retrieveAppLang(), new CheckSemesterHandlerListener());
	}

	private class CheckSemesterHandlerListener implements ApiHandlerListener<List<SemesterEntity>>{
		@Override
		public void onSuccess(List<SemesterEntity> response) {
			// the response holds current semester result
			listOfSemester = response;
			// An empty item value on the first entry is treated as a refusal. Its item description
			// becomes the message and no further check is made.
			if(response.get(0).getItemValue().equals("")){
				progressBar1.setVisibility(View.GONE);
				// hide enter change major button
				buttonEnterChangeMajor.setVisibility(View.GONE);
				// paste the error message on the text box
				textViewErrorMessge.setText(response.get(0).getItemDesc());
			}
			else {
				// check number of semester call
				ApiAcademicHandler.getInstance(RequestMajorMainActivity.this)
						.checkNumOfSemesters(userPref.retrieveUserId(),
								listOfSemester.get(0).getItemValue(), "" + userPref.retrieveAppLang(),
								new CheckNumberOfSemester());
			}
		}
		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}
	private class CheckNumberOfSemester implements ApiHandlerListener<String>{
		@Override
		public void onSuccess(String response) {
			// A blank reply passes, and whitespace counts as blank after trim. For example, "  "
			// has length 0 and moves on to the policy check, while any other text is shown as the
			// refusal message.
			if(response.trim().length()==0){
				//check polices
				ApiAcademicHandler.getInstance(RequestMajorMainActivity.this)
						.checkPolicies(userPref.retrieveUserId(),
								listOfSemester.get(0).getItemValue(),
								userPref.retrieveStudentDetails().getCampusNo(),
								userPref.retrieveStudentDetails().getMajorId(),
								userPref.retrieveStudentDetails().getPlaneType(),
								userPref.retrieveStudentDetails().getPlanEdition(),
								Constant.STUDENT_GPA, ""+userPref.retrieveAppLang(),
								new CheckPolicesHandlerListener());
			}
			else{
				// A refusal stops the chain here: the progress bar is hidden and the enter button
				// removed.
				progressBar1.setVisibility(View.GONE);
				// hide enter change major button
				buttonEnterChangeMajor.setVisibility(View.GONE);
				// paste the error message on the text box
				textViewErrorMessge.setText(response);
			}
		}
		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}
	private class CheckPolicesHandlerListener implements ApiHandlerListener<String>{
		@Override
		public void onSuccess(String response) {
			// Passing the last check only hides the progress bar, so the enter button keeps its
			// layout visibility.
			if (response.trim().length()==0){
				progressBar1.setVisibility(View.GONE);
			}
			else{
				progressBar1.setVisibility(View.GONE);
				// hide enter change major button
				buttonEnterChangeMajor.setVisibility(View.GONE);
				// paste the error message on the text box
				textViewErrorMessge.setText(response);
				// set text color to red
				textViewErrorMessge.setTextColor(getResources().getColor(R.color.red));
			}
		}
		@Override
		public void onFail(Exception ex) {
			// Failures at any step show a toast but leave the enter button visible.
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}

}
