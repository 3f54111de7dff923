/*
 * Drives the loans and aids screens of a signed-in student under Robolectric. openLoans signs in
 * and starts the personal section's row with service index 135, which is the loans menu. From
 * there, next taps a menu button and starts the activity that tap queued. Dialog picks go through
 * choose, toast checks through toastAfter and list checks through list, and each one polls for a
 * change because the screens load their data asynchronously. The first test depends on its own
 * order: the request is saved before the entered-requests screen is opened, so that list expects
 * six rows with the new request last.
 */
package com.ats.android.najran.student.app.activity.academic.loans;

import static com.ats.android.najran.student.app.TestSupport.launch;
import static com.ats.android.najran.student.app.TestSupport.logIn;
import static com.ats.android.najran.student.app.TestSupport.start;
import static com.ats.android.najran.student.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.LoginActivity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Loans and aids (135): a request entered, listed and deleted; the granted loans with their payments, and aids. */
@RunWith(RobolectricTestRunner.class)
public class LoansAndAidsTest {
	/**
	 * The same text is typed as the reason and later read back from the sixth row of the entered
	 * requests, which is how the saved request is matched.
	 */
	private static final String REASON = "كتب + رسوم/الفصل 2";

	@Test
	public void aLoanRequestIsSavedListedAndDeletedAndGrantedOnesAreShown() throws Exception {
		Activity menu = openLoans("439001234", "najran123");
		Activity enter = next(menu, R.id.buttonEnterLoans);
		// Picks the first kind and then the first type; picking a type brings up an information
		// dialog, which the next lines wait for and check.
		choose(enter, R.id.buttonChooseLoanrAid, 0);
		choose(enter, R.id.buttonChooseType, 0);
		// The type's dialog appears asynchronously after the pick, so the message is only read
		// once the latest dialog is showing.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals("يسدد القرض على أقساط شهرية تخصم من المكافأة",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		((EditText) enter.findViewById(R.id.EditTextAmmount)).setText("800");
		((EditText) enter.findViewById(R.id.EditTextReason)).setText(REASON);
		// An amount of 800 is accepted for this type; the second test shows a type's limit
		// refusing a larger amount.
		assertEquals("تم حفظ الطلب بنجاح", toastAfter(() -> enter.findViewById(R.id.buttonSave).performClick()));

		// next consumes the queued start intent each time, so the same menu can start several
		// screens one after another.
		Activity enteredScreen = next(menu, R.id.buttonAidsLoans);
		// Six rows are expected, and position 5 (the last) is taken to be the request just saved.
		ListView entered = list(enteredScreen, 6);
		TextView reason = entered.getAdapter().getView(5, null, entered).findViewById(R.id.textViewLoanReason);
		assertEquals(REASON, reason.getText().toString());
		// The row view is built again to reach its delete button; the toast may show while the
		// list reloads.
		assertEquals(enter.getString(R.string.msg_operation_success), toastAfter(() ->
				entered.getAdapter().getView(5, null, entered).findViewById(R.id.buttonDelete).performClick()));
		// Waiting for exactly five rows confirms the delete reached the list and not only the
		// toast.
		list(enteredScreen, 5);

		Activity loansScreen = next(menu, R.id.buttonShowLoans);
		// Two granted loans are expected; the first one's details screen below holds three payment
		// rows.
		ListView loans = list(loansScreen, 2);
		loans.getAdapter().getView(0, null, loans).findViewById(R.id.buttonDetails).performClick();
		list(start(shadowOf(loansScreen).getNextStartedActivity()), 3);
		// The second loan has no details, so the missing-details toast comes when its screen
		// starts; toastAfter therefore wraps the start, not the click.
		loans.getAdapter().getView(1, null, loans).findViewById(R.id.buttonDetails).performClick();
		assertEquals(enter.getString(R.string.missing_loan_details),
				toastAfter(() -> start(shadowOf(loansScreen).getNextStartedActivity())));
		// The aids screen is expected to list two rows.
		list(next(menu, R.id.buttonShowAids), 2);
	}

