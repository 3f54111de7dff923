package com.ats.android.najran.student.app.activity.academic.taken;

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

/** Taken categories, started with the taken courses' service: each category of the plan with its hours passed. */
@RunWith(RobolectricTestRunner.class)
public class TakenCatsActivityTest {

	@Test
	public void listsTheCategoriesWithTheirHoursAndARowOpensTheCourses() throws Exception {
		Intent taken = tapService("439001234", "najran123", 110);
		TakenCatsActivity screen = (TakenCatsActivity) open(new Intent(RuntimeEnvironment.getApplication(), TakenCatsActivity.class)
				.putExtra("ENABLE_ENITIY", taken.getSerializableExtra("ENABLE_ENITIY")));
		ListView list = (ListView) screen.findViewById(R.id.listViewTakenRemain);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("University requirements", text(list.getAdapter().getView(2, null, list), R.id.textViewCategoryDesc));
		assertEquals("5", text(list.getAdapter().getView(2, null, list), R.id.textViewHours));

		list.performItemClick(null, 2, 2);
		Intent row = shadowOf(screen).getNextStartedActivity();
		assertEquals(TakenDetailsActivity.class.getName(), row.getComponent().getClassName());
		assertEquals(110, ((EnableServiceEntity) row.getSerializableExtra("ENABLE_ENITIY")).getServiceIndex());
	}
}
