/*
 * Shows the breakdown behind one reward picked in the rewards list. onCreate reads the
 * AllRewardsEntity passed under REWARD_ENTITY and parses its net amount as an integer to choose
 * between two requests. Both requests are keyed by user id, the entity's month, year and sequence
 * number, and the app language. A positive amount fetches reward details, listed through the inner
 * RewardsAdapter. Zero or less fetches non-reward reasons, listed through NonRewardReasonsAdapter.
 * Each branch shows the progress bar, and its listener hides it on success or failure.
 */
package com.ats.android.jubail.student.app.activity.personal.rewards;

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
import com.ats.android.jubail.student.app.entity.personal.AllNonRewardsReasonsEntity;
import com.ats.android.jubail.student.app.entity.personal.AllRewardsEntity;
import com.ats.android.jubail.student.app.entity.personal.RewardDetailsEntity;
import com.ats.android.jubail.student.app.util.network.ApiHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class RewardDetailsActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private ListView listViewRewards;
    private RewardsAdapter adapter;
    private NonRewardReasonsAdapter nonRewardReasonAdapter;
    /**
     * The reward chosen on the previous screen. Its month, year and sequence number key whichever
     * follow-up request runs.
     */
    private AllRewardsEntity mAllRewardEntity;
    private UserSession userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.rewards, null));

        listViewRewards = (ListView) findViewById(R.id.listRewards);

        // Must use the same key AllRewardsActivity passes to putExtra.
        AllRewardsEntity rewardEntity = (AllRewardsEntity)getIntent().getExtras().getSerializable("REWARD_ENTITY");

        if(rewardEntity!=null){
            mAllRewardEntity = rewardEntity;
        }

        setHeadertitle(getResources().getString(R.string.reward_title));

        // Example: a net amount of "150" parses to 150 and takes the details branch. "0" or "-20"
        // takes the reasons branch. Text that is not a whole number makes parseInt throw
        // NumberFormatException.
        int netAmount = Integer.parseInt(mAllRewardEntity.getNetAmount());
        if(netAmount>0) {
            progressBar1.setVisibility(View.VISIBLE);
            ApiHandler.getInstance(this).rewardDetails(userPref.retrieveUserId(),
                    mAllRewardEntity.getMonth(),
                    mAllRewardEntity.getYear(),
                    mAllRewardEntity.getSequenceNo(),""+userPref.retrieveAppLang(),
                    new RewardsHandlerlistener());
        }else{
          progressBar1.setVisibility(View.VISIBLE);
            // Same parameters as the details request, but the reply is a list of reasons, handled
            // by nonRewardReasonDetails.
            ApiHandler.getInstance(RewardDetailsActivity.this).nonRewardReasons(userPref.retrieveUserId(),
                    mAllRewardEntity.getMonth(),
                    mAllRewardEntity.getYear(),
                    mAllRewardEntity.getSequenceNo(),""+userPref.retrieveAppLang(),
                    new nonRewardReasonDetails()
                    );
        }
    }

    /**
     * Receives the reward detail lines and shows them unfiltered. An empty response gives an empty
     * list with no message.
     */
    private  class RewardsHandlerlistener implements ApiHandlerListener<List<RewardDetailsEntity>>{

        @Override
        public void onSuccess(List<RewardDetailsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // The listener is an inner class, so it can set the activity's adapter field and list
            // directly.
            adapter = new RewardsAdapter(RewardDetailsActivity.this,response);
            listViewRewards.setAdapter(adapter);
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    /**
     * Row adapter for reward detail lines, using the cell_reward_details layout. It is separate
     * from the same-named adapter inside AllRewardsActivity.
     */
    class RewardsAdapter extends BaseAdapter {

        private int[] colors = new int[] { getResources().getColor(R.color.white_color),getResources().getColor(R.color.gray_color2) };
        private List<RewardDetailsEntity> mRewardsList;
        private Context mContext;

        public RewardsAdapter(Context context,List<RewardDetailsEntity> rewardsList) {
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
            View view = convertView;
            ViewHolder holder;
            RewardDetailsEntity data = mRewardsList.get(position);
            // The first inflation stores all five view lookups in the holder. Later binds of a
            // recycled row reuse them from the tag.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                view = inflater.inflate(R.layout.cell_reward_details, null);
                holder = new ViewHolder();
                holder.textViewAmount = (TextView) view.findViewById(R.id.textViewAmount);
                holder.textViewYear = (TextView) view.findViewById(R.id.textViewYear);
                holder.textViewMonth = (TextView) view.findViewById(R.id.textViewMonth);
                holder.textViewDesc = (TextView) view.findViewById(R.id.textViewDesc);
                holder.checkIsOwed = (CheckBox) view.findViewById(R.id.checkIsOwed);

                view.setTag(holder);
            }
            else {
                holder = (ViewHolder) view.getTag();
            }
            holder.textViewAmount.setText(data.getAmount());
            // The check state is set on every bind, so a recycled row never carries over the
            // previous line's state.
            holder.checkIsOwed.setChecked(data.getReward());
            holder.textViewDesc.setText(data.getItemDesc());
            holder.textViewMonth.setText(data.getMonth());
            holder.textViewYear.setText(data.getYear());
            return view;
        }

        class ViewHolder {
            TextView textViewAmount,textViewYear,textViewMonth,textViewDesc;
            CheckBox checkIsOwed;
        }
    }

    /**
     * Receives the reasons when the net amount was not positive. As with the details listener, an
     * empty response leaves an empty list and shows no message.
     */
    private  class nonRewardReasonDetails implements ApiHandlerListener<List<AllNonRewardsReasonsEntity>>{

        @Override
        public void onSuccess(List<AllNonRewardsReasonsEntity> response) {
            progressBar1.setVisibility(View.GONE);

            nonRewardReasonAdapter = new NonRewardReasonsAdapter(RewardDetailsActivity.this, response);
            listViewRewards.setAdapter(nonRewardReasonAdapter);
        }

        @Override
        public void onFail(Exception ex) {
            // Failure hides the progress bar and shows the exception's message, leaving the list
            // without an adapter.
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

}
