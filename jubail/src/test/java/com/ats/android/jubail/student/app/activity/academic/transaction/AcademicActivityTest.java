/*
 * Checks the academic-transactions screen, an expandable list whose groups are transactions and
 * whose children are label-and-value strings read straight from the adapter with getChild. One JIC
 * student has two transactions; another has none and gets a toast and no adapter.
 */
package com.ats.android.jubail.student.app.activity.academic.transaction;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.open;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.signInJic;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapService;
import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Academic transactions (105): each transaction of the student with its semesters, note, activation and reason. */
@RunWith(RobolectricTestRunner.class)
public class AcademicActivityTest {

	@Test
	public void listsTheStudentsTransactionsWithTheirDetails() throws Exception {
		AcademicActivity screen = (AcademicActivity) open(tapService(signInJic("201810001", "jic12345").get(), 105));
		ExpandableListView list = screen.findViewById(R.id.lvExp);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(2, adapter.getGroupCount());
		assertEquals("Course equivalence - Second Semester 1439/1440",
				((TextView) adapter.getGroupView(1, false, null, list)).getText().toString());
		// Children are compared as plain strings built from a localized label, a space, a colon, a
		// space and the value. Child 1 of group 1 is the to-semester line.
		assertEquals(screen.getString(R.string.to_semester) + " : Second Semester 1439/1440", adapter.getChild(1, 1));
		// Child 3 is the activation line, whose yes text comes from the shared util module's R
		// rather than the app's own R.
		assertEquals(screen.getString(R.string.activate) + " : " + screen.getString(com.ats.android.util.R.string.dialog_yes),
				adapter.getChild(1, 3));
	}

	@Test
	public void aStudentWithoutTransactionsIsToldSo() throws Exception {
		AcademicActivity screen = (AcademicActivity) open(tapService(signInJic("201810002", "jic22222").get(), 105));
		assertEquals(null, ((ExpandableListView) screen.findViewById(R.id.lvExp)).getExpandableListAdapter());
		assertEquals(screen.getString(R.string.err_msg_no_academic_transactions), ShadowToast.getTextOfLatestToast());
	}
}
