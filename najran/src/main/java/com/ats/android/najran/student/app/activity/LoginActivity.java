/*
 * Shows the login screen, checks the typed credentials and runs a chain of network calls that ends
 * by opening MainActivity. A click trims both fields, rejects an empty one with a shake and a
 * toast, saves the remember-me data and calls doLogin. Each listener starts the next request:
 * login with a version check, then student details, then semesters, then the GPA for the current
 * semester, then the enabled services. Results are kept in UserSession and Constant, and any
 * failure shows a toast and hides the progress bar. The language button switches the saved
 * language between 1 (Arabic) and 2 (English) and rebuilds the views.
 */
package com.ats.android.najran.student.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.ats.android.najran.student.app.ApplicationRoot;
import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.common.Constant;
import com.ats.android.najran.student.app.common.ServicesLoaderSinglton;
import com.ats.android.najran.student.app.common.session.UserData;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.LoginEntity;
import com.ats.android.najran.student.app.entity.login.SemesterEntity;
import com.ats.android.najran.student.app.entity.login.ServicesEntity;
import com.ats.android.najran.student.app.entity.login.StudentDetailsEntity;
import com.ats.android.najran.student.app.util.network.ApiHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class LoginActivity extends BaseActivity {

	private Button buttonLogin;
	private ProgressBar progressBar1;
	private EditText editTextUserName;
	private EditText editTextPassword;
	private CheckBox checkBoxRemember;
	/**
	 * Set by the login click and read again by the semester listener when it asks for the GPA, so
	 * it must hold the trimmed name from the last attempt.
	 */
	private String username;
	private String password;
	private String android_id;
	private String rememberMe;
	private UserSession userSession;

	/**
	 * Rebuilds the layout and rebinds every view and listener, so it can run again after a locale
	 * change to pick up the new strings.
	 */
	public void initializeView() {
		setContentView(R.layout.activity_main);
		userSession = new UserSession(this);
		buttonLogin = (Button)findViewById(R.id.buttonLogin);
		progressBar1 = (ProgressBar)findViewById(R.id.progressBar1);

		editTextUserName = (EditText)findViewById(R.id.editTextUserName);
		editTextPassword = (EditText)findViewById(R.id.editTextPassword);
		checkBoxRemember = (CheckBox)findViewById(R.id.checkBoxRemember);
		UserData userData = userSession.retrieveAliveUserData();
		// check to see if the UserPref file contains the remember me

		if (userData.getRememberMe() != null && userData.getRememberMe().equalsIgnoreCase("false")) {
			checkBoxRemember.setChecked(false);
		} else {
			// load the username and password from user pref.
			checkBoxRemember.setChecked(true);
			editTextUserName.setText(userData.getUsername());
			editTextPassword.setText(userData.getPassword());
		}

		buttonLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
				// get values from edit text.
				username = editTextUserName.getText().toString().trim();
				password = editTextPassword.getText().toString().trim();

				// validate username
				if (username.length() == 0) {
					editTextUserName.startAnimation(shake);
					showToast(getResources().getString(R.string.msg_validate_username));
				} else if (password.length() == 0) {
					// validate password
					editTextPassword.startAnimation(shake);
					showToast(getResources().getString(R.string.msg_validate_password));
				} else {
					// call login method
					android_id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
					// "false" in the stored data gives "0"; anything else, null included, gives
					// "1".
					rememberMe = "false".equals(new UserSession(getContext()).retrieveAliveUserData().getRememberMe())? "0" : "1";
					// When the box is checked, the credentials are saved before the request is
					// sent, so they stay saved even if the login fails.
					if (checkBoxRemember.isChecked()) {
						userSession.storeAliveUserDataRememberMe("true");
						userSession.storeAliveUserDataUsername(username);
						userSession.storeAliveUserDataPassword(password);
					}
					progressBar1.setVisibility(View.VISIBLE);
					doLogin(username, password);
				}//else close
			}
		});

		// Unchecking wipes the saved username, password and selected college. Checking saves
		// whatever the fields hold at that moment, even if they are empty.
		checkBoxRemember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked == false) {
					userSession.storeAliveUserDataRememberMe("false");
					userSession.removeUserDataPassword();
					userSession.removeUserDataUsername();
					userSession.removeUserDataSelectedCollege();
				} else {
					userSession.storeAliveUserDataRememberMe("true");
					userSession.storeAliveUserDataUsername(editTextUserName.getText().toString().trim());
					userSession.storeAliveUserDataPassword(editTextPassword.getText().toString().trim());
				}
			}
		});
	}//init comp

	// language button listener
	public void languageMethod(View v) {
		// Value 1 means Arabic, so 1 becomes 2 (English) and any other value becomes 1; the views
		// are then rebuilt so their text is reloaded in the new locale.
		if (userSession.retrieveAppLang() == 1) {
			// Change to English
			userSession.storeAliveUserDataLanguage(2);
			((ApplicationRoot) getApplication()).changeApplicationLanguage("en");
		} else {
			userSession.storeAliveUserDataLanguage(1);
			((ApplicationRoot) getApplication()).changeApplicationLanguage("ar");
		}
		initializeView();
	}


	@Override
	public void initComponents() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userSession = new UserSession(this);
		// A saved language of 1 applies Arabic; any other value, including one never saved, is
		// stored as 2 and applies English. The locale is set before the layout is inflated so its
		// strings load in that language.
		if (userSession.retrieveAliveUserData().getLanguage() == 1) {
			// change to Arabic
			userSession.storeAliveUserDataLanguage(1);
			getApplicationRoot().changeApplicationLanguage("ar");
			setContentView(R.layout.activity_main);
			initializeView();
			
		} else {
			  
			userSession.storeAliveUserDataLanguage(2);   //Change to English
			getApplicationRoot().changeApplicationLanguage("en");
			setContentView(R.layout.activity_main);
			initializeView();
		}
	}



	/**
	 * With no connection the fields shake and the progress bar is hidden without any request.
	 * Otherwise the request sends the language code as text, for example 1 becomes "1".
	 */
	public void doLogin(String userName, String password) {
		if (!isConnectingToInternet()) {
			Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
			editTextPassword.startAnimation(shake);
			editTextUserName.startAnimation(shake);
			showToast(R.string.msg_validate_Connection);
			progressBar1.setVisibility(View.GONE);
		} else {			ApiHandler.getInstance(LoginActivity.this).loginUser(userName, password, userSession.retrieveAppLang() + "",
				"null", "1", "2", new ApiHandlerListener<LoginEntity>() {

					@Override
					public void onSuccess(LoginEntity response) {
						// A false status shakes both fields and shows the server's message; a true
						// status continues only when a latest version is present, and without one
						// no further request is made.
						if (response.getStatus()) {
							if (response.getLatestVersion() !=null) {
								// Double.parseDouble throws on text that is not a number, such as
								// an empty string.
								Constant.dbLastversion = Double.parseDouble(response.getLatestVersion());

								// For example, lastVersion 1.2 and a server value of 1.3 hide the
								// progress bar, show the update toast and open this package's
								// market listing; equal or lower values continue the login.
								if (Constant.lastVersion<Constant.dbLastversion) {
									progressBar1.setVisibility(View.GONE);
									showToast(R.string.msg_please_update_latest_verstion);
									final String appPackageName = getPackageName(); // getPackageName() from Context
									// or Activity object
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
								}
								else {
									 // The user id is stored before the details request so later
									 // screens can read it from the session.
									 userSession.storeAliveUserDataUserId(response.getUserId());
									 ApiHandler.getInstance(LoginActivity.this).studentDetails(response.getUserId(), userSession.retrieveAppLang() + "", new studentDetailsListener());
									
								}
							}
						} else {
							Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
							editTextPassword.startAnimation(shake);
							editTextUserName.startAnimation(shake);
							progressBar1.setVisibility(View.GONE);
							showToast(response.getMsg());
						}
					}

					@Override
					public void onFail(Exception ex) {
						showToast(ex.getMessage());
						progressBar1.setVisibility(View.GONE);

					}
				});
		}
	}

	/**
	 * The fourth step: it stores the GPA text in Constant, then asks for services using the status
	 * code from the student details stored two steps earlier.
	 */
	private class gpaResponseListender implements ApiHandlerListener<String>{

		@Override
		public void onSuccess(String response) {
			progressBar1.setVisibility(View.GONE);
			Constant.STUDENT_GPA = response;
			ApiHandler.getInstance(LoginActivity.this).getServices(userSession.retrieveStudentDetails().getStatusCode(), new enableServiceListener());

		}

		@Override
		public void onFail(Exception ex) {
			showToast(ex.getMessage());
			progressBar1.setVisibility(View.GONE);
		}

	}

	/**
	 * The last step: it stores the services, loads them into the services singleton and opens
	 * MainActivity with a fade.
	 */
	private class enableServiceListener implements ApiHandlerListener<List<ServicesEntity>>{

		@Override
		public void onSuccess(List<ServicesEntity> response) {
			userSession.storeServicesList(response);
			// Saves the password field's text as it stands, not trimmed, whether or not
			// remember-me is checked.
			userSession.storeAliveUserDataPassword(editTextPassword.getText().toString());
			ServicesLoaderSinglton.getInstance(getApplicationContext()).loadEnableServices(response);
			progressBar1.setVisibility(View.GONE);
			Intent intent = new Intent(LoginActivity.this,
					MainActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

		}

		@Override
		public void onFail(Exception ex) {
			showToast(ex.getMessage());
			progressBar1.setVisibility(View.GONE);
		}

	}


	/**
	 * The second step: it stores the details so the semester request can read the degree and study
	 * codes back from the session.
	 */
	private class studentDetailsListener implements ApiHandlerListener<StudentDetailsEntity>{

		@Override
		public void onSuccess(StudentDetailsEntity response) {
			userSession.storeStudentDetails(response);
			// Any exception from reading the stored details or starting the request goes to
			// onFail, which shows its message and hides the progress bar.
			try {
				ApiHandler.getInstance(LoginActivity.this).semesters(userSession.retrieveStudentDetails().getDegreeCode(), userSession.retrieveStudentDetails().getStudyCode(), userSession.retrieveAppLang() + "", new semesterHandlerListener());
			} catch (Exception e) {
				onFail(e);
			}

		}

		@Override
		public void onFail(Exception ex) {
			showToast(ex.getMessage());
			progressBar1.setVisibility(View.GONE);

		}

	}

	/**
	 * The third step: it stores the semester data and asks for the GPA of its current semester,
	 * using the username kept from the login click.
	 */
	private class semesterHandlerListener implements ApiHandlerListener<SemesterEntity>{

		@Override
		public void onSuccess(SemesterEntity response) {
			userSession.storeSemesterEntity(response);


			ApiHandler.getInstance(LoginActivity.this).gpa(username, response.getCurrentSemester(), new gpaResponseListender());
		}

		@Override
		public void onFail(Exception ex) {
			showToast(ex.getMessage());
			progressBar1.setVisibility(View.GONE);
		}

	}

}//class
