/*
 * Builds two display screens straight from intents, with no sign-in, and checks what they show
 * from the entities they are handed. The instructor times screen gets a course whose timetable
 * holds two entries parsed from JSON. It must show the service description as its header title and
 * one list row per entry. The absence details screen gets two absences on the same day and must
 * show them as two separate groups, each with its own detail lines. The service helper makes an
 * EnableServiceEntity with only its description set.
 */
package com.ats.android.jubail.student.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.jubail.instructor.app.activity.personal.instructorschedule.TimeDetailsActivity;
import com.ats.android.jubail.instructor.app.entity.instructorschadual.InstructorScheduleEntity;
import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.personal.absences.AbsenceDetailsActivity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.personal.AbsenceDetailsEntity;
import com.ats.android.jubail.student.app.entity.registration.schadule.TimeTable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Screens that show what they are handed: the base header, a shared list layout, the expandable list. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void instructorTimesListUnderTheServiceTitle() throws Exception {
		InstructorScheduleEntity course = new InstructorScheduleEntity();
		// Two days with the same time and room give two timetable entries, so two list rows are
		// expected.
		for (String day : new String[] { "Sunday", "Tuesday" }) {
			course.getListOfTimeTable().add(new TimeTable().getProperties(
					new JSONObject().put("day", day).put("time", "08:00 - 09:40").put("room", "B12")));
		}
		Intent intent = new Intent().putExtra("ENABLE_ENITIY", service("Instructor Schedule"))
				.putExtra("OFFERED_ENTITY", course);
		// setup takes the activity through create, start and resume, so its adapter is in place
		// before the checks.
		TimeDetailsActivity screen = Robolectric.buildActivity(TimeDetailsActivity.class, intent).setup().get();

		assertEquals("Instructor Schedule",
				((TextView) screen.findViewById(R.id.textViewHeaderTitle)).getText().toString());
		assertEquals(2, ((ListView) screen.findViewById(R.id.listViewAbsences)).getAdapter().getCount());
	}

	@Test
	public void absencesOfOneDayStayApartAndShowTheirDetails() throws Exception {
		ArrayList<AbsenceDetailsEntity> absences = new ArrayList<>();
		// Same day and date but different times, so the check is that each absence stays its own
		// group instead of being merged by day.
		for (String time : new String[] { "08:00", "10:00" }) {
			absences.add(new AbsenceDetailsEntity().getProperties(new JSONObject().put("day", "Sunday")
					.put("date", "2024-01-07").put("hijrahDate", "1445-06-25").put("time", time)
					.put("activity", "Lecture").put("section", "1").put("excused", false).put("late", true)));
		}
		// The details go in as an ArrayList extra under DETALS_ENTITY, next to the service under
		// ENABLE_ENITIY.
		Intent intent = new Intent().putExtra("ENABLE_ENITIY", service("Absences")).putExtra("DETALS_ENTITY", absences);
		AbsenceDetailsActivity screen = Robolectric.buildActivity(AbsenceDetailsActivity.class, intent).setup().get();

		ExpandableListView list = screen.findViewById(R.id.lvExp);
		android.widget.ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(2, adapter.getGroupCount());
		// Group 1 is the second absence; its header joins the day and the date with two spaces
		// between them.
		TextView header = (TextView) adapter.getGroupView(1, false, null, list);
		assertEquals("Sunday  2024-01-07", header.getText().toString());
		// Each absence group holds seven child lines. Child 2 is the time line: the R.string.time
		// label, a spaced colon and the value, which is 10:00 for the second absence.
		assertEquals(7, adapter.getChildrenCount(1));
		TextView time = (TextView) adapter.getChildView(1, 2, false, null, list);
		assertEquals(screen.getString(R.string.time) + " : 10:00", time.getText().toString());
	}

	/**
	 * Only the description is set, and it is what the header title is expected to show.
	 */
	private static EnableServiceEntity service(String desc) {
		EnableServiceEntity service = new EnableServiceEntity();
		service.setServiceDesc(desc);
		return service;
	}
}
