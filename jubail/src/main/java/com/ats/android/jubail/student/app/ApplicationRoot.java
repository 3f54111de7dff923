/*
 * Application subclass that keeps the app's resources in the language stored in UserSession and
 * reapplies it whenever the device configuration changes.
 */
package com.ats.android.jubail.student.app;

import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

import com.ats.android.jubail.student.app.common.session.UserSession;

import java.util.Locale;

public class ApplicationRoot extends Application {

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		UserSession userPref = new UserSession(this);
		// A stored value of 1 selects Arabic; any other value falls back to English.
		if (userPref.retrieveAppLang() == 1) {
			changeApplicationLanguage("ar");
		} else {
			changeApplicationLanguage("en");
		}
	}

	public void changeApplicationLanguage(String langName) {
		Configuration conf = new Configuration(getResources()
				.getConfiguration());
		// Only the exact string "en" gives English; any other name, such as "fr", yields the
		// Arabic locale.
		if (langName.equals("en")) {
			conf.locale = Locale.ENGLISH;
		} else {
			conf.locale = new Locale("ar");
		}
		getResources()
				.updateConfiguration(conf, getResources().getDisplayMetrics());
	}

	public void handleUncaughtException(Thread thread, Throwable e) {
		e.printStackTrace();

		// String.valueOf turns a null message into the text "null", so Log.e always receives a
		// string.
		Log.e("handleUncaughtException", String.valueOf(e.getMessage()));
	}
}
