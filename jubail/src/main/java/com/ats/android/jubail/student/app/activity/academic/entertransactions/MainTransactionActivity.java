/*
 * Shows a two-button menu inside the base activity's fragment container. It passes on the
 * EnableServiceEntity it received to whichever screen the user opens. The entity arrives as a
 * serializable extra under the key "ENABLE_ENITIY" and is handed to initViews. Each outgoing
 * intent puts it back under the same key, so both target activities can read it the same way.
 */
package com.ats.android.jubail.student.app.activity.academic.entertransactions;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;

public class MainTransactionActivity extends BaseFragmentActivity{

	private FrameLayout frameLayout ;
	private Button buttonEnterAcademicTransaction ;
	private Button buttonShowAcademicTransaction ;
	private EnableServiceEntity enableEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		// The menu layout is inflated with a null parent and added to the container, so its
		// buttons can only be found after this call; the button lookups below depend on that
		// order.
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.main_enter_transaction, null));
		
		enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
		
		initViews(enableEntity);
		buttonEnterAcademicTransaction   = (Button) findViewById(R.id.buttonEnterAcademicTransaction);
		buttonShowAcademicTransaction   = (Button) findViewById(R.id.buttonShowAcademicTransaction);
				
		buttonEnterAcademicTransaction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainTransactionActivity.this , ItemsActivity.class);
				intent.putExtra("ENABLE_ENITIY",enableEntity);
				startActivity(intent);
				// Both screen switches use the same fade-in and fade-out animation pair.
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});
		
		buttonShowAcademicTransaction.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainTransactionActivity.this , ShowAcademicTransactionActivity.class);
				intent.putExtra("ENABLE_ENITIY",enableEntity);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);	
			}
		});

	}
	
}