	@Test
	public void anAmountOverTheTypesLimitIsRefused() throws Exception {
		Activity enter = next(openLoans("439001234", "najran123"), R.id.buttonEnterLoans);
		// The second kind and its second type are chosen; their limit is 1500, so 9000 is refused
		// with a message naming the range 1 to 1500.
		choose(enter, R.id.buttonChooseLoanrAid, 1);
		choose(enter, R.id.buttonChooseType, 1);
		((EditText) enter.findViewById(R.id.EditTextAmmount)).setText("9000");
		((EditText) enter.findViewById(R.id.EditTextReason)).setText("إيجار");
		assertEquals("أدخل مبلغا من 1 إلى 1500", toastAfter(() -> enter.findViewById(R.id.buttonSave).performClick()));
	}

	@Test
	public void aKindWithoutTypesAndMissingFieldsGetTheirMessages() throws Exception {
		Activity enter = next(openLoans("439001234", "najran123"), R.id.buttonEnterLoans);
		// Saving before anything is chosen gives the fill-all-fields toast.
		assertEquals(enter.getString(R.string.msg_fill_all_fields), toastAfter(() -> enter.findViewById(R.id.buttonSave).performClick()));
		// The third kind has no types, so tapping the type button shows a toast instead of a list
		// dialog.
		choose(enter, R.id.buttonChooseLoanrAid, 2);
		assertEquals(enter.getString(R.string.msg_thereis_notype_forthis_item),
				toastAfter(() -> enter.findViewById(R.id.buttonChooseType).performClick()));
	}

	@Test
	public void aStudentWithoutLoansGetsTheMessage() throws Exception {
		// The second student has no granted loans.
		Activity menu = openLoans("440005678", "najran456");
		// The no-loans toast shows while the screen starts, so next runs inside toastAfter.
		assertEquals(menu.getString(R.string.err_msg_no_loans), toastAfter(() -> next(menu, R.id.buttonShowLoans)));
	}

	/** Signs in and opens the loans and aids row of the personal section. */
	private static Activity openLoans(String user, String password) throws Exception {
		LoginActivity login = launch();
		logIn(login, user, password);
		// Sign-in queues the main activity asynchronously. peek does not consume the intent, so
		// the get on the next line still finds it.
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Activity main = start(shadowOf(login).getNextStartedActivity());
		main.findViewById(R.id.linearPersonal).performClick();
		ListView rows = main.findViewById(R.id.list);
		// Every row with index 135 is clicked and the loop does not stop early; the started screen
		// is whichever intent is queued next.
		for (int i = 0; i < rows.getCount(); i++) {
			if (((EnableServiceEntity) rows.getItemAtPosition(i)).getServiceIndex() == 135) {
				rows.performItemClick(null, i, i);
			}
		}
		return start(shadowOf(main).getNextStartedActivity());
	}

	/**
	 * Taps the button and starts the intent it queued; if nothing was queued, start receives null.
	 */
	private static Activity next(Activity from, int button) throws Exception {
		from.findViewById(button).performClick();
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** Taps the button and picks the item of the list dialog that its answer opens. */
	private static void choose(Activity screen, int button, int item) throws InterruptedException {
		// The dialog from before the tap is kept because getLatestAlertDialog keeps returning it
		// until a new dialog is shown; comparing against it detects the new one.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		screen.findViewById(button).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	/** The toast that shows after the action, which may start a screen. */
	private static String toastAfter(Action action) throws Exception {
		// The count is taken before the action, so a toast from an earlier step is not mistaken
		// for this one.
		int toasts = ShadowToast.shownToastCount();
		action.run();
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Stands in for Runnable because next and start throw checked exceptions that a Runnable
	 * cannot.
	 */
	private interface Action {
		void run() throws Exception;
	}

	/** The screen's list once it holds the rows. */
	private static ListView list(Activity screen, int rows) throws InterruptedException {
		// Every screen here keeps its rows in listViewAbsences. The wait needs an exact count, so
		// a list still showing its old rows does not pass.
		ListView list = screen.findViewById(R.id.listViewAbsences);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}
}
