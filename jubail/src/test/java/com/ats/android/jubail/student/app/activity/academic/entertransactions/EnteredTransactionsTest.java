/*
 * Drives service 127 end to end. Each test signs in, opens the academic section and taps the row
 * whose service index is 127. It then moves from screen to screen by tapping a button and building
 * whatever activity the tap started. The screens fill in from requests that come back later, so
 * every step waits with idleUntil for a sign that the data arrived, such as an adapter being set
 * or both item buttons being added. The tests cover saving a postponement, then listing and
 * deleting it; refusing a postponement without its period; an apology refused until it has a
 * reason; and a student with no entered transactions.
 */
package com.ats.android.jubail.student.app.activity.academic.entertransactions;

import static com.ats.android.jubail.student.app.TestSupport.idleUntil;
import static com.ats.android.jubail.student.app.TestSupport.launch;
import static com.ats.android.jubail.student.app.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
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

/** Entered academic transactions (127): a postponement entered with its period and semesters, listed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class EnteredTransactionsTest {

	@Test
	public void aPostponementIsEnteredListedAndDeleted() throws Exception {
		Activity menu = openTransactions(1, "201810001", "jic12345");
		ApologyActivity apology = postponement(menu);
		// Reason, then period, then start semester, each followed by the short wait in select.
		select(apology, R.id.spinnerReason, 1);
		select(apology, R.id.spinnerPeriod, 2);
		select(apology, R.id.spinnerFromSemester, 1);
		// The success text is compared as a literal, unlike the other messages, which come from
		// string resources; saving also finishes the screen.
		assertEquals("تم حفظ الطلب بنجاح", toastAfter(() -> apology.findViewById(R.id.buttonSave).performClick()));
		assertTrue(apology.isFinishing());

		Activity entered = next(menu, R.id.buttonShowAcademicTransaction);
		ListView list = entered.findViewById(R.id.listViewAbsences);
		idleUntil(() -> list.getAdapter() != null, 1500);
		// Three rows for this student; row 2 is the one checked for its semesters and its
		// buttonLogin.
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("الفصل الأول 1441/1442", ((TextView) row.findViewById(R.id.textViewFromSemester)).getText().toString());
		assertEquals("الفصل الثاني 1441/1442", ((TextView) row.findViewById(R.id.textViewToSemester)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.buttonLogin).getVisibility());
		// Tapping buttonLogin on the row opens a confirmation dialog. Its positive button deletes
		// the entry, toasts the success resource and finishes the entered list.
		row.findViewById(R.id.buttonLogin).performClick();
		assertEquals(entered.getString(R.string.msg_operation_success), toastAfter(() ->
				ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
		assertTrue(entered.isFinishing());
	}

	@Test
	public void aPostponementWithoutItsPeriodIsRefused() throws Exception {
		// item has waited for the reasons but not for the semesters, so the first save below
		// happens before they arrive.
		ApologyActivity apology = item(openTransactions(1, "201810001", "jic12345"), 1);
		((Spinner) apology.findViewById(R.id.spinnerReason)).setSelection(1);
		// Saved before the semesters have come back, then after they have.
		assertEquals(apology.getString(R.string.msg_fill_all_fields),
				toastAfter(() -> apology.findViewById(R.id.buttonSave).performClick()));
		// With the semesters loaded, the reason is set again through select; with no period
		// chosen, saving is still refused.
		Spinner from = apology.findViewById(R.id.spinnerFromSemester);
		idleUntil(() -> from.getAdapter() != null, 1500);
		select(apology, R.id.spinnerReason, 1);
		assertEquals(apology.getString(R.string.msg_fill_all_fields),
				toastAfter(() -> apology.findViewById(R.id.buttonSave).performClick()));
	}

	@Test
	public void anApologyNeedsAReasonThenIsSavedAndListed() throws Exception {
		Activity menu = openTransactions(1, "201910012", "jic13579");
		// Button 0 is the apology, and its first save has no reason chosen yet.
		ApologyActivity apology = item(menu, 0);
		assertEquals(apology.getString(R.string.msg_fill_all_fields),
				toastAfter(() -> apology.findViewById(R.id.buttonSave).performClick()));
		select(apology, R.id.spinnerReason, 2);
		assertEquals("تم حفظ الطلب بنجاح", toastAfter(() -> apology.findViewById(R.id.buttonSave).performClick()));

		Activity entered = next(menu, R.id.buttonShowAcademicTransaction);
		ListView list = entered.findViewById(R.id.listViewAbsences);
		idleUntil(() -> list.getAdapter() != null, 1500);
		// This student's list holds only the apology just saved.
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("الاعتذار عن الفصل الدراسي", ((TextView) row.findViewById(R.id.textViewDescription)).getText().toString());
		assertEquals("ظروف عائلية", ((TextView) row.findViewById(R.id.textViewReason)).getText().toString());
	}

	@Test
	public void aStudentWithoutTransactionsGetsTheMessage() throws Exception {
		// College 2; the toast is awaited around next, because it shows while the entered list
		// screen starts up.
		Activity menu = openTransactions(2, "201920002", "juc12345");
		assertEquals(menu.getString(R.string.err_msg_no_entered_transactions),
				toastAfter(() -> next(menu, R.id.buttonShowAcademicTransaction)));
	}

	/** Signs in at the college and opens the entered transactions row of the academic section. */
	private static Activity openTransactions(int college, String user, String password) throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(launch(), college, user, password)).setup().get();
		main.findViewById(R.id.linearAcademic).performClick();
		ListView rows = main.findViewById(R.id.list);
		// The row is found by service index, not position. If none matches, nothing starts, and
		// next fails on a null intent.
		for (int i = 0; i < rows.getCount(); i++) {
			if (((EnableServiceEntity) rows.getItemAtPosition(i)).getServiceIndex() == 127) {
				rows.performItemClick(null, i, i);
			}
		}
		// Button 0 means no tap: the row click above has already started the screen.
		return next(main, 0);
	}

	/** The items' second button, the postponement, opened with its reasons and periods loaded. */
	private static ApologyActivity postponement(Activity menu) throws Exception {
		ApologyActivity apology = item(menu, 1);
		Spinner from = apology.findViewById(R.id.spinnerFromSemester);
		// Waits for the semesters, then idles the full 30 with a condition that never holds, so
		// any follow-up requests also come back.
		idleUntil(() -> from.getAdapter() != null, 1500);
		idleUntil(() -> false, 30);
		return apology;
	}

	/** The items' button (0 the apology, 1 the postponement), opened with its reasons loaded. */
	private static ApologyActivity item(Activity menu, int button) throws Exception {
		Activity items = next(menu, R.id.buttonEnterAcademicTransaction);
		LinearLayout buttons = items.findViewById(R.id.dynamicLayout);
		// The two item buttons are added to dynamicLayout only after their data returns, so both
		// must exist before one is tapped by index.
		idleUntil(() -> buttons.getChildCount() == 2, 1500);
		buttons.getChildAt(button).performClick();
		ApologyActivity apology = (ApologyActivity) next(items, 0);
		Spinner reason = apology.findViewById(R.id.spinnerReason);
		idleUntil(() -> reason.getAdapter() != null, 1500);
		return apology;
	}

	/** Selects the spinner's item and lets the requests that its selection starts come back. */
	private static void select(Activity screen, int spinner, int position) throws InterruptedException {
		((Spinner) screen.findViewById(spinner)).setSelection(position);
		idleUntil(() -> false, 30);
	}

	/** Taps the button (none for 0) and starts the screen that it opens. */
	private static Activity next(Activity from, int button) throws Exception {
		if (button != 0) {
			from.findViewById(button).performClick();
		}
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Loads the started class by name and builds it from that same intent, so the new screen
		// gets the extras the app put in it; an action that started nothing leaves a null intent
		// and fails here.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent).setup().get();
	}

	/** The toast that shows after the action, which may start a screen. */
	private static String toastAfter(Action action) throws Exception {
		// Counting first keeps a toast from an earlier step from being taken for this action's;
		// the latest toast is read once the count has grown.
		int toasts = ShadowToast.shownToastCount();
		action.run();
		idleUntil(() -> ShadowToast.shownToastCount() > toasts, 1500);
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Like Runnable but allowed to throw, so the checked-exception helper next can run inside
	 * toastAfter.
	 */
	private interface Action {
		void run() throws Exception;
	}
}
