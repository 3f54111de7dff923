/*
 * Holds two tests of the academic transactions screen (service 105) together with the public
 * helpers tapService and open, which the other screen tests reuse. tapService stores the language,
 * signs in, taps the academic row with the given index and returns the queued intent without
 * starting it. open then starts that intent and waits for the progress bar, so a test can choose
 * whether to start a screen directly or wait for its load.
 */
package com.ats.android.najran.student.app.activity.academic.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.TestSupport;
import com.ats.android.najran.student.app.activity.LoginActivity;
import com.ats.android.najran.student.app.activity.MainActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Academic transactions (105): each transaction of the student with its semesters, note, activation and reason. */
@RunWith(RobolectricTestRunner.class)
public class AcademicActivityTest {

	@Test
	public void listsTheStudentsTransactionsWithTheirDetails() throws Exception {
		AcademicActivity screen = (AcademicActivity) open(tapService("439001234", "najran123", 105));
		ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.lvExp);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		// Three transactions are expected. Group 2's header joins the transaction type and the
		// semester.
		assertEquals(3, adapter.getGroupCount());
		assertEquals("Study postponement - Second Semester 1440/1441",
				((TextView) adapter.getGroupView(2, false, null, list)).getText().toString());
		// A child line is built as a string resource, then " : ", then the value. Child 1 gives
		// the to-semester and child 3 gives the activation flag.
		assertEquals(screen.getString(R.string.to_semester) + " : First Semester 1441/1442", adapter.getChild(2, 1));
		assertEquals(screen.getString(R.string.activate) + " : " + screen.getString(R.string.no), adapter.getChild(2, 3));
	}

	@Test
	public void aStudentWithoutTransactionsIsToldSo() throws Exception {
		AcademicActivity screen = (AcademicActivity) open(tapService("440005678", "najran456", 105));
		// No adapter is set when there are no transactions, and a toast says so instead.
		assertNull(((ExpandableListView) screen.findViewById(R.id.lvExp)).getExpandableListAdapter());
		assertEquals(screen.getString(R.string.err_msg_no_academic_transactions), ShadowToast.getTextOfLatestToast());
	}

	/** Signs the student in, in English, and taps the academic section's row of the service: the screen's intent. */
	public static Intent tapService(String user, String password, int serviceIndex) throws Exception {
		// The language is stored in the session before the launch, so the screens started
		// afterwards show the English texts that the tests expect.
		new UserSession(RuntimeEnvironment.getApplication()).storeAliveUserDataLanguage(2);
		LoginActivity login = TestSupport.launch();
		TestSupport.logIn(login, user, password);
		TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		MainActivity main = (MainActivity) TestSupport.start(shadowOf(login).getNextStartedActivity());
		main.findViewById(R.id.linearAcademicSlider).performClick();
		ListView list = (ListView) main.findViewById(R.id.list);
		// Every row with a matching index is clicked; if none matches, nothing is queued and the
		// returned intent is null.
		for (int i = 0; i < list.getCount(); i++) {
			if (((EnableServiceEntity) list.getItemAtPosition(i)).getServiceIndex() == serviceIndex) {
				list.performItemClick(null, i, i);
			}
		}
		// The intent is returned unstarted, which lets a test start it itself, as the due-form
		// transcript test does.
		return shadowOf(main).getNextStartedActivity();
	}

	/** Starts the screen of the intent and waits until its progress bar is gone. */
	public static Activity open(Intent intent) throws Exception {
		Activity screen = TestSupport.start(intent);
		// The progress view is looked up once, right after start, and polled until it is GONE.
		View progress = screen.findViewById(R.id.progressBar1);
		TestSupport.waitFor(() -> progress.getVisibility() == View.GONE);
		return screen;
	}
}
