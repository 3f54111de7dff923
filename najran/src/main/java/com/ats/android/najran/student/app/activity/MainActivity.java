/*
 * Home screen of the student app: it shows the current user's name, number and stored photo, and
 * lists the enabled services of one of three categories in a ListView that sits inside a drawer.
 * Tapping a category tile or its slider twin asks ServicesLoaderSinglton for that category's
 * services, builds a fresh ServicesAdapter over them and highlights the chosen tile, and the main
 * tiles also open or close the drawer, which is locked so that only this code moves it. Tapping a
 * row matches the row's service index to a screen and starts it with the entity as an extra.
 * onCreate must run before onResume, because it creates the session and the BitmapManager and
 * stores the photo file name that onResume loads.
 */
package com.ats.android.najran.student.app.activity;

import static com.ats.android.najran.student.app.common.ServiceValuesConstant.*;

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
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.academic.disclaimer.DisclaimerActivity;
import com.ats.android.najran.student.app.activity.academic.entertransactions.MainTransactionActivity;
import com.ats.android.najran.student.app.activity.academic.loans.LoansAndAidsMainActivity;
import com.ats.android.najran.student.app.activity.academic.major.RequestMajorMainActivity;
import com.ats.android.najran.student.app.activity.academic.remain.RemainCatsActivity;
import com.ats.android.najran.student.app.activity.academic.taken.TakenCatsActivity;
import com.ats.android.najran.student.app.activity.academic.transaction.AcademicActivity;
import com.ats.android.najran.student.app.activity.academic.transcript.TranscriptActivity;
import com.ats.android.najran.student.app.activity.academic.withdrawal.MainWithdrawalActivity;
import com.ats.android.najran.student.app.activity.personal.absences.AbsenceActivity;
import com.ats.android.najran.student.app.activity.personal.punishment.PunishmentActivity;
import com.ats.android.najran.student.app.activity.personal.rewards.AllRewardsActivity;
import com.ats.android.najran.student.app.activity.personal.studentinfo.StudentInformation;
import com.ats.android.najran.student.app.activity.personal.voting.VotingActivity;
import com.ats.android.najran.student.app.activity.registration.adddrop.AddDropMainTabActivity;
import com.ats.android.najran.student.app.activity.registration.attempted.AttemptedActivity;
import com.ats.android.najran.student.app.activity.registration.offered.OfferedCoursesActivity;
import com.ats.android.najran.student.app.activity.registration.result.ActivityResult;
import com.ats.android.najran.student.app.common.Constant;
import com.ats.android.najran.student.app.common.ServicesLoaderSinglton;
import com.ats.android.najran.student.app.common.session.UserData;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.util.Util;
import com.ats.android.util.BitmapManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Every view field is bound in onCreate, so each one is null until onCreate has run, and the click
 * handlers and onResume rely on that order.
 */
public class MainActivity extends BaseFragmentActivity {

	/**
	 * Created once in onCreate and read again in onResume to find the stored profile photo name.
	 */
	private UserSession userSession;

	private ImageView imagePersonal, imageAcademic, imageRegistration, imageViewLogo;

	private TextView studentName, studentNumber;

	private ListView list;

	/**
	 * Replaced on every category tap, and the current ServicesAdapter holds this same list object,
	 * because its constructor keeps the reference it is given.
	 */
	private List<EnableServiceEntity> listOfEnableService = new ArrayList<EnableServiceEntity>();

	private UserData mUserData;

	/**
	 * The three plain tiles switch the list and also drive the drawer, while the three Slider
	 * layouts only switch the list; in both sets the selected tile turns gray and the others turn
	 * transparent.
	 */
	private LinearLayout linearPersonal, linearAcademic, linearRegistration, leftBar, left_drawer_linear, linearPersonalSlider, linearRegistrationSlider, linearAcademicSlider;

	/**
	 * A new instance is built on each category tap rather than the old one being refilled, and on
	 * a phone it stays null until the first tap.
	 */
	private ServicesAdapter adapter;

	private DrawerLayout mDrawerLayout;

	// nav drawer title
	private CharSequence mDrawerTitle;

