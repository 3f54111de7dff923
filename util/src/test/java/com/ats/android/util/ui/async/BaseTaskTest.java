/*
 * Runs a small BaseTask subclass that adds two integers. It checks that doWork runs on a thread
 * other than the main looper's, that its result reaches onResult or its thrown exception reaches
 * onError, and that the task's dialog is closed afterwards.
 */
package com.ats.android.util.ui.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.os.Looper;

import com.ats.android.util.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseTaskTest {
	/**
	 * A StringBuffer and a volatile field are used because the worker thread writes these and the
	 * test thread reads them.
	 */
	private final StringBuffer reported = new StringBuffer();
	private volatile Thread worker;

	private class SumTask extends BaseTask<Integer> {
		SumTask(Activity activity) {
			super(activity);
		}

		@Override
		public Integer doWork(Object... params) throws Exception {
			worker = Thread.currentThread();
			// Calling with no parameters throws, which drives the error path, and onError then
			// reads the message back from exception.
			if (params.length == 0) {
				throw new Exception("nothing to add");
			}
			// Expects exactly two Integer parameters, so (2, 3) yields 5.
			return (Integer) params[0] + (Integer) params[1];
		}

		@Override
		public void onResult(Integer result) {
			reported.append("result ").append(result);
		}

		@Override
		public void onError() {
			reported.append("error ").append(exception.getMessage());
		}
	}

	private void run(Object... params) throws Exception {
		SumTask task = new SumTask(Robolectric.buildActivity(Activity.class).setup().get());
		task.setMessage("Adding");
		task.execute(params);
		// The work finishes asynchronously, so the main looper is drained until a callback has
		// appended something.
		TestSupport.idleMainLooperUntil(() -> reported.length() > 0);
		assertNotSame(Looper.getMainLooper().getThread(), worker);
		assertFalse(task.dialog.isShowing());
	}

	@Test
	public void reportsTheResultOfWorkDoneOffTheMainThread() throws Exception {
		run(2, 3);
		assertEquals("result 5", reported.toString());
	}

	@Test
	public void reportsTheErrorThatTheWorkThrew() throws Exception {
		run();
		assertEquals("error nothing to add", reported.toString());
	}
}
