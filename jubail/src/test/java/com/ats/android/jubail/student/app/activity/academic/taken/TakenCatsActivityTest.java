package com.ats.android.jubail.student.app.activity.academic.taken;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.open;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapRow;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapService;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static com.ats.android.jubail.student.app.activity.academic.taken.TakenDetailsActivityTest.signInJuc;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Taken categories, started with the taken courses' service: each category of the plan with its hours passed. */
@RunWith(RobolectricTestRunner.class)
public class TakenCatsActivityTest {

	@Test
	public void listsTheCategoriesWithTheirHoursAndARowOpensTheCourses() throws Exception {
		Intent taken = tapService(signInJuc(), 110);
		TakenCatsActivity screen = (TakenCatsActivity) open(new Intent(RuntimeEnvironment.getApplication(), TakenCatsActivity.class)
				.putExtra("ENABLE_ENITIY", taken.getSerializableExtra("ENABLE_ENITIY")));
		ListView list = screen.findViewById(R.id.listViewTakenRemain);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("University requirements", text(list.getAdapter().getView(1, null, list), R.id.textViewCategoryDesc));
		assertEquals("6", text(list.getAdapter().getView(1, null, list), R.id.textViewHours));

		Intent row = tapRow(screen, list, 0);
		assertEquals(TakenDetailsActivity.class.getName(), row.getComponent().getClassName());
		assertEquals(110, ((EnableServiceEntity) row.getSerializableExtra("ENABLE_ENITIY")).getServiceIndex());
	}
}
