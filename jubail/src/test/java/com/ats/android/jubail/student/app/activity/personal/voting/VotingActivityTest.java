/*
 * Checks voting service 602 for three students: one who votes, one who already voted and finds the
 * vote button disabled, and a JUC student with no active vote. A successful vote starts the result
 * screen, whose rows show each option's share as text and as progress.
 */
package com.ats.android.jubail.student.app.activity.personal.voting;

import static android.os.Looper.getMainLooper;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.open;
import static com.ats.android.jubail.instructor.app.activity.personal.instructorinfo.InstructorInformationTest.text;
import static com.ats.android.jubail.student.app.TestSupport.idleUntil;
import static com.ats.android.jubail.student.app.activity.personal.absences.AbsenceActivityTest.openService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ats.android.jubail.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Voting (602): the active vote, a choice needed, the vote recorded once, each option's share of the votes. */
@RunWith(RobolectricTestRunner.class)
public class VotingActivityTest {

	@Test
	public void aStudentVotesOnceAndSeesEachOptionsShare() throws Exception {
		Activity screen = openService(1, "201810001", "jic12345", 602);
		assertEquals("النشاط الطلابي", text(screen, R.id.textViewQuestionTitle));
		// The options sit in a RadioGroup that is the first child of the dynamic layout.
		RadioGroup options = (RadioGroup) ((ViewGroup) screen.findViewById(R.id.dynamicLinearLayout)).getChildAt(0);
		assertEquals(2, options.getChildCount());
		assertEquals("دوري كرة القدم", ((RadioButton) options.getChildAt(0)).getText().toString());

		View vote = screen.findViewById(R.id.buttonVote);
		// Voting with nothing checked only raises the choose-an-option toast.
		vote.performClick();
		assertEquals(screen.getString(R.string.msg_please_select_choice), ShadowToast.getTextOfLatestToast());
		((RadioButton) options.getChildAt(0)).setChecked(true);
		vote.performClick();
		// peekNextStartedActivity waits for the result screen without taking it from the queue, so
		// getNextStartedActivity below can still open it.
		idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 3000);
		assertEquals(screen.getString(R.string.msg_voting_success), ShadowToast.getTextOfLatestToast());

		Activity result = open(shadowOf(screen).getNextStartedActivity());
		ViewGroup rows = result.findViewById(R.id.parentLayout);
		assertEquals(2, rows.getChildCount());
		assertEquals("دوري كرة القدم", text(rows.getChildAt(0), R.id.textViewOptionDesc));
		assertEquals("33.33%", text(rows.getChildAt(0), R.id.secondProgressDisplay));
		// With two options, 33.33% for the first leaves 66.67% for the second, which matches the
		// integer progress of 66.
		assertEquals(66, ((ProgressBar) rows.getChildAt(1).findViewById(R.id.secondCustomProgress)).getProgress());

		// Voting again on the same screen must bring the already-voted toast, so the first vote is
		// remembered.
		vote.performClick();
		idleUntil(() -> screen.getString(R.string.msg_already_voted).equals(ShadowToast.getTextOfLatestToast()), 3000);
		assertEquals(screen.getString(R.string.msg_already_voted), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aStudentWhoVotedBeforeCannotVoteAgain() throws Exception {
		Activity screen = openService(1, "201910011", "jic/24680", 602);
		assertEquals("النشاط الطلابي", text(screen, R.id.textViewQuestionTitle));
		assertFalse(screen.findViewById(R.id.buttonVote).isEnabled());
	}

	@Test
	public void withNoActiveVoteTheMessageShowsAndResultIsNotOffered() throws Exception {
		Activity screen = openService(2, "201920002", "juc12345", 602);
		assertEquals(screen.getString(R.string.msg_there_is_no_data), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, screen.findViewById(R.id.progressBar1).getVisibility());
		View result = screen.findViewById(R.id.buttonResult);
		assertFalse(result.isEnabled());
		// Touch events are dispatched instead of performClick, because performClick calls the
		// click listener even on a disabled view, while the real tap path ignores a disabled one.
		result.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		result.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		// The click from ACTION_UP is posted to the main looper, so the looper is idled before
		// checking that no screen was started.
		shadowOf(getMainLooper()).idle();
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
