/*
 * Drives the insert-marks service (index 425) through the real screens. It signs an instructor in,
 * opens the sections list, then opens two sections. One lists its students; the other, outside the
 * marks period, sets no adapter, hides its progress bar and shows the period toast. The helpers
 * from InstructorInformationTest do the signing in, tapping and waiting.
 */
package com.ats.android.jubail.instructor.app.activity.academic.insertmarks;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.open;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.signInJic;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapRow;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapService;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.ats.android.jubail.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Insert marks (425): the sections whose marks the instructor enters; in the marks period, the section's students. */
@RunWith(RobolectricTestRunner.class)
public class StudentListActivityTest {

	@Test
	public void inTheMarksPeriodTheStudentsAreListedOutsideItTheMessage() throws Exception {
		// open waits up to 3000 looper rounds for progressBar1 to become GONE, so the adapter is
		// filled before its count is read.
		SectionsActivity sections = (SectionsActivity) open(tapService(signInJic("10450", "inst12345").get(), 425));
		ListView list = sections.findViewById(R.id.listViewAbsences);
		assertEquals(3, list.getAdapter().getCount());

		// Row 0 is a section in the marks period; its students use the same listViewAbsences id as
		// the sections screen.
		StudentListActivity open = (StudentListActivity) open(tapRow(sections, list, 0));
		ListView rows = open.findViewById(R.id.listViewAbsences);
		assertEquals(3, rows.getAdapter().getCount());
		assertEquals("Abdulaziz Khalid Alzahrani", text(rows.getAdapter().getView(2, null, rows), R.id.textViewName));

		// The course code of row 1 is checked first, so a change in section order fails here
		// rather than on the missing adapter below.
		assertEquals("CHET 241", text(list.getAdapter().getView(1, null, list), R.id.textViewCourseCode));
		StudentListActivity closed = (StudentListActivity) open(tapRow(sections, list, 1));
		// A null adapter means the screen never set one; an empty one would still return an
		// adapter.
		assertNull(((ListView) closed.findViewById(R.id.listViewAbsences)).getAdapter());
		assertEquals(View.GONE, closed.findViewById(R.id.progressBar1).getVisibility());
		assertEquals(closed.getString(R.string.msg_not_period_to_insert_marks), ShadowToast.getTextOfLatestToast());
	}
}
