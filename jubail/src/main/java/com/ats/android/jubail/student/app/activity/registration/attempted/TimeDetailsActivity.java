/*
 * Shows the meeting times of one schedule entry chosen on a list screen. onCreate inflates the
 * absences layout into the shared container, reads the two Serializable extras, hands the enable
 * entity to initViews and binds the entry's timetable list to TimeTableAdapter. The adapter turns
 * each TimeTable into a row of time, day and room.
 */
package com.ats.android.jubail.student.app.activity.registration.attempted;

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

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.registration.schadule.SchaduleEntity;
import com.ats.android.jubail.student.app.entity.registration.schadule.TimeTable;

import java.util.List;

/**
 * Shows the timetable of the SchaduleEntity passed as "OFFERED_ENTITY"; both that extra and
 * "ENABLE_ENITIY" must be present.
 */
public class TimeDetailsActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;

    /**
     * The list view comes from the absences layout, which is reused here to show timetable rows.
     */
    private ListView listViewAbsences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up right after super.onCreate, so the base activity's layout must already contain
        // Fragment_Container.
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));
        // Only found after the addView above has put the absences layout into the hierarchy.
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        Bundle extras = getIntent().getExtras();
        EnableServiceEntity enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        // The extra is cast to SchaduleEntity, so a sender must put an object of that type under
        // this key.
        SchaduleEntity offeredEntity = (SchaduleEntity) extras.getSerializable("OFFERED_ENTITY");

        initViews(enableEntity);

        // getListOfTimeTable() must not be null, because the adapter calls size() on it.
        TimeTableAdapter adapter = new TimeTableAdapter(TimeDetailsActivity.this, offeredEntity.getListOfTimeTable());
        listViewAbsences.setAdapter(adapter);
    }


    /**
     * One row per TimeTable entry, built from cell_time_table_layout with ViewHolder reuse of
     * recycled cells.
     */
    class TimeTableAdapter extends BaseAdapter {

        private List<TimeTable> mTimesList;
        private Context mContext;


        /**
         * Keeps the entity's own list reference; rows reflect that list's contents whenever the
         * list view asks.
         */
        public TimeTableAdapter(Context context, List<TimeTable> times) {
            mTimesList = times;
            mContext = context;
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
            // The position doubles as the id; no click handling uses it on this screen.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            TimeTable data = mTimesList.get(position);
            ViewHolder holder;

            if (convertView == null) {
                // Inflated with no parent, once per new cell; recycled cells skip this and take
                // their holder from the tag.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_time_table_layout, null);
                holder = new ViewHolder();
                holder.textViewTime = (TextView) convertView.findViewById(R.id.textViewTime);
                holder.textViewDay = (TextView) convertView.findViewById(R.id.textViewDay);
                holder.textViewRoom = (TextView) convertView.findViewById(R.id.textViewRoom);
                holder.linearInstructor = (LinearLayout) convertView.findViewById(R.id.linearInstructor);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            holder.textViewTime.setText(data.getTime());
            holder.textViewDay.setText(data.getDay());
            holder.textViewRoom.setText(data.getRoom());
            // Hidden on every bind, so recycled cells never show the instructor row.
            holder.linearInstructor.setVisibility(View.GONE);

            return convertView;

        }

        /**
         * Caches the three text views and the instructor container of one cell, so each bind only
         * sets text and visibility.
         */
        class ViewHolder {
            TextView textViewTime;
            TextView textViewDay;
            TextView textViewRoom;
            LinearLayout linearInstructor;
        }

    }


}
