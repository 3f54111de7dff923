package com.ats.android.najran.student.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.util.exception.ExceptionHandler;

/**
 * Base of every screen but login: the base layout (header title, add and delete-all icons,
 * progress bar, and Fragment_Container that the screen fills with its own layout), toasts, and
 * the crash handler.
 */
public class BaseFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		setContentView(R.layout.base_fragment_activity_layout);
	}

	/** Shows the service's description as the screen's header. */
	protected void initViews(EnableServiceEntity enableEntity) {
		setHeadertitle(enableEntity.getServiceDesc());
	}

	protected void setHeadertitle(String title) {
		((TextView) findViewById(R.id.textViewHeaderTitle)).setText(title);
	}

	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	public void showToast(int resId) {
		showToast(getResources().getString(resId));
	}
}
