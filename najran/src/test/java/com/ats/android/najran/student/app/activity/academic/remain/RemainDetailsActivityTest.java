package com.ats.android.najran.student.app.activity.academic.remain;

import static com.ats.android.najran.student.app.activity.academic.transaction.AcademicActivityTest.open;
import static com.ats.android.najran.student.app.activity.academic.transaction.AcademicActivityTest.tapService;
import static com.ats.android.najran.student.app.activity.registration.attempted.AttemptedActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.ats.android.najran.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Remaining courses (111): the courses of the student's plan not passed yet. */
@RunWith(RobolectricTestRunner.class)
public class RemainDetailsActivityTest {

	@Test
	public void listsThePlansCoursesStillToTake() throws Exception {
		RemainDetailsActivity screen = (RemainDetailsActivity) open(tapService("439001234", "najran123", 111));
		ListView list = (ListView) screen.findViewById(R.id.listViewTakenRemain);
		assertEquals(7, list.getAdapter().getCount());
		View row = list.getAdapter().getView(4, null, list);
		assertEquals("MATH 102", text(row, R.id.textViewCourseCode));
		assertEquals("Level 1", text(row, R.id.textViewLevel));
		assertEquals("College requirements", text(row, R.id.textViewGroup));
	}
}
