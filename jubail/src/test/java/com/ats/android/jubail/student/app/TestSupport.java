package com.ats.android.jubail.student.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.ats.android.jubail.student.app.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import university.stub.UniversityServer;

/**
 * Shared by the tests: the server's stand-in, started once per JVM, that ApiPaths points at; the
 * app started from its launcher; a bounded wait on the main looper, where Volley's answers arrive.
 */
public class TestSupport {
	private static UniversityServer server;

	/** Starts LoginActivity as the launcher does, through the manifest's launch intent. */
	public static LoginActivity launch() throws Exception {
		synchronized (TestSupport.class) {
			if (server == null) {
				server = UniversityServer.start(0);
				System.setProperty("jubail.base.link", "http://localhost:" + server.getPort() + "/");
			}
		}
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return (LoginActivity) Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/** Fills the sign-in form, taps the button and waits for a toast or the screen it starts (then returned). */
	public static Intent signIn(LoginActivity login, int college, String user, String password) throws Exception {
		((Spinner) login.findViewById(R.id.spinnerCollege)).setSelection(college);
		((EditText) login.findViewById(R.id.editTextUserName)).setText(user);
		((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
		idleUntil(() -> false, 5);
		int toasts = ShadowToast.shownToastCount();
		login.findViewById(R.id.buttonLogin).performClick();
		Intent[] started = new Intent[1];
		idleUntil(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null
				|| ShadowToast.shownToastCount() > toasts, 1000);
		return started[0];
	}

	/** Runs the main looper, a frame at a time, until done holds or the rounds are over. */
	public static void idleUntil(BooleanSupplier done, int rounds) throws InterruptedException {
		for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
			Thread.sleep(10);
		}
	}
}
