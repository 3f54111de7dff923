package com.ats.android.najran.student.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.ats.android.najran.student.app.activity.LoginActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import university.stub.UniversityServer;

/**
 * Shared by the tests: the university server's stand-in, started once per JVM before ApiPaths is
 * first loaded, the app started from its launcher, a bounded wait on the main looper (Volley's
 * answers arrive there), and signing in.
 */
public final class TestSupport {
	/** The first Najran student of the stand-in's data. */
	public static final String USER;
	public static final String PASSWORD;

	static {
		try (InputStream in = UniversityServer.class.getResourceAsStream("university.json")) {
			if (System.getProperty("najran.base.link") == null) {
				System.setProperty("najran.base.link", "http://localhost:" + UniversityServer.start(0).getPort());
			}
			JSONObject student = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
					.getJSONObject("students").getJSONArray("campus").getJSONObject(0);
			USER = student.getString("username");
			PASSWORD = student.getString("password");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Starts the activity that the manifest names as the launcher, as the home screen would. */
	public static LoginActivity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		return (LoginActivity) start(intent);
	}

	/** Creates, starts and resumes the activity that the intent names. */
	public static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
			shadowOf(getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** Types the pair and taps log in. */
	public static void logIn(LoginActivity login, String user, String password) {
		((EditText) login.findViewById(R.id.editTextUserName)).setText(user);
		((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
		login.findViewById(R.id.buttonLogin).performClick();
	}

	/** Signs in with the good pair and starts the screen that login opens. */
	public static Activity signIn() throws Exception {
		LoginActivity login = launch();
		logIn(login, USER, PASSWORD);
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		return start(shadowOf(login).getNextStartedActivity());
	}

	/** The stand-in's answer to a URL that ApiPaths builds. */
	public static String fetch(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
