/*
 * Covers the student-lists service (427) and, for an instructor with no sections, the insert-marks
 * service (425) as well. One test walks from the sections list into a section's students, then
 * into a section with none. The other signs in an instructor who teaches nothing and checks that
 * both services leave the list without an adapter and toast the no-sections message.
 */
package com.ats.android.jubail.instructor.app.activity.academic.studentlist;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.open;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.signInJic;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapRow;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapService;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The student lists (427): the instructor's sections, and a section's students. */
@RunWith(RobolectricTestRunner.class)
public class SectionsListActivityTest {

	@Test
	public void aSectionRowListsItsStudents() throws Exception {
		SectionsListActivity sections = (SectionsListActivity) open(tapService(signInJic("10450", "inst12345").get(), 427));
		ListView list = sections.findViewById(R.id.listViewAbsences);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Lab", text(list.getAdapter().getView(1, null, list), R.id.textViewActivity));

		StudentListActivity students = (StudentListActivity) open(tapRow(sections, list, 0));
		ListView rows = students.findViewById(R.id.listViewAbsences);
		assertEquals(3, rows.getAdapter().getCount());
		// A null convertView makes the adapter inflate a fresh row, so its TextViews hold the
		// values of position 1 only.
		View row = rows.getAdapter().getView(1, null, rows);
		assertEquals("201910011", text(row, R.id.textViewNumber));
		assertEquals("Saad Mohammed Alqahtani", text(row, R.id.textViewName));
		assertEquals("Registered", text(row, R.id.textViewStatus));

		// Row 3 is a section with no students: the screen sets no adapter and shows the
		// no-students toast instead.
		StudentListActivity nobody = (StudentListActivity) open(tapRow(sections, list, 3));
		assertNull(((ListView) nobody.findViewById(R.id.listViewAbsences)).getAdapter());
		assertEquals(nobody.getString(R.string.err_msg_no_students_lists), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anInstructorWhoTeachesNothingHasNoSectionsForListsOrMarks() throws Exception {
		MainActivity main = signInJic("10494", "inst67890").get();
		// Both services open from the same MainActivity. tapService clicks the sliders again each
		// time, so the menu list shows whichever section holds the service.
		for (int service : new int[] { 427, 425 }) {
			Activity sections = open(tapService(main, service));
			assertNull(((ListView) sections.findViewById(R.id.listViewAbsences)).getAdapter());
			// The latest toast carries over between iterations, so each check must follow its own
			// open call.
			assertEquals(sections.getString(R.string.err_msg_no_sections_lists), ShadowToast.getTextOfLatestToast());
		}
	}
}
