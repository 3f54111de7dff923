/*
 * Checks the home screen after sign-in. For each of the three section tabs it works out, from the
 * server's service list for the student's status, which services that section should list. It then
 * opens the drawer, compares the listed service indexes in order, and taps the first row to check
 * which screen it starts. SECTIONS holds the tab id followed by pairs of service index and screen
 * class, and both the filtering and the final lookup rely on that layout. A second test checks
 * that logging out starts login with FLAG_ACTIVITY_CLEAR_TOP set.
 */
package com.ats.android.najran.student.app.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.TestSupport;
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
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.util.network.ApiPaths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home screen after signing in: its three sections of services, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Each section's tab, then its services: index and the screen that a row of it opens. */
	private static final Object[][] SECTIONS = {
			{R.id.linearPersonal, 108, AbsenceActivity.class, 112, PunishmentActivity.class, 113, AllRewardsActivity.class,
					129, StudentInformation.class, 135, LoansAndAidsMainActivity.class, 602, VotingActivity.class},
			{R.id.linearAcademicSlider, 105, AcademicActivity.class, 110, TakenCatsActivity.class, 111, RemainCatsActivity.class,
					116, TranscriptActivity.class, 127, MainTransactionActivity.class, 128, RequestMajorMainActivity.class,
					147, DisclaimerActivity.class, 151, MainWithdrawalActivity.class},
			{R.id.linearRegistrationSlider, 102, AttemptedActivity.class, 103, OfferedCoursesActivity.class,
					104, AddDropMainTabActivity.class, 106, ActivityResult.class}};

	@Test
	public void eachSectionListsTheServicesEnabledForTheStudentAndARowOpensItsScreen() throws Exception {
		MainActivity main = (MainActivity) TestSupport.signIn();
		// The status code saved in the session at sign-in selects which service list the server
		// returns.
		String statusCode = new UserSession(main).retrieveStudentDetails().getStatusCode();
		JSONArray served = new JSONArray(TestSupport.fetch(ApiPaths.getUrlservices(statusCode)));
		ListView list = (ListView) main.findViewById(R.id.list);
		DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);

		for (Object[] section : SECTIONS) {
			// Drops the tab id so the list alternates index and screen, with indexes at even
			// positions; in the registration section, for example, 104 sits at position 4 and
			// AddDropMainTabActivity at 5.
			List<Object> screens = Arrays.asList(section).subList(1, section.length);
			List<Integer> enabled = new ArrayList<>();
			for (int i = 0; i < served.length(); i++) {
				JSONObject service = served.getJSONObject(i);
				int index = Integer.parseInt(service.getString("serviceId"));
				// indexOf gives -1 for an index of another section, and -1 % 2 is -1 in Java, so
				// it is skipped; enabled keeps the server's order, which the list must match.
				if (service.getString("enabled").equals("1") && screens.indexOf(index) % 2 == 0) {
					enabled.add(index);
				}
			}
			// Clicking a tab is expected to fill the list and open the left drawer.
			main.findViewById((Integer) section[0]).performClick();
			// The drawer slides open by animation, so computeScroll is pumped and the looper
			// advanced by 16 ms frames, at most 200 times (3.2 s of looper time), until it reports
			// open.
			for (int i = 0; i < 200 && !drawer.isDrawerOpen(main.findViewById(R.id.left_drawer_linear)); i++) {
				drawer.computeScroll();
				shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
			}
			assertTrue(drawer.isDrawerOpen(main.findViewById(R.id.left_drawer_linear)));

			List<Integer> shown = new ArrayList<>();
			for (int i = 0; i < list.getCount(); i++) {
				shown.add(((EnableServiceEntity) list.getItemAtPosition(i)).getServiceIndex());
			}
			// Stops two empty lists from passing the equality check below.
			assertFalse(shown.isEmpty());
			assertEquals(enabled, shown);

			// Position 0 with a null view and id 0 fires the list's item click for the first row.
			list.performItemClick(null, 0, 0);
			Intent started = shadowOf(main).getNextStartedActivity();
			// The screen class sits right after its index in the section, hence the +1.
			Class<?> screen = (Class<?>) screens.get(screens.indexOf(shown.get(0)) + 1);
			assertEquals(screen.getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void logOutGoesBackToLogin() throws Exception {
		MainActivity main = (MainActivity) TestSupport.signIn();
		main.findViewById(R.id.rlLogout).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
		// Bitmask test: the clear-top flag must be among the intent's flags.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}
}
