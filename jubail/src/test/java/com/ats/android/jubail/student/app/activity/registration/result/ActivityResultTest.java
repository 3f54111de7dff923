/*
 * Checks the results service (106) for the first JIC student. The default semester gives an empty
 * list and a toast. Choosing the previous semester in the spinner then loads its single graded
 * course and its GPAs.
 */
package com.ats.android.jubail.student.app.activity.registration.result;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static com.ats.android.jubail.student.app.TestSupport.idleUntil;
import static com.ats.android.jubail.student.app.activity.registration.attempted.AttemptedActivityTest.openService;
import static com.ats.android.jubail.student.app.activity.registration.attempted.AttemptedActivityTest.waitForList;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.Spinner;

import com.ats.android.jubail.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The course results (106): a semester's grades and its GPAs, or the message for a semester without results. */
@RunWith(RobolectricTestRunner.class)
public class ActivityResultTest {

	@Test
	public void theCurrentSemesterHasNoResultsThePreviousShowsItsGradesAndGpa() throws Exception {
		ActivityResult screen = (ActivityResult) openService(1, "201810001", "jic12345", 106);
		ListView list = waitForList(screen, R.id.listViewAttempted);
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(screen.getString(R.string.err_msg_no_activity_result), ShadowToast.getTextOfLatestToast());

		Spinner semesters = screen.findViewById(R.id.spinnerSemester);
		assertEquals("First Semester 1440/1441", semesters.getItemAtPosition(1));
		// Selecting position 1 loads that semester. The wait needs both a row and a numeric
		// cumulative GPA, because the test reads both of them next.
		semesters.setSelection(1);
		idleUntil(() -> list.getAdapter().getCount() > 0 && text(screen, R.id.textViewCumulativeGpa).matches("[0-9.]+"), 3000);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("CHET 221", text(list.getAdapter().getView(0, null, list), R.id.textViewCourseCode));
		assertEquals("A+", text(list.getAdapter().getView(0, null, list), R.id.textViewGrade));
		assertEquals("5.00", text(screen, R.id.textViewSemesterGpa));
		assertEquals("4.22", text(screen, R.id.textViewCumulativeGpa));
	}
}
