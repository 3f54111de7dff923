package com.ats.android.util.ui.dialog;

import static org.junit.Assert.assertEquals;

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
	private final StringBuilder pressed = new StringBuilder();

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
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("ok", pressed.toString());
	}
}
