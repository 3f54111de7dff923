/*
 * Checks rewards service 113 on one list id, listRewards, which serves three layouts: periods with
 * amounts, a period's items, and reasons no reward was paid. Tapping a paid period opens its items
 * and tapping an unpaid one opens its reasons. A student with no periods sees the reasons on the
 * first screen.
 */
package com.ats.android.jubail.student.app.activity.personal.rewards;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.open;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapRow;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static com.ats.android.jubail.student.app.activity.personal.absences.AbsenceActivityTest.openService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ats.android.jubail.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Rewards (113): the periods and their breakdown, else the reasons no reward was paid, else the message. */
@RunWith(RobolectricTestRunner.class)
public class AllRewardsActivityTest {

	@Test
	public void periodsOpenTheirItemsOrTheirReasonsWhenNothingWasPaid() throws Exception {
		Activity screen = openService(1, "201810001", "jic12345", 113);
		ListView list = screen.findViewById(R.id.listRewards);
		assertEquals(2, list.getAdapter().getCount());
		View paid = list.getAdapter().getView(0, null, list);
		assertEquals("1250", text(paid, R.id.textViewAmount));
		assertEquals("1441/05/01", text(paid, R.id.textViewFromSemester));
		assertEquals("1441/05/30", text(paid, R.id.textViewToSemester));
		// Row 1 is the unpaid period with amount 0, which is why tapping it below opens reasons
		// rather than items.
		assertEquals("0", text(list.getAdapter().getView(1, null, list), R.id.textViewAmount));

		ListView items = open(tapRow(screen, list, 0)).findViewById(R.id.listRewards);
		assertEquals(2, items.getAdapter().getCount());
		View item = items.getAdapter().getView(1, null, items);
		assertEquals("Training allowance", text(item, R.id.textViewDesc));
		assertEquals("250", text(item, R.id.textViewAmount));
		// Item 1, the 250 training allowance, is expected as owed through its checked box.
		assertTrue(((CheckBox) item.findViewById(R.id.checkIsOwed)).isChecked());

		ListView reasons = open(tapRow(screen, list, 1)).findViewById(R.id.listRewards);
		assertEquals(1, reasons.getAdapter().getCount());
		assertEquals("Absences over the allowed limit", text(reasons.getAdapter().getView(0, null, reasons), R.id.textViewReason));
	}

	@Test
	public void withNoRewardsTheReasonsShowAndWithNeitherTheMessage() throws Exception {
		Activity screen = openService(1, "201910011", "jic/24680", 113);
		ListView list = screen.findViewById(R.id.listRewards);
		assertEquals(2, list.getAdapter().getCount());
		// Here the first screen's rows are reasons, read through textViewReason instead of an
		// amount.
		assertEquals("No bank account given", text(list.getAdapter().getView(0, null, list), R.id.textViewReason));
		// A reason row starts nothing, so tapRow yields null.
		assertNull(tapRow(screen, list, 0));

		screen = openService(2, "201920002", "juc12345", 113);
		assertEquals(screen.getString(R.string.err_msg_no_rewards), ShadowToast.getTextOfLatestToast());
		// Reassigning screen runs a second sign-in in the same test. This student has neither
		// rewards nor reasons, so only the toast and a null adapter remain.
		assertNull(((ListView) screen.findViewById(R.id.listRewards)).getAdapter());
	}
}
