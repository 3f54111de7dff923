/*
 * Works as a menu screen with four buttons, each starting another loans or aids activity. Every
 * button forwards the EnableServiceEntity it received under the same ENABLE_ENITIY key and applies
 * a fade transition. No request is made here, so the progress bar is hidden at once.
 */
package com.ats.android.najran.student.app.activity.academic.loans;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;

public class LoansAndAidsMainActivity extends BaseFragmentActivity{
	private FrameLayout frameLayout;
	private Button buttonEnterLoans;
	private Button buttonShowLoans;
	private Button buttonShowAids;
	private Button buttonAidsLoans;

	private ProgressBar progressBar1;
	private EnableServiceEntity enableEntity;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		frameLayout=(FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1=(ProgressBar) findViewById(R.id.progressBar1);
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.loans_and_aids_main_layout, null));

		buttonEnterLoans=(Button) findViewById(R.id.buttonEnterLoans);
		buttonShowLoans=(Button) findViewById(R.id.buttonShowLoans);
		buttonShowAids=(Button) findViewById(R.id.buttonShowAids);
		buttonAidsLoans=(Button) findViewById(R.id.buttonAidsLoans);
		Bundle b=getIntent().getExtras();
		// The entity is kept in a field because the click listeners registered below read it when
		// they run.
		enableEntity=(EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");
		initViews(enableEntity);
		// Nothing loads on this screen, so the shared progress bar is hidden right away.
		progressBar1.setVisibility(View.GONE);

		buttonEnterLoans.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(LoansAndAidsMainActivity.this, EnterLoansAidsActivity.class);
				i.putExtra("ENABLE_ENITIY", enableEntity);
				startActivity(i);
				// Calling this right after startActivity replaces the default transition with the
				// fade pair.
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});
		buttonShowLoans.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(LoansAndAidsMainActivity.this, StudentLoansActivity.class);
				i.putExtra("ENABLE_ENITIY", enableEntity);
				startActivity(i);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});

		buttonShowAids.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(LoansAndAidsMainActivity.this, StudentAidsActivity.class);
				i.putExtra("ENABLE_ENITIY", enableEntity);
				startActivity(i);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});

		// This button opens the list of entered requests, which reads its extras from the same
		// key, so the key name must match on both sides.
		buttonAidsLoans.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i=new Intent(LoansAndAidsMainActivity.this, EnteredLoansAidsActivity.class);
				i.putExtra("ENABLE_ENITIY", enableEntity);
				startActivity(i);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});
	}
}
