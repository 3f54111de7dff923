/*
 * Lists the student's monthly rewards and, when there are none, falls back to listing reasons for
 * not being rewarded. onCreate inflates the rewards layout into the fragment container and
 * requests all rewards by user id and language. RewardsHandlerlistener fills the list with
 * RewardsAdapter; on an empty reply it keeps the progress bar up and issues a second request,
 * which AllNonRewardsReasonsHandlerListener answers. Both adapters share the same ListView, so
 * only one is shown at a time. Tapping a reward row opens RewardDetailsActivity with that reward
 * attached.
 */
package com.ats.android.najran.student.app.activity.personal.rewards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.entity.personal.AllNonRewardsReasonsEntity;
import com.ats.android.najran.student.app.entity.personal.AllRewardsEntity;
import com.ats.android.najran.student.app.util.network.ApiHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class AllRewardsActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    /**
     * Set only when the rewards reply is non-empty; it stays null while the list shows non-reward
     * reasons, and the click handler relies on that.
     */
    private RewardsAdapter adapter;
    private ListView listViewRewards;
    private UserSession userPref;
    private AllNonRewardsReasonAdapter allNonRewardsAdapter;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.rewards, null));
        // Looked up after addView, since listRewards lives in the layout inflated just above.
        listViewRewards = (ListView) findViewById(R.id.listRewards);
        // This requires the starting intent to carry an extras bundle.
        EnableServiceEntity enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);
        progressBar1.setVisibility(View.VISIBLE);

        ApiHandler.getInstance(this)
                .allRewards(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new RewardsHandlerlistener());

        // The listener is registered right after the request is sent, but it does nothing until a
        // reply installs a RewardsAdapter.
        listViewRewards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // A null adapter means either that no reply has arrived yet or that the list shows
                // non-reward reasons, whose rows are not AllRewardsEntity objects. Either way the
                // cast below is not reached.
                if (adapter != null) {
                    AllRewardsEntity entity = (AllRewardsEntity) adapter.getItem(position);

                    Intent intent = new Intent(getApplicationContext(), RewardDetailsActivity.class);
                    // RewardDetailsActivity reads this back with getSerializable under the same
                    // key.
                    intent.putExtra("REWARD_ENTITY", entity);
                    startActivity(intent);
                    // Replaces the default transition with fade animations; the call must follow
                    // startActivity to apply to it.
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                }

            }
        });
    }

    /**
     * Shows each reward's net amount and its from and to dates. Rows are recycled through a
     * ViewHolder in the row tag, and the list passed in is kept, not copied.
     */
    class RewardsAdapter extends BaseAdapter {
        private List<AllRewardsEntity> mRewardsList;
        private Context mContext;

        public RewardsAdapter(Context context, List<AllRewardsEntity> rewardsList) {
            mRewardsList = rewardsList;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mRewardsList.size();
        }

        @Override
        public Object getItem(int position) {
            return mRewardsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AllRewardsEntity data = mRewardsList.get(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.cell_rewards_layout, null);
                holder = new ViewHolder();
                holder.textViewAmount = (TextView) convertView.findViewById(R.id.textViewAmount);
                holder.textViewFromSemester = (TextView) convertView.findViewById(R.id.textViewFromSemester);
                holder.textViewToSemester = (TextView) convertView.findViewById(R.id.textViewToSemester);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The view names mention semesters, but the values bound are the entity's from and to
            // dates.
            holder.textViewAmount.setText(data.getNetAmount());
            holder.textViewFromSemester.setText(data.getFromDate());
            holder.textViewToSemester.setText(data.getToDate());

            return convertView;
        }

        class ViewHolder {
            TextView textViewAmount;
            TextView textViewFromSemester;
            TextView textViewToSemester;
        }
    }


    private class AllNonRewardsReasonsHandlerListener implements ApiHandlerListener<List<AllNonRewardsReasonsEntity>> {

        @Override
        public void onSuccess(List<AllNonRewardsReasonsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // Reached only after the rewards reply was empty; if this second list is empty too,
            // the user gets the no-rewards message.
            if (response.size() > 0) {
                allNonRewardsAdapter = new AllNonRewardsReasonAdapter(AllRewardsActivity.this, response);
                listViewRewards.setAdapter(allNonRewardsAdapter);
            } else {
                showToast(R.string.err_msg_no_rewards);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }

    }

    private class RewardsHandlerlistener implements ApiHandlerListener<List<AllRewardsEntity>> {

        @Override
        public void onSuccess(List<AllRewardsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // With rewards present, the chain stops here and no non-reward request is made.
            if (response.size() > 0) {
                adapter = new RewardsAdapter(AllRewardsActivity.this, response);
                listViewRewards.setAdapter(adapter);
            } else {
                // The bar was hidden just above, so it is shown again while the second request
                // runs; that request's listener hides it.
                progressBar1.setVisibility(View.VISIBLE);
                ApiHandler.getInstance(AllRewardsActivity.this)
                        .allNonRewardsReasons(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new AllNonRewardsReasonsHandlerListener());
            }
        }

        @Override
        public void onFail(Exception ex) {
            // A failure here ends the chain without trying the non-reward request.
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }

    }

}
