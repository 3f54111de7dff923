/*
 * Fills a ListView with one row per non-reward reason, showing month, year and reason text.
 * RewardDetailsActivity uses it for a reward whose net amount is not positive. Each newly inflated
 * row keeps its TextView lookups in a ViewHolder tag, so recycled rows are only rebound.
 */
package com.ats.android.jubail.student.app.activity.personal.rewards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.entity.personal.AllNonRewardsReasonsEntity;

import java.util.List;

public class NonRewardReasonsAdapter extends BaseAdapter{

    /**
     * Held by reference, not copied, and read directly by getCount, getItem and getView.
     */
    private List<AllNonRewardsReasonsEntity> mRewardsList;
    private Context mContext;

    public NonRewardReasonsAdapter(Context context, List<AllNonRewardsReasonsEntity> rewardsList) {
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
        // Ids are plain positions, so they do not follow an entry if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        AllNonRewardsReasonsEntity data = mRewardsList.get(position);
        // No row to reuse: inflate one and attach a holder. Otherwise the holder saved on the
        // recycled row is read back.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            view = inflater.inflate(R.layout.cell_all_non_reward_reason, null);
            holder = new ViewHolder();
            holder.textViewMonth = (TextView) view.findViewById(R.id.textViewMonth);
            holder.textViewYear = (TextView) view.findViewById(R.id.textViewYear);
            holder.textViewReason = (TextView) view.findViewById(R.id.textViewReason);

            view.setTag(holder);
        }
        else {
            holder = (ViewHolder) view.getTag();
        }

        // Every field is rewritten on each bind, so a recycled row never keeps the previous
        // entry's text.
        holder.textViewMonth.setText(data.getMonth());
        holder.textViewYear.setText(data.getYear());
        holder.textViewReason.setText(data.getReasonDesc());
        return view;
    }

    class ViewHolder {
        TextView textViewMonth,textViewYear,textViewReason;
    }
}
