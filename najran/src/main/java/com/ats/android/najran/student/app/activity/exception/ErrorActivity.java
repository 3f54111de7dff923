/*
 * Builds its whole screen in code: the text from the intent's "error" extra goes into a TextView,
 * wrapped in a ScrollView so a long report can be scrolled.
 */
package com.ats.android.najran.student.app.activity.exception;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the crash report that util.exception.ExceptionHandler passes in the "error" extra.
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
