/*
 * Checks the three canned dialogs AlertDialogBuilder shows: an info dialog with one OK button, a
 * yes/no dialog with positive and negative buttons, and a yes/no/cancel dialog that adds a neutral
 * Cancel button. Each test shows a dialog and fetches it as the latest one Robolectric tracked. It
 * then reads the button labels, clicks one button and confirms that only that button's callback
 * ran.
 */
package com.ats.android.util.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogBuilderTest {
	/**
	 * Collects the name of each callback that runs, so a wrong or extra callback shows up as
	 * different text.
	 */
	private final StringBuilder pressed = new StringBuilder();

	/**
	 * Draining the main looper first lets the show call finish before the latest dialog is
	 * fetched. The cast relies on the builder having produced an AlertDialog.
	 */
	private AlertDialog shown() {
		ShadowLooper.idleMainLooper();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void infoDialogShowsOkAndCallsBack() {
		new AlertDialogBuilder(RuntimeEnvironment.getApplication(), "Title", "Message")
				.showInfoDialog(0, (dialog, which) -> pressed.append("ok"));
		AlertDialog dialog = shown();
		assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// The looper is idled after performClick so any handler work the click posted has run
		// before the check.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("ok", pressed.toString());
	}

	@Test
	public void yesNoDialogShowsBothAndCallsBackTheOnePressed() {
		new AlertDialogBuilder(RuntimeEnvironment.getApplication(), "Title", "Message")
				.showYesNoDialog(0, new AlertDialogBuilder.IShowYesNoDialog() {
					public void onYesClickListener(DialogInterface dialog, int which) {
						pressed.append("yes");
					}

					public void onNoClickListener(DialogInterface dialog, int which) {
						pressed.append("no");
					}
				});
		AlertDialog dialog = shown();
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Pressing No must run only onNoClickListener, and the click must also dismiss the dialog.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("no", pressed.toString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void yesNoCancelDialogShowsAllThreeAndCallsBackTheOnePressed() {
		new AlertDialogBuilder(RuntimeEnvironment.getApplication(), "Title", "Message")
				.showYesNoCancelDialog(0, new AlertDialogBuilder.IShowYesNoCancelDialog() {
					public void onYesClickListener(DialogInterface dialog, int which) {
						pressed.append("yes");
					}

					public void onNoClickListener(DialogInterface dialog, int which) {
						pressed.append("no");
					}

					public void onCancelClickListener(DialogInterface dialog, int which) {
						pressed.append("cancel");
					}
				});
		AlertDialog dialog = shown();
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		// Cancel sits on BUTTON_NEUTRAL because BUTTON_NEGATIVE is taken by No.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("cancel", pressed.toString());
	}
}
