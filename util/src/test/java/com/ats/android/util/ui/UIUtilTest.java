/*
 * Checks UIUtil's activity helpers through Robolectric's shadow of a started Activity. The next
 * started intent shows which class and extras were launched, and isFinishing shows whether the
 * caller was closed. exitApp must both finish the activity and kill the current process id.
 */
package com.ats.android.util.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class UIUtilTest {
	/**
	 * JUnit makes a new instance for each test method, so each test gets a fresh activity and no
	 * finishing state carries over.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void startsActivitiesKeepingOrFinishingTheOldOne() {
		UIUtil.startActivityWithoutFinishOld(activity, Activity.class);
		assertEquals(Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertFalse(activity.isFinishing());

		Bundle bundle = new Bundle();
		// The extras bundle must reach the started intent unchanged, which the read-back of this
		// key below checks.
		bundle.putString("ENABLE_ENITIY", "104");
		UIUtil.startActivity(activity, Activity.class, bundle);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity.class.getName(), started.getComponent().getClassName());
		assertEquals("104", started.getStringExtra("ENABLE_ENITIY"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitAppFinishesTheActivityAndKillsTheProcess() {
		UIUtil.exitApp(activity);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
