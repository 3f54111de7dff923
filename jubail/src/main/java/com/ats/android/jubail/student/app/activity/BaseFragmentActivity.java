package com.ats.android.jubail.student.app.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.exception.ExceptionHandler;

/**
 * Base of every screen but the login: the header with the title and the spinner, and the
 * Fragment_Container that each screen adds its own layout to.
 */
public class BaseFragmentActivity extends FragmentActivity {

	private TextView textViewHeaderTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		setContentView(R.layout.base_fragment_activity_layout);
		textViewHeaderTitle = (TextView) findViewById(R.id.textViewHeaderTitle);
	}

	/** Shows the description of the service that opened the screen as its title. */
	public void initViews(EnableServiceEntity enableEntity) {
		setHeadertitle(enableEntity.getServiceDesc());
	}

	public void setHeadertitle(String title) {
		textViewHeaderTitle.setText(title);
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	public void showToast(int resId) {
		showToast(getResources().getString(resId));
	}
}
