package com.ats.android.jubail.student.app.activity.academic.taken;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.open;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.signInInstructor;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapService;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.ats.android.jubail.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Taken courses (110): the plan's courses that the student passed, by a grade or an equivalence. */
@RunWith(RobolectricTestRunner.class)
public class TakenDetailsActivityTest {

	@Test
	public void listsThePlansCoursesThatTheStudentPassed() throws Exception {
		TakenDetailsActivity screen = (TakenDetailsActivity) open(tapService(signInInstructor("201810001", "jic12345").get(), 110));
		ListView list = screen.findViewById(R.id.listViewTakenRemain);
		assertEquals(7, list.getAdapter().getCount());
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("MATH 102", text(row, R.id.textViewCourseCode));
		assertEquals("Level 2", text(row, R.id.textViewLevel));
		assertEquals("General requirements", text(row, R.id.textViewGroup));
	}

	@Test
	public void aStudentWhoPassedNothingIsToldSo() throws Exception {
		TakenDetailsActivity screen = (TakenDetailsActivity) open(tapService(signInInstructor("201810002", "jic22222").get(), 110));
		assertEquals(null, ((ListView) screen.findViewById(R.id.listViewTakenRemain)).getAdapter());
		assertEquals(screen.getString(R.string.err_msg_no_passed_courses_details), ShadowToast.getTextOfLatestToast());
	}
}
