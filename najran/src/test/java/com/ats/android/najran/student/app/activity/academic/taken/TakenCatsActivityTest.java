/*
 * Tests the taken-courses screen (service 110) with the shared tapService, open and text helpers.
 * The first test taps the first category and checks that every course listed under it belongs to
 * that category. The second test expects a student without a plan to get no list and a toast.
 */
package com.ats.android.najran.student.app.activity.academic.taken;

import static com.ats.android.najran.student.app.activity.academic.transaction.AcademicActivityTest.open;
import static com.ats.android.najran.student.app.activity.academic.transaction.AcademicActivityTest.tapService;
import static com.ats.android.najran.student.app.activity.registration.attempted.AttemptedActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.ats.android.najran.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Taken courses (110): each category of the plan with its hours passed; a category lists its passed courses. */
@RunWith(RobolectricTestRunner.class)
public class TakenCatsActivityTest {

	@Test
	public void aCategoryFromTheMenuListsOnlyItsPassedCourses() throws Exception {
		TakenCatsActivity screen = (TakenCatsActivity) open(tapService("439001234", "najran123", 110));
		ListView list = (ListView) screen.findViewById(R.id.listViewTakenRemain);
		// Three categories are expected; row 0 is the major requirements, with 9 hours passed.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Major requirements", text(list.getAdapter().getView(0, null, list), R.id.textViewCategoryDesc));
		assertEquals("9", text(list.getAdapter().getView(0, null, list), R.id.textViewHours));

		list.performItemClick(null, 0, 0);
		TakenDetailsActivity details = (TakenDetailsActivity) open(shadowOf(screen).getNextStartedActivity());
		ListView courses = (ListView) details.findViewById(R.id.listViewTakenRemain);
		// Three passed courses are expected, and the loop checks that each one carries the tapped
		// category's group label.
		assertEquals(3, courses.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			assertEquals("Major requirements", text(courses.getAdapter().getView(i, null, courses), R.id.textViewGroup));
		}
		View row = courses.getAdapter().getView(0, null, courses);
		assertEquals("CS 111", text(row, R.id.textViewCourseCode));
		assertEquals("Level 1", text(row, R.id.textViewLevel));
	}

	@Test
	public void aStudentWithoutAPlanIsToldSo() throws Exception {
		TakenCatsActivity screen = (TakenCatsActivity) open(tapService("440005678", "najran456", 110));
		// The adapter stays null because the screen never fills the list; the toast explains why.
		assertNull(((ListView) screen.findViewById(R.id.listViewTakenRemain)).getAdapter());
		assertEquals(screen.getString(R.string.err_msg_no_passed_courses), ShadowToast.getTextOfLatestToast());
	}
}
