/*
 * Tests service 128, changing major, for one student signed in at college 1. openMajorChange opens
 * the service screen and waits for its progress bar to hide, after its checks have returned.
 * chooseMajor then walks four dialogs in a fixed order: study type, campus, faculty and major. A
 * choice that passes shows the next button and leads to a save screen. After saving, the request
 * screen shows the old and new majors and a status, and can delete the request. A faculty whose
 * major needs a higher GPA shows an error and hides the next button.
 */
package com.ats.android.jubail.student.app.activity.academic.major;

import static com.ats.android.jubail.student.app.TestSupport.idleUntil;
import static com.ats.android.jubail.student.app.TestSupport.launch;
import static com.ats.android.jubail.student.app.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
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

/** Major change (128): the checks pass, a major is chosen and requested, then shown and deleted; a major above the GPA is refused. */
@RunWith(RobolectricTestRunner.class)
public class MajorChangeTest {

	@Test
	public void aMajorIsChosenRequestedShownAndDeleted() throws Exception {
		Activity main = openMajorChange();
		// Checked after the progress bar has hidden, so the result of the checks is already in.
		assertEquals(View.VISIBLE, main.findViewById(R.id.buttonEnterChangeMajor).getVisibility());
		Activity change = next(main, R.id.buttonEnterChangeMajor);
		chooseMajor(change, 0);
		// Next appears only once the chosen major passes, which happens after a request returns,
		// so the test waits on its visibility.
		idleUntil(() -> change.findViewById(R.id.buttonNext).getVisibility() == View.VISIBLE, 1500);
		Activity save = next(change, R.id.buttonNext);
		// The save screen shows the major picked in the dialogs.
		assertEquals("تقنية الهندسة البتروكيميائية", text(save, R.id.textViewMajorTo));
		assertEquals("تم حفظ الطلب بنجاح", toastAfter(() -> save.findViewById(R.id.buttonSave).performClick()));

		Activity requests = next(main, R.id.buttonShowMajorChangeRequest);
		// linearData becomes visible once the saved request has loaded.
		idleUntil(() -> requests.findViewById(R.id.linearData).getVisibility() == View.VISIBLE, 1500);
		assertEquals("تقنية الهندسة الكيميائية", text(requests, R.id.textViewMajor));
		assertEquals("تقنية الهندسة البتروكيميائية", text(requests, R.id.textViewMajorTo));
		assertEquals("تحت الدراسة", text(requests, R.id.textViewRequestStatus));
		// On this screen buttonSave deletes the request. Afterwards the no-data text shows and the
		// data block hides.
		assertEquals(requests.getString(R.string.msg_operation_success),
				toastAfter(() -> requests.findViewById(R.id.buttonSave).performClick()));
		idleUntil(() -> requests.findViewById(R.id.textViewNoData).getVisibility() == View.VISIBLE, 1500);
		assertEquals(View.GONE, requests.findViewById(R.id.linearData).getVisibility());
	}

	@Test
	public void aMajorAboveTheStudentsGpaIsRefused() throws Exception {
		Activity change = next(openMajorChange(), R.id.buttonEnterChangeMajor);
		// Faculty 1 leads to a major whose GPA requirement is above the student's; the message
		// carries the 4.5 threshold as a literal.
		chooseMajor(change, 1);
		idleUntil(() -> change.findViewById(R.id.textViewErrorMessge).getVisibility() == View.VISIBLE, 1500);
		assertEquals("يجب ألا يقل معدلك التراكمي عن 4.5", text(change, R.id.textViewErrorMessge));
		assertEquals(View.GONE, change.findViewById(R.id.buttonNext).getVisibility());
	}

	/** Signs in at jic, opens the major change row and waits for its checks. */
	private static Activity openMajorChange() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(launch(), 1, "201810001", "jic12345")).setup().get();
		main.findViewById(R.id.linearAcademic).performClick();
		ListView rows = main.findViewById(R.id.list);
		for (int i = 0; i < rows.getCount(); i++) {
			if (((EnableServiceEntity) rows.getItemAtPosition(i)).getServiceIndex() == 128) {
				rows.performItemClick(null, i, i);
			}
		}
		Activity screen = next(main, 0);
		// The progress bar hiding marks the end of the screen's checks.
		idleUntil(() -> screen.findViewById(R.id.progressBar1).getVisibility() == View.GONE, 1500);
		return screen;
	}

	/** The first study type, campus and major of the faculty at that position. */
	private static void chooseMajor(Activity change, int faculty) throws InterruptedException {
		// Tapped in this order. Only the faculty dialog takes the given index; every other dialog
		// is answered with its first item.
		int[] buttons = {R.id.buttonChooseStudyType, R.id.buttonChooseCampus, R.id.buttonChooseFaculty, R.id.buttonChooseMajor};
		for (int button : buttons) {
			// Each tap is matched to a newer dialog by identity, so the click never lands on the
			// previous button's dialog.
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			change.findViewById(button).performClick();
			idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before, 1500);
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(button == R.id.buttonChooseFaculty ? faculty : 0);
		}
	}

	/** Taps the button (none for 0) and starts the screen that it opens. */
	private static Activity next(Activity from, int button) throws Exception {
		// Button 0 means no tap: the row click has already started the screen.
		if (button != 0) {
			from.findViewById(button).performClick();
		}
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent).setup().get();
	}

	/**
	 * Takes a plain Runnable because none of its actions throws a checked exception.
	 */
	private static String toastAfter(Runnable action) throws InterruptedException {
		int toasts = ShadowToast.shownToastCount();
		action.run();
		idleUntil(() -> ShadowToast.shownToastCount() > toasts, 1500);
		return ShadowToast.getTextOfLatestToast();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
