/*
 * Tests service 135 in the personal section: sign in, open the loans and aids menu, then reach its
 * four screens through its buttons. Choices are made through list dialogs that appear only after a
 * request returns, so choose waits for a newer dialog before clicking an item. list waits for an
 * exact row count, which also shows that a delete or a details request has finished. The tests
 * cover a request that is saved, listed and deleted, plus granted loans, their payments and the
 * aids. They also cover a type's amount limit, empty fields, a kind with no types, a college with
 * no kinds and a student with no loans.
 */
package com.ats.android.jubail.student.app.activity.academic.loans;

import static com.ats.android.jubail.student.app.TestSupport.idleUntil;
import static com.ats.android.jubail.student.app.TestSupport.launch;
import static com.ats.android.jubail.student.app.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.MainActivity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Loans and aids (135): a request entered, listed and deleted; the granted loans with their payments, and aids. */
@RunWith(RobolectricTestRunner.class)
public class LoansAndAidsTest {

	@Test
	public void aLoanRequestIsSavedListedAndDeletedAndGrantedOnesAreShown() throws Exception {
		Activity menu = openLoans(1, "201810001", "jic12345");
		EnterLoansAidsActivity enter = (EnterLoansAidsActivity) next(menu, R.id.buttonEnterLoans);
		// Kind 0, then type 0. Choosing this loan type also shows a dialog with the type's terms,
		// which the test waits for and reads.
		choose(enter, R.id.buttonChooseLoanrAid, 0);
		choose(enter, R.id.buttonChooseType, 0);
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing(), 1500);
		assertEquals("يسدد القرض على أقساط شهرية تخصم من المكافأة",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		((EditText) enter.findViewById(R.id.EditTextAmmount)).setText("800");
		((EditText) enter.findViewById(R.id.EditTextReason)).setText("Books + fees/term 2");
		assertEquals("تم حفظ الطلب بنجاح", toastAfter(() -> enter.findViewById(R.id.buttonSave).performClick()));

		Activity enteredScreen = next(menu, R.id.buttonAidsLoans);
		// Five rows once the new request is in, with the request last, at position 4.
		ListView entered = list(enteredScreen, 5);
		TextView reason = entered.getAdapter().getView(4, null, entered).findViewById(R.id.textViewLoanReason);
		assertEquals("Books + fees/term 2", reason.getText().toString());
		// getView builds a fresh row view whose delete button still acts on position 4; after the
		// success toast, the list must drop back to four rows.
		assertEquals(enter.getString(R.string.msg_operation_success), toastAfter(() ->
				entered.getAdapter().getView(4, null, entered).findViewById(R.id.buttonDelete).performClick()));
		list(enteredScreen, 4);

		Activity loansScreen = next(menu, R.id.buttonShowLoans);
		ListView loans = list(loansScreen, 2);
		// Details on the first granted loan starts the payments screen, which started builds and
		// list checks for two rows.
		loans.getAdapter().getView(0, null, loans).findViewById(R.id.buttonDetails).performClick();
		list(started(loansScreen), 2);
		list(next(menu, R.id.buttonShowAids), 2);
	}

	@Test
	public void anAmountOverTheTypesLimitIsRefused() throws Exception {
		EnterLoansAidsActivity enter = (EnterLoansAidsActivity) next(openLoans(1, "201810001", "jic12345"), R.id.buttonEnterLoans);
		// Kind 1, type 0 and an amount of 9000. The refusal text, compared as a literal, gives the
		// allowed range for this type, 1 to 1500.
		choose(enter, R.id.buttonChooseLoanrAid, 1);
		choose(enter, R.id.buttonChooseType, 0);
		((EditText) enter.findViewById(R.id.EditTextAmmount)).setText("9000");
		((EditText) enter.findViewById(R.id.EditTextReason)).setText("Rent");
		assertEquals("أدخل مبلغا من 1 إلى 1500", toastAfter(() -> enter.findViewById(R.id.buttonSave).performClick()));
	}

