/*
 * Checks punishments service 112 with AbsenceActivityTest.openService and child. A JIC student has
 * two punishments, each an expandable group of label-and-value lines; a JUC student has none and
 * gets a toast.
 */
package com.ats.android.jubail.student.app.activity.personal.punishment;

import static com.ats.android.jubail.student.app.activity.personal.absences.AbsenceActivityTest.child;
import static com.ats.android.jubail.student.app.activity.personal.absences.AbsenceActivityTest.openService;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Punishments (112): each with its date, semesters and transaction; none gives the message. */
@RunWith(RobolectricTestRunner.class)
public class PunishmentActivityTest {

	@Test
	public void eachPunishmentShowsItsDateSemestersAndTransaction() throws Exception {
		Activity screen = openService(1, "201810001", "jic12345", 112);
		ExpandableListView list = screen.findViewById(R.id.lvExp);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(2, adapter.getGroupCount());
		assertEquals("Verbal notice", ((TextView) adapter.getGroupView(0, false, null, list)).getText().toString());
		assertEquals(screen.getString(R.string.transaction_date) + " : 1441/02/20", child(adapter, list, 0, 0));
		// The first punishment's from-semester is expected as two dashes after the label.
		assertEquals(screen.getString(R.string.from_semester) + " : --", child(adapter, list, 0, 1));
		assertEquals(screen.getString(R.string.transaction) + " : First Semester 1440/1441", child(adapter, list, 0, 2));
		// Group 1 is checked at child 3, the to-semester line, which the first group's checks do
		// not reach.
		assertEquals(screen.getString(R.string.to_semester) + " : Second Semester 1440/1441", child(adapter, list, 1, 3));
	}

	@Test
	public void aStudentWithNoPunishmentGetsTheMessage() throws Exception {
		Activity screen = openService(2, "201920002", "juc12345", 112);
		// Only the toast is asserted for this student; the list's adapter is left unchecked.
		assertEquals(screen.getString(R.string.err_msg_no_punishments), ShadowToast.getTextOfLatestToast());
	}
}
