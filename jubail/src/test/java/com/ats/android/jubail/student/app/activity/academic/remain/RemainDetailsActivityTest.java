package com.ats.android.jubail.student.app.activity.academic.remain;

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

/** Remaining courses (111): the plan's courses that the student has not passed yet. */
@RunWith(RobolectricTestRunner.class)
public class RemainDetailsActivityTest {

	@Test
	public void listsThePlansCoursesStillToTake() throws Exception {
		RemainDetailsActivity screen = (RemainDetailsActivity) open(tapService(signInInstructor("201810001", "jic12345").get(), 111));
		ListView list = screen.findViewById(R.id.listViewTakenRemain);
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("PHYS 102", text(row, R.id.textViewCourseCode));
		assertEquals("General Physics II", text(row, R.id.textViewCourseName));
		assertEquals("Basic sciences", text(row, R.id.textViewGroup));
	}
}
