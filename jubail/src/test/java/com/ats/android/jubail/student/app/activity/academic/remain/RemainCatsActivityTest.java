package com.ats.android.jubail.student.app.activity.academic.remain;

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

/** Remaining categories, started with the remaining courses' service: each category with the hours left in it. */
@RunWith(RobolectricTestRunner.class)
public class RemainCatsActivityTest {

	@Test
	public void listsTheCategoriesWithHoursLeftAndARowOpensTheCourses() throws Exception {
		Intent remain = tapService(signInJuc(), 111);
		RemainCatsActivity screen = (RemainCatsActivity) open(new Intent(RuntimeEnvironment.getApplication(), RemainCatsActivity.class)
				.putExtra("ENABLE_ENITIY", remain.getSerializableExtra("ENABLE_ENITIY")));
		ListView list = screen.findViewById(R.id.listViewTakenRemain);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("College requirements", text(list.getAdapter().getView(1, null, list), R.id.textViewCategoryDesc));
		assertEquals("6", text(list.getAdapter().getView(1, null, list), R.id.textViewHours));

		Intent row = tapRow(screen, list, 1);
		assertEquals(RemainDetailsActivity.class.getName(), row.getComponent().getClassName());
		assertEquals(111, ((EnableServiceEntity) row.getSerializableExtra("ENABLE_ENITIY")).getServiceIndex());
	}
}
