/*
 * Lists every timetable slot of one course entry, which arrives serialized under
 * "ATTEMPTEED_ENTITY" when a row in PendingFragment is tapped. onCreate inflates the layout into
 * the shared fragment container, reads the entity and hands its timetable list to an inner
 * adapter, which the list view then asks for rows. The entity is kept in a field because the
 * adapter reads the teacher name from it for every row.
 */
package com.ats.android.jubail.student.app.activity.registration.adddrop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.jubail.student.app.entity.registration.schadule.TimeTable;

import java.util.List;

public class TimeDetailsActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ListView listViewAbsences;
    private AttemptedCoursesEntity attemptedEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        View child = LayoutInflater.from(this).inflate(R.layout.absences, null);
        frameLayout.addView(child);

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        // The extras must carry the entity. Its timetable list goes to the adapter as is, so each
        // slot becomes one row, and an empty list shows no rows.
        attemptedEntity = (AttemptedCoursesEntity)getIntent().getExtras().getSerializable("ATTEMPTEED_ENTITY");

        setHeadertitle(getResources().getString(R.string.section_details));

        TimeTableAdapter adapter = new TimeTableAdapter(this, attemptedEntity.getListOfTimeTable());
        listViewAbsences.setAdapter(adapter);
    }

    class TimeTableAdapter extends BaseAdapter {

        private List<TimeTable> mTimesList;
        private Context mContext;

        /**
         * Keeps the list reference rather than a copy, and the row count follows that list's size.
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            TimeTable data = mTimesList.get(position);
            ViewHolder holder;

            // A row is inflated only when there is none to reuse. The holder caches the four views
            // in the row's tag, so recycled rows skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_time_table_layout, null);
                holder = new ViewHolder();

                holder.textViewTime  = (TextView) convertView.findViewById(R.id.textViewTime);
                holder.textViewDay  = (TextView) convertView.findViewById(R.id.textViewDay);
                holder.textViewRoom  = (TextView) convertView.findViewById(R.id.textViewRoom);
                holder.textViewInstructor  = (TextView) convertView.findViewById(R.id.textViewInstructor);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewTime.setText(data.getTime());
            holder.textViewDay.setText(data.getDay());
            holder.textViewRoom.setText(data.getRoom());
            // The instructor comes from the entity's teacher name, not from the slot, so every row
            // shows the same name.
            holder.textViewInstructor.setText(attemptedEntity.getTeacherName());
            return convertView;
        }

        class ViewHolder {
            TextView textViewTime;
            TextView textViewDay;
            TextView textViewRoom;
            TextView textViewInstructor;
        }
    }
}
