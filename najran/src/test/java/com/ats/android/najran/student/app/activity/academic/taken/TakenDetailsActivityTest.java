package com.ats.android.najran.student.app.activity.academic.taken;

import static com.ats.android.najran.student.app.activity.academic.transaction.AcademicActivityTest.open;
import static com.ats.android.najran.student.app.activity.academic.transaction.AcademicActivityTest.tapService;
import static com.ats.android.najran.student.app.activity.registration.attempted.AttemptedActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.ats.android.najran.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Taken courses (110): the courses of the student's plan that the student passed. */
@RunWith(RobolectricTestRunner.class)
public class TakenDetailsActivityTest {

	@Test
	public void listsThePlansCoursesThatTheStudentPassed() throws Exception {
		TakenDetailsActivity screen = (TakenDetailsActivity) open(tapService("439001234", "najran123", 110));
		ListView list = (ListView) screen.findViewById(R.id.listViewTakenRemain);
		assertEquals(6, list.getAdapter().getCount());
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("CS 211", text(row, R.id.textViewCourseCode));
		assertEquals("Level 2", text(row, R.id.textViewLevel));
		assertEquals("Major requirements", text(row, R.id.textViewGroup));
	}

	@Test
	public void aStudentWithoutAPlanIsToldSo() throws Exception {
		TakenDetailsActivity screen = (TakenDetailsActivity) open(tapService("440005678", "najran456", 110));
		assertNull(((ListView) screen.findViewById(R.id.listViewTakenRemain)).getAdapter());
		assertEquals(screen.getString(R.string.err_msg_no_passed_courses_details), ShadowToast.getTextOfLatestToast());
	}
}
