/*
 * Shows the signed-in student's disclaimers in a read-only ListView inside the base activity's
 * fragment container. onCreate inflates the layout and requests a disclaimer message. Only when
 * that request succeeds is its text shown as a toast and the disclaimer list requested, so if the
 * first call fails the list is never loaded. The list reply goes to DisclamerAdapter, which binds
 * each entry's description and checked flag to a recycled row; an empty reply gives a toast
 * instead. Both requests use the user id and app language held in UserSession.
 */
package com.ats.android.jubail.student.app.activity.academic.disclaimer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.academic.disclaimer.DisclaimerEntity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class DisclaimerActivity extends BaseFragmentActivity {
    private ListView listViewDisclaimer;
    private ProgressBar progressBar1;
    private UserSession userPref;
    private FrameLayout frameLayout;
    private DisclamerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(DisclaimerActivity.this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        // The disclaimer layout is added to the container before listViewDisclaimer is looked up,
        // because findViewById finds the list only once it is part of the view tree.
        frameLayout.addView(LayoutInflater.from(this).inflate(
                R.layout.disclaimer_layout, null));

        listViewDisclaimer = (ListView) findViewById(R.id.listViewDisclaimer);
        progressBar1.setVisibility(View.VISIBLE);

        Bundle extras = getIntent().getExtras();
        // The key ENABLE_ENITIY must match the one the launching screen put in the intent,
        // spelling included.
        EnableServiceEntity enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        ApiAcademicHandler.getInstance(DisclaimerActivity.this).disclaimerMsg(userPref.retrieveUserId(), userPref.retrieveAppLang()+"", new DisclaimerMsgHandlerListener());
    }

    private class DisclaimerMsgHandlerListener implements
            ApiHandlerListener<String> {
        @Override
        public void onSuccess(String response) {
            progressBar1.setVisibility(View.GONE);
            showToast(response);
            // The progress bar is shown again so it stays visible for the second request, which
            // starts only after the message has arrived.
            progressBar1.setVisibility(View.VISIBLE);
            ApiAcademicHandler.getInstance(DisclaimerActivity.this).studentDisclaimer(userPref.retrieveUserId(), userPref.retrieveAppLang()+"", new StudentDisclaimerHandlerListener());
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    private class StudentDisclaimerHandlerListener implements
            ApiHandlerListener<List<DisclaimerEntity>> {
        @Override
        public void onSuccess(List<DisclaimerEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // The adapter is built only for a non-empty reply and holds that reply list for
            // getCount, getItem and getView.
            if(response.size()>0){
                adapter = new DisclamerAdapter(DisclaimerActivity.this, response);
                listViewDisclaimer.setAdapter(adapter);
            } else {
                showToast(R.string.err_msg_no_disclaimer);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    private class DisclamerAdapter extends BaseAdapter {

        private Context context;
        List<DisclaimerEntity> list;
        private LayoutInflater mInflater;


        // Constructor
        DisclamerAdapter(Context context, List<DisclaimerEntity> list) {
            this.context = context;
            this.list = list;
            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as the id because the entries carry no id of their own
            // here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DisclaimerEntity contact = list.get(position);
            ViewHolder holder;
            // A row is inflated only when the ListView has none to recycle. Its views are looked
            // up once and kept in a ViewHolder tag, so reused rows skip findViewById.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.cell_disclaimer_layout,
                        parent, false);
                holder = new ViewHolder();
                holder.textViewDisclaimerDesc = (TextView) convertView.findViewById(R.id.textViewDisclaimerDesc);
                holder.checkBoxChecked = (CheckBox) convertView.findViewById(R.id.checkBoxChecked);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewDisclaimerDesc.setText(contact.getDisclaimerDesc());
            // The checkbox is disabled so the user cannot toggle it; it only mirrors the entity's
            // flag. Both branches below set the state because a recycled row still carries the
            // previous entry's check.
            holder.checkBoxChecked.setEnabled(false);
            if(contact.isChecked()){
                holder.checkBoxChecked.setChecked(true);
            } else {
                holder.checkBoxChecked.setChecked(false);
            }
            return convertView;
        }

        // Class for holding the view of cell elements
        class ViewHolder {
            TextView textViewDisclaimerDesc;
            CheckBox checkBoxChecked;
        }

    }

}
