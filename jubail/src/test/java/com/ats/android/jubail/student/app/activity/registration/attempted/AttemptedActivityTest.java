/*
 * Checks the schedule service (102) by signing a student in through MainActivity, tapping the
 * service's row and building the activity that the tap starts. openService and waitForList are
 * public so the offered-courses and results tests can reuse them. openService stores language 2
 * before signing in, so the screens answer in English. Each test waits on either the list's
 * adapter or the latest alert dialog, because the answers arrive only after the screen has been
 * set up.
 */
package com.ats.android.jubail.student.app.activity.registration.attempted;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapRow;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static com.ats.android.jubail.student.app.TestSupport.idleUntil;
import static com.ats.android.jubail.student.app.TestSupport.launch;
import static com.ats.android.jubail.student.app.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.MainActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The student's schedule (102): the semester's registered sections, or the halt notice, or the CRF question first. */
@RunWith(RobolectricTestRunner.class)
public class AttemptedActivityTest {

	/**
	 * The first JIC student's schedule opens on the second semester and lists 3 rows, the second
	 * of which is a lab. tapRow returns the intent that tapping row 1 starts, and that intent
	 * builds the meetings screen, where the lab meets once on Monday.
	 */
	@Test
	public void listsTheSemesterSectionsAndARowShowsItsTimes() throws Exception {
		AttemptedActivity screen = (AttemptedActivity) openService(1, "201810001", "jic12345", 102);
		assertEquals("Second Semester 1440/1441", ((Spinner) screen.findViewById(R.id.spinnerSemester)).getSelectedItem());
		ListView list = waitForList(screen, R.id.listViewAttempted);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Fluid Mechanics", text(list.getAdapter().getView(0, null, list), R.id.textViewCourseName));
		assertEquals("Ahmed Alghamdi", text(list.getAdapter().getView(0, null, list), R.id.textViewInstructor));
		assertEquals("Lab", text(list.getAdapter().getView(1, null, list), R.id.textViewActivity));

		TimeDetailsActivity times = Robolectric.buildActivity(TimeDetailsActivity.class, tapRow(screen, list, 1)).setup().get();
		ListView meetings = times.findViewById(R.id.listViewAbsences);
		assertEquals(1, meetings.getAdapter().getCount());
		assertEquals("Monday", text(meetings.getAdapter().getView(0, null, meetings), R.id.textViewDay));
		assertEquals("13:00-15:50", text(meetings.getAdapter().getView(0, null, meetings), R.id.textViewTime));
	}

	@Test
	public void aHaltedStudentGetsTheNoticeAndNoSchedule() throws Exception {
		AttemptedActivity screen = (AttemptedActivity) openService(1, "201810004", "jic67890", 102);
		AlertDialog notice = waitForDialog();
		assertEquals("Your record is on hold for an unpaid fee: please visit the Finance Office",
				shadowOf(notice).getMessage().toString());
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// A condition that never holds makes idleUntil run all 20 rounds, which gives any late
		// load time to appear before the adapter is checked.
		idleUntil(() -> false, 20);
		assertNull(((ListView) screen.findViewById(R.id.listViewAttempted)).getAdapter());
	}

	/**
	 * This student of college 3 has a form due. After the positive answer the list gets an empty
	 * adapter, and the latest toast says there is no schedule.
	 */
	@Test
	public void aDueFormIsConfirmedFirstThenAnEmptyScheduleIsToldSo() throws Exception {
		AttemptedActivity screen = (AttemptedActivity) openService(3, "202030003", "jti12345", 102);
		AlertDialog question = waitForDialog();
		assertEquals("You have not confirmed your course registration form for this semester. Confirm it now?",
				shadowOf(question).getMessage().toString());
		question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(0, waitForList(screen, R.id.listViewAttempted).getAdapter().getCount());
		assertEquals(screen.getString(R.string.err_msg_no_student_schedule), ShadowToast.getTextOfLatestToast());
	}

	/** Signs the student in, in English, and taps the service's row in the main menu's registration section. */
	public static Activity openService(int college, String user, String password, int serviceIndex) throws Exception {
		// The language is saved in the application's session before MainActivity is built, so the
		// sign-in and every screen after it use language 2.
		new UserSession(RuntimeEnvironment.getApplication()).storeAliveUserDataLanguage(2);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(launch(), college, user, password))
				.setup().get();
		main.findViewById(R.id.linearRegistrationSlider).performClick();
		ListView rows = main.findViewById(R.id.list);
		int position = 0;
		// The scan starts at row 0 and stops at the first row with the wanted index, so the caller
		// must ask for a service that the menu contains.
		while (((EnableServiceEntity) rows.getAdapter().getItem(position)).getServiceIndex() != serviceIndex) {
			position++;
		}
		Intent intent = tapRow(main, rows, position);
		// The class comes from the intent's component name, so the caller casts the result to the
		// screen it expects.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent).setup().get();
	}

	/** Waits until the list has an adapter (the screen's answer arrived). */
	public static ListView waitForList(Activity screen, int id) throws InterruptedException {
		ListView list = screen.findViewById(id);
		// No assert follows this wait. If it times out, the list comes back without an adapter and
		// the caller's own check fails.
		idleUntil(() -> list.getAdapter() != null, 3000);
		return list;
	}

	private static AlertDialog waitForDialog() throws InterruptedException {
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 3000);
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
