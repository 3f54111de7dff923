/*
 * Shows the sections a student can choose for one course and passes the chosen section on to
 * CourseActivitiesActivity. onCreate reads the service entity and the selected course from the
 * launching intent. For an add, it builds the section list locally from the offered-course list
 * passed in the extras; for an update, it asks the registration API and fills the list in
 * GetCourseSectionsHandlerListener. The adapter draws the rows, and a row click copies the
 * selected course's operation type onto that section before starting the next screen with the
 * service entity, the selected course and the section.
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
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;
import com.ats.android.najran.student.app.util.network.ApiRegistrationHandler;

import java.util.ArrayList;
import java.util.List;

public class CourseSectionsActivity extends BaseFragmentActivity {

    /**
     * Set to the current instance in onCreate so other code can reach this screen while it is
     * open; nothing in this class clears it.
     */
    public static Activity COURSE_SECTIONS_ACTIVITY;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private CourseSectionsAdapter adapter;
    private List<AttemptedCoursesEntity> listOfCourseSections = new ArrayList<>();
    private AddDropBuissness addDropBuissness = new AddDropBuissness();
    private ListView listViewOffered;
    /**
     * The course picked on the previous screen; its operation type chooses how onCreate loads
     * sections and is copied onto the section the user taps.
     */
    private AttemptedCoursesEntity selectedOfferedCourse;
    private List<AttemptedCoursesEntity> listOfferedCourses;
    private UserSession userPref;
    private EnableServiceEntity enableEntity;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // The list view lives in the inflated layout, so this inflation must come before the
        // findViewById for listViewOffered; in the other order the lookup would find nothing.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.add_drop_offered_layout, null));
        COURSE_SECTIONS_ACTIVITY = this;
        listViewOffered = (ListView) findViewById(R.id.listViewOffered);

        // The launcher must supply extras with ENABLE_ENITIY and SELECTED_OFFERED_ENITIY, plus
        // OFFERED_COURSES for an add; OfferedCoursesActivity passes all three.
        Bundle b = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");
        selectedOfferedCourse = (AttemptedCoursesEntity) b.getSerializable("SELECTED_OFFERED_ENITIY");

        setHeadertitle(getResources().getString(R.string.available_sections));

        // If the operation type is neither ADD nor UPDATE, neither branch runs and the screen
        // shows an empty list with no progress indicator.
        if (selectedOfferedCourse.getOperationType() == OperationTypes.ADD.getValue()) {
            listOfferedCourses = (List<AttemptedCoursesEntity>) b.getSerializable("OFFERED_COURSES");
            // For an add the sections are picked out of the full, ungrouped offered list from the
            // extras rather than fetched, so no progress bar is needed on this path.
            listOfCourseSections = addDropBuissness.getCourseSectionsByCourseId(listOfferedCourses, selectedOfferedCourse);
            adapter = new CourseSectionsAdapter(CourseSectionsActivity.this, listOfCourseSections);
            listViewOffered.setAdapter(adapter);
        } else if (selectedOfferedCourse.getOperationType() == OperationTypes.UPDATE.getValue()) {
            // Stays visible until one of the listener's callbacks hides it.
            progressBar1.setVisibility(View.VISIBLE);
            // The request combines the stored user, semester and student profile with the selected
            // course's campus, id, edition, activity code and current section; the language is
            // sent as a string through concatenation.
            ApiRegistrationHandler.getInstance(this).getCourseSections(userPref.retrieveUserId(), userPref.retrieveSemesterEntity().getRegSemester(), userPref.retrieveStudentDetails().getGender(), selectedOfferedCourse.getCampusId(), userPref.retrieveStudentDetails().getFacultyId(), userPref.retrieveStudentDetails().getDeptId(), selectedOfferedCourse.getCourseId(), selectedOfferedCourse.getCourseEdition(), selectedOfferedCourse.getActivityCode(), userPref.retrieveStudentDetails().getDegreeCode(), selectedOfferedCourse.getSection(), "" + userPref.retrieveAppLang(), userPref.retrieveStudentDetails().getMajorId(), userPref.retrieveStudentDetails().getPlaneType(), userPref.retrieveStudentDetails().getPlanEdition(), new GetCourseSectionsHandlerListener());
        }
    }

    private class GetCourseSectionsHandlerListener implements ApiHandlerListener<List<AttemptedCoursesEntity>> {
        @Override
        public void onSuccess(List<AttemptedCoursesEntity> response) {
            // An empty result shows a blocking dialog whose OK closes this screen, instead of
            // leaving an empty list on screen.
            listOfCourseSections = response;
            progressBar1.setVisibility(View.GONE);
            if (listOfCourseSections.size() == 0)
                showAlertDialog(getResources().getString(R.string.msg_there_is_no_sections));
            else {

                adapter = new CourseSectionsAdapter(CourseSectionsActivity.this, listOfCourseSections);
                listViewOffered.setAdapter(adapter);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // On failure the list keeps its earlier, empty contents and the screen stays open with
            // only a toast.
            showToast(ex.getMessage());
        }
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and OK always finishes the
     * activity.
     */
    public void showAlertDialog(String messsage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(messsage)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        CourseSectionsActivity.this.finish();

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();

    }

    class CourseSectionsAdapter extends BaseAdapter {

        private List<AttemptedCoursesEntity> mCourseSectionsList;
        private Context mContext;
        /**
         * Row backgrounds alternate between these two colours by position.
         */
        private int[] colors = new int[]{
                getResources().getColor(R.color.gray_color2),
                getResources().getColor(R.color.white_color)};

        public CourseSectionsAdapter(Context context, List<AttemptedCoursesEntity> courseSections) {
            mCourseSectionsList = courseSections;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mCourseSectionsList.size();
        }

        @Override
        public Object getItem(int position) {
            return mCourseSectionsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final AttemptedCoursesEntity data = mCourseSectionsList.get(position);
            final ViewHolder holder;

            // A recycled row already holds its ViewHolder in its tag, so the child views are only
            // looked up when a new row is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_course_section_layout, null);
                holder = new ViewHolder();

                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewSection = (TextView) convertView.findViewById(R.id.textViewSection);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewActivity.setText(data.getActivityDesc());
            holder.textViewCourseCode.setText(data.getCourseCode());
            holder.textViewSection.setText(data.getSectionSeq());

            // The listener is replaced on every bind because a recycled row would otherwise keep a
            // listener holding an earlier row's data.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // If the selected course has neither type, the section keeps whatever
                    // operation type it already carried.
                    if (selectedOfferedCourse.getOperationType() == OperationTypes.ADD.getValue())
                        data.setOperationType(OperationTypes.ADD.getValue());
                    else if (selectedOfferedCourse.getOperationType() == OperationTypes.UPDATE.getValue())
                        data.setOperationType(OperationTypes.UPDATE.getValue());

                    Intent intent = new Intent(CourseSectionsActivity.this, CourseActivitiesActivity.class);
                    intent.putExtra("ENABLE_ENITIY", enableEntity);
                    intent.putExtra("SELECTED_OFFERED_ENITIY", selectedOfferedCourse);
                    intent.putExtra("SELECTED_SECTION_ENITIY", data);
                    startActivity(intent);
                }
            });

            // For example, position 0 gives gray, 1 gives white and 2 gives gray again; the colour
            // is set on every bind because recycled rows keep their old background.
            int colorPos = position % colors.length;
            convertView.setBackgroundColor(colors[colorPos]);

            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseCode;
            TextView textViewCourseName;
            TextView textViewActivity;
            TextView textViewSection;
        }
    }
}
