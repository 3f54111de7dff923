/*
 * Shows the host activity's attempted courses in a swipeable list and lets the student open a
 * course's time details, update its section or delete it. Each row's swipe menu holds update and
 * delete buttons, each shown only when its Constant flag is on. Update opens
 * CourseSectionsActivity with the item marked as an update. Delete first checks the item's main
 * flag, then asks the registration API to validate the drop; the chosen entity is kept in a field
 * until the async listener removes it, refreshes the list and recalculates the added and dropped
 * hours.
 */
package com.ats.android.jubail.student.app.activity.registration.adddrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.registration.adddrop.buissness.AddDropBuissness;
import com.ats.android.jubail.student.app.activity.registration.adddrop.buissness.OperationTypes;
import com.ats.android.jubail.student.app.common.Constant;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;
import com.ats.android.jubail.student.app.util.network.ApiRegistrationHandler;
import com.ats.android.util.swipe.SwipeMenu;
import com.ats.android.util.swipe.SwipeMenuCreator;
import com.ats.android.util.swipe.SwipeMenuItem;
import com.ats.android.util.swipe.SwipeMenuListView;

import java.util.List;

public class AttemptedFragment  extends Fragment{
	
	private AttemptedCoursesAdapter adapter; 
	/**
	 * Cast from getActivity() in onCreateView, so the fragment must be hosted by
	 * AddDropMainTabActivity or the cast throws; it supplies the course list, enable entity,
	 * toasts, progress and hour totals.
	 */
	private AddDropMainTabActivity activity;
	private AddDropBuissness addDropBuissness =  new AddDropBuissness();
	private UserSession userPref;
	private SwipeMenuListView listView;
	/**
	 * Course waiting for the delete validation reply; it is set just before the API call and read
	 * by onDeleteValidateCourseHandlerListener, so only the most recent delete request's course is
	 * removed.
	 */
	private AttemptedCoursesEntity selectedCourseEntity = new AttemptedCoursesEntity();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		activity = (AddDropMainTabActivity)getActivity();
		userPref = new UserSession(activity);
		View rootView = inflater.inflate(R.layout.attempted_courses_layout, container, false);
		listView = ((SwipeMenuListView)rootView.findViewById(R.id.listView));
		// The creator builds the same buttons for every row; the order they are added sets the
		// index passed to onMenuItemClick.
		SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem updateItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                updateItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9,
                        0xCE)));
                // set item width
                updateItem.setWidth(dp2px(90));
                // set item title
                updateItem.setTitle(getResources().getString(R.string.update));
                // set item title fontsize
                updateItem.setTitleSize(18);
                // set item title font color
                updateItem.setTitleColor(Color.WHITE);
                // add to menu
                
                if(Constant.VALIDATE_BUTTON_UPDATE){
                	 menu.addMenuItem(updateItem);
                }
               
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set item title
                deleteItem.setTitle(getResources().getString(R.string.delete));
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                if(Constant.VALIDATE_BUTTON_DELETE){
                	menu.addMenuItem(deleteItem);
                }
               
            }
        };
        // set creator
        listView.setMenuCreator(creator);
        
        // listener for swipe menu item clicks
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
            	
            	
            	// The position indexes the activity's list, the same list the adapter was built
            	// from, so it points at the swiped row.
            	AttemptedCoursesEntity item = activity.getListOfAttemptedCourses().get(position);
                // The index counts only the items added in create(): without update, delete is index 0.
                switch (Constant.VALIDATE_BUTTON_UPDATE ? index : index + 1) {
                    case 0:
                        // update
                    	Intent intent = new Intent(getActivity(), CourseSectionsActivity.class);
    					intent.putExtra("ENABLE_ENITIY", activity.getEnableEntity());
    					// The operation type is set on the list's own item before it is put in the
    					// intent, so it stays set on that entry after the other screen returns.
    					item.setOperationType(OperationTypes.UPDATE.getValue());
    					intent.putExtra("SELECTED_OFFERED_ENITIY", item); 
    					startActivity(intent);
                        break;
                    case 1:
                        // delete
                    	
                    	if(item.getIsMain().trim().equals("0")) {
                    		activity.showToast( R.string.msg_delete_main_course);
                    	}else{
                    		// Stored before the request starts so the success callback knows which
                    		// course to remove.
                    		selectedCourseEntity = item;
                    		activity.visableProgress();
                    		// Sends the student id, registration semester, the course's id,
                    		// edition, activity code, section and campus, the student's major and
                    		// plan data, and the app language as a string; the result arrives in
                    		// the listener below.
                    		ApiRegistrationHandler.getInstance(getActivity()).onDeleteValidateCourse(
                    				userPref.retrieveUserId(),
                    				userPref.retrieveSemesterEntity().getRegSemester()
                    				,item.getCourseId(),item.getCourseEdition(),item.getActivityCode(),item.getSection(),item.getCampusId(),
                    				userPref.retrieveStudentDetails().getMajorId(),userPref.retrieveStudentDetails().getPlaneType(),
                    				userPref.retrieveStudentDetails().getPlanEdition(),""+userPref.retrieveAppLang(),
                    				new onDeleteValidateCourseHandlerListener());
                    	}
                    	
                        
                        break;
                }
                // false : close the menu; true : not close the menu
                
                
                return false;
            }
        });
        
        // The adapter keeps the list reference it is given, so changes made to that list appear
        // once notifyDataSetChanged runs.
        adapter = new AttemptedCoursesAdapter(getActivity() , activity.getListOfAttemptedCourses());
        listView.setAdapter(adapter);
        // Computes the hour totals once the list is bound, so they match the courses shown.
        activity.calculateAddedAndDeletedHours();
        // open the time details of the clicked course
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        	
    		@Override
    		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    			
    			// Taken from the adapter, which wraps the same list as the swipe handler.
    			AttemptedCoursesEntity entity = (AttemptedCoursesEntity)adapter.getItem(position);
    			Intent intent = new Intent(getActivity(), TimeDetailsActivity.class);
    			intent.putExtra("ENABLE_ENITIY", activity.getEnableEntity());
    			intent.putExtra("ATTEMPTEED_ENTITY", entity);
    			startActivity(intent);
    			
    		}
    	});
        
		return rootView;
		
	}
	
	/**
	 * Turns density-independent pixels into screen pixels from the display metrics, cutting off
	 * the fraction; at density 2.0, 90 dp gives 180 px, and at 1.5 it gives 135 px.
	 */
	private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
	
	
	/**
	 * Redraws the rows after the course list changes elsewhere; it relies on onCreateView having
	 * created the adapter.
	 */
	public void refreshAdapter(){
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Binds each attempted course to one row and shades the rows alternately.
	 */
	class AttemptedCoursesAdapter extends BaseAdapter {
	 
	    private List<AttemptedCoursesEntity> mAttemptedCoursesList;
	    private Context mContext;
	    /**
	     * Two row backgrounds, read from the fragment's resources when the adapter is built in
	     * onCreateView.
	     */
	    private int[] colors = new int[] {getResources().getColor(R.color.gray_color2), getResources().getColor(R.color.white_color) };
	 
	    public AttemptedCoursesAdapter(Context context, List<AttemptedCoursesEntity> attemptedCourses) {
	        mAttemptedCoursesList = attemptedCourses;
	        mContext = context;
	    }
	 
	    @Override
	    public int getCount() {
	        return mAttemptedCoursesList.size();
	    }
	 
	    @Override
	    public Object getItem(int position) {
	        return mAttemptedCoursesList.get(position);
	    }
	 
	    @Override
	    public long getItemId(int position) {
	        // The row position doubles as the id, so ids are not stable once items are removed.
	        return position;
	    }
	 
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	 
	    	AttemptedCoursesEntity data = mAttemptedCoursesList.get(position);
	    	ViewHolder holder;
	 
	        // A recycled row already carries its ViewHolder in its tag, so the view lookups run
	        // only when a row is first inflated.
	        if(convertView==null){
	            convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_attempted_course_layout, null);
	            holder = new ViewHolder();
	            holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
	            holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
	            holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
	            holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
	            holder.textViewCreditHours = (TextView) convertView.findViewById(R.id.textViewCreditHours);
	            holder.textViewInstructor = (TextView) convertView.findViewById(R.id.textViewInstructor);
	            
	            convertView.setTag(holder);
	        }else{
	            holder = (ViewHolder) convertView.getTag();
	        }
	        
	        holder.textViewCourseName.setText(data.getCourseName());
	        holder.textViewSection.setText(data.getSectionSeq());
	        holder.textViewActivity.setText(data.getActivityDesc());
	        holder.textViewCourseCode.setText(data.getCourseCode());
	        // The credit hours are turned into a string first, since TextView.setText with an int
	        // would treat the number as a string resource id.
	        holder.textViewCreditHours.setText(""+data.getCreditHours());
	        holder.textViewInstructor.setText(data.getTeacherName());
	        
	        
	        // Cycles through the two colors by position: rows 0, 2, 4 get gray_color2 and rows 1,
	        // 3, 5 get white_color.
	        int colorPos = position % colors.length;
            convertView.setBackgroundColor(colors[colorPos]);
	        return convertView;
	    }
	    
	    
	 
	    
	    class ViewHolder{
	    	TextView textViewCourseName;
	    	TextView textViewSection;
	    	TextView textViewActivity;
	    	TextView textViewCourseCode;
	    	TextView textViewCreditHours;
	    	TextView textViewInstructor;
	    }
	    
	}
	
	
/**
 * Handles the reply to the delete validation started from the swipe menu, working on
 * selectedCourseEntity.
 */
private class onDeleteValidateCourseHandlerListener  implements ApiHandlerListener<String>{

	@Override
	public void onSuccess(String response) {
		
		// The progress shown before the request is hidden first on every path, so it never stays
		// on screen after a reply.
		activity.inVisableProgress();
	    
		// A blank reply, after trimming, means the drop was accepted; any other text is shown to
		// the student as the reason, and the list is left unchanged.
		if(response.trim().equals("")){
			// After removal the adapter is told to redraw and the hour totals are recomputed, in
			// that order, so the list and the totals stay in step.
			addDropBuissness.removeCourseFromAttempted(selectedCourseEntity);
			adapter.notifyDataSetChanged();
			activity.calculateAddedAndDeletedHours();
		}else{
			activity.showToast(response);
		}
		
	
	}

	@Override
	public void onFail(Exception ex) {

		activity.inVisableProgress();
		// The exception's message is shown as the toast text.
		activity.showToast(ex.getMessage());
		
	}
	
}
	
	
}
