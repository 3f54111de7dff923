/*
 * Checks the schedule service (403). For an instructor with courses, the semester spinner selects
 * the current semester and the course list has four rows. Tapping one opens TimeDetailsActivity
 * with that course's meeting times. For an instructor who teaches nothing, the list is empty and a
 * toast says so.
 */
package com.ats.android.jubail.instructor.app.activity.personal.instructorschedule;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.open;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.signInJic;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapRow;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapService;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import com.ats.android.jubail.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The instructor's schedule (403): the courses taught in the current semester and a course's meeting times. */
@RunWith(RobolectricTestRunner.class)
public class InstructorScheduleTest {

	@Test
	public void listsTheCoursesTaughtThisSemesterAndARowShowsItsTimes() throws Exception {
		InstructorSchedule screen = (InstructorSchedule) open(tapService(signInJic("10450", "inst12345").get(), 403));
		// getSelectedItem returns the spinner's item itself, which is compared here as a String
		// label.
		assertEquals("Second Semester 1440/1441", ((Spinner) screen.findViewById(R.id.spinnerSemester)).getSelectedItem());
		ListView list = screen.findViewById(R.id.listViewAttempted);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Fluid Mechanics", text(list.getAdapter().getView(0, null, list), R.id.textViewCourseName));

		Intent row = tapRow(screen, list, 0);
		// Built directly with Robolectric rather than through open, so no wait on progressBar1
		// runs before its list is read.
		TimeDetailsActivity times = Robolectric.buildActivity(TimeDetailsActivity.class, row).setup().get();
		ListView meetings = times.findViewById(R.id.listViewAbsences);
		assertEquals(2, meetings.getAdapter().getCount());
		// Both values come from the same row, position 1, the second meeting.
		assertEquals("Tuesday", text(meetings.getAdapter().getView(1, null, meetings), R.id.textViewDay));
		assertEquals("B2-110", text(meetings.getAdapter().getView(1, null, meetings), R.id.textViewRoom));
	}

	@Test
	public void anInstructorWhoTeachesNothingIsToldSo() throws Exception {
		InstructorSchedule screen = (InstructorSchedule) open(tapService(signInJic("10494", "inst67890").get(), 403));
		// Unlike the sections screens, this one keeps an adapter with zero rows when there are no
		// courses, so the count is 0 rather than the adapter being null.
		assertEquals(0, ((ListView) screen.findViewById(R.id.listViewAttempted)).getAdapter().getCount());
		assertEquals(screen.getString(R.string.err_msg_no_instructor_schedule), ShadowToast.getTextOfLatestToast());
	}
}
