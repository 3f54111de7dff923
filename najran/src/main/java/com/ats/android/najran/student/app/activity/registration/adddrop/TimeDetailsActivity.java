/*
 * Shows the meeting times of one attempted course section as a list. onCreate places the absences
 * layout inside the fragment container, reads the course entity from the launching intent and
 * hands that entity's time table list to TimeTableAdapter. The adapter fills one row per TimeTable
 * entry with its time, day and room. The instructor column comes from the outer entity, so it is
 * the same on every row.
 */
package com.ats.android.najran.student.app.activity.registration.adddrop;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.najran.student.app.entity.registration.schadule.TimeTable;

import java.util.List;

/**
 * The Class TimeDetailsActivity.
 */
public class TimeDetailsActivity extends BaseFragmentActivity {
	
	/** The attempted entity. */
	private AttemptedCoursesEntity attemptedEntity;
	
	/** The frame layout. */
	private FrameLayout frameLayout;
	
	/** The list view absences. */
	private ListView listViewAbsences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Fragment_Container is looked up right after this call, so the layout holding it must
		// already be in place once super.onCreate returns, or the addView below throws.
		super.onCreate(savedInstanceState);
		
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));
		// This lookup only succeeds because the absences layout was added to the activity's view
		// tree on the line before.
		listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
			
		// The launching intent must carry extras with an AttemptedCoursesEntity under this exact
		// key. If there are no extras or no entity, onCreate throws a few lines below.
		attemptedEntity = (AttemptedCoursesEntity) getIntent().getExtras().getSerializable("ATTEMPTEED_ENTITY");
		
		setHeadertitle(getResources().getString(R.string.section_details)) ;
		
		
		// The adapter keeps a reference to the entity's own list, since the constructor stores it
		// without copying.
		TimeTableAdapter adapter = new TimeTableAdapter(this,attemptedEntity.getListOfTimeTable());
		listViewAbsences.setAdapter(adapter);
	}


	/**
	 * The Class TimeTableAdapter.
	 */
	class TimeTableAdapter extends BaseAdapter {
	    
    	/** The m times list. */
    	private List<TimeTable> mTimesList;
	    
    	/** The m context. */
    	private Context mContext;
	    
	    /**
    	 * Instantiates a new time table adapter.
    	 *
    	 * @param context the context
    	 * @param times the times list
    	 */
	    public TimeTableAdapter(Context context, List<TimeTable> times) {
	        mTimesList = times;
	        mContext = context;
	    }

	    public int getCount() {
	        // An empty time table list shows no rows, and a null list makes this call throw.
	        return mTimesList.size();
	    }

	    public Object getItem(int position) {
	        return mTimesList.get(position);
	    }

	    public long getItemId(int position) {
	        // Row ids are just positions, so the id of an entry changes if the list order changes.
	        return position;
	    }


	    public View getView(int position, View convertView, ViewGroup parent) {
	        TimeTable data = mTimesList.get(position);
	   
	        ViewHolder holder = null;

	        // A recycled row already holds its ViewHolder in its tag. Because of this, the four
	        // findViewById lookups run only when a new row is inflated.
	        if (convertView == null) {
	            convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_time_table_layout, null);
	            holder = new ViewHolder();

	            holder.textViewTime = (TextView)convertView.findViewById(R.id.textViewTime);
	            holder.textViewDay = (TextView)convertView.findViewById(R.id.textViewDay);
	            holder.textViewRoom = (TextView)convertView.findViewById(R.id.textViewRoom);
	            holder.textViewInstructor = (TextView)convertView.findViewById(R.id.textViewInstructor);
	            
	            convertView.setTag(holder);
	        } else {
	            holder = (ViewHolder) convertView.getTag();
	        }
	        
	        holder.textViewTime.setText(data.getTime());
	        holder.textViewDay.setText(data.getDay());
	        holder.textViewRoom.setText(data.getRoom());
	        // Every row shows the teacher of the outer attemptedEntity rather than a value from
	        // its own TimeTable entry.
	        holder.textViewInstructor.setText(attemptedEntity.getTeacherName());

	        return convertView;
	    }
	    
	    /**
    	 * The Class ViewHolder
    	 */
	    class ViewHolder {
		/**
		 * getView reads and writes these fields directly because the holder is an inner class of
		 * the same adapter.
		 */
		private TextView textViewTime ;
		private TextView textViewDay ;
		private TextView textViewRoom ;
		private TextView textViewInstructor ;

	    }

	}
}
