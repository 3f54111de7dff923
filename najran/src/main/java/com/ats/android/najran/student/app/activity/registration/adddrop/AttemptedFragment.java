/*
 * Shows the student's attempted courses for the add/drop screen in a swipe list, using the host
 * AddDropMainTabActivity for the course list, the progress indicator, toasts and the hour totals.
 * Tapping a row opens TimeDetailsActivity. Swiping a row offers update and delete. Update opens
 * CourseSectionsActivity with the course marked as an update. Delete sends a validation request to
 * the registration API, and on an empty reply the course is removed through AddDropBuissness, the
 * rows are redrawn and the activity recomputes the added and deleted hours.
 */
package com.ats.android.najran.student.app.activity.registration.adddrop;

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

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.registration.adddrop.buissness.AddDropBuissness;
import com.ats.android.najran.student.app.activity.registration.adddrop.buissness.OperationTypes;
import com.ats.android.najran.student.app.common.Constant;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;
import com.ats.android.najran.student.app.util.network.ApiRegistrationHandler;
import com.ats.android.util.swipe.SwipeMenu;
import com.ats.android.util.swipe.SwipeMenuCreator;
import com.ats.android.util.swipe.SwipeMenuItem;
import com.ats.android.util.swipe.SwipeMenuListView;

import java.util.List;

/**
 * The adapter and host fields are set only in onCreateView, so refreshAdapter and the delete
 * listener depend on that method having run first.
 */
public class AttemptedFragment extends Fragment {
    private AddDropMainTabActivity activity;
    private SwipeMenuListView listView;
    private UserSession userPref;
    /**
     * Used by the delete listener to remove a course once the server accepts the deletion.
     */
    private AddDropBuissness addDropBuissness = new AddDropBuissness();
    private AttemptedCoursesAdapter adapter;

