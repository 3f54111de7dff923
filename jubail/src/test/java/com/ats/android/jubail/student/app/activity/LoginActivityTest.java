/*
 * Starts the app from its launcher and exercises the sign-in screen. It covers field checks, a
 * wrong password, student and instructor sign-in into MainActivity, a password containing a slash,
 * the remember-me checkbox and the language toggle. signIn returns the started intent, or null
 * when only a toast appeared. So each rejected attempt is checked by its null result and the
 * latest toast text.
 */
package com.ats.android.jubail.student.app.activity;

import static com.ats.android.jubail.student.app.TestSupport.launch;
import static com.ats.android.jubail.student.app.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.exception.ExceptionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The app from its launcher: the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Test
	public void studentSignsIn() throws Exception {
		// Language 2 is English, as the toggle test shows, so the toasts and the server's error
		// text below match the English strings asserted.
		new UserSession(RuntimeEnvironment.getApplication()).storeAliveUserDataLanguage(2);
		LoginActivity login = launch();
		// Launching the sign-in screen installs the app's ExceptionHandler as the thread default.
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler);

		// An empty user name is rejected before the password or college is looked at.
		assertNull(signIn(login, 1, "", "jic12345"));
		assertEquals(login.getString(R.string.msg_validate_username), ShadowToast.getTextOfLatestToast());
		assertNull(signIn(login, 1, "201810001", ""));
		assertEquals(login.getString(R.string.msg_validate_password), ShadowToast.getTextOfLatestToast());
		// College position 0 gives the select-college message, so position 0 is not a college;
		// every valid sign-in here uses 1 or 2.
		assertNull(signIn(login, 0, "201810001", "jic12345"));
		assertEquals(login.getString(R.string.msg_please_select_college), ShadowToast.getTextOfLatestToast());
		// This message comes back as plain text rather than from a string resource, because the
		// form itself is valid.
		assertNull(signIn(login, 1, "201810001", "wrong"));
		assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());

		Intent started = signIn(login, 1, "201810001", "jic12345");
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
		// The main menu shows the user name that signed in as the student number.
		assertEquals("201810001", ((TextView) main.findViewById(R.id.studentNumber)).getText().toString());
	}

	@Test
	public void aPasswordWithASlashSignsIn() throws Exception {
		// The slash must not stop the credentials from reaching the server; success is only that
		// MainActivity starts.
		Intent started = signIn(launch(), 1, "201910011", "jic/24680");
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void instructorSignsInOnTheSameScreen() throws Exception {
		// Instructors use the same form and college 1; only the credentials differ.
		Intent started = signIn(launch(), 1, "10450", "inst12345");
		MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();

		// Both the registration block and its slider are hidden for an instructor.
		assertEquals(View.GONE, main.findViewById(R.id.linearRegistration).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.linearRegistrationSlider).getVisibility());
		main.findViewById(R.id.linearPersonalSlider).performClick();
		// List.equals compares in order, so the personal slider must list 402 before 403.
		assertEquals(List.of(402, 403), serviceIndexes(main));
		main.findViewById(R.id.linearAcademicSlider).performClick();
		assertEquals(List.of(425, 427), serviceIndexes(main));
	}

	@Test
	public void rememberMeKeepsTheCollege() throws Exception {
		// The checkbox is left as it starts, and the next launch refills the name, the password
		// and college position 2.
		signIn(launch(), 2, "201920002", "juc12345");
		LoginActivity again = launch();
		assertEquals("201920002", ((EditText) again.findViewById(R.id.editTextUserName)).getText().toString());
		assertEquals("juc12345", ((EditText) again.findViewById(R.id.editTextPassword)).getText().toString());
		assertEquals(2, ((Spinner) again.findViewById(R.id.spinnerCollege)).getSelectedItemPosition());

		((CheckBox) again.findViewById(R.id.checkBoxRemember)).setChecked(false);
		// Unchecking alone, with no new sign-in, is enough for the next launch to show an empty
		// name and position 0.
		LoginActivity forgotten = launch();
		assertFalse(((CheckBox) forgotten.findViewById(R.id.checkBoxRemember)).isChecked());
		assertEquals("", ((EditText) forgotten.findViewById(R.id.editTextUserName)).getText().toString());
		assertEquals(0, ((Spinner) forgotten.findViewById(R.id.spinnerCollege)).getSelectedItemPosition());
	}

	@Test
	public void languageSwitchesBetweenArabicAndEnglish() throws Exception {
		LoginActivity login = launch();
		// With no language stored the screen starts in Arabic (language 1).
		assertEquals("تسجيل الدخول", ((Button) login.findViewById(R.id.buttonLogin)).getText().toString());

		languageButton(login).performClick();
		// Each tap flips the stored language between 1 and 2 and redraws the button text at once.
		assertEquals(2, new UserSession(login).retrieveAppLang());
		assertEquals("Log in", ((Button) login.findViewById(R.id.buttonLogin)).getText().toString());

		languageButton(login).performClick();
		assertEquals(1, new UserSession(login).retrieveAppLang());
		assertEquals("تسجيل الدخول", ((Button) login.findViewById(R.id.buttonLogin)).getText().toString());
	}

	/**
	 * Finds the toggle by position: the first child of the root view under android.R.id.content. A
	 * change in that layout order changes what this returns.
	 */
	private static View languageButton(LoginActivity login) {
		ViewGroup content = login.findViewById(android.R.id.content);
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/**
	 * Reads each row's service index from the adapter's items rather than from its views, so the
	 * rows never need to be laid out.
	 */
	static List<Integer> serviceIndexes(MainActivity main) {
		ListView list = main.findViewById(R.id.list);
		List<Integer> indexes = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			indexes.add(((EnableServiceEntity) list.getAdapter().getItem(i)).getServiceIndex());
		}
		return indexes;
	}
}
