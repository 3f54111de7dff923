/*
 * Covers transcript service 116 through four students: one with a full record, the JUC student
 * with equivalent courses, a halted student who only gets the hold message, and one whose course
 * registration form is still due. The row test builds TabActivity itself from the intent that
 * tapRow returns. The due-form test builds TranscriptActivity itself so it can wait for the dialog
 * that appears after the screen starts.
 */
package com.ats.android.jubail.student.app.activity.academic.transcript;

import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.open;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.signInJic;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapRow;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.tapService;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static com.ats.android.jubail.student.app.TestSupport.idleUntil;
import static com.ats.android.jubail.student.app.activity.academic.taken.TakenCatsActivityTest.signInJuc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ats.android.jubail.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Transcript (116): a halted student gets the reason only; a due CRF is confirmed first; then the semesters, a
 * semester's courses and summary, and the equivalent courses.
 */
@RunWith(RobolectricTestRunner.class)
public class TranscriptActivityTest {

	@Test
	public void listsTheSemestersAndARowOpensItsCoursesAndSummary() throws Exception {
		TranscriptActivity screen = (TranscriptActivity) open(tapService(signInJic("201810001", "jic12345").get(), 116));
		ListView list = screen.findViewById(R.id.listViewAbsences);
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Second Semester 1439/1440", text(row, R.id.textViewSemester));
		assertEquals("3.64", text(row, R.id.textViewSemesterGpa));

		// TabActivity is built straight from the row's intent, so the semester's course list and
		// details button belong to this tabs screen, not to screen.
		TabActivity tabs = Robolectric.buildActivity(TabActivity.class, tapRow(screen, list, 1)).setup().get();
		// The condition never holds, so only the bound of 2 ends this wait and lets pending work
		// run.
		idleUntil(() -> false, 2);
		ListView courses = tabs.findViewById(R.id.listViewAbsences);
		assertEquals(2, courses.getAdapter().getCount());
		assertEquals("PHYS 101", text(courses.getAdapter().getView(1, null, courses), R.id.textViewCourseCode));
		assertEquals("12.00", text(courses.getAdapter().getView(1, null, courses), R.id.textViewPoints));

		// The details button stays on the same tabs activity. Its summary is read from tabs, and
		// the semester GPA must equal the 3.64 shown on the semester row.
		tabs.findViewById(R.id.buttonSemesterDetails).performClick();
		idleUntil(() -> false, 2);
		assertEquals("3.64", text(tabs, R.id.textViewGPASemester));
		assertEquals("13", text(tabs, R.id.textViewRegHoursCumulative));
		assertEquals("3.98", text(tabs, R.id.textViewGPACumulative));
		// This student has no equivalences, so the button on the transcript screen stays hidden;
		// the next test shows it for the JUC student.
		assertEquals(View.GONE, screen.findViewById(R.id.buttonEquevelent).getVisibility());
	}

	@Test
	public void theEquivalentCoursesButtonOpensTheStudentsEquivalences() throws Exception {
		TranscriptActivity screen = (TranscriptActivity) open(tapService(signInJuc(), 116));
		View button = screen.findViewById(R.id.buttonEquevelent);
		assertEquals(View.VISIBLE, button.getVisibility());
		button.performClick();
		// getNextStartedActivity also removes the intent from the shadow's queue, so it is read
		// once and passed straight to the builder.
		EquevelentCoursesActivity equivalents = Robolectric.buildActivity(EquevelentCoursesActivity.class,
				shadowOf(screen).getNextStartedActivity()).setup().get();
		ListView list = equivalents.findViewById(R.id.listViewAbsences);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("ENGL 120", text(list.getAdapter().getView(1, null, list), R.id.textViewCourseCode));
		assertEquals("3", text(list.getAdapter().getView(1, null, list), R.id.textViewHourse));
	}

	@Test
	public void aHaltedStudentGetsTheReasonAndNoTranscript() throws Exception {
		TranscriptActivity screen = (TranscriptActivity) open(tapService(signInJic("201810004", "jic67890").get(), 116));
		assertEquals("Your record is on hold for an unpaid fee: please visit the Finance Office",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(((ListView) screen.findViewById(R.id.listViewAbsences)).getAdapter());
	}

	@Test
	public void aDueFormIsConfirmedFromTheDialogAndTheTranscriptFollows() throws Exception {
		Intent transcript = tapService(signInJic("201810002", "jic22222").get(), 116);
		// Built directly rather than through open, so the test can wait up to the bound of 1000
		// for the confirmation dialog to arrive after setup.
		TranscriptActivity screen = Robolectric.buildActivity(TranscriptActivity.class, transcript).setup().get();
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 1000);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You have not confirmed your course registration form for this semester. Confirm it now?",
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		View progress = screen.findViewById(R.id.progressBar1);
		// Confirming starts the load; once the progress bar hides, the no-transcript toast is
		// expected because this student's transcript is empty.
		idleUntil(() -> progress.getVisibility() == View.GONE, 1000);
		assertEquals(screen.getString(R.string.err_msg_no_transcript), ShadowToast.getTextOfLatestToast());

		// Clearing the shadow's latest dialog means the null check below can only see a dialog
		// shown by the second opening.
		ShadowAlertDialog.reset();
		// The same intent is opened again. No dialog this time shows that the confirmed form is
		// remembered rather than asked for on every visit.
		open(transcript);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
