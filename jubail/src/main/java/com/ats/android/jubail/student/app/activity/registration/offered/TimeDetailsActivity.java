/*
 * Shows the weekly timetable of a single offered course picked in OfferedCoursesActivity. It makes
 * no network call: the rows come from the timetable list carried inside the OfferedCoursesEntity
 * received through the intent extras. It reuses the absences layout and list and fills them with a
 * TimeTableAdapter.
 */
package com.ats.android.jubail.student.app.activity.registration.offered;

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
import com.ats.android.jubail.student.app.entity.registration.offered.OfferedCoursesEntity;
import com.ats.android.jubail.student.app.entity.registration.offered.TimeTable;

import java.util.List;

public class TimeDetailsActivity extends BaseFragmentActivity {

	private ListView listViewAbsences;

	private FrameLayout frameLayout;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);

		frameLayout.addView(LayoutInflater.from(this).inflate(
				R.layout.absences, null));

		listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

		// The keys match the ones OfferedCoursesActivity writes when a course row is tapped.
		Bundle b = getIntent().getExtras();

		final EnableServiceEntity enableEntity = (EnableServiceEntity) b
				.getSerializable("ENABLE_ENITIY");
		
		OfferedCoursesEntity offeredEntity = (OfferedCoursesEntity) b
				.getSerializable("OFFERED_ENTITY");

		initViews(enableEntity);

		// The list is taken as-is from the entity, so rows follow the order stored in the course's
		// timetable.
		TimeTableAdapter adapter = new TimeTableAdapter(
				TimeDetailsActivity.this, offeredEntity.getListOfTimeTable());
		listViewAbsences.setAdapter(adapter);
		
	}

	class TimeTableAdapter extends BaseAdapter {
		private List<TimeTable> mTimesList;

		private Context mContext;

		public TimeTableAdapter(Context context,
				List<TimeTable> times) {
			super();
			this.mTimesList = times;
			this.mContext = context;
		}

		public int getCount() {
			return mTimesList.size();
		}

		public Object getItem(int position) {
			return mTimesList.get(position);
		}

		/**
		 * The id is the row position.
		 */
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			
			final TimeTable data = mTimesList.get(position);
			
			if (convertView == null) {

				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.cell_time_table_layout, null);

				holder = new ViewHolder();

				holder.textViewTime = (TextView) convertView
						.findViewById(R.id.textViewTime);
				
				holder.textViewDay = (TextView) convertView
						.findViewById(R.id.textViewDay);

				holder.textViewRoom = (TextView) convertView
						.findViewById(R.id.textViewRoom);
				
				holder.linearInstructor = (LinearLayout) convertView
						.findViewById(R.id.linearInstructor);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.textViewTime.setText(data.getTime());
			holder.textViewDay.setText(data.getDay());
			holder.textViewRoom.setText(data.getRoom());
			// The instructor row is hidden in every cell, so only the time, day and room are
			// shown.
			holder.linearInstructor.setVisibility(View.GONE);
			
			return convertView;
			
		}

		class ViewHolder {
			TextView textViewTime, textViewDay, textViewRoom;
			LinearLayout linearInstructor;
		}
	}

}
