/*
 * Drives the app through Robolectric from its launcher, signing in against the local university
 * server that TestSupport starts. Each check compares what a screen shows with what that server
 * returns for the same URL built by ApiPaths, so the tests follow the server's data rather than
 * fixed values. Toasts are read through ShadowToast and started screens through the login
 * activity's shadow, with waits on the main looper wherever a reply must arrive first.
 */
package com.ats.android.najran.student.app.activity;

import static com.ats.android.najran.student.app.TestSupport.PASSWORD;
import static com.ats.android.najran.student.app.TestSupport.USER;
import static com.ats.android.najran.student.app.TestSupport.launch;
import static com.ats.android.najran.student.app.TestSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.TestSupport;
import com.ats.android.najran.student.app.util.network.ApiPaths;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Locale;

/** The app from its launcher: signing in, remember me and the language switch. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	@Test
	public void aGoodPairReachesTheHomeShowingTheStudentsNameAndNumber() throws Exception {
		MainActivity main = (MainActivity) TestSupport.signIn();
		// The expected name is fetched straight from the server with the same details URL, so the
		// assertion holds for whatever student data the server holds.
		JSONObject details = new JSONObject(TestSupport.fetch(ApiPaths.studentDetails(USER, "1")));
		assertEquals(details.getString("actorName"), text(main, R.id.studentName));
		assertEquals(USER, text(main, R.id.studentNumber));
	}

	@Test
	public void anEmptyUserAnEmptyPasswordAndAWrongPasswordAreRefusedWithTheirMessages() throws Exception {
		LoginActivity login = launch();
		logIn(login, "", PASSWORD);
		// Both empty-field toasts are read right after the click with no wait, so these refusals
		// appear without any network reply.
		assertEquals(login.getString(R.string.msg_validate_username), ShadowToast.getTextOfLatestToast());
		logIn(login, USER, "");
		assertEquals(login.getString(R.string.msg_validate_password), ShadowToast.getTextOfLatestToast());

		// Clears the earlier toasts so the wait below ends only on the toast that follows the
		// wrong-password reply.
		ShadowToast.reset();
		logIn(login, USER, "wrong" + PASSWORD);
		TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// Repeats the same authenticate call directly with the arguments shown; the toast must
		// carry that reply's "msg" field verbatim.
		String answer = TestSupport.fetch(ApiPaths.getUrlAuthenticate(USER, "wrong" + PASSWORD, "1", "null", "1", "2"));
		assertEquals(new JSONObject(answer).getString("msg"), ShadowToast.getTextOfLatestToast());
		// peek leaves the recorded intent in place; a null result means no screen was started
		// after the refusal.
		assertTrue(shadowOf(login).peekNextStartedActivity() == null);
	}

	@Test
	public void aPasswordWithAHashSignsIn() throws Exception {
		LoginActivity login = launch();
		// A password containing '#' must still lead to a started screen; the wait's own timeout
		// assertion is the whole check.
		logIn(login, "441002468", "najran#789");
		TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
	}

	@Test
	public void rememberMeFillsTheFieldsOnTheNextStartOnlyWhileChecked() throws Exception {
		LoginActivity login = launch();
		logIn(login, USER, PASSWORD);
		TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

		// The new launch reads what the previous sign-in saved, so both fields come back filled.
		LoginActivity next = launch();
		assertEquals(USER, text(next, R.id.editTextUserName));
		assertEquals(PASSWORD, text(next, R.id.editTextPassword));
		// One click unchecks the box, as the next launch shows, and that alone clears the saved
		// pair without signing in again.
		next.findViewById(R.id.checkBoxRemember).performClick();

		LoginActivity last = launch();
		assertFalse(((CheckBox) last.findViewById(R.id.checkBoxRemember)).isChecked());
		assertEquals("", text(last, R.id.editTextUserName));
		assertEquals("", text(last, R.id.editTextPassword));
	}

	@Test
	public void theLanguageButtonFlipsArabicAndEnglishAndTheTextsFollow() throws Exception {
		LoginActivity login = launch();
		// Arabic is the language the login screen starts in; each press of the button flips
		// between Arabic and English.
		assertEquals(in("ar", R.string.login), text(login, R.id.buttonLogin));
		languageButton(login).performClick();
		assertEquals(in("en", R.string.login), text(login, R.id.buttonLogin));
		assertEquals(in("en", R.string.remember_me), text(login, R.id.checkBoxRemember));
		languageButton(login).performClick();
		assertEquals(in("ar", R.string.login), text(login, R.id.buttonLogin));
	}

	/**
	 * Finds the button by its label in the current language; found.get(0) throws if no view
	 * carries that text.
	 */
	private static View languageButton(LoginActivity login) {
		ArrayList<View> found = new ArrayList<>();
		login.getWindow().getDecorView().findViewsWithText(found, login.getString(R.string.language), View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	/**
	 * Resolves the string from a configuration context built for the given locale, independent of
	 * the activity's current language.
	 */
	private static String in(String language, int id) {
		Configuration configuration = new Configuration();
		configuration.setLocale(new Locale(language));
		return org.robolectric.RuntimeEnvironment.getApplication().createConfigurationContext(configuration).getString(id);
	}

	/**
	 * Package-private so that other tests in this package can read a TextView's text.
	 */
	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
