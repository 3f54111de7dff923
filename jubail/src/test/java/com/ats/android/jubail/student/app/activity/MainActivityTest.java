/*
 * Drives the signed-in main screen under Robolectric. Setup signs a student in at college 1,
 * builds MainActivity from the intent that sign-in starts, and keeps the drawer and its panel for
 * the drawer checks. One test opens the personal, academic and registration sections in turn. For
 * each, it compares the list's service indexes with the expected order and taps a row to check the
 * screen and extras that row starts. The other test taps log out. settleDrawer steps the drawer
 * until it reaches the wanted state, and tapRow clicks a row and returns the intent it started.
 */
package com.ats.android.jubail.student.app.activity;

import static com.ats.android.jubail.student.app.TestSupport.idleUntil;
import static com.ats.android.jubail.student.app.TestSupport.launch;
import static com.ats.android.jubail.student.app.TestSupport.signIn;
import static com.ats.android.jubail.student.app.activity.LoginActivityTest.serviceIndexes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.academic.transcript.TranscriptActivity;
import com.ats.android.jubail.student.app.activity.personal.absences.AbsenceActivity;
import com.ats.android.jubail.student.app.activity.registration.adddrop.AddDropMainTabActivity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The main menu of a signed-in student: its three sections, their rows, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Rebuilt before each test from a fresh sign-in, so the two tests share no menu state.
	 */
	private MainActivity main;
	private DrawerLayout drawer;
	private View drawerView;

	@Before
	public void signInStudent() throws Exception {
		// signIn returns the Intent that the sign-in screen started, so building MainActivity from
		// it hands the main screen the extras that a real sign-in would.
		Intent started = signIn(launch(), 1, "201810001", "jic12345");
		main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
		drawer = main.findViewById(R.id.drawer_layout);
		// The drawer's panel: isDrawerOpen is asked about this child view, not about the layout
		// itself.
		drawerView = main.findViewById(R.id.left_drawer_linear);
	}

	@Test
	public void sectionsListTheirRowsAndARowOpensItsScreen() throws Exception {
		main.findViewById(R.id.linearPersonal).performClick();
		// Opening a section slides the drawer, so the test waits for the slide to finish before it
		// checks the bar and the list.
		settleDrawer(true);
		assertEquals(View.GONE, main.findViewById(R.id.leftBar).getVisibility());
		// serviceIndexes lists the rows' service indexes in list order, so this also checks order:
		// service 108 is row 0, which the next tap opens as the absences screen.
		assertEquals(List.of(108, 112, 113, 129, 135, 602), serviceIndexes(main));
		Intent row = tapRow(0);
		assertEquals(AbsenceActivity.class.getName(), row.getComponent().getClassName());
		// The tapped row's service entity travels in the intent under the key ENABLE_ENITIY, the
		// same key ScreensTest uses to hand a service to a screen.
		assertEquals(108, ((EnableServiceEntity) row.getSerializableExtra("ENABLE_ENITIY")).getServiceIndex());

		// Back with the drawer open closes the drawer instead of finishing the activity, which the
		// isFinishing check confirms.
		main.onBackPressed();
		settleDrawer(false);
		assertFalse(main.isFinishing());
		main.findViewById(R.id.linearAcademic).performClick();
		settleDrawer(true);
		assertEquals(List.of(105, 110, 111, 116, 127, 128, 147, 151), serviceIndexes(main));
		assertEquals(TranscriptActivity.class.getName(), tapRow(3).getComponent().getClassName());

		// The list is read straight after this click, with no settle step, while the drawer was
		// left open by the academic section.
		main.findViewById(R.id.linearRegistrationSlider).performClick();
		assertEquals(List.of(102, 103, 104, 106), serviceIndexes(main));
		Intent addDrop = tapRow(2);
		assertEquals(AddDropMainTabActivity.class.getName(), addDrop.getComponent().getClassName());
		// Row 2 (service 104) must pass FRAGMENT_TYPE 1; the default 0 given to getIntExtra makes
		// a missing extra fail the check.
		assertEquals(1, addDrop.getIntExtra("FRAGMENT_TYPE", 0));
	}

	@Test
	public void logOutReturnsToTheSignIn() {
		main.findViewById(R.id.rlLogout).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
		// The flag is tested by masking, because other flags may be set alongside
		// FLAG_ACTIVITY_CLEAR_TOP.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	/**
	 * Each poll calls computeScroll so the drawer's slide moves forward, and polling stops once
	 * the open state matches or after 500; the assert after it makes a drawer that never got there
	 * fail here.
	 */
	private void settleDrawer(boolean open) throws InterruptedException {
		idleUntil(() -> {
			drawer.computeScroll();
			return drawer.isDrawerOpen(drawerView) == open;
		}, 500);
		assertEquals(open, drawer.isDrawerOpen(drawerView));
	}

	/**
	 * Builds the row at position from the adapter and clicks it with that position as both
	 * position and id, then returns the started intent, or null if the click started none.
	 */
	private Intent tapRow(int position) {
		ListView list = main.findViewById(R.id.list);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(main).getNextStartedActivity();
	}
}
