/*
 * Base for plain activities. Creating one installs a crash handler bound to that activity, then
 * hands all setup, layout included, to the subclass's initComponents. It also offers a network
 * check and long toasts.
 */
package com.ats.android.jubail.student.app.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.ats.android.jubail.student.app.ApplicationRoot;
import com.ats.android.jubail.student.app.util.exception.ExceptionHandler;

/**
 * Base of the screens that are plain activities (the login): crash report handler, toasts and the
 * network check.
 */
public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The default handler is process-wide, so each new screen replaces the one set by the
		// screen before it.
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		// Runs after the handler is in place, so crashes during subclass setup are caught by it.
		initComponents();
	}

	public abstract void initComponents();

	public Context getContext() {
		return this;
	}

	public ApplicationRoot getApplicationRoot() {
		return (ApplicationRoot) getApplication();
	}

	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service and no active network both give false.
		NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	public void showToast(int resId) {
		showToast(getResources().getString(resId));
	}
}
