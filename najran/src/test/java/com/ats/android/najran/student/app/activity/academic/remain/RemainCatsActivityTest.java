/*
 * Tests the remaining-courses screen (service 111). The shared tapService and open helpers sign in
 * in English, start the screen and wait for its progress bar; text reads a label from a row view.
 * The test reads the category rows, taps one, and checks that its details list holds only that
 * category's courses.
 */
package com.ats.android.najran.student.app.activity.academic.remain;

import static com.ats.android.najran.student.app.activity.academic.transaction.AcademicActivityTest.open;
import static com.ats.android.najran.student.app.activity.academic.transaction.AcademicActivityTest.tapService;
import static com.ats.android.najran.student.app.activity.registration.attempted.AttemptedActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.ats.android.najran.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Remaining courses (111): each category of the plan with the hours left in it; a category lists its courses still to take. */
@RunWith(RobolectricTestRunner.class)
public class RemainCatsActivityTest {

	@Test
	public void aCategoryFromTheMenuListsOnlyItsCoursesStillToTake() throws Exception {
		RemainCatsActivity screen = (RemainCatsActivity) open(tapService("439001234", "najran123", 111));
		ListView list = (ListView) screen.findViewById(R.id.listViewTakenRemain);
		// Three categories are expected; row 1 is the college requirements, with 4 hours left.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("College requirements", text(list.getAdapter().getView(1, null, list), R.id.textViewCategoryDesc));
		assertEquals("4", text(list.getAdapter().getView(1, null, list), R.id.textViewHours));

		// The item click queues the details screen, and open starts it and waits until loading
		// ends.
		list.performItemClick(null, 1, 1);
		RemainDetailsActivity details = (RemainDetailsActivity) open(shadowOf(screen).getNextStartedActivity());
		ListView courses = (ListView) details.findViewById(R.id.listViewTakenRemain);
		// Only one course is expected, and its group label matches the tapped category, which
		// shows the details were filtered.
		assertEquals(1, courses.getAdapter().getCount());
		View row = courses.getAdapter().getView(0, null, courses);
		assertEquals("MATH 102", text(row, R.id.textViewCourseCode));
		assertEquals("Level 1", text(row, R.id.textViewLevel));
		assertEquals("College requirements", text(row, R.id.textViewGroup));
	}
}
