/*
 * Shows the meeting times of one schedule entry chosen in InstructorSchedule, without any network
 * call. onCreate reads the EnableServiceEntity and the InstructorScheduleEntity from the extras
 * and sets up the screen with the first. It then hands the entry's time-table list to
 * TimeTableAdapter, which draws one row per TimeTable with its time, day and room.
 */
package com.ats.android.jubail.instructor.app.activity.personal.instructorschedule;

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

import com.ats.android.jubail.instructor.app.entity.instructorschadual.InstructorScheduleEntity;
import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.registration.schadule.TimeTable;

import java.util.List;

public class TimeDetailsActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;

    private ListView listViewAbsences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);

        // The absences layout is reused as the page body; only its listViewAbsences is used here.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        Bundle intent = getIntent().getExtras();

        EnableServiceEntity enableEntity = (EnableServiceEntity) intent.getSerializable("ENABLE_ENITIY");
        // Both extras must be present. The adapter keeps the entity's time-table list as its data
        // without copying it, so that list's size sets the row count.
        InstructorScheduleEntity offeredEntity = (InstructorScheduleEntity) intent.getSerializable("OFFERED_ENTITY");

        initViews(enableEntity);

        TimeTableAdapter adapter = new TimeTableAdapter(this, offeredEntity.getListOfTimeTable());

        listViewAbsences.setAdapter(adapter);
    }

    class TimeTableAdapter extends BaseAdapter {

        private List<TimeTable> mTimesList;
        private Context mContext;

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
        public View getView(int position, View view, ViewGroup parent) {

            TimeTable data = mTimesList.get(position);
            ViewHolder holder;

            // Rows are inflated once, with their views cached in a holder on the tag; recycled
            // rows reuse that holder instead of looking the views up again.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_time_table_layout, null);
                holder = new ViewHolder();

                holder.textViewTime = (TextView) view.findViewById(R.id.textViewTime);
                holder.textViewDay = (TextView) view.findViewById(R.id.textViewDay);
                holder.textViewRoom = (TextView) view.findViewById(R.id.textViewRoom);
                holder.linearInstructor = (LinearLayout) view.findViewById(R.id.linearInstructor);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.textViewTime.setText(data.getTime());
            holder.textViewDay.setText(data.getDay());
            holder.textViewRoom.setText(data.getRoom());
            // The instructor part of the row layout is hidden in every row.
            holder.linearInstructor.setVisibility(View.GONE);

            return view;
        }

        class ViewHolder {
            TextView textViewTime;
            TextView textViewDay;
            TextView textViewRoom;
            LinearLayout linearInstructor;
        }
    }

}
