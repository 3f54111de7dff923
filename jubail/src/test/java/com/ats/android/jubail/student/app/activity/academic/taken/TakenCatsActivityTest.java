/*
 * Tests the taken-courses flow for service 110 and also hosts signInJuc, the shared sign-in that
 * the remaining-courses and transcript tests import. The passing test goes from the menu to the
 * category list to the details of category 0. The other test signs a JIC student in through
 * signInJic and expects a screen with no adapter and a toast.
 */
package com.ats.android.jubail.student.app.activity.academic.taken;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.open;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.signInJic;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapRow;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapService;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static com.ats.android.jubail.student.app.TestSupport.launch;
import static com.ats.android.jubail.student.app.TestSupport.signIn;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.MainActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Taken courses (110): each category of the plan with its hours passed; a category lists its courses passed, by a grade or an equivalence. */
@RunWith(RobolectricTestRunner.class)
public class TakenCatsActivityTest {

	@Test
	public void aCategoryFromTheMenuListsOnlyItsPassedCourses() throws Exception {
		TakenCatsActivity screen = (TakenCatsActivity) open(tapService(signInJuc(), 110));
		ListView list = screen.findViewById(R.id.listViewTakenRemain);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Major requirements", text(list.getAdapter().getView(0, null, list), R.id.textViewCategoryDesc));
		assertEquals("9", text(list.getAdapter().getView(0, null, list), R.id.textViewHours));

		TakenDetailsActivity details = (TakenDetailsActivity) open(tapRow(screen, list, 0));
		ListView courses = details.findViewById(R.id.listViewTakenRemain);
		assertEquals(3, courses.getAdapter().getCount());
		// Three rows, each stamped with Major requirements in textViewGroup, show that the details
		// are limited to the tapped category.
		for (int i = 0; i < 3; i++) {
			assertEquals("Major requirements", text(courses.getAdapter().getView(i, null, courses), R.id.textViewGroup));
		}
		View row = courses.getAdapter().getView(0, null, courses);
		assertEquals("CS 101", text(row, R.id.textViewCourseCode));
		assertEquals("Level 1", text(row, R.id.textViewLevel));
	}

	@Test
	public void aStudentWithoutAPlanIsToldSo() throws Exception {
		// signInJic's result must be unwrapped with get() before tapService, unlike signInJuc,
		// which already returns the MainActivity.
		TakenCatsActivity screen = (TakenCatsActivity) open(tapService(signInJic("201810002", "jic22222").get(), 110));
		// With no plan the list is left with no adapter at all, so the check compares against null
		// rather than a zero count.
		assertEquals(null, ((ListView) screen.findViewById(R.id.listViewTakenRemain)).getAdapter());
		assertEquals(screen.getString(R.string.err_msg_no_passed_courses), ShadowToast.getTextOfLatestToast());
	}

	/** Signs the JUC student, whose major has a plan, in, in English: the main menu. */
	public static MainActivity signInJuc() throws Exception {
		// The language is stored before MainActivity is built, so the English texts asserted by
		// callers depend on this order. AbsenceActivityTest.openService stores the same value.
		new UserSession(RuntimeEnvironment.getApplication()).storeAliveUserDataLanguage(2);
		// College 2 with this user and password selects the JUC student. setup() takes the
		// activity through create, start and resume so the menu is ready to tap.
		return Robolectric.buildActivity(MainActivity.class, signIn(launch(), 2, "201920002", "juc12345")).setup().get();
	}
}
