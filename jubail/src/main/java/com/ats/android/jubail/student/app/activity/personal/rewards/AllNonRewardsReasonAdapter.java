/*
 * Fills a ListView with one row per non-reward reason, showing that entry's month, year and reason
 * text. The first time a row is inflated, its three TextView lookups are stored in a ViewHolder
 * set as the row's tag, so a recycled row only has its text replaced.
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

public class AllNonRewardsReasonAdapter extends BaseAdapter{

    /**
     * Held by reference, not copied, and getCount, getItem and getView all read it directly.
     */
    private List<AllNonRewardsReasonsEntity> mRewardsList;
    private Context mContext;

    public AllNonRewardsReasonAdapter(Context context,List<AllNonRewardsReasonsEntity> rewardsList) {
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
        // Ids are plain positions, so an id names a row slot rather than a particular entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        AllNonRewardsReasonsEntity data = mRewardsList.get(position);
        // A null convertView means there is no row to reuse, so one is inflated and its holder
        // attached. Otherwise the holder stored when the recycled row was first inflated is read
        // back.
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

        // Text is set on every call for new and recycled rows alike, so a reused row never shows
        // the previous entry's values.
        holder.textViewMonth.setText(data.getMonth());
        holder.textViewYear.setText(data.getYear());
        holder.textViewReason.setText(data.getReasonDesc());
        return view;
    }

    class ViewHolder {
        TextView textViewMonth,textViewYear,textViewReason;
    }
}
