/*
 * Tests the absences screen (service 108) and holds public helpers for the personal section.
 * signIn stores the language, signs in and builds MainActivity from the intent the sign-in queued.
 * openService taps the personal row with the given service index and opens that row's screen.
 * tapRow, open, text and child tap rows, wait for loads and read labels. The first test reads a
 * course's totals, then opens the course and reads its dated entries.
 */
package com.ats.android.najran.student.app.activity.personal.absences;

import static com.ats.android.najran.student.app.TestSupport.launch;
import static com.ats.android.najran.student.app.TestSupport.logIn;
import static com.ats.android.najran.student.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.TestSupport;
import com.ats.android.najran.student.app.activity.LoginActivity;
import com.ats.android.najran.student.app.activity.MainActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Absences (108): the current semester's courses with their totals, and a course's entries. */
@RunWith(RobolectricTestRunner.class)
public class AbsenceActivityTest {

	@Test
	public void listsTheSemestersCoursesAndARowOpensItsEntries() throws Exception {
		// get() takes the MainActivity out of the controller that signIn returns.
		Activity screen = openService(signIn("439001234", "najran123").get(), 108);
		ListView list = (ListView) screen.findViewById(R.id.listViewAbsences);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Algorithms", text(row, R.id.textViewCourseName));
		assertEquals("CS 311", text(row, R.id.textViewCourseCode));
		// Row 0 shows 2 absences and 1 late. Its percentage text keeps the trailing space after
		// the "%" sign.
		assertEquals("2", text(row, R.id.textViewTotalAbsences));
		assertEquals("1", text(row, R.id.textViewTotalLates));
		assertEquals("6.67 % ", text(row, R.id.textViewAbsencePercent));
		// Row 1 shows "--" in place of a percentage.
		assertEquals("--", text(list.getAdapter().getView(1, null, list), R.id.textViewAbsencePercent));

		// tapRow clicks row 0 and returns the details intent, which open starts and waits on.
		Activity details = open(tapRow(screen, list, 0));
		ExpandableListView entries = (ExpandableListView) details.findViewById(R.id.lvExp);
		ExpandableListAdapter adapter = entries.getExpandableListAdapter();
		// Three entries are expected; group 1's header is the weekday with two spaces before the
		// date.
		assertEquals(3, adapter.getGroupCount());
		assertEquals("Tuesday  2020-02-04", ((TextView) adapter.getGroupView(1, false, null, entries)).getText().toString());
		// Child lines are a string resource, then " : ", then the value: child 3 of group 1 is the
		// time and child 7 of group 2 is the late flag.
		assertEquals(details.getString(R.string.time) + " : 08:00 - 08:50", child(adapter, entries, 1, 3));
		assertEquals(details.getString(R.string.is_late) + " : " + details.getString(R.string.yes), child(adapter, entries, 2, 7));
	}

	@Test
	public void aStudentWithNoAbsencesGetsTheMessage() throws Exception {
		Activity screen = openService(signIn("440005678", "najran456").get(), 108);
		// The no-absences toast is the latest one, and the list has no adapter.
		assertEquals(screen.getString(R.string.err_msg_no_absences), ShadowToast.getTextOfLatestToast());
		assertNull(((ListView) screen.findViewById(R.id.listViewAbsences)).getAdapter());
	}

	/** Signs the student in, in English, and starts the main menu as the sign-in does. */
	public static ActivityController<MainActivity> signIn(String user, String password) throws Exception {
		new UserSession(RuntimeEnvironment.getApplication()).storeAliveUserDataLanguage(2);
		LoginActivity login = launch();
		logIn(login, user, password);
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		// setup() on the controller runs the activity through create, start and resume, which
		// starts the menu the way the sign-in would.
		return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
	}

	/** Taps the personal section's row of the service and opens its screen. */
	public static Activity openService(MainActivity main, int service) throws Exception {
		main.findViewById(R.id.linearPersonal).performClick();
		ListView list = (ListView) main.findViewById(R.id.list);
		// Returns on the first matching row; returns null when no row has the index.
		for (int i = 0; i < list.getCount(); i++) {
			if (((EnableServiceEntity) list.getItemAtPosition(i)).getServiceIndex() == service) {
				return open(tapRow(main, list, i));
			}
		}
		return null;
	}

	/** Taps a row of a list: the intent of the screen it starts. */
	public static Intent tapRow(Activity activity, ListView list, int position) {
		// The row view built by the adapter is passed as the clicked view, and the intent the
		// click queued is then taken from the activity.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Starts the screen of the intent and waits until its progress bar is gone. */
	public static Activity open(Intent intent) throws Exception {
		Activity screen = TestSupport.start(intent);
		// The progress view is found once, right after start, and polled until it is GONE.
		View progress = screen.findViewById(R.id.progressBar1);
		waitFor(() -> progress.getVisibility() == View.GONE);
		return screen;
	}

	public static String text(Object parent, int id) {
		// Looks the id up in an Activity or a View; any other parent type fails the cast, and so
		// does a view that is not a TextView.
		View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
		return ((TextView) view).getText().toString();
	}

	public static String child(ExpandableListAdapter adapter, ExpandableListView list, int group, int child) {
		// Builds the child view of the given group and child, then reads its text as a TextView.
		return ((TextView) adapter.getChildView(group, child, false, null, list)).getText().toString();
	}
}
