/*
 * Binds a list of non-reward reason entries to list rows, each row showing the month, year and
 * reason description of one entry. The adapter keeps the caller's list reference without copying
 * it and reads it on every call, so getCount and getView follow that list's current contents. Rows
 * are recycled through a ViewHolder kept in each row's tag.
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

public class AllNonRewardsReasonAdapter extends BaseAdapter {
    private List<AllNonRewardsReasonsEntity> mRewardsList;
    private Context mContext;

    public AllNonRewardsReasonAdapter(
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
        // The position doubles as the row id, so an id names a slot in the list rather than a
        // particular entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AllNonRewardsReasonsEntity data = mRewardsList.get(position);
        ViewHolder holder;
        // A new row is inflated and its three text views are looked up once; recycled rows reuse
        // the holder stored in their tag and skip findViewById.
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
        // All fields are set on every call, new or recycled, so a reused row never keeps the
        // previous entry's text.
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