	@Test
	public void aKindWithoutTypesAndMissingFieldsGetTheirMessages() throws Exception {
		EnterLoansAidsActivity enter = (EnterLoansAidsActivity) next(openLoans(1, "201810001", "jic12345"), R.id.buttonEnterLoans);
		// Nothing is chosen or typed yet, so the first save gets the fill-all-fields message.
		assertEquals(enter.getString(R.string.msg_fill_all_fields), toastAfter(() -> enter.findViewById(R.id.buttonSave).performClick()));
		choose(enter, R.id.buttonChooseLoanrAid, 2);
		// Kind 2 has no types, so tapping the type button toasts instead of opening a dialog.
		assertEquals(enter.getString(R.string.msg_thereis_notype_forthis_item),
				toastAfter(() -> enter.findViewById(R.id.buttonChooseType).performClick()));
	}

	@Test
	public void aCollegeWithoutLoanKindsOpensNoListToPickFrom() throws Exception {
		// College 2 has no loan kinds. The test waits for the progress bar to hide, the sign that
		// the kinds request has ended, then checks that no newer dialog appeared.
		EnterLoansAidsActivity enter = (EnterLoansAidsActivity) next(openLoans(2, "202120001", "juc20001"), R.id.buttonEnterLoans);
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		enter.findViewById(R.id.buttonChooseLoanrAid).performClick();
		idleUntil(() -> enter.findViewById(R.id.progressBar1).getVisibility() == View.GONE, 1500);
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aStudentWithoutLoansGetsTheMessage() throws Exception {
		Activity menu = openLoans(1, "201810004", "jic67890");
		assertEquals(menu.getString(R.string.err_msg_no_loans), toastAfter(() -> next(menu, R.id.buttonShowLoans)));
	}

	/** Signs in at the college and opens the loans and aids row of the personal section. */
	private static Activity openLoans(int college, String user, String password) throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(launch(), college, user, password)).setup().get();
		main.findViewById(R.id.linearPersonal).performClick();
		ListView rows = main.findViewById(R.id.list);
		for (int i = 0; i < rows.getCount(); i++) {
			if (((EnableServiceEntity) rows.getItemAtPosition(i)).getServiceIndex() == 135) {
				rows.performItemClick(null, i, i);
			}
		}
		// started rather than next, because the row tap, not a button, started the menu.
		return started(main);
	}

	private static Activity next(Activity from, int button) {
		from.findViewById(button).performClick();
		return started(from);
	}

	/**
	 * Never taps anything; it builds the screen from the intent the last action started, using
	 * that same intent.
	 */
	private static Activity started(Activity from) {
		android.content.Intent intent = shadowOf(from).getNextStartedActivity();
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			// Rethrown as AssertionError so callers need not declare ClassNotFoundException.
			throw new AssertionError(e);
		}
	}

	/** Taps the button and picks the item of the list dialog that its answer opens. */
	private static void choose(Activity screen, int button, int item) throws InterruptedException {
		// The dialog is compared by identity with the last one before the tap, so a dialog left
		// from an earlier choice is never the one clicked.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		screen.findViewById(button).performClick();
		idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before, 1500);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	/** The toast that shows after the action, which may start a screen. */
	private static String toastAfter(Action action) throws Exception {
		// Counting first keeps a toast from an earlier step from being read as this action's.
		int toasts = ShadowToast.shownToastCount();
		action.run();
		idleUntil(() -> ShadowToast.shownToastCount() > toasts, 1500);
		return ShadowToast.getTextOfLatestToast();
	}

	private interface Action {
		void run() throws Exception;
	}

	/** The screen's list once it holds the rows. */
	private static ListView list(Activity screen, int rows) throws InterruptedException {
		ListView list = screen.findViewById(R.id.listViewAbsences);
		// Waits for both an adapter and the exact count, then asserts both, so a list that never
		// reaches the count fails here instead of in a later getView.
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows, 1500);
		assertTrue(list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}
}
