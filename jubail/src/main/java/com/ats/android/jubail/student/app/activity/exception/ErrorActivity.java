package com.ats.android.jubail.student.app.activity.exception;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Started by ExceptionHandler after a crash: shows the crash report that it puts under "error".
 */
public class ErrorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView textViewError = new TextView(this);
		textViewError.setText(getIntent().getStringExtra("error"));
		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(textViewError);
		setContentView(scrollView);
	}
}
