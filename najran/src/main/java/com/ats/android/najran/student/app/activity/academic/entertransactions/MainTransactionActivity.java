/*
 * Entry menu for academic transactions with two buttons: one opens ItemsActivity to enter a
 * transaction, the other opens ShowAcademicTransactionActivity to view them. Both forward the
 * EnableServiceEntity received under ENABLE_ENITIY and use a fade transition, and this activity
 * stays open beneath them.
 */
package com.ats.android.najran.student.app.activity.academic.entertransactions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;

public class MainTransactionActivity extends BaseFragmentActivity
{

	private FrameLayout frameLayout;

	private Button buttonEnterAcademicTransaction;
	private Button buttonShowAcademicTransaction;
	
	private EnableServiceEntity enableEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);

		// The menu layout must be added before its buttons are looked up below.
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.main_enter_transaction, null));

		Bundle bnd = getIntent().getExtras();
		// Kept in a field so both click handlers can forward it.
		enableEntity = (EnableServiceEntity) bnd.getSerializable("ENABLE_ENITIY");

		initViews(enableEntity);

		buttonEnterAcademicTransaction = (Button) findViewById(R.id.buttonEnterAcademicTransaction);
		buttonShowAcademicTransaction = (Button) findViewById(R.id.buttonShowAcademicTransaction);

		buttonEnterAcademicTransaction.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(MainTransactionActivity.this, ItemsActivity.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				startActivity(intent);
				
			    // Called right after startActivity so the fade replaces the default animation for
			    // this transition.
			    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});

		buttonShowAcademicTransaction.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(MainTransactionActivity.this, ShowAcademicTransactionActivity.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				startActivity(intent);
				
			    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});

	}
}
