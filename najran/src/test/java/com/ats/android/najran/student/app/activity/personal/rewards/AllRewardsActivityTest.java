/*
 * Checks the rewards service (113) for three students through the shared helpers of the absence
 * test. A student with paid periods sees one row per period; tapping a row opens either that
 * period's items or, for a period paid 0, the reasons it was withheld. A student with no rewards
 * but with reasons sees the reasons directly, and their rows open nothing. A student with neither
 * gets a toast and a list with no adapter. Rows are built with getView and read by view id, so the
 * tests depend on those ids in each row layout.
 */
package com.ats.android.najran.student.app.activity.personal.rewards;

import static com.ats.android.najran.student.app.activity.personal.absences.AbsenceActivityTest.open;
import static com.ats.android.najran.student.app.activity.personal.absences.AbsenceActivityTest.openService;
import static com.ats.android.najran.student.app.activity.personal.absences.AbsenceActivityTest.signIn;
import static com.ats.android.najran.student.app.activity.personal.absences.AbsenceActivityTest.tapRow;
import static com.ats.android.najran.student.app.activity.personal.absences.AbsenceActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ats.android.najran.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Rewards (113): the periods and their breakdown, else the reasons no reward was paid, else the message. */
@RunWith(RobolectricTestRunner.class)
public class AllRewardsActivityTest {

	@Test
	public void periodsOpenTheirItemsOrTheirReasonsWhenNothingWasPaid() throws Exception {
		Activity screen = openService(signIn("439001234", "najran123").get(), 113);
		ListView list = (ListView) screen.findViewById(R.id.listRewards);
		// Two periods for this student: the first paid 1290 over one month, the second paid 0.
		assertEquals(2, list.getAdapter().getCount());
		View paid = list.getAdapter().getView(0, null, list);
		assertEquals("1290", text(paid, R.id.textViewAmount));
		assertEquals("1441/05/01", text(paid, R.id.textViewFromSemester));
		assertEquals("1441/05/30", text(paid, R.id.textViewToSemester));
		assertEquals("0", text(list.getAdapter().getView(1, null, list), R.id.textViewAmount));

		// tapRow's result goes to open, and the new screen reuses the listRewards id for its list
		// of items.
		ListView items = (ListView) open(tapRow(screen, list, 0)).findViewById(R.id.listRewards);
		assertEquals(3, items.getAdapter().getCount());
		View item = items.getAdapter().getView(2, null, items);
		assertEquals("Housing allowance", text(item, R.id.textViewDesc));
		assertEquals("200", text(item, R.id.textViewAmount));
		// The owed checkbox is unchecked for the third item, the 200 housing allowance.
		assertFalse(((CheckBox) item.findViewById(R.id.checkIsOwed)).isChecked());

		// The period that paid 0 opens its reasons instead, still in a list with the listRewards
		// id.
		ListView reasons = (ListView) open(tapRow(screen, list, 1)).findViewById(R.id.listRewards);
		assertEquals(2, reasons.getAdapter().getCount());
		assertEquals("Absences over the allowed limit", text(reasons.getAdapter().getView(1, null, reasons), R.id.textViewReason));
	}

	@Test
	public void withNoRewardsTheReasonsShowAndWithNeitherTheMessage() throws Exception {
		Activity screen = openService(signIn("441002468", "najran#789").get(), 113);
		ListView list = (ListView) screen.findViewById(R.id.listRewards);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Visiting students get no reward", text(list.getAdapter().getView(0, null, list), R.id.textViewReason));
		// When the rows are reasons, tapping one starts no screen, so tapRow returns null.
		assertNull(tapRow(screen, list, 0));

		screen = openService(signIn("440005678", "najran456").get(), 113);
		// Signing in a second student within the same test replaces the screen, and the toast is
		// read right after the service opens.
		assertEquals(screen.getString(R.string.err_msg_no_rewards), ShadowToast.getTextOfLatestToast());
		// With neither rewards nor reasons the list is left without an adapter, not given an empty
		// one.
		assertNull(((ListView) screen.findViewById(R.id.listRewards)).getAdapter());
	}
}
