/*
 * A menu screen for course withdrawal. It places the main_withdrawal layout inside the base
 * activity's fragment container and reads the EnableServiceEntity passed under the "ENABLE_ENITIY"
 * extra. It then wires two buttons: one opens RequestWithdrawalActivity and the other opens
 * ShowWithdrawalCourseActivity. Each button forwards the same entity under the same key, so the
 * next screen can run its own initViews with it.
 */
package com.ats.android.jubail.student.app.activity.academic.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;

public class MainWithdrawalActivity extends BaseFragmentActivity {


    private Button buttonWithdrawalRequest, buttonShowWithdrawalRequest;

    private FrameLayout frameLayout;


    private EnableServiceEntity enableEntity;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Relies on super.onCreate having already set a content view that holds
        // Fragment_Container, so the call order above must stay.
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        LayoutInflater inflater = LayoutInflater.from(this);
        frameLayout.addView(inflater.inflate(R.layout.main_withdrawal, null));

        // Callers must put an EnableServiceEntity in the extras under exactly this key, spelling
        // included, or this screen cannot start.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        // get UI from layout
        buttonWithdrawalRequest = (Button) findViewById(R.id.buttonWithdrawalRequest);

        buttonShowWithdrawalRequest = (Button) findViewById(R.id.buttonShowWithdrawalRequest);

        // Both buttons forward the entity they received unchanged, so every screen in this flow
        // gets the same service settings.
        buttonWithdrawalRequest.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(MainWithdrawalActivity.this, RequestWithdrawalActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                startActivity(intent);
                // Called right after startActivity so the fade pair replaces the default
                // transition for this launch.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }
        });


        buttonShowWithdrawalRequest.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(MainWithdrawalActivity.this, ShowWithdrawalCourseActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


            }
        });

    }


}
