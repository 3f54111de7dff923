/*
 * Checks the course results screen (service 106) for one account. The semester selected at first
 * has no results: its list is empty and a toast says so. Picking the previous semester in the
 * spinner reloads the list with its grades and fills in the semester and cumulative GPAs. The test
 * waits for both the rows and a numeric cumulative GPA before it asserts anything.
 */
package com.ats.android.najran.student.app.activity.registration.result;

import static com.ats.android.najran.student.app.TestSupport.waitFor;
import static com.ats.android.najran.student.app.activity.registration.attempted.AttemptedActivityTest.openService;
import static com.ats.android.najran.student.app.activity.registration.attempted.AttemptedActivityTest.row;
import static com.ats.android.najran.student.app.activity.registration.attempted.AttemptedActivityTest.text;
import static com.ats.android.najran.student.app.activity.registration.attempted.AttemptedActivityTest.waitForList;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The course results (106): a semester's grades and its GPAs, or the message for a semester without results. */
@RunWith(RobolectricTestRunner.class)
public class ActivityResultTest {

	@Test
	public void theCurrentSemesterHasNoResultsThePreviousShowsItsGradesAndGpa() throws Exception {
		ActivityResult screen = (ActivityResult) openService("439001234", "najran123", 106);
		// The empty first answer still sets an adapter, so waitForList returns and the count is 0.
		ListView list = waitForList(screen, R.id.listViewAttempted);
		assertEquals(0, list.getCount());
		assertEquals(screen.getString(R.string.err_msg_no_activity_result), ShadowToast.getTextOfLatestToast());

		Spinner semesters = screen.findViewById(R.id.spinnerSemester);
		// Position 1 of the spinner holds the previous semester, so selecting it is what starts
		// the second load.
		assertEquals("First Semester 1440/1441", semesters.getItemAtPosition(1));
		semesters.setSelection(1);
		TextView cumulative = screen.findViewById(R.id.textViewCumulativeGpa);
		// Both parts of the condition are needed: the list alone could fill before the GPA is
		// written, and the regex rejects an empty or non-numeric placeholder in the cumulative
		// GPA.
		waitFor(() -> list.getCount() > 0 && cumulative.getText().toString().matches("[0-9.]+"));
		assertEquals(2, list.getCount());
		assertEquals("CS 211", text(row(list, 0), R.id.textViewCourseCode));
		assertEquals("C+", text(row(list, 0), R.id.textViewGrade));
		assertEquals("B+", text(row(list, 1), R.id.textViewGrade));
		// The GPAs are compared as the exact formatted text, two decimals included.
		assertEquals("4.00", ((TextView) screen.findViewById(R.id.textViewSemesterGpa)).getText().toString());
		assertEquals("4.42", cumulative.getText().toString());
	}
}
