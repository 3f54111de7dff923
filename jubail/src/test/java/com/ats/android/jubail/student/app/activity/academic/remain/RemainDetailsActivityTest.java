package com.ats.android.jubail.student.app.activity.academic.remain;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.open;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapService;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static com.ats.android.jubail.student.app.activity.academic.taken.TakenDetailsActivityTest.signInJuc;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.ats.android.jubail.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Remaining courses (111): the courses of the student's plan not passed yet. */
@RunWith(RobolectricTestRunner.class)
public class RemainDetailsActivityTest {

	@Test
	public void listsThePlansCoursesStillToTake() throws Exception {
		RemainDetailsActivity screen = (RemainDetailsActivity) open(tapService(signInJuc(), 111));
		ListView list = screen.findViewById(R.id.listViewTakenRemain);
		assertEquals(6, list.getAdapter().getCount());
		View row = list.getAdapter().getView(3, null, list);
		assertEquals("MATH 111", text(row, R.id.textViewCourseCode));
		assertEquals("Discrete Mathematics", text(row, R.id.textViewCourseName));
		assertEquals("College requirements", text(row, R.id.textViewGroup));
	}
}
