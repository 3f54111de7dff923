/*
 * Checks the disclaimer screen, service 147, reached by signing in at jic through helpers borrowed
 * from InstructorInformationTest and tapping that service. For a student with items, the server's
 * message comes as a toast, and the list holds one row per item with a checkbox marking whether it
 * is done. For a student with none, no adapter is set at all and the no-disclaimer string is
 * toasted instead.
 */
package com.ats.android.jubail.student.app.activity.academic.disclaimer;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.open;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.signInJic;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapService;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.ats.android.jubail.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Disclaimer (147): the server's message on the clearance, then each item with its checked mark. */
@RunWith(RobolectricTestRunner.class)
public class DisclaimerActivityTest {

	@Test
	public void showsTheMessageThenEachItemWithItsMark() throws Exception {
		// The cast fails the test if tapping service 147 starts any screen other than
		// DisclaimerActivity.
		DisclaimerActivity screen = (DisclaimerActivity) open(tapService(signInJic("201810001", "jic12345").get(), 147));
		// The message is compared as a literal, so it comes from the response rather than from a
		// string resource.
		assertEquals("Clearance items pending: 1", ShadowToast.getTextOfLatestToast());
		ListView list = screen.findViewById(R.id.listViewDisclaimer);
		assertEquals(2, list.getAdapter().getCount());
		// Rows are built with getView directly, so the checks do not depend on the list having
		// been laid out.
		View done = list.getAdapter().getView(0, null, list);
		View pending = list.getAdapter().getView(1, null, list);
		assertEquals("Learning resources", text(done, R.id.textViewDisclaimerDesc));
		assertTrue(((CheckBox) done.findViewById(R.id.checkBoxChecked)).isChecked());
		assertEquals("Laboratories", text(pending, R.id.textViewDisclaimerDesc));
		assertFalse(((CheckBox) pending.findViewById(R.id.checkBoxChecked)).isChecked());
	}

	@Test
	public void aStudentWithoutItemsIsToldSo() throws Exception {
		DisclaimerActivity screen = (DisclaimerActivity) open(tapService(signInJic("201810002", "jic22222").get(), 147));
		// A null adapter, not an empty one: with no items the screen sets none, and the resource
		// message is toasted.
		assertEquals(null, ((ListView) screen.findViewById(R.id.listViewDisclaimer)).getAdapter());
		assertEquals(screen.getString(R.string.err_msg_no_disclaimer), ShadowToast.getTextOfLatestToast());
	}
}
