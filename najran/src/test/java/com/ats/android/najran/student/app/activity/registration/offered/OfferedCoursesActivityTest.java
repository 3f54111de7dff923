/*
 * Checks the offered-courses screen (service 103), reaching it through the shared openService
 * helper and reading its rows with the schedule test's row and text helpers. One account gets a
 * list of sections, some open and some closed, where a row opens a meetings screen. Another
 * account has nothing offered, gets a toast and never gets an adapter.
 */
package com.ats.android.najran.student.app.activity.registration.offered;

import static com.ats.android.najran.student.app.TestSupport.start;
import static com.ats.android.najran.student.app.TestSupport.waitFor;
import static com.ats.android.najran.student.app.activity.registration.attempted.AttemptedActivityTest.openService;
import static com.ats.android.najran.student.app.activity.registration.attempted.AttemptedActivityTest.row;
import static com.ats.android.najran.student.app.activity.registration.attempted.AttemptedActivityTest.text;
import static com.ats.android.najran.student.app.activity.registration.attempted.AttemptedActivityTest.waitForList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.ats.android.najran.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The offered courses (103): the sections of the registration semester, open and closed ones apart. */
@RunWith(RobolectricTestRunner.class)
public class OfferedCoursesActivityTest {

	@Test
	public void listsTheSectionsOpenAndClosedAndARowShowsItsTimes() throws Exception {
		OfferedCoursesActivity screen = (OfferedCoursesActivity) openService("439001234", "najran123", 103);
		ListView list = waitForList(screen, R.id.listViewOffered);
		// All six sections are listed together. Open and closed ones are told apart by the status
		// text in each row, not by separate lists.
		assertEquals(6, list.getCount());
		assertEquals("Algorithms", text(row(list, 0), R.id.textViewCourseName));
		// An open section's status is compared with the app's open_course string, while the closed
		// rows below are compared with the literal "Closed".
		assertEquals(screen.getString(R.string.open_course), text(row(list, 0), R.id.textViewStatus));
		assertEquals("Database Systems", text(row(list, 2), R.id.textViewCourseName));
		assertEquals("Closed", text(row(list, 2), R.id.textViewStatus));
		assertEquals("Closed", text(row(list, 5), R.id.textViewStatus));

		// The second row's section has a single meeting. As on the schedule screen, its meetings
		// list is read at once, without waiting.
		list.performItemClick(null, 1, 1);
		ListView meetings = ((Activity) start(shadowOf(screen).getNextStartedActivity())).findViewById(R.id.listViewAbsences);
		assertEquals(1, meetings.getCount());
		assertEquals("Wednesday", text(row(meetings, 0), R.id.textViewDay));
		assertEquals("1-210", text(row(meetings, 0), R.id.textViewRoom));
	}

	@Test
	public void noSectionsOfferedIsToldSo() throws Exception {
		OfferedCoursesActivity screen = (OfferedCoursesActivity) openService("440005678", "najran456", 103);
		// waitForList cannot be used here because no adapter is ever set, so the test waits for
		// the progress bar to be hidden instead.
		waitFor(() -> screen.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
		assertNull(((ListView) screen.findViewById(R.id.listViewOffered)).getAdapter());
		// The empty case is shown only as a toast carrying the app's err_msg_no_offered_courses
		// string.
		assertEquals(screen.getString(R.string.err_msg_no_offered_courses), ShadowToast.getTextOfLatestToast());
	}
}
