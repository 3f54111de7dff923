/*
 * Checks absences service 108 and hosts openService and child, which the punishment, rewards and
 * voting tests import. openService stores the language, signs a student in and opens one service's
 * screen. child reads one child row of an expandable list as text.
 */
package com.ats.android.jubail.student.app.activity.personal.absences;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.open;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapRow;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapService;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static com.ats.android.jubail.student.app.TestSupport.launch;
import static com.ats.android.jubail.student.app.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.MainActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Absences (108): the current semester's courses with their totals, and a course's entries. */
@RunWith(RobolectricTestRunner.class)
public class AbsenceActivityTest {

	@Test
	public void listsTheSemestersCoursesAndARowOpensItsEntries() throws Exception {
		Activity screen = openService(1, "201810001", "jic12345", 108);
		ListView list = screen.findViewById(R.id.listViewAbsences);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Fluid Mechanics", text(row, R.id.textViewCourseName));
		assertEquals("CHET 231", text(row, R.id.textViewCourseCode));
		assertEquals("2", text(row, R.id.textViewTotalAbsences));
		assertEquals("1", text(row, R.id.textViewTotalLates));
		// The percent text is compared exactly, including the space after the sign.
		assertEquals("6.67 % ", text(row, R.id.textViewAbsencePercent));

		Activity details = open(tapRow(screen, list, 0));
		ExpandableListView entries = details.findViewById(R.id.lvExp);
		ExpandableListAdapter adapter = entries.getExpandableListAdapter();
		assertEquals(3, adapter.getGroupCount());
		// Group titles put two spaces between the day name and the date.
		assertEquals("Tuesday  2020-01-28", ((TextView) adapter.getGroupView(0, false, null, entries)).getText().toString());
		assertEquals(details.getString(R.string.time) + " : 08:00 - 08:50", child(adapter, entries, 0, 2));
		// Child 6 of group 2 is the lateness line, so each entry group is expected to have at
		// least seven children. Its yes comes from this app's R, unlike on the transactions
		// screen.
		assertEquals(details.getString(R.string.is_late) + " : " + details.getString(R.string.yes), child(adapter, entries, 2, 6));
	}

	@Test
	public void aStudentWithNoAbsencesGetsTheMessage() throws Exception {
		Activity screen = openService(2, "201920002", "juc12345", 108);
		assertEquals(screen.getString(R.string.err_msg_no_absences), ShadowToast.getTextOfLatestToast());
		// No absences means a toast and no adapter at all on the list.
		assertNull(((ListView) screen.findViewById(R.id.listViewAbsences)).getAdapter());
	}

	/** Signs the student of the college (1 jic, 2 juc) in, in English, and opens the main menu's row of the service. */
	public static Activity openService(int college, String user, String password, int service) throws Exception {
		// Storing the language before MainActivity is built is what makes the expected English
		// texts apply. The college number picks which student set the sign-in uses.
		new UserSession(RuntimeEnvironment.getApplication()).storeAliveUserDataLanguage(2);
		MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(launch(), college, user, password)).setup().get();
		return open(tapService(main, service));
	}

	public static String child(ExpandableListAdapter adapter, ExpandableListView list, int group, int child) {
		// getChildView is called with a null convertView and cast to TextView, so a child layout
		// that is not a bare TextView fails here with ClassCastException.
		return ((TextView) adapter.getChildView(group, child, false, null, list)).getText().toString();
	}
}
