/*
 * Drives the registration screens as a user would under Robolectric: it signs in through the login
 * screen, opens the main menu's registration section and taps a service row, then checks what the
 * screen shows for different accounts. The schedule tests cover three cases: a listed schedule
 * whose row opens a meetings screen, a hold notice that leaves the list without an adapter, and a
 * confirm question that is followed by an empty list and a toast. Answers arrive asynchronously,
 * so every check first polls with waitFor until an adapter or a dialog exists. The public static
 * helpers are reused by the other registration screen tests.
 */
package com.ats.android.najran.student.app.activity.registration.attempted;

import static com.ats.android.najran.student.app.TestSupport.launch;
import static com.ats.android.najran.student.app.TestSupport.logIn;
import static com.ats.android.najran.student.app.TestSupport.start;
import static com.ats.android.najran.student.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.LoginActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The student's schedule (102): the semester's registered sections, or the halt notice, or the CRF question first. */
@RunWith(RobolectricTestRunner.class)
public class AttemptedActivityTest {

	@Test
	public void listsTheSemesterSectionsAndARowShowsItsTimes() throws Exception {
		// The cast fails with a ClassCastException if service 102 opens any screen other than
		// AttemptedActivity.
		AttemptedActivity screen = (AttemptedActivity) openService("439001234", "najran123", 102);
		// getSelectedItem returns an Object, so this only passes if the spinner's adapter holds
		// the semester names as plain strings.
		assertEquals("Second Semester 1440/1441", ((Spinner) screen.findViewById(R.id.spinnerSemester)).getSelectedItem());
		// Rows are read only after waitForList, because the adapter is set when the answer arrives
		// and is null before that.
		ListView list = waitForList(screen, R.id.listViewAttempted);
		assertEquals(4, list.getCount());
		// row builds each row from the adapter with no view to reuse, so rows can be read without
		// the list being laid out or scrolled.
		assertEquals("Algorithms", text(row(list, 0), R.id.textViewCourseName));
		assertEquals("Dr. Salem Ali Alharthi", text(row(list, 0), R.id.textViewInstructor));
		assertEquals("Lab", text(row(list, 1), R.id.textViewActivity));
		assertEquals("MATH 102", text(row(list, 3), R.id.textViewCourseCode));

		// The clicked view is null and the id equals the position, so the screen's item listener
		// must rely only on the position. The fourth row opens the meetings screen.
		list.performItemClick(null, 3, 3);
		// There is no wait here: the test expects the meetings list to be filled by the time start
		// returns the new activity.
		ListView meetings = ((Activity) start(shadowOf(screen).getNextStartedActivity())).findViewById(R.id.listViewAbsences);
		assertEquals(2, meetings.getCount());
		// Position 1 is the section's second meeting of the two.
		assertEquals("Wednesday", text(row(meetings, 1), R.id.textViewDay));
		assertEquals("12:00-13:50", text(row(meetings, 1), R.id.textViewTime));
		assertEquals("3-201", text(row(meetings, 1), R.id.textViewRoom));
	}

	@Test
	public void aHaltedStudentGetsTheNoticeAndNoSchedule() throws Exception {
		// This account's record is on hold, so a notice comes up instead of a schedule.
		AttemptedActivity screen = (AttemptedActivity) openService("441003333", "najran789", 102);
		AlertDialog notice = waitForDialog();
		assertEquals("Your record is on hold for missing documents: please visit the Deanship of Admission and Registration",
				shadowOf(notice).getMessage().toString());
		// After the notice is dismissed, the screen must have stopped its progress bar and never
		// set an adapter on the list.
		notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(View.GONE, screen.findViewById(R.id.progressBar1).getVisibility());
		assertNull(((ListView) screen.findViewById(R.id.listViewAttempted)).getAdapter());
	}

	@Test
	public void aDueFormIsConfirmedFirstThenAnEmptyScheduleIsToldSo() throws Exception {
		// This account has a registration form that is due, so the question comes before any
		// schedule is loaded.
		AttemptedActivity screen = (AttemptedActivity) openService("440005678", "najran456", 102);
		AlertDialog question = waitForDialog();
		assertEquals("You have not confirmed your course registration form for this semester. Confirm it now?",
				shadowOf(question).getMessage().toString());
		// Answering yes lets the schedule load. That schedule is empty, but an adapter is still
		// set, which is why waitForList returns and the count is 0.
		question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(0, waitForList(screen, R.id.listViewAttempted).getCount());
		// The empty case is reported through the app's own no-data string, which is compared as
		// the latest toast.
		assertEquals(screen.getString(R.string.msg_there_is_no_data), ShadowToast.getTextOfLatestToast());
	}

	/** Signs the student in, in English, and taps the service's row in the main menu's registration section. */
	public static Activity openService(String user, String password, int serviceIndex) throws Exception {
		// The language is stored before the login screen launches, so the session already holds it
		// when the app's screens start.
		new UserSession(RuntimeEnvironment.getApplication()).storeAliveUserDataLanguage(2);
		LoginActivity login = launch();
		logIn(login, user, password);
		// peekNextStartedActivity only looks at the pending intent. The next line then takes it
		// with getNextStartedActivity and starts the main screen.
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Activity main = start(shadowOf(login).getNextStartedActivity());
		// Clicking the registration slider fills the menu's list with the registration services as
		// EnableServiceEntity items.
		main.findViewById(R.id.linearRegistrationSlider).performClick();
		ListView rows = main.findViewById(R.id.list);
		// A linear search by service index, not by position. It stops only on a match, so the menu
		// must list the service.
		int position = 0;
		while (((EnableServiceEntity) rows.getItemAtPosition(position)).getServiceIndex() != serviceIndex) {
			position++;
		}
		// The position is passed as both position and id, with no view. Then the activity that the
		// menu started is returned, whatever its class.
		rows.performItemClick(null, position, position);
		return start(shadowOf(main).getNextStartedActivity());
	}

	/** Waits until the list has an adapter (the screen's answer arrived). */
	public static ListView waitForList(Activity screen, int id) throws InterruptedException {
		ListView list = screen.findViewById(id);
		// A non-null adapter is taken as the sign that the answer has been bound. An empty answer
		// still counts once its adapter is set.
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	/**
	 * Each call asks the adapter for a fresh row (no convertView), so two calls for the same
	 * position give two separate views.
	 */
	public static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * The id must name a TextView inside the given view. Any other view type throws a
	 * ClassCastException here.
	 */
	public static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static AlertDialog waitForDialog() throws InterruptedException {
		// Polls until Robolectric has recorded any AlertDialog, then returns the most recent one.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
