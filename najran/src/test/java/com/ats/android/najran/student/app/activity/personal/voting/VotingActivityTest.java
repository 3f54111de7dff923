/*
 * Checks the voting service (602) for three students. The first sees the active question with its
 * three radio options, gets a toast when voting with no choice, and after a checked choice is
 * voted sees a success toast and a result screen. That screen shows each option's share as text
 * and as a progress value, and a second vote on the same screen is refused with the already-voted
 * toast. A student who voted before finds the vote button disabled. A student with no vote gets
 * the no-data toast, and the result button neither responds nor starts a screen.
 */
package com.ats.android.najran.student.app.activity.personal.voting;

import static android.os.Looper.getMainLooper;
import static com.ats.android.najran.student.app.TestSupport.waitFor;
import static com.ats.android.najran.student.app.activity.personal.absences.AbsenceActivityTest.open;
import static com.ats.android.najran.student.app.activity.personal.absences.AbsenceActivityTest.openService;
import static com.ats.android.najran.student.app.activity.personal.absences.AbsenceActivityTest.signIn;
import static com.ats.android.najran.student.app.activity.personal.absences.AbsenceActivityTest.text;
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

import com.ats.android.najran.student.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Voting (602): the active vote, a choice needed, the vote recorded once, each option's share of the votes. */
@RunWith(RobolectricTestRunner.class)
public class VotingActivityTest {

	@Test
	public void aStudentVotesOnceAndSeesEachOptionsShare() throws Exception {
		Activity screen = openService(signIn("439001234", "najran123").get(), 602);
		assertEquals("مواعيد الاختبارات النهائية", text(screen, R.id.textViewQuestionTitle));
		// The options are the radio buttons of a RadioGroup, the first child of the dynamic
		// layout.
		RadioGroup options = (RadioGroup) ((ViewGroup) screen.findViewById(R.id.dynamicLinearLayout)).getChildAt(0);
		assertEquals(3, options.getChildCount());
		assertEquals("الفترة المسائية", ((RadioButton) options.getChildAt(1)).getText().toString());

		View vote = screen.findViewById(R.id.buttonVote);
		// With nothing checked, voting only shows the select-a-choice toast.
		vote.performClick();
		assertEquals(screen.getString(R.string.msg_please_select_choice), ShadowToast.getTextOfLatestToast());
		((RadioButton) options.getChildAt(1)).setChecked(true);
		vote.performClick();
		// The vote is sent as a request; the result screen starting marks its answer, after which
		// the success toast is already shown.
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals(screen.getString(R.string.msg_voting_success), ShadowToast.getTextOfLatestToast());

		// open builds the result screen from the intent that the vote started.
		Activity result = open(shadowOf(screen).getNextStartedActivity());
		ViewGroup rows = (ViewGroup) result.findViewById(R.id.parentLayout);
		assertEquals(3, rows.getChildCount());
		assertEquals("الفترة الصباحية", text(rows.getChildAt(0), R.id.textViewOptionDesc));
		// The first option holds two thirds of the votes, 66.67% as text.
		assertEquals("66.67%", text(rows.getChildAt(0), R.id.secondProgressDisplay));
		// The progress bar takes an int, so the second option's third of the votes shows as 33.
		assertEquals(33, ((ProgressBar) rows.getChildAt(1).findViewById(R.id.secondCustomProgress)).getProgress());
		// An option with no votes shows "0%", with no decimals.
		assertEquals("0%", text(rows.getChildAt(2), R.id.secondProgressDisplay));

		vote.performClick();
		// The refusal may follow a request, so the toast is waited for instead of read at once.
		waitFor(() -> screen.getString(R.string.msg_already_voted).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aStudentWhoVotedBeforeCannotVoteAgain() throws Exception {
		Activity screen = openService(signIn("440005678", "najran456").get(), 602);
		assertEquals("مواعيد الاختبارات النهائية", text(screen, R.id.textViewQuestionTitle));
		// A student who has voted already finds the vote button disabled as soon as the screen
		// opens.
		assertFalse(screen.findViewById(R.id.buttonVote).isEnabled());
	}

	@Test
	public void withNoVoteForTheStudentTheMessageShowsAndResultIsNotOffered() throws Exception {
		Activity screen = openService(signIn("441002468", "najran#789").get(), 602);
		assertEquals(screen.getString(R.string.msg_there_is_no_data), ShadowToast.getTextOfLatestToast());
		View result = screen.findViewById(R.id.buttonResult);
		assertFalse(result.isEnabled());
		// Real down and up touches are sent because a disabled view ignores touches, while
		// performClick does not check the enabled state.
		result.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		result.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		// The looper is run so that any click handler would have started its screen before the
		// check.
		shadowOf(getMainLooper()).idle();
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
