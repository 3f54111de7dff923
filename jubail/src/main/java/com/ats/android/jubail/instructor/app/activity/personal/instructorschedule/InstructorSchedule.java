/*
 * Lists the courses the signed-in instructor teaches in the current semester and opens their
 * meeting times on tap. onCreate fills the semester spinner with the current semester's
 * description only, shows the progress bar and requests the schedule for that same semester code.
 * InstructorScheduleHandlerListener then binds the returned list through ScheduleAdapter. A row
 * click reads the entity back from the list and passes it to TimeDetailsActivity, together with
 * the EnableServiceEntity received in the extras.
 */
package com.ats.android.jubail.instructor.app.activity.personal.instructorschedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.jubail.instructor.app.entity.instructorschadual.InstructorScheduleEntity;
import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;
import com.ats.android.jubail.student.app.util.network.ApiInstructorHandler;

import java.util.ArrayList;
import java.util.List;

public class InstructorSchedule extends BaseFragmentActivity {

    private UserSession userPref;

    private FrameLayout frameLayout;

    private ListView listViewAttempted;

    /**
     * Kept as a field because the item click listener forwards it to TimeDetailsActivity after
     * onCreate returns.
     */
    private EnableServiceEntity enableEntity;

    private Spinner spinnerSemester;

    private List<String> listOfSemestersDes = new ArrayList<>();
    private List<String> listOfSemestersValues = new ArrayList<>();

    /**
     * Set only when the schedule response arrives; until then the list has no adapter and shows no
     * rows.
     */
    private ScheduleAdapter adapter;
    private String selectedSemester;
    private ProgressBar progressBar1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.attempted_layout, null));

        listViewAttempted = (ListView) findViewById(R.id.listViewAttempted);

        spinnerSemester = (Spinner) findViewById(R.id.spinnerSemester);

        // The launching screen must put an EnableServiceEntity under "ENABLE_ENITIY" in the
        // extras; the same key is reused when starting TimeDetailsActivity.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        // The spinner gets a single entry, the current semester's description. The request below
        // uses the current semester code from the same session entity, so the label and the data
        // refer to one semester.
        listOfSemestersDes.add(userPref.retrieveSemesterEntity().getCurrentSemesterDesc());

        ArrayAdapter<String> adapter = new ArrayAdapter(this, R.layout.custom_spinner_item, listOfSemestersDes);

        spinnerSemester.setAdapter(adapter);

        // Hidden again in both onSuccess and onFail of the listener.
        progressBar1.setVisibility(View.VISIBLE);

        ApiInstructorHandler.getInstance(this).instructorSchedule(userPref.retrieveUserId(), userPref.retrieveSemesterEntity().getCurrentSemester(), "" + userPref.retrieveAppLang(), new InstructorScheduleHandlerListener());

        listViewAttempted.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // getItem of the adapter returns the schedule entity, so this cast holds while the
                // list is backed by ScheduleAdapter.
                InstructorScheduleEntity offeredEntity = (InstructorScheduleEntity) listViewAttempted.getItemAtPosition(i);

                // The other side reads both extras with getSerializable, so the two entities
                // travel through the Intent as Serializable values under these keys.
                Intent intent = new Intent(InstructorSchedule.this, TimeDetailsActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("OFFERED_ENTITY", offeredEntity);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the list it was given without copying it. getItem returns the entity itself, which the
     * click listener relies on, and the row id is just the position.
     */
    class ScheduleAdapter extends BaseAdapter {

        private List<InstructorScheduleEntity> mScheduleList;
        private Context mContext;

        public ScheduleAdapter(Context context, List<InstructorScheduleEntity> schedule) {
            this.mScheduleList = schedule;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mScheduleList.size();
        }

        @Override
        public Object getItem(int position) {
            return mScheduleList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            InstructorScheduleEntity data = mScheduleList.get(position);
            ViewHolder holder;

            // A new row is inflated and its views looked up once, with the holder stored as the
            // row's tag. Recycled rows get their holder back from that tag, so every row must
            // first be created through this branch.
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.cell_offered_courses, null);
                holder = new ViewHolder();

                holder.textViewCourseName = (TextView) view.findViewById(R.id.textViewCourseName);
                holder.textViewActivity = (TextView) view.findViewById(R.id.textViewActivity);
                holder.textViewInstructor = (TextView) view.findViewById(R.id.textViewInstructor);
                holder.textViewCreditHours = (TextView) view.findViewById(R.id.textViewCreditHours);
                holder.textViewCourseCode = (TextView) view.findViewById(R.id.textViewCourseCode);
                holder.llInstructor = (LinearLayout) view.findViewById(R.id.llInstructor);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewActivity.setText(data.getActivityDesc());
            holder.textViewCreditHours.setText(data.getCrdHrs());
            holder.textViewCourseCode.setText(data.getCourseCode());
            // The instructor line is hidden in every row; textViewInstructor is kept in the holder
            // but never filled.
            holder.llInstructor.setVisibility(View.GONE);

            return view;
        }

        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewActivity;
            TextView textViewInstructor;
            TextView textViewCreditHours;
            TextView textViewCourseCode;
            LinearLayout llInstructor;
        }
    }

    private class InstructorScheduleHandlerListener implements ApiHandlerListener<List<InstructorScheduleEntity>> {

        @Override
        public void onSuccess(List<InstructorScheduleEntity> response) {

            progressBar1.setVisibility(View.GONE);

            // A new adapter is built on every successful response, replacing any earlier list.
            adapter = new ScheduleAdapter(InstructorSchedule.this, response);

            listViewAttempted.setAdapter(adapter);

            // An empty response still installs the adapter, which clears the list, and the toast
            // tells the user there is no schedule.
            if (response.size() == 0) {
                showToast(R.string.err_msg_no_instructor_schedule);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

}
