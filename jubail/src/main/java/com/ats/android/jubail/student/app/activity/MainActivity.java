/*
 * Shows the home screen after login: a header with the user's name, number and profile photo,
 * three category tabs, and a list of the services enabled for the tapped category. Each tab or
 * slider click asks ServicesLoaderSinglton for the enabled services of one category ('p', 'a' or
 * 'r'), wraps them in a new ServicesAdapter and puts it on the list. Most tab clicks also open the
 * side drawer. Tapping a list row compares the row's service index with ServiceValuesConstant
 * values and starts the matching screen, passing the row's EnableServiceEntity under
 * "ENABLE_ENITIY". The profile photo is read through a BitmapManager built in onCreate and read
 * again in onResume, which the lifecycle always runs after onCreate.
 */
package com.ats.android.jubail.student.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ats.android.jubail.instructor.app.activity.academic.insertmarks.SectionsActivity;
import com.ats.android.jubail.instructor.app.activity.academic.studentlist.SectionsListActivity;
import com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformation;
import com.ats.android.jubail.instructor.app.activity.personal.instructorschedule.InstructorSchedule;
import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.academic.disclaimer.DisclaimerActivity;
import com.ats.android.jubail.student.app.activity.academic.entertransactions.MainTransactionActivity;
import com.ats.android.jubail.student.app.activity.academic.loans.LoansAndAidsMainActivity;
import com.ats.android.jubail.student.app.activity.academic.major.RequestMajorMainActivity;
import com.ats.android.jubail.student.app.activity.academic.remain.RemainCatsActivity;
import com.ats.android.jubail.student.app.activity.academic.taken.TakenCatsActivity;
import com.ats.android.jubail.student.app.activity.academic.transaction.AcademicActivity;
import com.ats.android.jubail.student.app.activity.academic.transcript.TranscriptActivity;
import com.ats.android.jubail.student.app.activity.academic.withdrawal.MainWithdrawalActivity;
import com.ats.android.jubail.student.app.activity.personal.absences.AbsenceActivity;
import com.ats.android.jubail.student.app.activity.personal.punishment.PunishmentActivity;
import com.ats.android.jubail.student.app.activity.personal.rewards.AllRewardsActivity;
import com.ats.android.jubail.student.app.activity.personal.studentinfo.StudentInformation;
import com.ats.android.jubail.student.app.activity.personal.voting.VotingActivity;
import com.ats.android.jubail.student.app.activity.registration.adddrop.AddDropMainTabActivity;
import com.ats.android.jubail.student.app.activity.registration.attempted.AttemptedActivity;
import com.ats.android.jubail.student.app.activity.registration.offered.OfferedCoursesActivity;
import com.ats.android.jubail.student.app.activity.registration.result.ActivityResult;
import com.ats.android.jubail.student.app.common.Constant;
import com.ats.android.jubail.student.app.common.ServiceValuesConstant;
import com.ats.android.jubail.student.app.common.ServicesLoaderSinglton;
import com.ats.android.jubail.student.app.common.session.UserData;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.Util;
import com.ats.android.util.BitmapManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The warning suppression covers the deprecated getColor and setDrawerListener calls used below.
 * It also covers fields that no method here reads.
 */
@SuppressWarnings({ "deprecation", "unused" })
public class MainActivity extends BaseFragmentActivity {

	private DrawerLayout mDrawerLayout;
	private ListView list;
	private ImageView imagePerson;
	private ImageView imagePersonal;
	private ImageView imageAcademic;
	private ImageView imageRegistration;
	private ActionBarDrawerToggle mDrawerToggle;
	private LinearLayout left_drawer_linear;
	private LinearLayout leftBar;
	private CharSequence mDrawerTitle;
	private CharSequence mTitle;
	private String[] mPlanetTitles;
	private LinearLayout linearPersonal;
	private LinearLayout linearRegistration;
	private LinearLayout linearAcademic;
	private Animation animationFadeIn;
	private Animation animationFadeOut;
	private ImageView imageViewLogo;
	private UserSession userSession;
	private UserData mUserData;
	private TextView studentName;
	private TextView studentNumber;
	private RelativeLayout rlLogout;
	// Starts empty and is replaced on every tab or slider click. On a phone it stays empty until
	// the first click, because only the tablet branch of onCreate fills it.
	private List<EnableServiceEntity> listOfEnableService = new ArrayList<EnableServiceEntity>();
	private LinearLayout linearPersonalSlider;
	private LinearLayout linearAcademicSlider;
	private LinearLayout linearRegistrationSlider;
	private View viewLine;
	// Rebuilt on every category switch rather than updated in place, so it always wraps the list
	// that was current when it was made.
	private ServicesAdapter adapter;
	// Created once in onCreate and reused by onResume. Its folder is the relative path held in
	// path.
	private BitmapManager bitmapManager;
	private String path;
	private int mSelectedItem;

