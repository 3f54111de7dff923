/*
 * Shows the courses offered for adding, grouped by AddDropBuissness, and when one is tapped checks
 * the student's remaining hours before opening CourseSectionsActivity. onCreate groups the
 * OFFERED_COURSES extra for display but keeps the ungrouped list to pass on. A row click stores
 * the chosen course in mCourseObj and requests the student's study-plan groups.
 * getStudentPlanHandlerListener then either shows a dialog that closes this screen or starts the
 * sections screen with the course marked as an add.
 */
package com.ats.android.najran.student.app.activity.registration.adddrop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.activity.registration.adddrop.buissness.AddDropBuissness;
import com.ats.android.najran.student.app.activity.registration.adddrop.buissness.OperationTypes;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.najran.student.app.entity.registration.adddrop.StudentPlanEntity;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;
import com.ats.android.najran.student.app.util.network.ApiRegistrationHandler;

import java.util.ArrayList;
import java.util.List;

public class OfferedCoursesActivity extends BaseFragmentActivity {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance.
     */
    public static Activity OFFERED_COURSES_ACTIVITY;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private OfferedCoursesAdapter adapter;
    private List<AttemptedCoursesEntity> listOfferedCourses = new ArrayList<>();
    /**
     * The adapter shows this list, and the click handler indexes into it by row id, so the two
     * must stay the same list.
     */
    private List<AttemptedCoursesEntity> listOfferedCoursesGrouped = new ArrayList<>();
    private AddDropBuissness addDropbBuissness = new AddDropBuissness();
    private ListView listViewOffered;
    /**
     * Set on each row tap before the plan request; the listener reads it when the response
     * arrives, so it holds the most recently tapped course.
     */
    private AttemptedCoursesEntity mCourseObj;
    private UserSession userPref;
    private EnableServiceEntity enableEntity;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.add_drop_offered_layout, null));
        OFFERED_COURSES_ACTIVITY = this;
        listViewOffered = (ListView) findViewById(R.id.listViewOffered);

        Bundle b = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");
        // The extras must hold an ArrayList under OFFERED_COURSES; the raw cast gives an unchecked
        // list.
        listOfferedCourses = (ArrayList) b.getSerializable("OFFERED_COURSES");

        setHeadertitle(getResources().getString(R.string.available_courses));
        // The grouped list is only for display and click lookup; the full list is what gets
        // forwarded, because the sections screen picks sections out of it.
        listOfferedCoursesGrouped = addDropbBuissness.groupOfferedCourses(listOfferedCourses);
        adapter = new OfferedCoursesAdapter(OfferedCoursesActivity.this, listOfferedCoursesGrouped);
        listViewOffered.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        // The check stops a newer instance, already stored in the static field, from being wiped
        // when an older one is destroyed.
        if (OFFERED_COURSES_ACTIVITY == this) {
            OFFERED_COURSES_ACTIVITY = null;
        }
        super.onDestroy();
    }

    private class getStudentPlanHandlerListener implements ApiHandlerListener<List<StudentPlanEntity>> {
        @Override
        public void onSuccess(List<StudentPlanEntity> response) {

            progressBar1.setVisibility(View.GONE);

            // Stores the remaining hours of the first plan entry whose group type is 3; if there
            // is none, the session keeps its earlier value.
            for (int i = 0; i < response.size(); i++) {
                if (response.get(i).getGroupType() == 3) {

                    userPref.storeRemainingHours(response.get(i).getRemainHrs());
                    break;
                }
            }

            // Only group-type 3 courses are checked. With 12 registered and 9 remaining the add is
            // blocked; with 6 registered and 9 remaining it proceeds; with 0 remaining it is
            // blocked whatever is registered.
            if (mCourseObj.getGroupType() == 3 &&
                    (userPref.retrieveRegisteredHours() > userPref.retrieveRemainingHours() ||
                            userPref.retrieveRemainingHours() == 0)) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(OfferedCoursesActivity.this);
                // The message shows the registered hours, and its OK finishes this screen rather
                // than returning to the list.
                builder1.setMessage(String.format(getString(R.string.max_hours_exceeded), userPref.retrieveRegisteredHours()))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                OfferedCoursesActivity.this.finish();
                            }
                        });
                AlertDialog alert11 = builder1.create();
                alert11.show();

            } else {

                Intent intent = new Intent(OfferedCoursesActivity.this, CourseSectionsActivity.class);
                // Marks the course as an add before it is serialized into the intent;
                // CourseSectionsActivity relies on this to take its local lookup path.
                mCourseObj.setOperationType(OperationTypes.ADD.getValue());
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("SELECTED_OFFERED_ENITIY", mCourseObj);
                // The cast lets the list go through the Serializable overload of putExtra; the
                // runtime list is the ArrayList read from the extras.
                intent.putExtra("OFFERED_COURSES", (ArrayList) listOfferedCourses);
                startActivity(intent);
            }
        }

        @Override
        public void onFail(Exception ex) {
            // On failure nothing is opened, and mCourseObj keeps the tapped course.
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }


    class OfferedCoursesAdapter extends BaseAdapter {

        private List<AttemptedCoursesEntity> mOfferedCoursesList;
        private Context mContext;
        private int[] colors = new int[]{
                getResources().getColor(R.color.gray_color2),
                getResources().getColor(R.color.white_color)};

        public OfferedCoursesAdapter(Context context, List<AttemptedCoursesEntity> offeredCourses) {
            mOfferedCoursesList = offeredCourses;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mOfferedCoursesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mOfferedCoursesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final AttemptedCoursesEntity data = mOfferedCoursesList.get(position);
            final ViewHolder holder;

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_attempted_course_layout, null);
                holder = new ViewHolder();

                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewCreditHours = (TextView) convertView.findViewById(R.id.textViewCreditHours);
                holder.textViewCourseCategory = (TextView) convertView.findViewById(R.id.textViewCourseCategory);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewActivity.setText(data.getActivityDesc());
            holder.textViewCourseCode.setText(data.getCourseCode());
            holder.textViewCreditHours.setText("" + data.getCreditHours());
            holder.textViewCourseCategory.setText(data.getCategoryCodeDesc());

            // The row's id holds its position so the click handler can find the course
            convertView.setId(position);
            // The listener is replaced on every bind so that a recycled row does not keep a
            // listener from an earlier position.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Hidden again by either listener callback.
                    progressBar1.setVisibility(View.VISIBLE);
                    // Indexes the grouped list, which is the list the adapter shows, so the stored
                    // position points to the tapped course.
                    mCourseObj = listOfferedCoursesGrouped.get(v.getId());
                    ApiRegistrationHandler.getInstance(OfferedCoursesActivity.this).getStdPlanGroupType(
                            userPref.retrieveUserId(),
                            userPref.retrieveSemesterEntity().getRegSemester(),
                            userPref.retrieveStudentDetails().getDegreeCode(),
                            "" + userPref.retrieveAppLang(),
                            userPref.retrieveStudentDetails().getMajorId(),
                            userPref.retrieveStudentDetails().getPlaneType(),
                            userPref.retrieveStudentDetails().getPlanEdition(),
                            new getStudentPlanHandlerListener());
                }
            });

            // Position 0 gives gray, 1 white and 2 gray; the colour is set on every bind because
            // recycled rows keep their old background.
            int colorPos = position % colors.length;
            convertView.setBackgroundColor(colors[colorPos]);

            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewActivity;
            TextView textViewCourseCode;
            TextView textViewCreditHours;
            TextView textViewCourseCategory;
        }
    }
}
