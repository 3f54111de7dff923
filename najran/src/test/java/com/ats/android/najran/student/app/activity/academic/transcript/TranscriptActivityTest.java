/*
 * Tests the transcript screen (service 116) with the shared tapService, open and text helpers. A
 * normal student sees the semesters, and a row opens a tabbed screen with the courses and a
 * summary. A halted student gets only a dialog with the reason. A student with a due form is asked
 * to confirm it first, and once confirmed is not asked again.
 */
package com.ats.android.najran.student.app.activity.academic.transcript;

import static com.ats.android.najran.student.app.activity.academic.transaction.AcademicActivityTest.open;
import static com.ats.android.najran.student.app.activity.academic.transaction.AcademicActivityTest.tapService;
import static com.ats.android.najran.student.app.activity.registration.attempted.AttemptedActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Transcript (116): a halted student gets the reason only; a due CRF is confirmed first; then the semesters. */
@RunWith(RobolectricTestRunner.class)
public class TranscriptActivityTest {

	@Test
	public void listsTheSemestersAndARowOpensItsCoursesAndSummary() throws Exception {
		TranscriptActivity screen = (TranscriptActivity) open(tapService("439001234", "najran123", 116));
		ListView list = (ListView) screen.findViewById(R.id.listViewAbsences);
		assertEquals(3, list.getAdapter().getCount());
		// Row 2 is expected to be the first semester of 1440/1441, with a semester GPA of 4.00.
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("First Semester 1440/1441", text(row, R.id.textViewSemester));
		assertEquals("4.00", text(row, R.id.textViewSemesterGpa));

		list.performItemClick(null, 2, 2);
		// The tabbed screen is started directly. Idling its main looper runs the posted work that
		// fills the course list before it is read.
		TabActivity tabs = (TabActivity) TestSupport.start(shadowOf(screen).getNextStartedActivity());
		shadowOf(tabs.getMainLooper()).idle();
		ListView courses = (ListView) tabs.findViewById(R.id.listViewAbsences);
		assertEquals(2, courses.getAdapter().getCount());
		assertEquals("CS 211", text(courses.getAdapter().getView(0, null, courses), R.id.textViewCourseCode));
		// The first course's points are expected as 10.50.
		assertEquals("10.50", text(courses.getAdapter().getView(0, null, courses), R.id.textViewPoints));

		// The summary button replaces frame_container's content; the looper is idled again so the
		// summary views exist before they are read.
		tabs.findViewById(R.id.buttonSemesterDetails).performClick();
		shadowOf(tabs.getMainLooper()).idle();
		View summary = tabs.findViewById(R.id.frame_container);
		assertEquals("4.00", text(summary, R.id.textViewGPASemester));
		// The cumulative registered hours are expected as 21 and the cumulative GPA as 4.42.
		assertEquals("21", text(summary, R.id.textViewRegHoursCumulative));
		assertEquals("4.42", text(summary, R.id.textViewGPACumulative));
	}

	@Test
	public void aHaltedStudentGetsTheReasonAndNoTranscript() throws Exception {
		TranscriptActivity screen = (TranscriptActivity) open(tapService("441003333", "najran789", 116));
		// The halt reason comes as the message of the latest dialog, and the transcript list gets
		// no adapter.
		assertEquals("Your record is on hold for missing documents: please visit the Deanship of Admission and Registration",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(((ListView) screen.findViewById(R.id.listViewAbsences)).getAdapter());
	}

	@Test
	public void aDueFormIsConfirmedFromTheDialogAndTheTranscriptFollows() throws Exception {
		// Started with TestSupport.start rather than open, because the confirmation dialog shows
		// before the list loads and must be answered first.
		Intent transcript = tapService("441000022", "najran022", 116);
		TranscriptActivity screen = (TranscriptActivity) TestSupport.start(transcript);
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You have not confirmed your course registration form for this semester. Confirm it now?",
				shadowOf(dialog).getMessage().toString());
		// Confirming the form lets the load continue; this student then has no transcript, so the
		// no-transcript toast is expected.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		View progress = screen.findViewById(R.id.progressBar1);
		TestSupport.waitFor(() -> progress.getVisibility() == View.GONE);
		assertEquals(screen.getString(R.string.err_msg_no_transcript), ShadowToast.getTextOfLatestToast());

		// Clearing the recorded dialogs means that, when the screen is opened again, a null latest
		// dialog shows the form is no longer asked for.
		ShadowAlertDialog.reset();
		open(transcript);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