	// used to store app title
	private CharSequence mTitle;

	/**
	 * Loaded once and shared by the drawer-closed callback and the personal tile handler.
	 */
	private Animation animationFadeIn, animationFadeOut;

	private View viewLine;

	private RelativeLayout rlLogout, rlLogout2;

	private String[] mPlanetTitles;

	private int mSelectedItem;

	private ActionBarDrawerToggle mDrawerToggle;

	/**
	 * Built in onCreate from the images path and used by onResume to load the profile thumbnail.
	 */
	private BitmapManager bitmapManager;

	private ImageView imagePerson;

	/**
	 * Built as "/" + app name + "/images", so an app name of App gives "/App/images".
	 */
	private String path;

	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The layout must be set before any findViewById call below, otherwise every lookup
		// returns null.
		setContentView(R.layout.home_layout);

		animationFadeIn = AnimationUtils.loadAnimation(MainActivity.this, R.anim.fadein);
		animationFadeOut = AnimationUtils.loadAnimation(MainActivity.this, R.anim.fadeout);

		// The session is the source for the language, the student details, the user id and the
		// photo name used across this class.
		userSession = new UserSession(MainActivity.this);

		mUserData = userSession.retrieveAliveUserData();

		imagePerson = (ImageView) MainActivity.this.findViewById(R.id.imagePerson);

		list = (ListView) MainActivity.this.findViewById(R.id.list);

		imagePersonal = (ImageView) MainActivity.this.findViewById(R.id.imagePersonal);
		imageAcademic = (ImageView) MainActivity.this.findViewById(R.id.imageAcademic);
		imageRegistration = (ImageView) MainActivity.this.findViewById(R.id.imageRegistration);
		leftBar = (LinearLayout) MainActivity.this.findViewById(R.id.leftBar);

		linearPersonal = (LinearLayout) MainActivity.this.findViewById(R.id.linearPersonal);
		linearAcademic = (LinearLayout) MainActivity.this.findViewById(R.id.linearAcademic);
		linearRegistration = (LinearLayout) MainActivity.this.findViewById(R.id.linearRegistration);

		imageViewLogo = (ImageView) MainActivity.this.findViewById(R.id.imageViewLogo);

		/**
		 * This Linear Layout takes the width and height of the drawer view
		 * whenever the drawer opens or closes
		 */

		left_drawer_linear = (LinearLayout) MainActivity.this.findViewById(R.id.left_drawer_linear);

		// Both fields start as the activity's title.
		mTitle = mDrawerTitle = getTitle();

		// Initializing the root layout
		mDrawerLayout = (DrawerLayout) MainActivity.this.findViewById(R.id.drawer_layout);

		// lock the drawer closed
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

		// used to make the drawer scrim transparent
		mDrawerLayout.setScrimColor(Color.TRANSPARENT);

		studentName = (TextView) MainActivity.this.findViewById(R.id.studentName);
		studentNumber = (TextView) MainActivity.this.findViewById(R.id.studentNumber);

		rlLogout = (RelativeLayout) MainActivity.this.findViewById(R.id.rlLogout);
		rlLogout2 = (RelativeLayout) MainActivity.this.findViewById(R.id.rlLogout2);

		// Cleared first so that for any language other than 1 the name field stays empty instead
		// of showing text from the layout.
		studentName.setText("");

		linearPersonalSlider = (LinearLayout) MainActivity.this.findViewById(R.id.linearPersonalSlider);
		linearRegistrationSlider = (LinearLayout) MainActivity.this.findViewById(R.id.linearRegistrationSlider);
		linearAcademicSlider = (LinearLayout) MainActivity.this.findViewById(R.id.linearAcademicSlider);

		// the student name is shown only for app language 1
		if (userSession.retrieveAppLang() == 1) {

			studentName.setText(userSession.retrieveStudentDetails().getActorName());
		}

		// The student number is shown for every language, unlike the name above.
		studentNumber.setText(userSession.retrieveUserId());

		// The photo name is derived from the user id, so id 4321 gives "profileImage4321.png", and
		// onResume later reads this same name back to fetch the thumbnail.
		userSession.storePersonalPhotoName("profileImage" + userSession.retrieveUserId() + ".png");

