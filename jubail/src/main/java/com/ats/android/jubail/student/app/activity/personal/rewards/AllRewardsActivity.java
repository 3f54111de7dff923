/*
 * Shows the user's rewards list and, when there are none, falls back to the reasons no reward was
 * given. onCreate adds the rewards layout to the base activity's container and requests all
 * rewards for the stored user id and app language. The progress bar stays visible while that
 * request runs. RewardsHandlerlistener either fills the list through RewardsAdapter or, on an
 * empty result, starts a second request handled by AllNonRewardsReasonsHandlerListener. That
 * listener shows the reasons or a no-rewards toast. Tapping a reward row opens
 * RewardDetailsActivity for that reward.
 */
package com.ats.android.jubail.student.app.activity.personal.rewards;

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

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.personal.AllNonRewardsReasonsEntity;
import com.ats.android.jubail.student.app.entity.personal.AllRewardsEntity;
import com.ats.android.jubail.student.app.util.network.ApiHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class AllRewardsActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private ListView listViewRewards;
    /**
     * Assigned only when the rewards request returns rows. The click listener checks it for null,
     * so taps are ignored while reasons are shown or the list is empty.
     */
    private RewardsAdapter adapter;
    private AllNonRewardsReasonAdapter allNonRewardsAdapter;
    /**
     * Supplies the user id and language sent with both requests.
     */
    private UserSession userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // Added before listRewards is looked up, so that the lookup can reach views from this
        // layout.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.rewards, null));

        listViewRewards = (ListView) findViewById(R.id.listRewards);

        // The key must match exactly the one the launching screen used. Without extras under it,
        // getExtras or the cast fails here.
        EnableServiceEntity enableEntity = (EnableServiceEntity)getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);


        progressBar1.setVisibility(View.VISIBLE);
        // The language value is turned into text by concatenation. The reply arrives later on
        // RewardsHandlerlistener, which hides the progress bar again.
        ApiHandler.getInstance(this).allRewards(userPref.retrieveUserId(),""+userPref.retrieveAppLang(), new RewardsHandlerlistener() );

        listViewRewards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only reward rows lead to details. While non-reward reasons fill the list,
                // adapter is still null and the tap does nothing.
                if(adapter!=null) {
                    AllRewardsEntity entity = (AllRewardsEntity) adapter.getItem(position);
                    Intent intent = new Intent(getApplicationContext(), RewardDetailsActivity.class);
                    // RewardDetailsActivity reads the entity back under this same key, so the two
                    // strings must stay equal.
                    intent.putExtra("REWARD_ENTITY", entity);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
    }

    /**
     * Receives the reward list. A non-empty list is displayed, and an empty one chains into the
     * non-reward reasons request.
     */
    private  class RewardsHandlerlistener implements ApiHandlerListener<List<AllRewardsEntity>>{

        @Override
        public void onSuccess(List<AllRewardsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // For example, three rewards create a three-row RewardsAdapter. Zero rewards keeps
            // adapter null, which also keeps row taps disabled.
            if(response.size()>0) {
                adapter = new RewardsAdapter(AllRewardsActivity.this, response);
                listViewRewards.setAdapter(adapter);
            }else{
                // No rewards: load the reasons for non-reward instead
                progressBar1.setVisibility(View.VISIBLE);
                ApiHandler.getInstance(AllRewardsActivity.this).allNonRewardsReasons(userPref.retrieveUserId(),""+userPref.retrieveAppLang(), new AllNonRewardsReasonsHandlerListener() );
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // The exception's message is shown as is, and the list keeps whatever adapter it had,
            // which is none on first load.
            showToast(ex.getMessage());
        }
    }

    /**
     * Row adapter for reward entries, showing each entry's net amount and its from and to dates in
     * the cell_rewards_layout row. Its getItem entries are what the click listener passes to the
     * detail screen.
     */
    class RewardsAdapter extends BaseAdapter {

        private List<AllRewardsEntity> mRewardsList;
        private Context mContext;

        public RewardsAdapter(Context context,List<AllRewardsEntity> rewardsList) {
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
            AllRewardsEntity data = mRewardsList.get(position);
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(mContext);
                view = inflater.inflate(R.layout.cell_rewards_layout, null);
                holder = new ViewHolder();
                holder.textViewAmount = (TextView) view.findViewById(R.id.textViewAmount);
                holder.textViewFromSemester = (TextView) view.findViewById(R.id.textViewFromSemester);
                holder.textViewToSemester = (TextView) view.findViewById(R.id.textViewToSemester);

                view.setTag(holder);
            }
            else {
                // The holder was attached when this recycled row was first inflated in the branch
                // above.
                holder = (ViewHolder) view.getTag();
            }

            holder.textViewAmount.setText(data.getNetAmount());
            holder.textViewFromSemester.setText(data.getFromDate());
            holder.textViewToSemester.setText(data.getToDate());
            return view;
        }

        class ViewHolder {
            TextView textViewAmount,textViewFromSemester,textViewToSemester;
        }
    }

    /**
     * Handles the fallback request. Reasons are shown through AllNonRewardsReasonAdapter, and an
     * empty list leaves the list view without an adapter and shows the no-rewards message.
     */
    private  class AllNonRewardsReasonsHandlerListener implements ApiHandlerListener<List<AllNonRewardsReasonsEntity>>{

        @Override
        public void onSuccess(List<AllNonRewardsReasonsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            if(response.size()>0){
                allNonRewardsAdapter = new AllNonRewardsReasonAdapter(AllRewardsActivity.this,response);
                listViewRewards.setAdapter(allNonRewardsAdapter);
            }else{
                // Reached only when both the rewards and the reasons requests come back empty.
                showToast(R.string.err_msg_no_rewards);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }
}
