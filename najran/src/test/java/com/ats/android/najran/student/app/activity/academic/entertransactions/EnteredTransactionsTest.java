/*
 * Signs in, opens service 127 from the academic section, and walks its screens. The tests enter a
 * postponement with its semesters, list it and delete it, and check the refusals for a bad
 * semester range, a save before the semesters load, an item outside its period, and a student
 * without transactions. Each step reads the intent recorded on the shadow and builds that screen
 * with TestSupport.start, since Robolectric records a startActivity without running it. toastAfter
 * compares toast counts so that only a toast shown after its action is returned.
 */
package com.ats.android.najran.student.app.activity.academic.entertransactions;

import static com.ats.android.najran.student.app.TestSupport.launch;
import static com.ats.android.najran.student.app.TestSupport.logIn;
import static com.ats.android.najran.student.app.TestSupport.start;
import static com.ats.android.najran.student.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.LoginActivity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Entered academic transactions (127): a postponement entered with its semesters, listed and deleted; refusals. */
@RunWith(RobolectricTestRunner.class)
public class EnteredTransactionsTest {

	@Test
	public void aPostponementIsEnteredWithItsSemestersListedAndDeleted() throws Exception {
		Activity menu = openTransactions("439001234", "najran123");
		// The item at position 1 of the three item buttons is the one used for the postponement
		// form.
		Activity apology = item(menu, 1);
		((Spinner) apology.findViewById(R.id.spinnerPeriod)).setSelection(1);
		// With the period spinner on its second entry, saving must show this success text and
		// close the form.
		assertEquals("تم حفظ الطلب بنجاح", toastAfter(() -> apology.findViewById(R.id.buttonSave).performClick()));
		assertTrue(apology.isFinishing());

		Activity entered = next(menu, R.id.buttonShowAcademicTransaction);
		ListView list = entered.findViewById(R.id.listViewAbsences);
		// The list is filled only once the reply arrives, so its adapter is awaited rather than
		// read at once.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		// The row at position 2 must carry both semesters and a visible button, whose click asks
		// for confirmation in an alert dialog.
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("الفصل الأول 1441/1442", ((TextView) row.findViewById(R.id.textViewFromSemester)).getText().toString());
		assertEquals("الفصل الثاني 1441/1442", ((TextView) row.findViewById(R.id.textViewToSemester)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.buttonLogin).getVisibility());
		row.findViewById(R.id.buttonLogin).performClick();
		// The latest dialog's positive button confirms the deletion; the success toast follows and
		// the list screen finishes.
		assertEquals(entered.getString(R.string.msg_operation_success), toastAfter(() ->
				ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
		assertTrue(entered.isFinishing());
	}

	@Test
	public void aPostponementEndingBeforeItStartsIsRefused() throws Exception {
		Activity apology = item(openTransactions("439001234", "najran123"), 1);
		((Spinner) apology.findViewById(R.id.spinnerFromSemester)).setSelection(1);
		// Choosing the second from-semester with the other spinners left as loaded gives a range
		// the form refuses with this two-semester message.
		assertEquals("اختر من فصل إلى فصل لا يزيد على 2 فصول",
				toastAfter(() -> apology.findViewById(R.id.buttonSave).performClick()));
	}

	@Test
	public void aPostponementSavedBeforeItsSemestersLoadIsNotSent() throws Exception {
		// Uses form rather than item, so the save comes after the reasons load but while the
		// semesters may still be on their way.
		Activity apology = form(openTransactions("439001234", "najran123"), 1);
		waitFor(() -> ((Spinner) apology.findViewById(R.id.spinnerReason)).getAdapter() != null);
		apology.findViewById(R.id.buttonSave).performClick();
		// The save button is still enabled after the click, which the test takes as nothing having
		// been sent; the last wait checks the semesters still arrive.
		assertTrue(apology.findViewById(R.id.buttonSave).isEnabled());
		waitFor(() -> ((Spinner) apology.findViewById(R.id.spinnerPeriod)).getAdapter() != null);
	}

	@Test
	public void anItemOutOfItsPeriodIsNotAllowed() throws Exception {
		Activity items = next(openTransactions("439001234", "najran123"), R.id.buttonEnterAcademicTransaction);
		LinearLayout buttons = items.findViewById(R.id.dynamicLayout);
		// The three item buttons are added only after a reply, so their count is awaited before
		// the third is tapped.
		waitFor(() -> buttons.getChildCount() == 3);
		buttons.getChildAt(2).performClick();
		assertEquals(items.getString(R.string.err_msg_transaction_not_allowed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aStudentWithoutTransactionsGetsTheMessage() throws Exception {
		Activity menu = openTransactions("440005678", "najran456");
		// This student has no entered transactions, so the show button must toast the message;
		// toastAfter still waits, as a screen may start.
		assertEquals(menu.getString(R.string.err_msg_no_entered_transactions),
				toastAfter(() -> next(menu, R.id.buttonShowAcademicTransaction)));
	}

	/** Signs in and opens the entered transactions row of the academic section. */
	private static Activity openTransactions(String user, String password) throws Exception {
		LoginActivity login = launch();
		logIn(login, user, password);
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Activity main = start(shadowOf(login).getNextStartedActivity());
		main.findViewById(R.id.linearAcademicSlider).performClick();
		ListView rows = main.findViewById(R.id.list);
		// Clicks the row whose service index is 127; if no row matches, no intent is recorded and
		// start fails on a null intent.
		for (int i = 0; i < rows.getCount(); i++) {
			if (((EnableServiceEntity) rows.getItemAtPosition(i)).getServiceIndex() == 127) {
				rows.performItemClick(null, i, i);
			}
		}
		return start(shadowOf(main).getNextStartedActivity());
	}

	/** The item's form, opened from its button, with the reasons and the semesters loaded. */
	private static Activity item(Activity menu, int position) throws Exception {
		Activity apology = form(menu, position);
		// The period spinner's adapter is set once the semesters load, which makes it the last
		// thing awaited.
		waitFor(() -> ((Spinner) apology.findViewById(R.id.spinnerPeriod)).getAdapter() != null);
		return apology;
	}

	/** The item's form, opened from its button, its reasons and semesters still on their way. */
	private static Activity form(Activity menu, int position) throws Exception {
		Activity items = next(menu, R.id.buttonEnterAcademicTransaction);
		LinearLayout buttons = items.findViewById(R.id.dynamicLayout);
		// The item buttons are added dynamically, so their count is awaited before one is clicked
		// by position.
		waitFor(() -> buttons.getChildCount() == 3);
		buttons.getChildAt(position).performClick();
		return start(shadowOf(items).getNextStartedActivity());
	}

	/**
	 * Clicks the button and builds whatever screen it started; a click that starts nothing gives
	 * start a null intent.
	 */
	private static Activity next(Activity from, int button) throws Exception {
		from.findViewById(button).performClick();
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** The toast that shows after the action, which may start a screen. */
	private static String toastAfter(Action action) throws Exception {
		// Counting toasts, rather than reading the latest text, keeps an earlier toast with the
		// same text from ending the wait.
		int toasts = ShadowToast.shownToastCount();
		action.run();
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Lets the lambdas throw checked exceptions, which Runnable cannot.
	 */
	private interface Action {
		void run() throws Exception;
	}
}
