package com.ats.android.najran.student.app.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import com.ats.android.najran.student.app.ApplicationRoot;
import com.ats.android.najran.student.app.util.exception.ExceptionHandler;

/**
 * Base of the screens that don't use the base fragment layout (the login screen): toasts, the
 * application, the network state, and the crash handler.
 */
public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		initComponents();
	}

	public abstract void initComponents();

	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	public void showToast(int resId) {
		showToast(getResources().getString(resId));
	}

	public Context getContext() {
		return this;
	}

	public ApplicationRoot getApplicationRoot() {
		return (ApplicationRoot) getApplication();
	}

	/*
	 * determines whether this device has a connected network
	 */
	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