		viewLine = findViewById(R.id.viewLine);

		// On a tablet the list is filled at once with the 'p' services and the matching slider is
		// highlighted; on a phone the list has no adapter and shows nothing until a tile is
		// tapped.
		if (Util.isTablet(MainActivity.this)) {
			listOfEnableService = ServicesLoaderSinglton.getInstance(MainActivity.this).getEnabledServices('p');
			adapter = new ServicesAdapter(MainActivity.this, listOfEnableService);
			list.setAdapter(adapter);
			linearPersonalSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
			linearAcademicSlider.setBackgroundColor(Color.TRANSPARENT);
			linearRegistrationSlider.setBackgroundColor(Color.TRANSPARENT);
		}

		path = "/" + getString(R.string.app_name) + "/images";
		// onResume depends on this manager, so it has to be created here before the activity
		// resumes.
		bitmapManager = new BitmapManager(this, path);

		// action bar drawer toggle
		mDrawerToggle = new ActionBarDrawerToggle(this, /* host Activity */
		mDrawerLayout, /* DrawerLayout object */
		R.drawable.ic_launcher, /* nav drawer icon to replace 'Up' caret */
		R.string.open, /* "open drawer" description */
		R.string.close /* "close drawer" description */
		) {
			// Restores the bar, the logo (with a fade) and the divider that were hidden while the
			// drawer was open, then gives left_drawer_linear the closed drawer's size;
			// setLayoutParams requests a new layout pass, which is what applies the new size.
			@Override
			public void onDrawerClosed(View view) {
				leftBar.setVisibility(View.VISIBLE);
				imageViewLogo.startAnimation(animationFadeIn);
				imageViewLogo.setVisibility(View.VISIBLE);
				viewLine.setVisibility(View.VISIBLE);
				android.view.ViewGroup.LayoutParams params = left_drawer_linear.getLayoutParams();
				params.width = view.getWidth();
				params.height = view.getHeight();
				left_drawer_linear.setLayoutParams(params); // causes
															// layout
															// update
			}

			/** Called when a drawer has settled in a completely open state. */
			@Override
			public void onDrawerOpened(View drawerView) {
				// Mirrors the closed case: the drawer container takes the open drawer's width and
				// height, and the divider is hidden only once the drawer has fully settled open.
				android.view.ViewGroup.LayoutParams params = left_drawer_linear.getLayoutParams();
				params.width = drawerView.getWidth();
				params.height = drawerView.getHeight();
				left_drawer_linear.setLayoutParams(params); // causes
															// layout
															// update
				viewLine.setVisibility(View.GONE);
			}
		};

		// seeting toggle to drawer
		mDrawerLayout.setDrawerListener(mDrawerToggle);

