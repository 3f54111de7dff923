/*
 * Keeps the app's resource locale in step with the language saved in the user session. On every
 * configuration change it rereads that choice and reapplies Arabic or English, and screens call
 * changeApplicationLanguage to switch the locale directly.
 */
package com.ats.android.najran.student.app;

import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

import com.ats.android.najran.student.app.common.session.UserSession;

import java.util.Locale;

public class ApplicationRoot extends Application {

	public ApplicationRoot() {
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		UserSession userPref = new UserSession(this);
		if (userPref.retrieveAppLang() == 1) {
			// Change to Arabic
			changeApplicationLanguage("ar");
		} else {
			// Change to English
			changeApplicationLanguage("en");
		}
	}
	
	public void changeApplicationLanguage(String langName) {
		// The current configuration is copied so only its locale changes before it is written back
		// to the resources.
		Configuration configuration = new Configuration(getResources().getConfiguration());
		// Any value other than "en" falls through to Arabic.
		if (langName.equals("en")) {
			configuration.locale = Locale.ENGLISH;
		}else{
			configuration.locale = new Locale("ar");
		}
		getResources().updateConfiguration(configuration,getResources().getDisplayMetrics());
	}

	public void handleUncaughtException(Thread thread, Throwable e) {
		e.printStackTrace();
		// String.valueOf keeps a null message from throwing here; it logs the text "null" instead.
		Log.e("handleUncaughtException", String.valueOf(e.getMessage()));
		}


	
}