	// Suppresses the lint warning about the row layout in ServicesAdapter.getView being inflated
	// with a null parent.
	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, or every findViewById call below returns null.
		setContentView(R.layout.home_layout);

		animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
		animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.fadeout);
		userSession = new UserSession(this);
		// This user data is read once. It decides below whether the student or the instructor
		// header layout is used.
		mUserData = userSession.retrieveAliveUserData();

		/**
		 * finding the layout's view by id's
		 */

		imagePerson = (ImageView) findViewById(R.id.imagePerson);
		list = (ListView) findViewById(R.id.list);
		imagePersonal = (ImageView) findViewById(R.id.imagePersonal);
		imageAcademic = (ImageView) findViewById(R.id.imageAcademic);
		imageRegistration = (ImageView) findViewById(R.id.imageRegistration);
		leftBar = (LinearLayout) findViewById(R.id.leftBar);
		linearPersonal = (LinearLayout) findViewById(R.id.linearPersonal);
		linearAcademic = (LinearLayout) findViewById(R.id.linearAcademic);
		linearRegistration = (LinearLayout) findViewById(R.id.linearRegistration);
		imageViewLogo = (ImageView) findViewById(R.id.imageViewLogo);
		left_drawer_linear = (LinearLayout) findViewById(R.id.left_drawer_linear);
		// Both titles start as the activity's title. Nothing in this class changes them
		// afterwards.
		mTitle = mDrawerTitle = getTitle();

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		// lock the drawer against swipe gestures and draw no scrim over the
		// main content
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

		mDrawerLayout.setScrimColor(Color.TRANSPARENT);

		studentName = (TextView) findViewById(R.id.studentName);
		studentNumber = (TextView) findViewById(R.id.studentNumber);
		rlLogout = (RelativeLayout) findViewById(R.id.rlLogout);

		// The name is cleared first, so it stays blank unless the student branch below fills it.
		studentName.setText("");

		// Slider bars
		linearPersonalSlider = (LinearLayout) findViewById(R.id.linearPersonalSlider);
		linearRegistrationSlider = (LinearLayout) findViewById(R.id.linearRegistrationSlider);
		linearAcademicSlider = (LinearLayout) findViewById(R.id.linearAcademicSlider);

		// For a student, the name is shown only when retrieveAppLang() returns 1, and the number
		// is the user id. For an instructor, the registration tab and its slider are hidden, so
		// that category can't be chosen. Both branches store the photo name "profileImage" + id +
		// ".png"; for an id of 4412 that is "profileImage4412.png". For any other actor type no
		// photo name is stored here.
		if (mUserData.getActorType() == Constant.ACTOR_TYPE.STUDENT.actorType) {
			if(userSession.retrieveAppLang() == 1){
				studentName.setText(userSession.retrieveStudentDetails().getActorName());
			}
			studentNumber.setText(userSession.retrieveUserId());
			userSession.storePersonalPhotoName("profileImage" + userSession.retrieveUserId() + ".png");
		} else if (mUserData.getActorType() == Constant.ACTOR_TYPE.INSTRUCTOR.actorType) {
			linearRegistration.setVisibility(View.GONE);
			linearRegistrationSlider.setVisibility(View.GONE);
			userSession.storePersonalPhotoName("profileImage" + userSession.retrieveUserId() + ".png");
		}

		viewLine = (View) findViewById(R.id.viewLine);

		// Only tablets get the personal list and personal slider highlight on start. Phones show
		// an empty list until a tab is tapped.
		if (Util.isTablet(this)) {
			listOfEnableService = ServicesLoaderSinglton.getInstance(this).getEnabledServices('p');
			adapter = new ServicesAdapter(this, listOfEnableService);
			list.setAdapter(adapter);
			linearPersonalSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
			linearAcademicSlider.setBackgroundColor(Color.TRANSPARENT);
			linearRegistrationSlider.setBackgroundColor(Color.TRANSPARENT);
		}

		/**
		 * Loads the stored profile photo, if there is one, and shows it
		 * scaled on imagePerson.
		 */

		path = "/" + getString(R.string.app_name) + "/images";	
		// The folder is "/", then the app_name string, then "/images". BitmapManager looks up the
		// stored photo name in that folder.
		bitmapManager = new BitmapManager(this, path);
		Bitmap bitmap = bitmapManager.getThumbnail(userSession.retrievePersonalPhotoName());
		if (bitmap != null) {
			// The photo is always scaled to exactly 208 by 253 pixels with filtering, whatever its
			// own aspect ratio, so a square photo comes out stretched vertically. A null bitmap,
			// meaning no stored photo, leaves imagePerson as it is.
			Bitmap resizedbitmap = Bitmap.createScaledBitmap(bitmap, 208, 253, true);
			Util.observeImage(imagePerson, resizedbitmap);
		}

		// The anonymous toggle is registered below as the drawer listener. Its two callbacks keep
		// the left bar, logo and divider line in step with the drawer when it finishes moving.
		// This matters because the tab handlers only partly manage those views themselves.
		mDrawerToggle = new ActionBarDrawerToggle(this, /* host Activity */
				mDrawerLayout, /* DrawerLayout object */
				R.drawable.ic_launcher, /* nav drawer icon to replace 'Up' caret */
				R.string.open, /* "open drawer" description */
				R.string.close /* "close drawer" description */
		) {

			/** Called when a drawer has settled in a completely closed state. */
			public void onDrawerClosed(View view) {
				leftBar.setVisibility(View.VISIBLE);
				imageViewLogo.startAnimation(animationFadeIn);
				imageViewLogo.setVisibility(View.VISIBLE);
				viewLine.setVisibility(View.VISIBLE);

				// Copies the closed drawer view's size onto left_drawer_linear. Setting the params
				// back is what makes the layout take the new size; changing the fields alone would
				// not.
				ViewGroup.LayoutParams params = left_drawer_linear.getLayoutParams();
				params.width = view.getWidth();
				params.height = view.getHeight();
				left_drawer_linear.setLayoutParams(params);

			}

			/** Called when a drawer has settled in a completely open state. */
			public void onDrawerOpened(View drawerView) {
				// The same size copy as on close, taken from the opened view. Here the divider
				// line is hidden rather than shown.
				ViewGroup.LayoutParams params = left_drawer_linear.getLayoutParams();
				params.width = drawerView.getWidth();
				params.height = drawerView.getHeight();
				left_drawer_linear.setLayoutParams(params);
				viewLine.setVisibility(View.GONE);
			}
		};

		// Without this registration, neither onDrawerClosed nor onDrawerOpened above would ever
		// run.
		mDrawerLayout.setDrawerListener(mDrawerToggle);

		rlLogout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				/**
				 * Returns to the login screen, clearing the activities above it
				 */
				Intent intent = new Intent(getApplicationContext(), com.ats.android.jubail.student.app.activity.LoginActivity.class);
				// With CLEAR_TOP, if a LoginActivity is already in the task, every activity above
				// it, this one included, is finished and the login screen is shown. If none is in
				// the task, a new login screen is started on top.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		linearPersonal.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each category click fetches a fresh list for its letter. 'p' gives the personal
				// services, and the academic and registration handlers below pass 'a' and 'r'.
				listOfEnableService = ServicesLoaderSinglton.getInstance(MainActivity.this).getEnabledServices('p');
				adapter = new ServicesAdapter(MainActivity.this, listOfEnableService);
				list.setAdapter(adapter);
				// Exactly one tab and its matching slider are highlighted gray, and the other two
				// of each are made transparent. The academic and registration handlers keep the
				// same pattern.
				linearPersonal.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearPersonalSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearAcademicSlider.setBackgroundColor(Color.TRANSPARENT);
				linearRegistrationSlider.setBackgroundColor(Color.TRANSPARENT);
				linearAcademic.setBackgroundColor(Color.TRANSPARENT);
				linearRegistration.setBackgroundColor(Color.TRANSPARENT);
				// The tab toggles the drawer. If the drawer is open, the left bar and logo come
				// back and the drawer is closed. If it is closed, the drawer is opened
				// and the bar and logo are hidden. openDrawer still works while the drawer is
				// locked closed, because the lock only blocks swipes.
				boolean drawerOpen = mDrawerLayout.isDrawerOpen(left_drawer_linear);
				if (drawerOpen) {
					leftBar.setVisibility(View.VISIBLE);
					mDrawerLayout.closeDrawer(Gravity.LEFT);
					imageViewLogo.startAnimation(animationFadeIn);
					imageViewLogo.setVisibility(View.VISIBLE);
				} else {
					mDrawerLayout.openDrawer(Gravity.LEFT);
					leftBar.setVisibility(View.GONE);
					left_drawer_linear.setVisibility(View.VISIBLE);
					imageViewLogo.startAnimation(animationFadeOut);
					imageViewLogo.setVisibility(View.GONE);
				}

			}
		});

		// The academic tab works like the personal tab, but with 'a' and its own highlight.
		linearAcademic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listOfEnableService = ServicesLoaderSinglton.getInstance(MainActivity.this).getEnabledServices('a');
				adapter = new ServicesAdapter(MainActivity.this, listOfEnableService);
				list.setAdapter(adapter);
				linearAcademic.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearPersonal.setBackgroundColor(Color.TRANSPARENT);
				linearRegistration.setBackgroundColor(Color.TRANSPARENT);
				linearAcademicSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearPersonalSlider.setBackgroundColor(Color.TRANSPARENT);
				linearRegistrationSlider.setBackgroundColor(Color.TRANSPARENT);
				// Unlike the personal tab, this branch does not animate the logo. It only makes the
				// drawer container visible when opening the drawer.
				boolean drawerOpen = mDrawerLayout.isDrawerOpen(left_drawer_linear);
				// When the drawer is open, this branch only shows the bar and logo again and does
				// not call closeDrawer. The drawer itself stays open until onBackPressed or the
				// personal tab closes it.
				if (drawerOpen) {
					leftBar.setVisibility(View.VISIBLE);
					imageViewLogo.setVisibility(View.VISIBLE);
				} else {
					mDrawerLayout.openDrawer(Gravity.LEFT);
					leftBar.setVisibility(View.GONE);
					left_drawer_linear.setVisibility(View.VISIBLE);
					imageViewLogo.setVisibility(View.GONE);
				}

			}
		});

		// The registration tab repeats the academic tab's behaviour with 'r'. The instructor
		// branch in onCreate hides this tab.
		linearRegistration.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listOfEnableService = ServicesLoaderSinglton.getInstance(MainActivity.this).getEnabledServices('r');
				adapter = new ServicesAdapter(MainActivity.this, listOfEnableService);
				list.setAdapter(adapter);
				linearRegistration.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearAcademic.setBackgroundColor(Color.TRANSPARENT);
				linearPersonal.setBackgroundColor(Color.TRANSPARENT);
				linearRegistrationSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearAcademicSlider.setBackgroundColor(Color.TRANSPARENT);
				linearPersonalSlider.setBackgroundColor(Color.TRANSPARENT);

				boolean drawerOpen = mDrawerLayout.isDrawerOpen(left_drawer_linear);

				// This is the same open/closed handling as the academic tab: no closeDrawer call
				// and no logo animation.
				if (drawerOpen) {
					leftBar.setVisibility(View.VISIBLE);
					imageViewLogo.setVisibility(View.VISIBLE);
				} else {
					mDrawerLayout.openDrawer(Gravity.LEFT);
					leftBar.setVisibility(View.GONE);
					left_drawer_linear.setVisibility(View.VISIBLE);
					imageViewLogo.setVisibility(View.GONE);
				}

			}
		});

		// Slider clicks only swap the list and move the slider highlight. They do not open or
		// close the drawer, and they do not change the tab backgrounds, so a tab highlight can
		// stay on a different category from the one shown.
		linearPersonalSlider.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listOfEnableService = ServicesLoaderSinglton.getInstance(MainActivity.this).getEnabledServices('p');
				adapter = new ServicesAdapter(MainActivity.this, listOfEnableService);
				list.setAdapter(adapter);
				linearPersonalSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearAcademicSlider.setBackgroundColor(Color.TRANSPARENT);
				linearRegistrationSlider.setBackgroundColor(Color.TRANSPARENT);

			}
		});

		// The registration slider works like the personal slider, but with 'r'.
		linearRegistrationSlider.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listOfEnableService = ServicesLoaderSinglton.getInstance(MainActivity.this).getEnabledServices('r');
				adapter = new ServicesAdapter(MainActivity.this, listOfEnableService);
				list.setAdapter(adapter);
				linearRegistrationSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearPersonalSlider.setBackgroundColor(Color.TRANSPARENT);
				linearAcademicSlider.setBackgroundColor(Color.TRANSPARENT);

			}
		});

		// The academic slider works like the personal slider, but with 'a'.
		linearAcademicSlider.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				listOfEnableService = ServicesLoaderSinglton.getInstance(MainActivity.this).getEnabledServices('a');
				adapter = new ServicesAdapter(MainActivity.this, listOfEnableService);
				list.setAdapter(adapter);
				linearAcademicSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearRegistrationSlider.setBackgroundColor(Color.TRANSPARENT);
				linearPersonalSlider.setBackgroundColor(Color.TRANSPARENT);

			}
		});

		// region of listview item click of menu items.
		list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// getItemAtPosition hands back ServicesAdapter.getItem, the entity at that index
				// in the list currently on screen. The branches are checked in order and the first
				// matching service index wins. An index that matches none of them does nothing.
				EnableServiceEntity enableEntity = (EnableServiceEntity) list.getItemAtPosition(position);
				if (enableEntity.getServiceIndex() == ServiceValuesConstant.ABSENCES) {
					Intent intent = new Intent(MainActivity.this, AbsenceActivity.class);
					// Each target screen receives the tapped entity under the same extra key,
					// "ENABLE_ENITIY", spelled exactly as here. Every branch then swaps the
					// default transition for a fade in and fade out.
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				} else if (enableEntity.getServiceIndex() == ServiceValuesConstant.PUNISHMENT) {
					Intent intent = new Intent(MainActivity.this, PunishmentActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				} else if (enableEntity.getServiceIndex() == ServiceValuesConstant.STUDENT_INFORMATION) {

					Intent intent = new Intent(MainActivity.this, StudentInformation.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				} else if (enableEntity.getServiceIndex() == ServiceValuesConstant.REWARDS) {
					Intent intent = new Intent(MainActivity.this, AllRewardsActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				} else if (enableEntity.getServiceIndex() == ServiceValuesConstant.VOTING) {
					Intent intent = new Intent(MainActivity.this, VotingActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				} else if (enableEntity.getServiceIndex() == ServiceValuesConstant.TAKEN) {
					Intent intent = new Intent(MainActivity.this, TakenCatsActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				} else if (enableEntity.getServiceIndex() == ServiceValuesConstant.REMAINING) {
					Intent intent = new Intent(MainActivity.this, RemainCatsActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				} else if (enableEntity.getServiceIndex() == ServiceValuesConstant.STUDENT_DISCLAIMER) {
					Intent intent = new Intent(MainActivity.this, DisclaimerActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				} else if (enableEntity.getServiceIndex() == ServiceValuesConstant.LOANS) {
					Intent intent = new Intent(MainActivity.this, LoansAndAidsMainActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				} else if (enableEntity.getServiceIndex() == ServiceValuesConstant.ACADEMIC_TRANSACTION) {
					Intent intent = new Intent(MainActivity.this, AcademicActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				} else if (enableEntity.getServiceIndex() == ServiceValuesConstant.TRANSCRIPT) {
					Intent intent = new Intent(MainActivity.this, TranscriptActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				} else if (enableEntity.getServiceIndex() == ServiceValuesConstant.ENTERED_ACADEMIC_TRANSACTIONS) {
					Intent intent = new Intent(MainActivity.this, MainTransactionActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				} else if (enableEntity.getServiceIndex() == ServiceValuesConstant.OFFERED) {
					Intent intent = new Intent(MainActivity.this, OfferedCoursesActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				} else if (enableEntity.getServiceIndex() == ServiceValuesConstant.ATTEMPTED) {
					Intent intent = new Intent(MainActivity.this, AttemptedActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				} else if (enableEntity.getServiceIndex() == ServiceValuesConstant.RESULTS) {
					Intent intent = new Intent(MainActivity.this, ActivityResult.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				} else if (enableEntity.getServiceIndex() == ServiceValuesConstant.COURSE_WITHDRAWAL) {
					Intent intent = new Intent(MainActivity.this, MainWithdrawalActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				} else if (enableEntity.getServiceIndex() == ServiceValuesConstant.REQUEST_MAJOR_CHANGE) {
					Intent intent = new Intent(MainActivity.this, RequestMajorMainActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				}
				 else if (enableEntity.getServiceIndex() == ServiceValuesConstant.SERVICE_STUDENTS_LISTS) {
					Intent intent = new Intent(MainActivity.this, SectionsListActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				// Registration
				else if (enableEntity.getServiceIndex() == ServiceValuesConstant.ADD_DROP) {

					// The shared static list of pending courses is replaced with an empty one
					// before the add/drop screen opens, so courses left from an earlier visit are
					// not carried in. FRAGMENT_TYPE 1 is the only extra here beyond the entity.
					Constant.LIST_OF_PENDING_COURSES = new ArrayList<>();
					Intent intent = new Intent(MainActivity.this, AddDropMainTabActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					intent.putExtra("FRAGMENT_TYPE", 1);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				}
				// instructor info
				else if (enableEntity.getServiceIndex() == ServiceValuesConstant.SERVICE_INFORMATION) {
					// This branch and the instructor branches after it start screens from the
					// instructor package. They are reached only when the loaded list holds those
					// service indexes.
					Intent intent = new Intent(MainActivity.this, InstructorInformation.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				}
				// instructor schedule
				else if (enableEntity.getServiceIndex() == ServiceValuesConstant.SERVICE_SCHEDULE) {
					Intent intent = new Intent(MainActivity.this, InstructorSchedule.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				}

				else if (enableEntity.getServiceIndex() == ServiceValuesConstant.SERVICE_INSERT_MARKS) {
					Intent intent = new Intent(MainActivity.this, SectionsActivity.class);
					intent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

				}
			}
		});

		// end region of list view item click listener.

	}

	@Override
	protected void onResume() {
		// The photo is reloaded on every resume, so a photo changed on another screen shows up on
		// return. On the first start, onCreate and onResume both load it, so it is read and scaled
		// twice.
		super.onResume();

		// here we check if file exist on our path. then we picks it and set it on imagePerson(profile photo)
		Bitmap bitmap = bitmapManager.getThumbnail(userSession.retrievePersonalPhotoName());
		if (bitmap != null) {
			// The same fixed 208 by 253 scaling as in onCreate keeps the photo the same size
			// whichever path loaded it.
			Bitmap resizedbitmap = Bitmap.createScaledBitmap(bitmap, 208, 253, true);
			Util.observeImage(imagePerson, resizedbitmap);
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open drawer. Only when the drawer is already closed does it fall
		// through to the default back action, which finishes this screen.
		boolean drawerOpen = mDrawerLayout.isDrawerOpen(left_drawer_linear);

		if (drawerOpen) {
			mDrawerLayout.closeDrawer(Gravity.LEFT);
		} else {
		super.onBackPressed();

		}

	}

	/**
	 *
	 *         <p>
	 *         Handles a click on a drawer menu item.
	 *         </p>
	 *
	 */

	private class DrawerItemClickListener implements OnItemClickListener {

		/**
		 * The only action is to show the text "close" through showToast, inherited from
		 * BaseFragmentActivity. Nothing in this class registers this listener.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			showToast("close");

		}
	}

	// Adapts a list of enabled services to single-text rows. It keeps the caller's list reference,
	// so the count and items always reflect that list as it is.
	public class ServicesAdapter extends BaseAdapter {

		private Context mContext;
		private List<EnableServiceEntity> mEnablelist;

		/**
		 * Both arguments are stored as given. A null list would fail on the first getCount call.
		 */
		public ServicesAdapter(final Context context, final List<EnableServiceEntity> enableList) {
			mEnablelist = enableList;
			mContext = context;

		}

		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {
			final EnableServiceEntity data = mEnablelist.get(position);

			ViewHolder holder;
			// Rows are recycled. A new row is inflated only when the list has no old view to
			// reuse, and the holder stored in its tag saves repeating findViewById on reuse.
			// Because the parent is null, the row layout's own root layout params are ignored.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.row, null);
				holder = new ViewHolder();

				holder.text = (TextView) convertView.findViewById(R.id.row_title);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Each row shows the service description, and every row sets it again, so a recycled
			// row never keeps the previous service's text.
			holder.text.setText(data.getServiceDesc());

			return convertView;
		}

		@Override
		public int getCount() {
			return mEnablelist.size();
		}

		@Override
		public Object getItem(int position) {
			return mEnablelist.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id is simply the position, so ids are not stable when the list is swapped for
			// another category.
			return position;
		}
	}

	// Caches the row's title TextView. It is stored in the row's tag by getView.
	class ViewHolder {
		TextView text;
	}
}