		// Logout only navigates, and this handler touches no session data itself. With CLEAR_TOP,
		// an existing LoginActivity in the task is brought forward and the screens above it, this
		// one included, are finished.
		rlLogout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// if activity in back stack it will clear and send to login
				// activity
				Intent loginActivity = new Intent(getApplicationContext(), LoginActivity.class);
				loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginActivity);
			}
		});

		// The second logout view behaves exactly like rlLogout.
		rlLogout2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// if activity in back stack it will clear and send to login
				// activity
				Intent loginActivity = new Intent(getApplicationContext(), LoginActivity.class);
				loginActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginActivity);
			}
		});

		linearPersonal.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				// 'p' selects the category this tile lists; the personal slider and the tablet
				// preload in onCreate request the same code.
				listOfEnableService = ServicesLoaderSinglton.getInstance(MainActivity.this).getEnabledServices('p');

				adapter = new ServicesAdapter(MainActivity.this, listOfEnableService);
				list.setAdapter(adapter);

				// The tile and its slider twin are highlighted together here, so both rows of
				// controls show the same selection.
				linearPersonal.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearPersonalSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearAcademicSlider.setBackgroundColor(Color.TRANSPARENT);
				linearRegistrationSlider.setBackgroundColor(Color.TRANSPARENT);
				linearAcademic.setBackgroundColor(Color.TRANSPARENT);
				linearRegistration.setBackgroundColor(Color.TRANSPARENT);

				// The drawer state decides whether this tap opens or closes the drawer, so tapping
				// the same tile twice toggles it.
				boolean isDrawerOpen = mDrawerLayout.isDrawerOpen(left_drawer_linear);

				// Unlike the academic and registration handlers, this one also switches the drawer
				// container's visibility and fades the logo in or out. When the drawer is already
				// open, the drawer is closed and the bar and logo are shown again.
				if (isDrawerOpen) {

					leftBar.setVisibility(View.VISIBLE);
					mDrawerLayout.closeDrawer(Gravity.LEFT);
					imageViewLogo.startAnimation(animationFadeIn);
					imageViewLogo.setVisibility(View.VISIBLE);
				} else {

					// openDrawer still works while the lock mode is LOCKED_CLOSED, because that
					// mode only blocks the user's swipe gestures.
					mDrawerLayout.openDrawer(Gravity.LEFT);
					leftBar.setVisibility(View.GONE);
					left_drawer_linear.setVisibility(View.VISIBLE);
					imageViewLogo.startAnimation(animationFadeOut);
					imageViewLogo.setVisibility(View.GONE);
				}
			}
		});

		linearAcademic.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				// 'a' selects this tile's category; the academic slider asks for the same code.
				listOfEnableService = ServicesLoaderSinglton.getInstance(MainActivity.this).getEnabledServices('a');

				adapter = new ServicesAdapter(MainActivity.this, listOfEnableService);
				list.setAdapter(adapter);

				linearAcademic.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearPersonal.setBackgroundColor(Color.TRANSPARENT);
				linearRegistration.setBackgroundColor(Color.TRANSPARENT);
				linearAcademicSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearPersonalSlider.setBackgroundColor(Color.TRANSPARENT);
				linearRegistrationSlider.setBackgroundColor(Color.TRANSPARENT);

				boolean isDrawerOpen = mDrawerLayout.isDrawerOpen(left_drawer_linear);

				// If the drawer is already open it stays open and simply shows the new list, with
				// only the bar and logo set visible; if it is closed it is opened and both are
				// hidden.
				if (isDrawerOpen) {
					leftBar.setVisibility(View.VISIBLE);
					imageViewLogo.setVisibility(View.VISIBLE);

				} else {
					mDrawerLayout.openDrawer(Gravity.LEFT);
					leftBar.setVisibility(View.GONE);
					imageViewLogo.setVisibility(View.GONE);
				}
			}
		});

		linearRegistration.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				// 'r' selects this tile's category; the registration slider asks for the same
				// code.
				listOfEnableService = ServicesLoaderSinglton.getInstance(MainActivity.this).getEnabledServices('r');

				adapter = new ServicesAdapter(MainActivity.this, listOfEnableService);
				list.setAdapter(adapter);

				linearRegistration.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearAcademic.setBackgroundColor(Color.TRANSPARENT);
				linearPersonal.setBackgroundColor(Color.TRANSPARENT);
				linearRegistrationSlider.setBackgroundColor(getResources().getColor(R.color.gray_color));
				linearAcademicSlider.setBackgroundColor(Color.TRANSPARENT);
				linearPersonalSlider.setBackgroundColor(Color.TRANSPARENT);

				boolean isDrawerOpen = mDrawerLayout.isDrawerOpen(left_drawer_linear);

				// The same open-or-stay-open rule as the academic tile: only the personal tile
				// closes a drawer that is already open.
				if (isDrawerOpen) {
					leftBar.setVisibility(View.VISIBLE);
					imageViewLogo.setVisibility(View.VISIBLE);

				} else {
					mDrawerLayout.openDrawer(Gravity.LEFT);
					leftBar.setVisibility(View.GONE);
					imageViewLogo.setVisibility(View.GONE);
				}
			}
		});

		// The slider handlers only swap the list and move the slider highlight; they leave the
		// main tiles and the drawer alone, so after the academic tile and then the registration
		// slider are tapped, the academic tile stays gray.
		linearPersonalSlider.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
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

		// Same pattern as the personal slider, for the 'r' category.
		linearRegistrationSlider.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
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

		// Same pattern as the personal slider, for the 'a' category.
		linearAcademicSlider.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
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

		// Clicks are dispatched by the entity's service index and not by row position, so the
		// order of rows in each category does not affect which screen opens.
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Rows come from ServicesAdapter, so each item is an EnableServiceEntity.
				EnableServiceEntity enableEntity = (EnableServiceEntity) list.getItemAtPosition(position);

				// Each branch passes the tapped entity under the key "ENABLE_ENITIY", spelled
				// exactly that way, so a receiving screen has to read it with the same string. An
				// index that matches no branch does nothing.
				if (enableEntity.getServiceIndex() == ABSENCES) {
					Intent absenceIntent = new Intent(MainActivity.this, AbsenceActivity.class);
					absenceIntent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(absenceIntent);
					// overridePendingTransition has to come right after startActivity so that the
					// fade applies to this transition; each branch below repeats the same pair.
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enableEntity.getServiceIndex() == PUNISHMENT) {
					Intent punishmentIntent = new Intent(MainActivity.this, PunishmentActivity.class);
					punishmentIntent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(punishmentIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enableEntity.getServiceIndex() == STUDENT_INFORMATION) {
					Intent informationIntent = new Intent(MainActivity.this, StudentInformation.class);
					informationIntent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(informationIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enableEntity.getServiceIndex() == REWARDS) {
					Intent rewardsIntent = new Intent(MainActivity.this, AllRewardsActivity.class);
					rewardsIntent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(rewardsIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enableEntity.getServiceIndex() == TAKEN) {
					Intent takenIntent = new Intent(MainActivity.this, TakenCatsActivity.class);
					takenIntent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(takenIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enableEntity.getServiceIndex() == REMAINING) {
					Intent remainIntent = new Intent(MainActivity.this, RemainCatsActivity.class);
					remainIntent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(remainIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enableEntity.getServiceIndex() == STUDENT_DISCLAIMER) {
					Intent disclaimerIntent = new Intent(MainActivity.this, DisclaimerActivity.class);
					disclaimerIntent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(disclaimerIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enableEntity.getServiceIndex() == LOANS) {
					Intent loansIntent = new Intent(MainActivity.this, LoansAndAidsMainActivity.class);
					loansIntent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(loansIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enableEntity.getServiceIndex() == ACADEMIC_TRANSACTION) {
					Intent academicIntent = new Intent(MainActivity.this, AcademicActivity.class);
					academicIntent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(academicIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enableEntity.getServiceIndex() == VOTING) {
					Intent votingIntent = new Intent(MainActivity.this, VotingActivity.class);
					votingIntent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(votingIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enableEntity.getServiceIndex() == TRANSCRIPT) {
					Intent academicIntent = new Intent(MainActivity.this, TranscriptActivity.class);
					academicIntent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(academicIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enableEntity.getServiceIndex() == ENTERED_ACADEMIC_TRANSACTIONS) {
					Intent entertransactionIntent = new Intent(MainActivity.this, MainTransactionActivity.class);
					entertransactionIntent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(entertransactionIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enableEntity.getServiceIndex() == OFFERED) {
					Intent entertransactionIntent = new Intent(MainActivity.this, OfferedCoursesActivity.class);
					entertransactionIntent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(entertransactionIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enableEntity.getServiceIndex() == ATTEMPTED) {
					Intent attemptedIntent = new Intent(MainActivity.this, AttemptedActivity.class);
					attemptedIntent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(attemptedIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enableEntity.getServiceIndex() == RESULTS) {
					Intent activityResultIntent = new Intent(MainActivity.this, ActivityResult.class);
					activityResultIntent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(activityResultIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enableEntity.getServiceIndex() == COURSE_WITHDRAWAL) {
					Intent activityResultIntent = new Intent(MainActivity.this, MainWithdrawalActivity.class);
					activityResultIntent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(activityResultIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enableEntity.getServiceIndex() == REQUEST_MAJOR_CHANGE) {
					Intent majorsIntent = new Intent(MainActivity.this, RequestMajorMainActivity.class);
					majorsIntent.putExtra("ENABLE_ENITIY", enableEntity);
					startActivity(majorsIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				} else if (enableEntity.getServiceIndex() == ADD_DROP) {

					// The shared static list is replaced with an empty one before add/drop opens,
					// so that screen starts with no pending courses left over from an earlier
					// visit.
					Constant.LIST_OF_PENDING_COURSES = new ArrayList<>();

					Intent addDropIntent = new Intent(MainActivity.this, AddDropMainTabActivity.class);
					addDropIntent.putExtra("ENABLE_ENITIY", enableEntity);
					// Add/drop is the only screen given a FRAGMENT_TYPE extra, here set to 1.
					addDropIntent.putExtra("FRAGMENT_TYPE", 1);
					startActivity(addDropIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}

			}
		});

	}

	/**
	 * Runs after onCreate and again each time the screen returns, so a photo saved on another
	 * screen under the stored name shows up when the user comes back.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Bitmap bitmap;
		// A null bitmap leaves the image view as it already was, for example when no photo has
		// been saved yet under the name stored in onCreate.
		bitmap = bitmapManager.getThumbnail(userSession.retrievePersonalPhotoName());
		if (bitmap != null) {
			// The thumbnail is scaled to exactly 208 by 253 pixels with filtering on, whatever its
			// original aspect ratio.
			Bitmap resizedbitmap = Bitmap.createScaledBitmap(bitmap, 208, 253, true);
			Util.observeImage(imagePerson, resizedbitmap);
		}

	}

	@Override
	public void onBackPressed() {

		// Back closes an open drawer first, so only a second press with the drawer closed leaves
		// this screen.
		boolean isDrawerOpen = mDrawerLayout.isDrawerOpen(left_drawer_linear);

		if (isDrawerOpen) {
			mDrawerLayout.closeDrawer(Gravity.LEFT);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Slide menu item click listener
	 * */
	private class DrawerItemClickListener implements ListView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			// Only shows a toast reading "close" when a row is clicked.
			showToast("close");

		}

	}

	/**
	 * Serves one category's services to the ListView, one text row per entity, showing the
	 * entity's description.
	 */
	public class ServicesAdapter extends BaseAdapter {
		private Context mContext;

		/** Holds all the enabled services for this adapter */
		private List<EnableServiceEntity> mEnablelist;

		/**
		 * Keeps the given list object as it is, so the row count and contents follow that list.
		 */
		public ServicesAdapter(Context context, List<EnableServiceEntity> enableList) {
			mEnablelist = enableList;
			mContext = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A ViewHolder keeps references to children views to avoid
			// unneccessary calls
			// to findViewById() on each row.
			ViewHolder holder;

			// The EnableServiceEntity object used for the row
			EnableServiceEntity data = mEnablelist.get(position);

			if (convertView == null) {
				// Inflate a new row if one isn't recycled
				convertView = LayoutInflater.from(mContext).inflate(R.layout.row, null);

				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.row_title);
				// The holder is stored on the row as its tag, so a recycled row hands back its
				// TextView without another lookup.
				convertView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the TextViews
				holder = (ViewHolder) convertView.getTag();
			}

			// Recycled rows still have their text set here, which overwrites the text left from
			// the row's previous position.
			holder.text.setText(data.getServiceDesc());

			return convertView;
		}

		/** The number of items in the list is the number of enabled services. */
		@Override
		public int getCount() {
			// An empty list gives zero rows, so the ListView shows nothing for that category.
			return mEnablelist.size();
		}

		/** Returns the enabled service at the given position. */
		@Override
		public Object getItem(int position) {
			return mEnablelist.get(position);
		}

		/** Use the list index as a unique id. */
		@Override
		public long getItemId(int position) {
			// Ids are plain positions, so after the list is swapped the same id points to a
			// different service.
			return position;
		}

	}

	/**
	 * One holder is made per inflated row and reused for as long as that row view is recycled.
	 */
	class ViewHolder {
		TextView text;
	}

}
