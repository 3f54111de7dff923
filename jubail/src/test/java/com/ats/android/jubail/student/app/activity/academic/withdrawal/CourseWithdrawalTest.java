/*
 * Walks withdrawal service 151 through small private helpers. openWithdrawal signs in and reaches
 * the withdrawal menu, next taps a button and builds whatever screen that tap started, toastAfter
 * returns the toast an action produces, and list waits for a list to reach a row count. The menu
 * activity stays alive while its request and requests screens are built from it in turn.
 */
package com.ats.android.jubail.student.app.activity.academic.withdrawal;

import static com.ats.android.jubail.student.app.TestSupport.idleUntil;
import static com.ats.android.jubail.student.app.TestSupport.launch;
import static com.ats.android.jubail.student.app.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.MainActivity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Course withdrawal (151): a confirmed course is requested, listed and deleted; halted students and closed periods stop. */
@RunWith(RobolectricTestRunner.class)
public class CourseWithdrawalTest {

	@Test
	public void aConfirmedCourseIsRequestedThenListedAndDeleted() throws Exception {
		Activity menu = openWithdrawal(1, "201810001", "jic12345");
		Activity request = next(menu, R.id.buttonWithdrawalRequest);
		ListView courses = list(request, R.id.listViewTakenRemain, 2);
		courses.getAdapter().getView(0, null, courses).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog title joins the localized question, a space, the course name and a space
		// before the question mark, so row 0 must be that course.
		assertEquals(request.getString(R.string.msg_confirm_withdraw) + " ميكانيكا الموائع ?",
				shadowOf(confirm).getTitle().toString());
		assertEquals("تم حفظ الطلب بنجاح", toastAfter(() -> confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));

		Activity requests = next(menu, R.id.buttonShowWithdrawalRequest);
		ListView listed = list(requests, R.id.listViewAbsences, 1);
		listed.getAdapter().getView(0, null, listed).findViewById(R.id.buttonDelete).performClick();
		assertEquals(requests.getString(R.string.msg_operation_success), toastAfter(() ->
				ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
		// After the delete the list must still have an adapter but zero rows, and a no-data toast
		// follows.
		list(requests, R.id.listViewAbsences, 0);
		assertEquals(requests.getString(R.string.msg_there_is_no_data), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aHaltedStudentGetsTheReasonAndNoCourses() throws Exception {
		Activity menu = openWithdrawal(1, "201810004", "jic67890");
		// A one-element array lets the lambda store the screen it starts, since a lambda can only
		// read effectively final locals.
		Activity[] request = new Activity[1];
		assertEquals("السجل موقوف لوجود مخالفة مالية، راجع الشؤون المالية",
				toastAfter(() -> request[0] = next(menu, R.id.buttonWithdrawalRequest)));
		assertEquals(null, ((ListView) request[0].findViewById(R.id.listViewTakenRemain)).getAdapter());
	}

	@Test
	public void aClosedPeriodIsToldAndTheScreenCloses() throws Exception {
		Activity menu = openWithdrawal(3, "202030003", "jti12345");
		Activity[] request = new Activity[1];
		assertEquals(menu.getString(R.string.msg_closed_withdrawal_period),
				toastAfter(() -> request[0] = next(menu, R.id.buttonWithdrawalRequest)));
		assertTrue(request[0].isFinishing());
	}

	/** Signs in at the college and opens the withdrawal row of the academic section. */
	private static Activity openWithdrawal(int college, String user, String password) throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(launch(), college, user, password)).setup().get();
		main.findViewById(R.id.linearAcademic).performClick();
		ListView rows = main.findViewById(R.id.list);
		// Each row whose service index is 151 is clicked, with a null view and the position reused
		// as the id. If none matches, nothing is started and next fails on a null intent.
		for (int i = 0; i < rows.getCount(); i++) {
			if (((EnableServiceEntity) rows.getItemAtPosition(i)).getServiceIndex() == 151) {
				rows.performItemClick(null, i, i);
			}
		}
		return next(main, 0);
	}

	/** Taps the button (none for 0) and starts the screen that it opens. */
	private static Activity next(Activity from, int button) throws Exception {
		// 0 means no button, used when an earlier tap already started the screen.
		if (button != 0) {
			from.findViewById(button).performClick();
		}
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The class is looked up by the intent's component name; asSubclass throws
		// ClassCastException if it is not an Activity.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent).setup().get();
	}

	/** The toast that shows after the action, which may start a screen. */
	private static String toastAfter(Action action) throws Exception {
		// The count is taken before the action so that an older toast with the same text cannot
		// satisfy the wait.
		int toasts = ShadowToast.shownToastCount();
		action.run();
		// The outcome of the wait is not checked. If no new toast arrives within 1500, the latest
		// older toast, or null, is returned for the caller to compare.
		idleUntil(() -> ShadowToast.shownToastCount() > toasts, 1500);
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Unlike Runnable, run may throw checked exceptions, which next and the assertions' callers
	 * declare.
	 */
	private interface Action {
		void run() throws Exception;
	}

	private static ListView list(Activity screen, int id, int rows) throws InterruptedException {
		ListView list = screen.findViewById(id);
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows, 1500);
		// The wait does not fail by itself, so the same condition is asserted once it ends.
		assertTrue(list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}
}
