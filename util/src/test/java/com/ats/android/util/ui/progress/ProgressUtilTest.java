/*
 * Checks ProgressUtil.performRequest. The IProgressUtil's message is shown in a ProgressDialog,
 * and doInBackgroundProcess runs off the main thread with the given argument. Then onPostExecute
 * receives its result, then doInHandler runs while the dialog is still up, and at the end the
 * dialog is closed.
 */
package com.ats.android.util.ui.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.os.Message;

import com.ats.android.util.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProgressUtilTest {
	/**
	 * A thread-safe buffer and a volatile thread field are used because the background step writes
	 * them from the worker thread.
	 */
	private final StringBuffer steps = new StringBuffer();
	private volatile Thread worker;

	@Test
	public void runsTheWorkBehindTheDialogThenPostExecuteAndHandler() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new ProgressUtil().performRequest(activity, "courses", new IProgressUtil() {
			public String doInBackgroundProcess(String... msgsFrom) {
				worker = Thread.currentThread();
				steps.append("background ").append(msgsFrom[0]);
				return "done";
			}

			public void onPostExecute(String result) {
				steps.append(", post ").append(result);
			}

			public boolean doInHandler(Message msg) {
				// Records whether the dialog is still showing when the handler runs, which fixes
				// the handler before dismissal.
				steps.append(", handler while showing ").append(ShadowDialog.getLatestDialog().isShowing());
				return true;
			}

			public String setMessage() {
				return "Loading";
			}
		});
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Loading", shadowOf(dialog).getMessage());
		// Waits for the handler step, the last in the sequence, before the whole order is checked.
		TestSupport.idleMainLooperUntil(() -> steps.indexOf("handler") > 0);
		assertEquals("background courses, post done, handler while showing true", steps.toString());
		assertNotSame(Looper.getMainLooper().getThread(), worker);
		assertFalse(dialog.isShowing());
	}
}
