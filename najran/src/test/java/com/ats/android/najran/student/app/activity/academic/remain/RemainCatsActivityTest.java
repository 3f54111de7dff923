package com.ats.android.najran.student.app.activity.academic.remain;

import static com.ats.android.najran.student.app.activity.academic.transaction.AcademicActivityTest.open;
import static com.ats.android.najran.student.app.activity.academic.transaction.AcademicActivityTest.tapService;
import static com.ats.android.najran.student.app.activity.registration.attempted.AttemptedActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Remaining categories, started with the remaining courses' service: each category with the hours left in it. */
@RunWith(RobolectricTestRunner.class)
public class RemainCatsActivityTest {

	@Test
	public void listsTheCategoriesWithHoursLeftAndARowOpensTheCourses() throws Exception {
		Intent remain = tapService("439001234", "najran123", 111);
		RemainCatsActivity screen = (RemainCatsActivity) open(new Intent(RuntimeEnvironment.getApplication(), RemainCatsActivity.class)
				.putExtra("ENABLE_ENITIY", remain.getSerializableExtra("ENABLE_ENITIY")));
		ListView list = (ListView) screen.findViewById(R.id.listViewTakenRemain);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Major requirements", text(list.getAdapter().getView(0, null, list), R.id.textViewCategoryDesc));
		assertEquals("12", text(list.getAdapter().getView(0, null, list), R.id.textViewHours));

		list.performItemClick(null, 0, 0);
		Intent row = shadowOf(screen).getNextStartedActivity();
		assertEquals(RemainDetailsActivity.class.getName(), row.getComponent().getClassName());
		assertEquals(111, ((EnableServiceEntity) row.getSerializableExtra("ENABLE_ENITIY")).getServiceIndex());
	}
}
