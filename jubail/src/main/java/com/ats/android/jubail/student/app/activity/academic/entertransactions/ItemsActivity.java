/*
 * Lists the transaction items the student can enter, with one full-width button per item, and
 * opens ApologyActivity for the item pressed. onCreate inflates the container layout and requests
 * the items. The reply listener builds the buttons and gives each a click handler that passes on
 * the service entity this screen received and the chosen item. The screen finishes after launching
 * ApologyActivity.
 */
package com.ats.android.jubail.student.app.activity.academic.entertransactions;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.academic.entertransaction.ItemsEntity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class ItemsActivity extends BaseFragmentActivity {
    private LinearLayout dynamicLayout;
    private UserSession userPref;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private EnableServiceEntity enableEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(ItemsActivity.this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        frameLayout.addView(LayoutInflater.from(this).inflate(
                R.layout.transaction_items_layout, null));

        dynamicLayout = (LinearLayout) findViewById(R.id.dynamicLayout);

        Bundle extras = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);
        progressBar1.setVisibility(View.VISIBLE);
        ApiAcademicHandler.getInstance(ItemsActivity.this).items(userPref.retrieveUserId(), userPref.retrieveAppLang()+"", new ItemsHandlerListener());
    }

    private class ItemsHandlerListener implements ApiHandlerListener<List<ItemsEntity>> {
        @Override
        public void onSuccess(List<ItemsEntity> response) {
            progressBar1.setVisibility(View.GONE);

            // One button per item. An empty reply creates none, so only the hidden progress bar
            // and the empty layout remain.
            Button[] myButton = new Button[response.size()];
            // One LayoutParams object is shared by all buttons: full width, wrapped height, and
            // 5-pixel margins on the left, top and right.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 5, 5, 0);

            int i=0;
            if (myButton.length > 0) {
                for (final ItemsEntity entity : response) {
                    myButton[i] = new Button(ItemsActivity.this);
                    myButton[i].setText(""+entity.getItemDesc());
                    myButton[i].setTextColor(getResources().getColor(R.color.white_color));
                    myButton[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.app_standard_font_size));
                    myButton[i].setBackgroundColor(getResources().getColor(R.color.orange_button));
                    // Each button's id is its item's index: 0 for the first, 1 for the second, and
                    // so on.
                    myButton[i].setId(i);
                    myButton[i].setLayoutParams(params);
                    dynamicLayout.addView(myButton[i]);

                    // Each handler captures its own entity, so each button opens ApologyActivity
                    // for its own item whatever i holds later.
                    myButton[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(ItemsActivity.this, ApologyActivity.class);
                            // These extra keys match the ones ApologyActivity reads, spelling
                            // included.
                            intent.putExtra("ENABLE_ENITIY", enableEntity);
                            intent.putExtra("ITEM_ENNTITY", entity);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                            // finish follows startActivity, which removes this list from the back
                            // stack once the form opens.
                            finish();
                        }
                    });
                    i++;
                }
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

}
