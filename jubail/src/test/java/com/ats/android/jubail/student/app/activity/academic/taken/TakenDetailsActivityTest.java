package com.ats.android.jubail.student.app.activity.academic.taken;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.open;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.signInInstructor;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapService;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static com.ats.android.jubail.student.app.TestSupport.launch;
import static com.ats.android.jubail.student.app.TestSupport.signIn;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.MainActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Taken courses (110): the courses of the student's plan passed, by a grade or an equivalence. */
@RunWith(RobolectricTestRunner.class)
public class TakenDetailsActivityTest {

	@Test
	public void listsThePlansCoursesThatTheStudentPassed() throws Exception {
		TakenDetailsActivity screen = (TakenDetailsActivity) open(tapService(signInJuc(), 110));
		ListView list = screen.findViewById(R.id.listViewTakenRemain);
		assertEquals(5, list.getAdapter().getCount());
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("CS 201", text(row, R.id.textViewCourseCode));
		assertEquals("Level 2", text(row, R.id.textViewLevel));
		assertEquals("Major requirements", text(row, R.id.textViewGroup));
	}

	@Test
	public void aStudentWithoutAPlanIsToldSo() throws Exception {
		TakenDetailsActivity screen = (TakenDetailsActivity) open(tapService(signInInstructor("201810002", "jic22222").get(), 110));
		assertEquals(null, ((ListView) screen.findViewById(R.id.listViewTakenRemain)).getAdapter());
		assertEquals(screen.getString(R.string.err_msg_no_passed_courses_details), ShadowToast.getTextOfLatestToast());
	}

	/** Signs the JUC student, whose major has a plan, in, in English: the main menu. */
	public static MainActivity signInJuc() throws Exception {
		new UserSession(RuntimeEnvironment.getApplication()).storeAliveUserDataLanguage(2);
		return Robolectric.buildActivity(MainActivity.class, signIn(launch(), 2, "201920002", "juc12345")).setup().get();
	}
}
