/*
 * Tests the major change flow (service 128) of the academic section. openMajorChange signs in,
 * starts the row's screen and waits for its progress bar to go, because that screen's checks
 * decide whether the enter button or an error text is shown. chooseMajor answers four list dialogs
 * in turn. next, toastAfter and text start screens, catch toasts and read labels. The first test
 * saves a request, then expects the requests screen to show it and to clear it after the delete.
 */
package com.ats.android.najran.student.app.activity.academic.major;

import static com.ats.android.najran.student.app.TestSupport.launch;
import static com.ats.android.najran.student.app.TestSupport.logIn;
import static com.ats.android.najran.student.app.TestSupport.start;
import static com.ats.android.najran.student.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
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

/** Major change (128): the checks pass, a major is chosen and requested, then shown and deleted; refusals are shown. */
@RunWith(RobolectricTestRunner.class)
public class MajorChangeTest {

	@Test
	public void aMajorIsChosenRequestedShownAndDeleted() throws Exception {
		Activity main = openMajorChange("439001234", "najran123");
		// The enter button is only visible when this student passes the checks; the third test
		// expects it to be GONE.
		assertEquals(View.VISIBLE, main.findViewById(R.id.buttonEnterChangeMajor).getVisibility());
		Activity change = next(main, R.id.buttonEnterChangeMajor);
		chooseMajor(change, 0);
		// The next button becomes visible only after the chosen major's own check passes, which
		// happens asynchronously.
		waitFor(() -> change.findViewById(R.id.buttonNext).getVisibility() == View.VISIBLE);
		Activity save = next(change, R.id.buttonNext);
		// The save screen shows the chosen major as its target.
		assertEquals("نظم المعلومات", text(save, R.id.textViewMajorTo));
		assertEquals("تم حفظ الطلب بنجاح", toastAfter(() -> save.findViewById(R.id.buttonSave).performClick()));

		Activity requests = next(main, R.id.buttonShowMajorChangeRequest);
		// linearData becomes visible once the stored request has loaded.
		waitFor(() -> requests.findViewById(R.id.linearData).getVisibility() == View.VISIBLE);
		assertEquals("علوم الحاسب", text(requests, R.id.textViewMajor));
		assertEquals("نظم المعلومات", text(requests, R.id.textViewMajorTo));
		assertEquals("تحت الدراسة", text(requests, R.id.textViewRequestStatus));
		// On this screen buttonSave deletes the request. The success toast is followed by the
		// no-data text, and the data layout is hidden.
		assertEquals(requests.getString(R.string.msg_operation_success),
				toastAfter(() -> requests.findViewById(R.id.buttonSave).performClick()));
		waitFor(() -> requests.findViewById(R.id.textViewNoData).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, requests.findViewById(R.id.linearData).getVisibility());
	}

	@Test
	public void aMajorAboveTheStudentsGpaIsRefused() throws Exception {
		Activity change = next(openMajorChange("439001234", "najran123"), R.id.buttonEnterChangeMajor);
		// The second major requires a cumulative GPA of at least 4.5, which this student does not
		// reach.
		chooseMajor(change, 1);
		// The error text fills in asynchronously, so the wait is for it to be non-empty before it
		// is compared.
		waitFor(() -> text(change, R.id.textViewErrorMessge).length() > 0);
		assertEquals("يجب ألا يقل معدلك التراكمي عن 4.5", text(change, R.id.textViewErrorMessge));
		// After the refusal the next button stays hidden, so no request can go on.
		assertEquals(View.GONE, change.findViewById(R.id.buttonNext).getVisibility());
	}

	@Test
	public void aStudentWithTooFewSemestersCannotEnterARequest() throws Exception {
		// The third student has studied too few semesters. The error appears on the first screen
		// itself, and the enter button is hidden.
		Activity main = openMajorChange("441003333", "najran789");
		assertEquals("يجب أن تدرس 2 فصول على الأقل قبل تغيير التخصص", text(main, R.id.textViewErrorMessge));
		assertEquals(View.GONE, main.findViewById(R.id.buttonEnterChangeMajor).getVisibility());
	}

	/** Signs in, opens the major change row and waits for its checks. */
	private static Activity openMajorChange(String user, String password) throws Exception {
		LoginActivity login = launch();
		logIn(login, user, password);
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Activity main = start(shadowOf(login).getNextStartedActivity());
		main.findViewById(R.id.linearAcademicSlider).performClick();
		ListView rows = main.findViewById(R.id.list);
		for (int i = 0; i < rows.getCount(); i++) {
			if (((EnableServiceEntity) rows.getItemAtPosition(i)).getServiceIndex() == 128) {
				rows.performItemClick(null, i, i);
			}
		}
		Activity screen = start(shadowOf(main).getNextStartedActivity());
		// The checks run while progressBar1 shows; the visibility asserts in the tests are only
		// meaningful after it is GONE.
		waitFor(() -> screen.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
		return screen;
	}

	/** The first study type and campus, the faculty's first major, and the major at that position. */
	private static void chooseMajor(Activity change, int major) throws InterruptedException {
		// The four buttons are tapped in this order, and each dialog is waited for and answered
		// before the next tap. Each pick takes item 0, except the major button, which takes the
		// position given.
		for (int button : new int[] {R.id.buttonChooseStudyType, R.id.buttonChooseCampus, R.id.buttonChooseFaculty, R.id.buttonChooseMajor}) {
			// Kept so the wait below can tell the newly opened dialog from the one before it.
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			change.findViewById(button).performClick();
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(button == R.id.buttonChooseMajor ? major : 0);
		}
	}

	private static Activity next(Activity from, int button) throws Exception {
		from.findViewById(button).performClick();
		return start(shadowOf(from).getNextStartedActivity());
	}

	/**
	 * Takes a plain Runnable because the actions passed here throw no checked exceptions.
	 */
	private static String toastAfter(Runnable action) throws InterruptedException {
		int toasts = ShadowToast.shownToastCount();
		action.run();
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Throws ClassCastException if the view with that id is not a TextView.
	 */
	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
