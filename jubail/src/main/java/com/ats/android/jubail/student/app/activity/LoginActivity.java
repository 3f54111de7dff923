/*
 * Runs the login screen. It checks the username, password and college, sets the shared resources
 * base URL for the chosen college, and keeps the remember-me data in UserSession. It then chains
 * network calls: login, then student or instructor details, then semesters, then GPA (students
 * only), then enabled services, and finally opens MainActivity. Each step starts the next one from
 * its success callback. The callbacks share the username, selectedActor, userSession and
 * progressBar1 fields, and every failure shows a toast and hides the progress bar.
 */
package com.ats.android.jubail.student.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.ats.android.jubail.instructor.app.entity.login.InstructorEntity;
import com.ats.android.jubail.student.app.ApplicationRoot;
import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.common.Constant;
import com.ats.android.jubail.student.app.common.ServicesLoaderSinglton;
import com.ats.android.jubail.student.app.common.session.UserData;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.LoginEntity;
import com.ats.android.jubail.student.app.entity.login.SemesterEntity;
import com.ats.android.jubail.student.app.entity.login.ServicesEntity;
import com.ats.android.jubail.student.app.entity.login.StudentDetailsEntity;
import com.ats.android.jubail.student.app.util.Util;
import com.ats.android.jubail.student.app.util.network.ApiHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;
import com.ats.android.jubail.student.app.util.network.ApiInstructorHandler;
import com.ats.android.jubail.student.app.util.network.ApiPaths;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {

	private Button buttonLogin;
	private ProgressBar progressBar1;
	private EditText editTextUserName, editTextPassword;
	private CheckBox checkBoxRemember;
	private Spinner spinnerCollege;
	/**
	 * Both default to 1. Spinner position 0 is rejected at login, and selectedActor is replaced by
	 * the actor type the server returns.
	 */
	private int selectedCollege = 1, selectedActor = 1;
	/**
	 * username is captured on each valid click and read again by the later callbacks for the
	 * details and GPA requests.
	 */
	private String username, password, android_id;
	private UserSession userSession;
	private List<String> listOfCollegesDesc = new ArrayList<>();
	private String rememberMe;

	/**
	 * Inflates the layout and binds the views itself, so it can be called again to rebuild the
	 * screen, as languageMethod does. It fills the college spinner, restores remembered
	 * credentials and attaches the spinner, button and checkbox listeners.
	 */
	public void initializeView() {
		setContentView(R.layout.activity_main);
		userSession = new UserSession(LoginActivity.this);
		spinnerCollege = (Spinner) findViewById(R.id.spinnerCollege);
		buttonLogin = (Button) findViewById(R.id.buttonLogin);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		editTextUserName = (EditText) findViewById(R.id.editTextUserName);
		editTextPassword = (EditText) findViewById(R.id.editTextPassword);
		checkBoxRemember = (CheckBox) findViewById(R.id.checkBoxRemember);
		UserData userData = userSession.retrieveAliveUserData();
		listOfCollegesDesc = Util.getCollegesDesc(this);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.custom_spinner_item,
				listOfCollegesDesc);
		spinnerCollege.setAdapter(adapter);

		// Only a stored value of "false" unchecks the box. A null value, as on first run, counts
		// as remembered, so the fields are filled from whatever the session holds.
		if (userData.getRememberMe() != null && userData.getRememberMe().equalsIgnoreCase("false")) {
			checkBoxRemember.setChecked(false);
		} else {
			checkBoxRemember.setChecked(true);
			editTextUserName.setText(userData.getUsername());
			editTextPassword.setText(userData.getPassword());
			// This restores the spinner position only; the selectedCollege field changes only
			// through the item-selected listener below.
			spinnerCollege.setSelection(userData.getSelectedCollege());
		}

		spinnerCollege.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// The adapter position is kept as is, so 0 is the first entry of getCollegesDesc,
				// which the click handler refuses as "no college".
				selectedCollege = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});

		buttonLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
				username = editTextUserName.getText().toString().trim();
				password = editTextPassword.getText().toString().trim();
				// Checks run in order (username, password, college), so only the first failing
				// input shakes and gets a toast.
				if (username.length() == 0) {
					editTextUserName.startAnimation(shake);
					showToast(getResources().getString(R.string.msg_validate_username));
				} else if (password.length() == 0) {
					editTextPassword.startAnimation(shake);
					showToast(getResources().getString(R.string.msg_validate_password));
				} else if (selectedCollege == 0) {
					spinnerCollege.startAnimation(shake);
					showToast(getResources().getString(R.string.msg_please_select_college));
				} else {
					// Positions 1 to 3 each pick a college segment. For example, position 2 gives
					// BASE_LINK + JUBAIL_UNIVERSITY_COLLEGE + "/resources". Any higher position
					// leaves the static BASE_URL_RESOURCES as it was.
					if (selectedCollege == 1) {
						ApiPaths.BASE_URL_RESOURCES = ApiPaths.BASE_LINK + Constant.JUBAIL_INDUSTRIAL_COLLEGE
								+ "/resources";
					} else if (selectedCollege == 2) {
						ApiPaths.BASE_URL_RESOURCES = ApiPaths.BASE_LINK + Constant.JUBAIL_UNIVERSITY_COLLEGE
								+ "/resources";
					} else if (selectedCollege == 3) {
						ApiPaths.BASE_URL_RESOURCES = ApiPaths.BASE_LINK + Constant.JUBAIL_TECHNICAL_INSTITUTE
								+ "/resources";
					}
					// getting unique id
					android_id = Settings.Secure.getString(getContext().getContentResolver(),
							Settings.Secure.ANDROID_ID);
					// Reads the flag stored before this click, since the store calls below come
					// after it.
					rememberMe = "false".equals(new UserSession(getContext()).retrieveAliveUserData().getRememberMe()) ? "0"
							: "1";

					// Credentials are saved only when the box is checked. Unchecking already
					// cleared them in the checkbox listener.
					if (checkBoxRemember.isChecked()) {
						userSession.storeAliveUserDataRememberMe("true");
						userSession.storeAliveUserDataUsername(username);
						userSession.storeAliveUserDataPassword(password);
						userSession.storeAliveUserDataSelectedCollege(selectedCollege);
						userSession.storeAliveUserDataActorType(selectedActor);
					}
					// The progress bar stays visible until a callback at the end of the chain, or
					// a failure, hides it.
					progressBar1.setVisibility(View.VISIBLE);
					doLogin(username, password);
				}

			}
		});

		// Keeps the session in step with the checkbox right away. Unchecking removes the stored
		// username, password, college and actor type; checking saves what the fields and selection
		// hold now.
		checkBoxRemember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (!isChecked) {
					userSession.storeAliveUserDataRememberMe("false");
					userSession.removeUserDataPassword();
					userSession.removeUserDataUsername();
					userSession.removeUserDataSelectedCollege();
					userSession.removeUserDataActorType();
				} else {
					userSession.storeAliveUserDataRememberMe("true");
					userSession.storeAliveUserDataUsername(editTextUserName.getText().toString().trim());
					userSession.storeAliveUserDataPassword(editTextPassword.getText().toString().trim());
					userSession.storeAliveUserDataSelectedCollege(selectedCollege);
					userSession.storeAliveUserDataActorType(selectedActor);
				}
			}
		});
	}

	/**
	 * Toggles the app language between Arabic and English, then rebuilds the screen. It first
	 * resets the resources base URL from the college stored in the session rather than from the
	 * spinner.
	 */
	public void languageMethod(View v) {

		// This local hides the field of the same name and uses the stored college instead.
		int selectedCollege = userSession.retrieveAliveUserData().getSelectedCollege();

		if (selectedCollege == 1) {
			ApiPaths.BASE_URL_RESOURCES = ApiPaths.BASE_LINK + Constant.JUBAIL_INDUSTRIAL_COLLEGE + "/resources";
		} else if (selectedCollege == 2) {
			ApiPaths.BASE_URL_RESOURCES = ApiPaths.BASE_LINK + Constant.JUBAIL_UNIVERSITY_COLLEGE + "/resources";
		} else if (selectedCollege == 3) {
			ApiPaths.BASE_URL_RESOURCES = ApiPaths.BASE_LINK + Constant.JUBAIL_TECHNICAL_INSTITUTE + "/resources";
		}

		// Language code 1 switches to English (stored as 2); any other code switches to Arabic
		// (stored as 1).
		if (userSession.retrieveAppLang() == 1) {
			userSession.storeAliveUserDataLanguage(2);
			((ApplicationRoot) getApplication()).changeApplicationLanguage("en");
		} else {
			userSession.storeAliveUserDataLanguage(1);
			((ApplicationRoot) getApplication()).changeApplicationLanguage("ar");
		}
		// The rebuild makes the views reload their text in the new locale and restores remembered
		// data.
		initializeView();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userSession = new UserSession(this);
		// Language 1 keeps Arabic. Any other stored value, including a default, is normalised to 2
		// and English.
		if (userSession.retrieveAliveUserData().getLanguage() == 1) {
			userSession.storeAliveUserDataLanguage(1); // Arabic
			getApplicationRoot().changeApplicationLanguage("ar");

			setContentView(R.layout.activity_main);
			initializeView();

		} else {
			userSession.storeAliveUserDataLanguage(2); // English
			getApplicationRoot().changeApplicationLanguage("en");
			setContentView(R.layout.activity_main);
			initializeView();

		}
	}

	/**
	 * Hands the credentials to loginUser when online. Offline, it shakes both fields, shows the
	 * connection message and hides the progress bar without any request.
	 */
	public void doLogin(String userName, String password) {
		if (!isConnectingToInternet()) {
			Animation shake = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.shake);
			editTextPassword.startAnimation(shake);
			editTextUserName.startAnimation(shake);
			showToast(R.string.msg_validate_Connection);
			progressBar1.setVisibility(View.GONE);
		} else {
			ApiHandler.getInstance(LoginActivity.this).loginUser(userName, password,
					String.valueOf(userSession.retrieveAppLang()), "null", "1", "2",
					new ApiHandlerListener<LoginEntity>() {

						@Override
						public void onSuccess(LoginEntity response) {

							// A false status ends the chain, and the server's message is shown as
							// the toast.
							if (response.getStatus()) {
								// When latestVersion is null, neither branch below runs and no
								// further request is made.
								if (response.getLatestVersion() != null) {
									// check if current version is lower than database version:
									Constant.dbLastversion = Double.parseDouble(response.getLatestVersion());
									if (Constant.lastVersion < Constant.dbLastversion) {
										progressBar1.setVisibility(View.GONE);
										showToast(R.string.msg_please_update_latest_verstion);
										final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
										// The market: URI with this app's package name opens its
										// store listing.
										startActivity(new Intent(Intent.ACTION_VIEW,
												Uri.parse("market://details?id=" + appPackageName)));
									} else {
										// The actor type returned by the server decides which
										// handler fetches details. Integer.valueOf throws on a
										// non-numeric value.
										selectedActor = Integer.valueOf(response.getActorType());
										userSession.storeAliveUserDataActorType(selectedActor);
										userSession.storeAliveUserDataUserId(response.getUserId());
										if (selectedActor == Constant.ACTOR_TYPE.STUDENT.actorType) {
											ApiHandler.getInstance(LoginActivity.this).studentDetails(username,
													String.valueOf(userSession.retrieveAppLang()), new studentDetailsListener());
										} else if (selectedActor == Constant.ACTOR_TYPE.INSTRUCTOR.actorType) {
											ApiInstructorHandler.getInstance(LoginActivity.this)
													.instructorDetails(username,
															String.valueOf(userSession.retrieveAppLang()), new InstructorHandlerlistener());
										}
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
	 * Stores the student details, then requests semesters using the degree and study codes read
	 * back from the session. An exception while starting that request is routed to onFail.
	 */
	private class studentDetailsListener implements ApiHandlerListener<StudentDetailsEntity> {

		@Override
		public void onSuccess(StudentDetailsEntity response) {
			userSession.storeStudentDetails(response);
			// get semester:
			try {
				ApiHandler.getInstance(LoginActivity.this).semesters(userSession.retrieveStudentDetails().getDegreeCode(),
						userSession.retrieveStudentDetails().getStudyCode(), String.valueOf(userSession.retrieveAppLang()),
						new semesterHandlerListener());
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
	 * Stores the instructor details, then requests semesters with the instructor's degree code and
	 * the literal study code "-3". An exception is routed to onFail.
	 */
	private class InstructorHandlerlistener implements ApiHandlerListener<InstructorEntity> {

		@Override
		public void onSuccess(InstructorEntity response) {
			userSession.storeInstructorDetails(response);

			// get semester:
			try {
				ApiInstructorHandler.getInstance(LoginActivity.this).semesters(response.getDegreeCode(),
						"-3", String.valueOf(userSession.retrieveAppLang()),
						new semesterHandlerListener());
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
	 * Stores the semester data, then branches on the selectedActor set during login. Students go
	 * on to GPA with the current semester; instructors skip GPA and go straight to services.
	 */
	private class semesterHandlerListener implements ApiHandlerListener<SemesterEntity> {

		@Override
		public void onSuccess(SemesterEntity response) {
			userSession.storeSemesterEntity(response);

			if (selectedActor == Constant.ACTOR_TYPE.STUDENT.actorType) {
				// get gpa:
				ApiHandler.getInstance(LoginActivity.this).gpa(username, response.getCurrentSemester(),
						new gpaResponseListender());
			} else if (selectedActor == Constant.ACTOR_TYPE.INSTRUCTOR.actorType) {
				// enable services:
				ApiInstructorHandler.getInstance(LoginActivity.this).getServices(new enableServiceListener());

			}
		}

		@Override
		public void onFail(Exception ex) {
			showToast(ex.getMessage());
			progressBar1.setVisibility(View.GONE);
		}
	}

	/**
	 * Keeps the GPA string in the static Constant.STUDENT_GPA. It then requests services using the
	 * stored student status code; the progress bar is hidden here although that request is still
	 * running.
	 */
	private class gpaResponseListender implements ApiHandlerListener<String> {

		@Override
		public void onSuccess(String response) {
			progressBar1.setVisibility(View.GONE);
			Constant.STUDENT_GPA = response;
			ApiHandler.getInstance(LoginActivity.this).getServices(userSession.retrieveStudentDetails().getStatusCode(),
					new enableServiceListener());
		}

		@Override
		public void onFail(Exception ex) {
			showToast(ex.getMessage());
			progressBar1.setVisibility(View.GONE);
		}
	}

	/**
	 * Final step for both actors. It stores the services list and the password field's current
	 * text, whatever the checkbox state. It then loads the enabled services into
	 * ServicesLoaderSinglton and starts MainActivity with a fade transition; this activity is not
	 * finished.
	 */
	private class enableServiceListener implements ApiHandlerListener<List<ServicesEntity>> {

		@Override
		public void onSuccess(List<ServicesEntity> response) {
			userSession.storeServicesList(response);
			userSession.storeAliveUserDataPassword(editTextPassword.getText().toString());
			ServicesLoaderSinglton.getInstance(getApplicationContext()).loadEnableServices(response);

			progressBar1.setVisibility(View.GONE);
			Intent intent = new Intent(LoginActivity.this, MainActivity.class);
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
	 * Left empty; all view setup happens in initializeView.
	 */
	@Override
	public void initComponents() {

	}

}