    /**
     * Holds the course whose delete request is pending. The listener removes whatever entity is
     * stored here when the reply arrives, so a second delete swipe made before the first reply
     * replaces it.
     */
    private AttemptedCoursesEntity selectedCourseEntity = new AttemptedCoursesEntity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cast throws a ClassCastException if the fragment is hosted by any other activity.
        activity = (AddDropMainTabActivity) getActivity();
        userPref = new UserSession(activity);
        View rootView = inflater.inflate(R.layout.attempted_courses_layout,
                container, false);
        listView = (SwipeMenuListView) rootView.findViewById(R.id.listView);

        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem updateItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                updateItem.setBackground(new ColorDrawable(Color.rgb(201, 201,
                        206)));
                // set item width
                updateItem.setWidth(dp2px(90));
                // set item title
                updateItem.setTitle(getResources().getString(R.string.update));
                // set item title fontsize
                updateItem.setTitleSize(18);
                // set item title font color
                updateItem.setTitleColor(Color.WHITE);
                // Both items are always built, but each is added only when its Constant flag is
                // set. With both flags off, the swipe menu has no items.
                if (Constant.VALIDATE_BUTTON_UPDATE) {
                    // add to menu
                    menu.addMenuItem(updateItem);
                }

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63,
                        37)));
                // set item width
                deleteItem.setWidth(dp2px(90));
                // set item title
                deleteItem.setTitle(getResources().getString(R.string.delete));
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                if (Constant.VALIDATE_BUTTON_DELETE) {
                    // add to menu
                    menu.addMenuItem(deleteItem);
                }
            }
        };
        // set creator
        listView.setMenuCreator(creator);


        // menu item click event
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The position indexes the activity's list, which is the same list handed to the
                // adapter below, so the swiped row and this entity match.
                AttemptedCoursesEntity item = activity.getListOfAttemptedCourses().get(position);
                Intent intent;
                // The index counts only the items added in create(): without update, delete is index 0.
                switch (Constant.VALIDATE_BUTTON_UPDATE ? index : index + 1) {
                    // The operation type is set on the item before it goes into the intent, so the
                    // sections screen receives it marked as an update.
                    case 0:
                        // update: load course sections
                        intent = new Intent(getActivity(), CourseSectionsActivity.class);
                        intent.putExtra("ENABLE_ENITIY", activity.getEnableEntity());
                        item.setOperationType(OperationTypes.UPDATE.getValue());
                        intent.putExtra("SELECTED_OFFERED_ENITIY", item);
                        startActivity(intent);
                        break;
                    case 1:
                        // A course whose main flag, trimmed, is "0" is never sent to the server.
                        // Only a message is shown for it.
                        if (item.getIsMain().trim().equals("0")) {
                            activity.showToast(R.string.msg_delete_main_course);
                        } else {
                            // delete
                            selectedCourseEntity = item;
                            activity.visableProgress();
                            ApiRegistrationHandler.getInstance(getActivity()).
                                    onDeleteValidateCourse(userPref.retrieveUserId(),
                                            userPref.retrieveSemesterEntity().getRegSemester(),
                                            item.getCourseId(), item.getCourseEdition(),
                                            item.getActivityCode(), item.getSection(),
                                            item.getCampusId(), userPref.retrieveStudentDetails().getMajorId(),
                                            userPref.retrieveStudentDetails().getPlaneType(), userPref.retrieveStudentDetails().getPlanEdition(),
                                            new onDeleteValidateCourseHandlerListener());
                        }
                        break;
                }
                return false;
            }
        });

        // The adapter keeps the list reference it is given, so changes made to that list appear
        // after notifyDataSetChanged.
        adapter = new AttemptedCoursesAdapter(getActivity(), activity.getListOfAttemptedCourses());
        listView.setAdapter(adapter);
        // The totals are computed once the list is bound, and again after each successful delete.
        activity.calculateAddedAndDeletedHours();
        // item click event
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through the adapter, which holds the same list the swipe handler
                // reads from the activity.
                AttemptedCoursesEntity entity = (AttemptedCoursesEntity) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), TimeDetailsActivity.class);
                intent.putExtra("ENABLE_ENITIY", activity.getEnableEntity());
                intent.putExtra("ATTEMPTEED_ENTITY", entity);
                startActivity(intent);
            }
        });

        return rootView;
    }

    /**
     * Converts density-independent pixels to pixels using the screen's display metrics, and the
     * cast truncates. At density 2.0, dp2px(90) gives 180.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Lets the host redraw the rows after it changes the shared course list. It needs onCreateView
     * to have run, or adapter is still null.
     */
    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds each AttemptedCoursesEntity to a cell and reuses recycled views through a ViewHolder
     * kept in the view's tag.
     */
    class AttemptedCoursesAdapter extends BaseAdapter {

        private Context mContext;
        private List<AttemptedCoursesEntity> mAttemptedCoursesList;
        /**
         * The rows alternate between these two colours, which are read once when the adapter is
         * created.
         */
        private int[] colors = new int[]{getResources().getColor(R.color.gray_color2), getResources().getColor(R.color.white_color)};


        public AttemptedCoursesAdapter(Context context, List<AttemptedCoursesEntity> attemptedCourses) {
            this.mAttemptedCoursesList = attemptedCourses;
            this.mContext = context;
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
            // The id is the row position, not a course identifier.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final AttemptedCoursesEntity data = mAttemptedCoursesList.get(position);
            final ViewHolder holder;
            // A new cell is inflated and its views are looked up once. Recycled cells take the
            // holder stored in their tag instead.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_attempted_course_layout, null);
                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);
                holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewCreditHours = (TextView) convertView.findViewById(R.id.textViewCreditHours);
                holder.textViewInstructor = (TextView) convertView.findViewById(R.id.textViewInstructor);
                holder.textViewCourseCategory = (TextView) convertView.findViewById(R.id.textViewCourseCategory);

                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewSection.setText(data.getSectionSeq());
            holder.textViewActivity.setText(data.getActivityDesc());
            holder.textViewCourseCode.setText(data.getCourseCode());
            // Appending an empty string turns the hours into a String before they are passed to
            // setText.
            holder.textViewCreditHours.setText(data.getCreditHours() + "");
            holder.textViewInstructor.setText(data.getTeacherName());
            holder.textViewCourseCategory.setText(data.getCategoryCodeDesc());

            // color alternate
            int colorPos = position % colors.length;
            // Position modulo 2 picks the colour: rows 0, 2 and 4 get gray_color2, and rows 1 and
            // 3 get white_color. It is set on every call because a recycled view keeps its old
            // background.
            convertView.setBackgroundColor(colors[colorPos]);

            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseName, textViewSection, textViewActivity, textViewCourseCode, textViewCreditHours,
                    textViewInstructor, textViewCourseCategory;
        }
    }

    /**
     * Receives the delete-validation reply. An empty or blank response means the deletion was
     * accepted; any other text is shown to the user as the message.
     */
    private class onDeleteValidateCourseHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {
            activity.inVisableProgress();
            // For example, a reply of "  " trims to empty and removes selectedCourseEntity, while
            // any reply that is not blank leaves the list unchanged.
            if (response.trim().equals("")) {
                addDropBuissness.removeCourseFromAttempted(selectedCourseEntity);
                adapter.notifyDataSetChanged();
                activity.calculateAddedAndDeletedHours();
            } else {
                activity.showToast(response);
            }
        }

        @Override
        public void onFail(Exception ex) {
            // The exception's message is used as the toast text.
            activity.inVisableProgress();
            activity.showToast(ex.getMessage());
        }
    }

}
