/*
 * Shows the meeting times of one schedule entry handed in by the caller. onCreate adds the
 * absences layout to the base activity's container and reads an EnableServiceEntity and a
 * SchaduleEntity from the intent extras. It passes the first to initViews and gives the entry's
 * time-table list to TimeTableAdapter. The adapter binds each TimeTable to a reused row showing
 * time, day and room, with the instructor part hidden.
 */
package com.ats.android.najran.student.app.activity.registration.attempted;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.entity.registration.schadule.SchaduleEntity;
import com.ats.android.najran.student.app.entity.registration.schadule.TimeTable;

import java.util.List;

public class TimeDetailsActivity extends BaseFragmentActivity {
    private ListView listViewAbsences;
    private FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The absences layout is inflated unattached and then added as a child of the container,
        // so its views join this activity's view hierarchy.
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));

        // This must come after addView: findViewById searches only views already attached, so the
        // list inside the absences layout can be found only once that layout is added.
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        // Both values are read under the keys the launching screen put them in, so those key
        // strings must match exactly on both sides.
        Bundle extras = getIntent().getExtras();
        EnableServiceEntity enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        SchaduleEntity offeredEntity = (SchaduleEntity) extras.getSerializable("OFFERED_ENTITY");

        initViews(enableEntity);

        // The adapter keeps the list it is given and reads it on every bind, one row per
        // TimeTable.
        TimeTableAdapter adapter = new TimeTableAdapter(this, offeredEntity.getListOfTimeTable());
        listViewAbsences.setAdapter(adapter);
    }

    /**
     * Adapter over a TimeTable list: the count and items come straight from the list, and each
     * row's id is its position.
     */
    class TimeTableAdapter extends BaseAdapter {
        private List<TimeTable> mTimesList;
        private Context mContext;

        public TimeTableAdapter(Context context, List<TimeTable> times) {
            this.mTimesList = times;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mTimesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mTimesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, so they are not stable if the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TimeTable data = mTimesList.get(position);
            ViewHolder holder;

            // A row is inflated only when the ListView has none to reuse. Its child views are
            // looked up once and cached in a ViewHolder stored as the row's tag, so reused rows
            // skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_time_table_layout, null);
                holder = new ViewHolder();

                holder.textViewTime = (TextView) convertView.findViewById(R.id.textViewTime);
                holder.textViewDay = (TextView) convertView.findViewById(R.id.textViewDay);
                holder.textViewRoom = (TextView) convertView.findViewById(R.id.textViewRoom);
                holder.linearInstructor = (LinearLayout) convertView.findViewById(R.id.linearInstructor);

                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();

            // Text is set on every call, new row or reused, so a reused row never keeps the
            // previous entry's time, day or room.
            holder.textViewTime.setText(data.getTime());
            holder.textViewDay.setText(data.getDay());
            holder.textViewRoom.setText(data.getRoom());

            //hide instructor
            holder.linearInstructor.setVisibility(View.GONE);

            return convertView;
        }

        /**
         * Caches one row's child views; each inflated row carries its own instance in its tag.
         */
        class ViewHolder {
            TextView textViewTime, textViewDay, textViewRoom;
            LinearLayout linearInstructor;
        }
    }
}
