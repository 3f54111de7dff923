/*
 * Tests the course withdrawal flow (service 151) of the academic section. openWithdrawal signs in
 * and starts the withdrawal menu, and next starts each screen from a menu button. toastAfter
 * catches the toast of an action that may itself start a screen, and list waits for a given list
 * to reach an exact row count. The first test requests a withdrawal and then deletes a request, so
 * the requests screen is opened only after the save.
 */
package com.ats.android.najran.student.app.activity.academic.withdrawal;

import static com.ats.android.najran.student.app.TestSupport.launch;
import static com.ats.android.najran.student.app.TestSupport.logIn;
import static com.ats.android.najran.student.app.TestSupport.start;
import static com.ats.android.najran.student.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.LoginActivity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Course withdrawal (151): a confirmed course is requested, listed and deleted; a halted student is stopped. */
@RunWith(RobolectricTestRunner.class)
public class CourseWithdrawalTest {

	@Test
	public void aConfirmedCourseIsRequestedThenListedAndDeleted() throws Exception {
		Activity menu = openWithdrawal("439001234", "najran123");
		Activity request = next(menu, R.id.buttonWithdrawalRequest);
		// Two confirmed courses are expected to be available for withdrawal.
		ListView courses = list(request, R.id.listViewTakenRemain, 2);
		// Clicking the row view itself opens a confirmation dialog. Its title is the confirm
		// message, then the course name, then " ?".
		courses.getAdapter().getView(0, null, courses).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(request.getString(R.string.msg_confirm_withdraw) + " الخوارزميات ?", shadowOf(confirm).getTitle().toString());
		// Confirming saves the request; the toast is the expected Arabic success message.
		assertEquals("تم حفظ الطلب بنجاح", toastAfter(() -> confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()));

		Activity requests = next(menu, R.id.buttonShowWithdrawalRequest);
		// Two requests are expected. Row 1's delete asks for confirmation, and the success toast
		// comes after the positive button.
		ListView listed = list(requests, R.id.listViewAbsences, 2);
		listed.getAdapter().getView(1, null, listed).findViewById(R.id.buttonDelete).performClick();
		assertEquals(requests.getString(R.string.msg_operation_success), toastAfter(() ->
				ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()));
		// Waiting for exactly one row shows the deleted request has left the list.
		list(requests, R.id.listViewAbsences, 1);
	}

	@Test
	public void aHaltedStudentGetsTheReasonAndNoCourses() throws Exception {
		Activity menu = openWithdrawal("441003333", "najran789");
		// A one-element array carries the started screen out of the lambda, because a lambda
		// cannot assign a local variable.
		Activity[] request = new Activity[1];
		// For the halted student, the reason comes as a toast while the request screen starts.
		assertEquals("السجل موقوف لعدم استكمال الوثائق، راجع عمادة القبول والتسجيل",
				toastAfter(() -> request[0] = next(menu, R.id.buttonWithdrawalRequest)));
		// No course list is filled for the halted student.
		assertNull(((ListView) request[0].findViewById(R.id.listViewTakenRemain)).getAdapter());
	}

	@Test
	public void aStudentWithoutCoursesGetsTheMessage() throws Exception {
		Activity menu = openWithdrawal("440005678", "najran456");
		// A student with no courses gets the no-data toast while the request screen starts.
		assertEquals(menu.getString(R.string.msg_there_is_no_data), toastAfter(() -> next(menu, R.id.buttonWithdrawalRequest)));
	}

	/** Signs in and opens the withdrawal row of the academic section. */
	private static Activity openWithdrawal(String user, String password) throws Exception {
		LoginActivity login = launch();
		logIn(login, user, password);
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Activity main = start(shadowOf(login).getNextStartedActivity());
		main.findViewById(R.id.linearAcademicSlider).performClick();
		ListView rows = main.findViewById(R.id.list);
		for (int i = 0; i < rows.getCount(); i++) {
			// Every row with index 151 is clicked; the screen started below is whichever intent
			// was queued next.
			if (((EnableServiceEntity) rows.getItemAtPosition(i)).getServiceIndex() == 151) {
				rows.performItemClick(null, i, i);
			}
		}
		return start(shadowOf(main).getNextStartedActivity());
	}

	private static Activity next(Activity from, int button) throws Exception {
		from.findViewById(button).performClick();
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** The toast that shows after the action, which may start a screen. */
	private static String toastAfter(Action action) throws Exception {
		int toasts = ShadowToast.shownToastCount();
		action.run();
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		return ShadowToast.getTextOfLatestToast();
	}

	private interface Action {
		void run() throws Exception;
	}

	/**
	 * The list's id is passed in because the request screen and the requests screen use different
	 * list ids.
	 */
	private static ListView list(Activity screen, int id, int rows) throws InterruptedException {
		ListView list = screen.findViewById(id);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return list;
	}
}
