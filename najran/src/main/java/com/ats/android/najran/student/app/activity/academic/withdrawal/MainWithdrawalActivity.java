/*
 * Menu screen for course withdrawal with two buttons. One opens RequestWithdrawalActivity and the
 * other opens ShowWithdrawalCourseActivity. Both forward the enable entity received under
 * "ENABLE_ENITIY" and use the same fade transition.
 */
package com.ats.android.najran.student.app.activity.academic.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;

public class MainWithdrawalActivity extends BaseFragmentActivity {

	private Button buttonWithdrawalRequest;
	private Button buttonShowWithdrawalRequest;
	private FrameLayout frameLayout;
	private EnableServiceEntity enableEntity;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		// The buttons below can only be found after this layout has been added to the container.
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.main_withdrawal, null));

		Bundle bundle = getIntent().getExtras();

		// The launching intent must carry this extra. It is kept in a field so that both click
		// listeners can forward it.
		enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");

		initViews(enableEntity);

		buttonWithdrawalRequest = (Button) findViewById(R.id.buttonWithdrawalRequest);
		buttonShowWithdrawalRequest = (Button) findViewById(R.id.buttonShowWithdrawalRequest);

		buttonWithdrawalRequest.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainWithdrawalActivity.this, RequestWithdrawalActivity.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});

		buttonShowWithdrawalRequest.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainWithdrawalActivity.this, ShowWithdrawalCourseActivity.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});
	}
}
