/*
 * Opens the disclaimer service, index 147, through AcademicActivityTest's helpers for two students
 * of the server's data. For the student with clearance items it checks the message toast and the
 * first two rows' text and checked marks. For the student without items it checks that no adapter
 * is set and that the no-disclaimer string is toasted.
 */
package com.ats.android.najran.student.app.activity.academic.disclaimer;

import static com.ats.android.najran.student.app.activity.academic.transaction.AcademicActivityTest.open;
import static com.ats.android.najran.student.app.activity.academic.transaction.AcademicActivityTest.tapService;
import static com.ats.android.najran.student.app.activity.registration.attempted.AttemptedActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ats.android.najran.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Disclaimer (147): the server's message on the clearance, then each item with its checked mark. */
@RunWith(RobolectricTestRunner.class)
public class DisclaimerActivityTest {

	@Test
	public void showsTheMessageThenEachItemWithItsMark() throws Exception {
		DisclaimerActivity screen = (DisclaimerActivity) open(tapService("439001234", "najran123", 147));
		assertEquals("Clearance items pending: 1", ShadowToast.getTextOfLatestToast());
		ListView list = (ListView) screen.findViewById(R.id.listViewDisclaimer);
		// Three items come back for this student; only the first two rows are inspected, one
		// checked and one not.
		assertEquals(3, list.getAdapter().getCount());
		// A null convertView makes the adapter build a fresh row, so each row's views are read on
		// their own.
		View done = list.getAdapter().getView(0, null, list);
		View pending = list.getAdapter().getView(1, null, list);
		assertEquals("Central library", text(done, R.id.textViewDisclaimerDesc));
		assertTrue(((CheckBox) done.findViewById(R.id.checkBoxChecked)).isChecked());
		assertEquals("University housing", text(pending, R.id.textViewDisclaimerDesc));
		assertFalse(((CheckBox) pending.findViewById(R.id.checkBoxChecked)).isChecked());
	}

	@Test
	public void aStudentWithoutItemsIsToldSo() throws Exception {
		DisclaimerActivity screen = (DisclaimerActivity) open(tapService("440005678", "najran456", 147));
		// No adapter at all, rather than an empty one, is what this student's screen ends with.
		assertNull(((ListView) screen.findViewById(R.id.listViewDisclaimer)).getAdapter());
		assertEquals(screen.getString(R.string.err_msg_no_disclaimer), ShadowToast.getTextOfLatestToast());
	}
}
