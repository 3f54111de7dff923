/*
 * Menu screen for loans and aids. It makes no request of its own: each of its four buttons starts
 * a different loans or aids activity. Every button forwards the service entity it received under
 * the same extra key, then applies a fade transition. The entity is kept in a field so the click
 * listeners can pass it on.
 */
package com.ats.android.jubail.student.app.activity.academic.loans;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;

public class LoansAndAidsMainActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private Button buttonEnterLoans, buttonShowLoans, buttonShowAids, buttonAidsLoans;
    private EnableServiceEntity enableEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);


        // The four buttons live in the inflated layout, so it must be added before they are looked
        // up.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.loans_and_aids_main_layout, null));

        buttonEnterLoans = (Button) findViewById(R.id.buttonEnterLoans);
        buttonShowLoans = (Button) findViewById(R.id.buttonShowLoans);
        buttonShowAids = (Button) findViewById(R.id.buttonShowAids);
        buttonAidsLoans = (Button) findViewById(R.id.buttonAidsLoans);

        Bundle b = getIntent().getExtras();
        // Kept in a field, not a local variable, because the click listeners read it after
        // onCreate has returned.
        enableEntity = (EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        // The progress bar is hidden here because this screen loads nothing.
        progressBar1.setVisibility(View.GONE);

        // Opens the screen for entering a new loan or aid request.
        buttonEnterLoans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent absIntent = new Intent(LoansAndAidsMainActivity.this, EnterLoansAidsActivity.class);
                absIntent.putExtra("ENABLE_ENITIY", enableEntity);
                LoansAndAidsMainActivity.this.startActivity(absIntent);
                // overridePendingTransition is called right after startActivity so that the fade
                // applies to this transition.
                LoansAndAidsMainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // Opens StudentLoansActivity with the same entity.
        buttonShowLoans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent absIntent = new Intent(LoansAndAidsMainActivity.this, StudentLoansActivity.class);
                absIntent.putExtra("ENABLE_ENITIY", enableEntity);
                LoansAndAidsMainActivity.this.startActivity(absIntent);
                LoansAndAidsMainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // Opens the read-only list of the student's aids.
        buttonShowAids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent absIntent = new Intent(LoansAndAidsMainActivity.this, StudentAidsActivity.class);
                absIntent.putExtra("ENABLE_ENITIY", enableEntity);
                LoansAndAidsMainActivity.this.startActivity(absIntent);
                LoansAndAidsMainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // Opens the list of entered requests, where rows that allow it can be deleted.
        buttonAidsLoans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent absIntent = new Intent(LoansAndAidsMainActivity.this, EnteredLoansAidsActivity.class);
                absIntent.putExtra("ENABLE_ENITIY", enableEntity);
                LoansAndAidsMainActivity.this.startActivity(absIntent);
                LoansAndAidsMainActivity.this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }
}
