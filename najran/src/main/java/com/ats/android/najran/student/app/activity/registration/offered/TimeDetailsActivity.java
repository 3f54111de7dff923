/*
 * Shows the meeting times of one offered course, opened when a row is tapped in
 * OfferedCoursesActivity. onCreate adds the absences layout to the base activity's container and
 * reads the EnableServiceEntity and the OfferedCoursesEntity from the intent extras. It passes the
 * first to initViews and gives the course's time-table list to TimeTableAdapter. The adapter binds
 * each TimeTable to a reused row showing time, day and room, with the instructor part hidden.
 */
package com.ats.android.najran.student.app.activity.registration.offered;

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
import com.ats.android.najran.student.app.entity.registration.offered.OfferedCoursesEntity;
import com.ats.android.najran.student.app.entity.registration.offered.TimeTable;

import java.util.List;

public class TimeDetailsActivity extends BaseFragmentActivity {
    private ListView listViewAbsences;
    private FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        // The absences layout is inflated unattached and then added under the container, making
        // its views part of this activity's hierarchy.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));

        // This lookup must follow addView, because findViewById searches only attached views and
        // the list lives in the absences layout.
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        // The keys match those OfferedCoursesActivity uses when it starts this screen; changing
        // one side without the other leaves these values null.
        Bundle extras = getIntent().getExtras();
        EnableServiceEntity enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        OfferedCoursesEntity offeredEntity = (OfferedCoursesEntity) extras.getSerializable("OFFERED_ENTITY");

        initViews(enableEntity);

        // The adapter keeps the course's list and reads it on every bind, one row per TimeTable.
        TimeTableAdapter adapter = new TimeTableAdapter(this, offeredEntity.getListOfTimeTable());
        listViewAbsences.setAdapter(adapter);
    }

    /**
     * Adapter over a TimeTable list: the count and items come directly from the list, and each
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
            // Positions serve as ids, so ids are not stable if the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TimeTable data = mTimesList.get(position);
            ViewHolder holder;

            // A row is inflated only when there is none to reuse. Its child views are found once
            // and kept in a ViewHolder set as the row's tag, so later binds skip the lookups.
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

            // The texts are written on every call, so a reused row shows the current entry and not
            // the one it showed before.
            holder.textViewTime.setText(data.getTime());
            holder.textViewDay.setText(data.getDay());
            holder.textViewRoom.setText(data.getRoom());

            //hide instructor
            holder.linearInstructor.setVisibility(View.GONE);

            return convertView;
        }

        /**
         * Caches the child views of one row; each inflated row holds its own instance in its tag.
         */
        class ViewHolder {
            TextView textViewTime, textViewDay, textViewRoom;
            LinearLayout linearInstructor;
        }
    }
}
