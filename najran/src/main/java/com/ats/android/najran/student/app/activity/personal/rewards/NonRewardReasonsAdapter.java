/*
 * Turns a list of non-reward reason entries into list rows, one per entry, showing the month, year
 * and reason description. It holds the caller's list without copying it, so counts and rows follow
 * that list, and it recycles rows through a ViewHolder stored in each row's tag.
 * RewardDetailsActivity installs it when a reward's net amount is not above zero.
 */
package com.ats.android.najran.student.app.activity.personal.rewards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.entity.personal.AllNonRewardsReasonsEntity;

import java.util.List;

public class NonRewardReasonsAdapter extends BaseAdapter {
    private List<AllNonRewardsReasonsEntity> mRewardsList;
    private Context mContext;

    public NonRewardReasonsAdapter(
            Context context,
            List<AllNonRewardsReasonsEntity> rewardsList) {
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
        // Row ids are just positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AllNonRewardsReasonsEntity data = mRewardsList.get(position);
        ViewHolder holder;
        // Inflates with a null parent, so the XML layout parameters of the cell's root are not
        // applied; the three text views are found once and cached in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.cell_all_non_reward_reason, null);
            holder = new ViewHolder();
            holder.textViewMonth = (TextView) convertView.findViewById(R.id.textViewMonth);
            holder.textViewYear = (TextView) convertView.findViewById(R.id.textViewYear);
            holder.textViewReason = (TextView) convertView.findViewById(R.id.textViewReason);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three fields are rewritten on each bind, so a recycled row shows only the current
        // entry.
        holder.textViewMonth.setText(data.getMonth());
        holder.textViewYear.setText(data.getYear());
        holder.textViewReason.setText(data.getReasonDesc());
        return convertView;
    }

    class ViewHolder {
        TextView textViewMonth;
        TextView textViewYear;
        TextView textViewReason;
    }
}
