/*
 * Drives the remaining-courses flow end to end under Robolectric. signInJuc yields the main menu,
 * tapService and open turn service 111 into the category screen, and tapRow on a category row
 * yields the details screen. The details list uses the same view id, listViewTakenRemain, as the
 * category list.
 */
package com.ats.android.jubail.student.app.activity.academic.remain;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.open;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapRow;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapService;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static com.ats.android.jubail.student.app.activity.academic.taken.TakenCatsActivityTest.signInJuc;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.ats.android.jubail.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Remaining courses (111): each category of the plan with the hours left in it; a category lists its courses still to take. */
@RunWith(RobolectricTestRunner.class)
public class RemainCatsActivityTest {

	@Test
	public void aCategoryFromTheMenuListsOnlyItsCoursesStillToTake() throws Exception {
		// The cast fails unless service 111 opens RemainCatsActivity, so a wrong menu mapping
		// shows up here before any list check.
		RemainCatsActivity screen = (RemainCatsActivity) open(tapService(signInJuc(), 111));
		ListView list = screen.findViewById(R.id.listViewTakenRemain);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("College requirements", text(list.getAdapter().getView(1, null, list), R.id.textViewCategoryDesc));
		assertEquals("6", text(list.getAdapter().getView(1, null, list), R.id.textViewHours));

		// Row 1 is the category checked above, so the details screen must carry the College
		// requirements category it was opened for.
		RemainDetailsActivity details = (RemainDetailsActivity) open(tapRow(screen, list, 1));
		ListView courses = details.findViewById(R.id.listViewTakenRemain);
		assertEquals(2, courses.getAdapter().getCount());
		// Every row of the details list must show the category's name in textViewGroup, which is
		// how the test shows that only that category's courses are listed.
		for (int i = 0; i < 2; i++) {
			assertEquals("College requirements", text(courses.getAdapter().getView(i, null, courses), R.id.textViewGroup));
		}
		View row = courses.getAdapter().getView(0, null, courses);
		assertEquals("MATH 111", text(row, R.id.textViewCourseCode));
		assertEquals("Discrete Mathematics", text(row, R.id.textViewCourseName));
	}
}
