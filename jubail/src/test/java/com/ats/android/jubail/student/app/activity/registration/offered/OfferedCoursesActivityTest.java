/*
 * Checks the offered-courses service (103) through AttemptedActivityTest's openService and
 * waitForList. One student has sections both open and closed, and tapping a row shows that
 * section's meeting times. Another student has nothing offered, and the screen says so.
 */
package com.ats.android.jubail.student.app.activity.registration.offered;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapRow;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static com.ats.android.jubail.student.app.TestSupport.idleUntil;
import static com.ats.android.jubail.student.app.activity.registration.attempted.AttemptedActivityTest.openService;
import static com.ats.android.jubail.student.app.activity.registration.attempted.AttemptedActivityTest.waitForList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.ats.android.jubail.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The offered courses (103): the sections of the registration semester, open and closed ones apart. */
@RunWith(RobolectricTestRunner.class)
public class OfferedCoursesActivityTest {

	/**
	 * The first JIC student is offered 6 sections, with row 0 open and row 2 closed. The closed
	 * status is compared with the English text itself, which works because openService sets
	 * English. Row 0 meets twice, and its second meeting is on Tuesday.
	 */
	@Test
	public void listsTheSectionsOpenAndClosedAndARowShowsItsTimes() throws Exception {
		OfferedCoursesActivity screen = (OfferedCoursesActivity) openService(1, "201810001", "jic12345", 103);
		ListView list = waitForList(screen, R.id.listViewOffered);
		assertEquals(6, list.getAdapter().getCount());
		View open = list.getAdapter().getView(0, null, list);
		assertEquals("Fluid Mechanics", text(open, R.id.textViewCourseName));
		assertEquals(screen.getString(R.string.open_course), text(open, R.id.textViewStatus));
		View full = list.getAdapter().getView(2, null, list);
		assertEquals("Heat Transfer", text(full, R.id.textViewCourseName));
		assertEquals("Closed", text(full, R.id.textViewStatus));

		TimeDetailsActivity times = Robolectric.buildActivity(TimeDetailsActivity.class, tapRow(screen, list, 0)).setup().get();
		ListView meetings = times.findViewById(R.id.listViewAbsences);
		assertEquals(2, meetings.getAdapter().getCount());
		assertEquals("Tuesday", text(meetings.getAdapter().getView(1, null, meetings), R.id.textViewDay));
	}

	/**
	 * When nothing is offered the list never gets an adapter, so the test waits instead for the
	 * progress bar to be gone before it checks the adapter and the toast.
	 */
	@Test
	public void noSectionsOfferedIsToldSo() throws Exception {
		OfferedCoursesActivity screen = (OfferedCoursesActivity) openService(2, "201920002", "juc12345", 103);
		View progress = screen.findViewById(R.id.progressBar1);
		idleUntil(() -> progress.getVisibility() == View.GONE, 3000);
		assertNull(((ListView) screen.findViewById(R.id.listViewOffered)).getAdapter());
		assertEquals(screen.getString(R.string.err_msg_no_offered_courses), ShadowToast.getTextOfLatestToast());
	}
}
