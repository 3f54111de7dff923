/*
 * Shows the breakdown behind one reward chosen in AllRewardsActivity. onCreate reads that reward
 * from the intent and titles the screen. Depending on whether the reward's net amount is above
 * zero, it asks ApiHandler for either the reward's detail items or its non-reward reasons, both
 * keyed by user id, month, year and sequence number. Each reply has its own listener, which hides
 * the progress bar and installs the matching adapter on the single list. A failure hides the bar
 * and passes the exception message to showToast.
 */
package com.ats.android.najran.student.app.activity.personal.rewards;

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

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.personal.AllNonRewardsReasonsEntity;
import com.ats.android.najran.student.app.entity.personal.AllRewardsEntity;
import com.ats.android.najran.student.app.entity.personal.RewardDetailsEntity;
import com.ats.android.najran.student.app.util.network.ApiHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class RewardDetailsActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private RewardsAdapter adapter;
    private ListView listViewRewards;
    private UserSession userPref;
    /**
     * The reward passed in from AllRewardsActivity; both requests in onCreate read month, year and
     * sequence number from it.
     */
    private AllRewardsEntity mAllRewardEntity;
    private NonRewardReasonsAdapter nonRewardReasonAdapter;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        userPref = new UserSession(this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.rewards, null));
        listViewRewards = (ListView) findViewById(R.id.listRewards);
        // This is the same key AllRewardsActivity writes, so the value must be a serialized
        // AllRewardsEntity.
        AllRewardsEntity rewardEntity = (AllRewardsEntity) getIntent().getExtras().getSerializable("REWARD_ENTITY");
        if (rewardEntity != null) {
            mAllRewardEntity = rewardEntity;
        }
        setHeadertitle(getResources().getString(R.string.reward_title));
        // The net amount arrives as text and must be integer text for parseInt, which throws
        // NumberFormatException otherwise. For example, "250" gives 250 and loads detail items,
        // while "0" or "-10" loads non-reward reasons.
        if (Integer.parseInt(mAllRewardEntity.getNetAmount()) > 0) {
            progressBar1.setVisibility(View.VISIBLE);
            ApiHandler.getInstance(this)
                    .rewardDetails(userPref.retrieveUserId(), mAllRewardEntity.getMonth(), mAllRewardEntity.getYear(), mAllRewardEntity.getSequenceNo(), "" + userPref.retrieveAppLang(), new RewardsHandlerlistener());

        } else {
            // Either branch shows the progress bar before its request, and that request's listener
            // hides it again.
            progressBar1.setVisibility(View.VISIBLE);
            ApiHandler.getInstance(this)
                    .nonRewardReasons(userPref.retrieveUserId(), mAllRewardEntity.getMonth(), mAllRewardEntity.getYear(), mAllRewardEntity.getSequenceNo(), "" + userPref.retrieveAppLang(), new nonRewardReasonDetails());
        }
    }

    /**
     * Rows for detail items show amount, month, year and description, plus a checkbox set from the
     * item's reward flag.
     */
    class RewardsAdapter extends BaseAdapter {
        private List<RewardDetailsEntity> mRewardsList;
        private Context mContext;
        /**
         * Two colors are read from the activity's resources when the adapter is built, which
         * happens only after a reply arrives.
         */
        private int[] colors = new int[]{getResources().getColor(R.color.white_color),
                getResources().getColor(R.color.gray_color2)};

        public RewardsAdapter(Context context, List<RewardDetailsEntity> rewardsList) {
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
            RewardDetailsEntity data = mRewardsList.get(position);
            ViewHolder holder;
            // Five views are looked up once per inflated row and cached in the tag for recycled
            // rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.cell_reward_details, null);
                holder = new ViewHolder();
                holder.textViewAmount = (TextView) convertView.findViewById(R.id.textViewAmount);
                holder.textViewYear = (TextView) convertView.findViewById(R.id.textViewYear);
                holder.textViewMonth = (TextView) convertView.findViewById(R.id.textViewMonth);
                holder.textViewDesc = (TextView) convertView.findViewById(R.id.textViewDesc);
                holder.checkIsOwed = (CheckBox) convertView.findViewById(R.id.checkIsOwed);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textViewAmount.setText(data.getAmount());
            // setChecked takes the item's boolean reward flag directly, so the box mirrors it on
            // every bind, recycled rows included.
            holder.checkIsOwed.setChecked(data.getReward());
            holder.textViewDesc.setText(data.getItemDesc());
            holder.textViewMonth.setText(data.getMonth());
            holder.textViewYear.setText(data.getYear());
            return convertView;
        }

        class ViewHolder {
            TextView textViewAmount;
            TextView textViewYear;
            TextView textViewMonth;
            TextView textViewDesc;
            CheckBox checkIsOwed;
        }
    }

    /**
     * Unlike in AllRewardsActivity, neither listener here checks for an empty reply: zero items
     * simply show an empty list with no message.
     */
    private class nonRewardReasonDetails implements ApiHandlerListener<List<AllNonRewardsReasonsEntity>> {

        @Override
        public void onSuccess(List<AllNonRewardsReasonsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            nonRewardReasonAdapter = new NonRewardReasonsAdapter(RewardDetailsActivity.this, response);
            listViewRewards.setAdapter(nonRewardReasonAdapter);
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }

    }

    private class RewardsHandlerlistener implements ApiHandlerListener<List<RewardDetailsEntity>> {

        @Override
        public void onSuccess(List<RewardDetailsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // A fresh adapter replaces whatever the list showed before.
            adapter = new RewardsAdapter(RewardDetailsActivity.this, response);
            listViewRewards.setAdapter(adapter);
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }

    }


}
