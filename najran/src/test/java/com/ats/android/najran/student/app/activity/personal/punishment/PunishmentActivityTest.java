/*
 * Drives the punishment service end to end under Robolectric, using the sign-in, service-opening
 * and child-reading helpers of the absence test. A student is signed in, service 112 is opened
 * from the main activity, and the expandable list's adapter is read directly. The first test
 * checks the group count, one group title and four child lines. The second checks that a student
 * with no records only gets the no-punishments toast.
 */
package com.ats.android.najran.student.app.activity.personal.punishment;

import static com.ats.android.najran.student.app.activity.personal.absences.AbsenceActivityTest.child;
import static com.ats.android.najran.student.app.activity.personal.absences.AbsenceActivityTest.openService;
import static com.ats.android.najran.student.app.activity.personal.absences.AbsenceActivityTest.signIn;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Punishments (112): each with its date, semesters and transaction; none gives the message. */
@RunWith(RobolectricTestRunner.class)
public class PunishmentActivityTest {

	@Test
	public void eachPunishmentShowsItsDateSemestersAndTransaction() throws Exception {
		// signIn returns an activity controller; its main activity and the service number go to
		// openService, whose result is treated as the service screen.
		Activity screen = openService(signIn("439001234", "najran123").get(), 112);
		ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.lvExp);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(2, adapter.getGroupCount());
		assertEquals("Reward withheld", ((TextView) adapter.getGroupView(1, false, null, list)).getText().toString());
		// Each child line is a label resource, " : " and the value, so the expected text is built
		// from the same string resource in whichever language is active.
		assertEquals(screen.getString(R.string.transaction_date) + " : 1440/08/14", child(adapter, list, 0, 0));
		// A semester with no value shows as two dashes, not as an empty string.
		assertEquals(screen.getString(R.string.to_semester) + " : --", child(adapter, list, 0, 3));
		assertEquals(screen.getString(R.string.from_semester) + " : Second Semester 1440/1441", child(adapter, list, 1, 1));
		assertEquals(screen.getString(R.string.transaction) + " : First Semester 1440/1441", child(adapter, list, 1, 2));
	}

	@Test
	public void aStudentWithNoPunishmentGetsTheMessage() throws Exception {
		Activity screen = openService(signIn("440005678", "najran456").get(), 112);
		// Only the latest toast is checked; nothing about the list is asserted for this student.
		assertEquals(screen.getString(R.string.err_msg_no_punishments), ShadowToast.getTextOfLatestToast());
	}
}
