/*
 * Lets the student choose one section for each activity of a selected course, then checks the
 * choices for time and exam overlaps before adding them to pending registration. onCreate seeds
 * sectionsMap with the section passed in the intent and requests the course's other activity
 * sections; GetActivityCoursesHandlerListener merges the reply and binds SectionsAdapter, which
 * records each pick in selectedAttemptedMap keyed by row position. The Add button builds two
 * overlap strings from the picks and the already attempted courses, then calls the time-overlap
 * check. Only if that returns empty does the exam-overlap check run, and only if that is also
 * empty are the picks added to pending.
 */
package com.ats.android.jubail.student.app.activity.registration.adddrop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.activity.registration.adddrop.buissness.AddDropBuissness;
import com.ats.android.jubail.student.app.activity.registration.adddrop.buissness.OperationTypes;
import com.ats.android.jubail.student.app.common.Constant;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;
import com.ats.android.jubail.student.app.util.network.ApiPaths;
import com.ats.android.jubail.student.app.util.network.ApiRegistrationHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CourseActivitiesActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;
    private Button buttonAdd;
    private UserSession userPref;
    private EnableServiceEntity enableEntity;
    /**
     * Chosen section per activity row, keyed by the adapter position of that row, so each row
     * holds at most one choice and a new pick replaces the old one.
     */
    private Map<Integer, AttemptedCoursesEntity> selectedAttemptedMap = new HashMap<>();
    private ListView listViewAbsences;
    private SectionsAdapter adapter;
    /**
     * Sections grouped by activity code; it always holds at least the entry seeded in onCreate, so
     * the list shows at least one row.
     */
    private Map<String, List<AttemptedCoursesEntity>> sectionsMap = new HashMap<>();
    private ProgressBar progressBar1;
    private AttemptedCoursesEntity selectedSectionEntity = new AttemptedCoursesEntity();
    /**
     * Both overlap strings are rebuilt from scratch on each Add click and read later by the
     * time-overlap listener when it starts the exam check.
     */
    private String courseStreamTimeOverlap = "";
    private String courseStreamExamOverlap = "";
    private AddDropBuissness addDropBuissness = new AddDropBuissness();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // The activity layout is inflated into the base container first, so the findViewById calls
        // for the button and list below can find their views.
        frameLayout.addView(((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.course_activity_layout, null));
        buttonAdd = (Button) findViewById(R.id.buttonAdd);
        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        Bundle extras = getIntent().getExtras();
        // Both extras are read without checks, so the starting intent must supply them under these
        // exact keys.
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        selectedSectionEntity = (AttemptedCoursesEntity) extras.getSerializable("SELECTED_SECTION_ENITIY");
        setHeadertitle(getResources().getString(R.string.activities));
        List<AttemptedCoursesEntity> listOfSections = new ArrayList<>();
        listOfSections.add(selectedSectionEntity);
        // Seeding the map with the incoming section makes its activity appear even if the fetch
        // fails or returns nothing.
        sectionsMap.put(selectedSectionEntity.getActivityCode(), listOfSections);

        buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selections are keyed by row position, so matching the number of activity rows
                // means every row has exactly one chosen section.
                if (selectedAttemptedMap.size() < sectionsMap.size()) {
                    showToast(R.string.msg_you_must_select_one_section_per_activity);
                } else {
                    progressBar1.setVisibility(View.VISIBLE);
                    courseStreamTimeOverlap = "";
                    courseStreamExamOverlap = "";
                    // Build the overlap query streams from the selected sections plus the already attempted courses
                    Iterator it = selectedAttemptedMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry pair = (Map.Entry) it.next();
                        AttemptedCoursesEntity entity = (AttemptedCoursesEntity) pair.getValue();
                        // Each selection adds a quoted, comma-terminated token, e.g. course 101,
                        // edition 1, activity L, section 2, campus 3 gives '101_1_L_2_3', and the
                        // exam string gets 101_ plus the exam period plus a comma.
                        courseStreamTimeOverlap += "\'" + entity.getCourseId() + "_" + entity.getCourseEdition() + "_" + entity.getActivityCode() + "_" + entity.getSection() + "_" + entity.getCampusId() + "\',";
                        courseStreamExamOverlap +=  entity.getCourseId() + "_" + entity.getExamPeriod() + ",";

                    }

                    // The courses already attempted are appended so new sections are checked
                    // against what the student already holds, not only against each other.
                    for (AttemptedCoursesEntity attemptedEntity : Constant.LIST_OF_ATTEMPTED_COURSES) {
                        courseStreamTimeOverlap += "\'" + attemptedEntity.getCourseId() + "_" + attemptedEntity.getCourseEdition() + "_" + attemptedEntity.getActivityCode() + "_" + attemptedEntity.getSection() + "_" + attemptedEntity.getCampusId()+ "\',";
                        courseStreamExamOverlap += attemptedEntity.getCourseId() + "_" + attemptedEntity.getExamPeriod() + ",";
                    }


                    // Drops the trailing comma; the strings cannot be empty here because the count
                    // check above guarantees at least one selection.
                    courseStreamTimeOverlap = courseStreamTimeOverlap.substring(0, courseStreamTimeOverlap.length() - 1).trim();
                    courseStreamExamOverlap = courseStreamExamOverlap.substring(0, courseStreamExamOverlap.length() - 1).trim();

                    // Spaces inside any field value are removed, so a token like '101_1_L_2 _3'
                    // becomes '101_1_L_2_3'.
                    courseStreamTimeOverlap = courseStreamTimeOverlap.replace(" ", "");
                    courseStreamExamOverlap = courseStreamExamOverlap.replace(" ", "");

                    ApiPaths.checkTimeOverlap(userPref.retrieveSemesterEntity().getRegSemester(), courseStreamTimeOverlap);

                    // Starts the chain: the time-overlap result decides whether the exam-overlap
                    // call is made at all.
                    ApiRegistrationHandler.getInstance(CourseActivitiesActivity.this).checkTimeOverlap(userPref.retrieveSemesterEntity().getRegSemester(), courseStreamTimeOverlap, new CheckTimeOverLapHandlerListener());
                }
            }
        });

        progressBar1.setVisibility(View.VISIBLE);
        // Requests the other activity sections for the selected course and section, filtered by
        // the student's semester, gender, campus, faculty and department; the progress bar stays
        // visible until the listener hides it.
        ApiRegistrationHandler.getInstance(CourseActivitiesActivity.this).getActivityCourses(userPref.retrieveUserId(), userPref.retrieveSemesterEntity().getRegSemester(), userPref.retrieveStudentDetails().getGender(), userPref.retrieveStudentDetails().getCampusNo(), userPref.retrieveStudentDetails().getFacultyId(), userPref.retrieveStudentDetails().getDeptId(), selectedSectionEntity.getCourseId(), selectedSectionEntity.getCourseSection(), userPref.retrieveAppLang() + "", new GetActivityCoursesHandlerListener());


    }


    /**
     * Renders one row per activity code, each holding one sub-row per section, and writes user
     * picks into the activity's selectedAttemptedMap.
     */
    class SectionsAdapter extends BaseAdapter {
        private Context mContext;
        private Map<String, List<AttemptedCoursesEntity>> mSectionsMap;

        public SectionsAdapter(Context mContext, Map<String, List<AttemptedCoursesEntity>> daysMap) {
            this.mSectionsMap = daysMap;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return mSectionsMap.size();
        }

        @Override
        public Object getItem(int position) {
            return mSectionsMap.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Converts the position to an activity code by indexing the map's key set, the same
            // ordering getCount relies on, so positions stay consistent while the map is
            // unchanged.
            final List<AttemptedCoursesEntity> coursesList = mSectionsMap.get(mSectionsMap.keySet().toArray()[position]);
            View[] view = new View[coursesList.size()];
            final TextView[] textViewSection = new TextView[coursesList.size()];
            final TextView[] textViewInstructor = new TextView[coursesList.size()];
            final ImageView[] imageViewInfo = new ImageView[coursesList.size()];
            final CheckBox[] checkBoxChecked = new CheckBox[coursesList.size()];
            final RelativeLayout[] rlHolder = new RelativeLayout[coursesList.size()];
            final AttemptedCoursesEntity[] attemptedArray = new AttemptedCoursesEntity[coursesList.size()];
            ViewHolder holder = new ViewHolder();
            // A fresh cell is inflated on every call, so section sub-rows are rebuilt each time
            // and never added twice to a reused view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_course_activity_section, null);
            holder.textViewActivityName = (TextView) convertView.findViewById(R.id.textViewActivityName);
            holder.parentLayout = (LinearLayout) convertView.findViewById(R.id.parentLayout);
            convertView.setTag(holder);


            // The activity name comes from the first section, since all sections in one list share
            // the activity code.
            holder.textViewActivityName.setText(coursesList.get(0).getActivityDesc());
            int i = 0;

            for (final AttemptedCoursesEntity sectionEntity : coursesList) {

                view[i] = LayoutInflater.from(CourseActivitiesActivity.this).inflate(R.layout.cell_section_layout, null);
                attemptedArray[i] = sectionEntity;
                textViewSection[i] = (TextView) view[i].findViewById(R.id.textViewSection);
                textViewInstructor[i] = (TextView) view[i].findViewById(R.id.textViewInstructor);
                imageViewInfo[i] = (ImageView) view[i].findViewById(R.id.imageViewInfo);
                checkBoxChecked[i] = (CheckBox) view[i].findViewById(R.id.checkBoxChecked);
                rlHolder[i] = (RelativeLayout) view[i].findViewById(R.id.rlHolder);
                // The sub-row index is stored on the clickable holder so the click listener can
                // find its own checkbox in the arrays.
                rlHolder[i].setTag(i);

                textViewSection[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.app_standard_font_size));
                textViewInstructor[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.app_standard_font_size));

                textViewSection[i].setText(sectionEntity.getSectionSeq());
                textViewInstructor[i].setText(sectionEntity.getTeacherName());
                // Checkboxes always start unchecked when a row is built; the selection itself
                // lives only in selectedAttemptedMap.
                checkBoxChecked[i].setChecked(false);

                rlHolder[i].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int index = (int) v.getTag();
                        if (!sectionEntity.getIsClosed().equals("1") && sectionEntity.getIsMain().equals("0") && !selectedAttemptedMap.containsValue(sectionEntity)) {
                            checkBoxChecked[index].setChecked(false);
                            showToast(R.string.msg_this_section_close);
                        } else {

                            // Clearing every checkbox in this activity's group before checking one
                            // keeps a single visible choice per activity.
                            for (int j = 0; j < coursesList.size(); j++)
                                checkBoxChecked[j].setChecked(false);

                            checkBoxChecked[index].setChecked(true);

                            // Putting under the row position overwrites any earlier pick for the
                            // same activity.
                            selectedAttemptedMap.put(position, sectionEntity);

                        }


                    }
                });


                // Copies the incoming section's ADD or UPDATE operation type onto each shown
                // section, so whatever is added to pending carries the same type; other values
                // leave the entity as it is.
                if (selectedSectionEntity.getOperationType() == OperationTypes.ADD.getValue())
                    sectionEntity.setOperationType(OperationTypes.ADD.getValue());
                else if (selectedSectionEntity.getOperationType() == OperationTypes.UPDATE.getValue())
                    sectionEntity.setOperationType(OperationTypes.UPDATE.getValue());


                // The info icon opens the time details screen for that section without changing
                // the selection.
                imageViewInfo[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CourseActivitiesActivity.this, TimeDetailsActivity.class);
                        intent.putExtra("ENABLE_ENITIY", enableEntity);
                        intent.putExtra("ATTEMPTEED_ENTITY", sectionEntity);
                        startActivity(intent);

                    }
                });

                holder.parentLayout.addView(view[i]);

                i++;
            }
            return convertView;
        }

        /**
         * Holds the activity name label and the container that section sub-rows are appended to.
         */
        class ViewHolder {
            TextView textViewActivityName;
            TextView textViewSection;
            TextView textViewInstructor;
            ImageView imageViewInfo;
            RadioButton radioButtonChoice;
            LinearLayout parentLayout;
        }
    }

    /**
     * Handles the second check; it runs only after the time check returned an empty response.
     */
    private class CheckExamOverlapHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {
            progressBar1.setVisibility(View.GONE);
            // An empty response means no exam overlap, so the picks go to pending and the main
            // add/drop screen opens on fragment type 2.
            if (response.trim().equals("")) {
                AddDropBuissness addDropBuissness = new AddDropBuissness();
                addDropBuissness.addCourseToPending(selectedAttemptedMap);
                Intent intent = new Intent(CourseActivitiesActivity.this, AddDropMainTabActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("FRAGMENT_TYPE", 2);
                startActivity(intent);
                // Closes this screen and the earlier course-selection screens so Back does not
                // return into the finished flow.
                finishRelatedActivitis();
            } else {
                Intent intent = new Intent(CourseActivitiesActivity.this, OverLapActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                // The field is created as a HashMap, so this cast gives putExtra a Serializable
                // map.
                intent.putExtra("PENDING_COURSES", (HashMap<Integer, AttemptedCoursesEntity>) selectedAttemptedMap);
                // Operation type 2 tells the overlap screen the conflict came from the exam check;
                // the time listener sends 1.
                intent.putExtra("OPERATION_TYPE", 2);
                intent.putExtra("OVERLAP_RESPONSE", response);
                startActivity(intent);

            }
        }


        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }


    private class CheckTimeOverLapHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {
            progressBar1.setVisibility(View.GONE);
            // Empty means no time conflict; the exam check then uses the exam string built in the
            // same click.
            if (response.trim().equals("")) {
                ApiRegistrationHandler.getInstance(CourseActivitiesActivity.this).checkExamOverlap(userPref.retrieveSemesterEntity().getRegSemester(), userPref.retrieveStudentDetails().getCampusNo(), courseStreamExamOverlap, new CheckExamOverlapHandlerListener());

            } else {
                // A non-empty response is passed raw to the overlap screen along with the pending
                // picks, and nothing is added to pending here.
                Intent intent = new Intent(CourseActivitiesActivity.this, OverLapActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("PENDING_COURSES", (HashMap<Integer, AttemptedCoursesEntity>) selectedAttemptedMap);
                intent.putExtra("OPERATION_TYPE", 1);
                intent.putExtra("OVERLAP_RESPONSE", response);
                startActivity(intent);
            }

        }


        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    /**
     * Merges the fetched sections into sectionsMap and then binds a new adapter over it.
     */
    private class GetActivityCoursesHandlerListener implements ApiHandlerListener<List<AttemptedCoursesEntity>> {

        @Override
        public void onSuccess(List<AttemptedCoursesEntity> response) {
            if (response.size() > 0) {
                for (final AttemptedCoursesEntity entity : response) {
                    // A new activity code gets its own list; a known code has the section appended
                    // only if its course section is not already listed.
                    if (!sectionsMap.containsKey(entity.getActivityCode())) {
                        List<AttemptedCoursesEntity> listOfSections = new ArrayList<>();
                        listOfSections.add(entity);
                        sectionsMap.put(entity.getActivityCode(), listOfSections);
                    } else {
                        // This stops the seeded section from showing twice when the server also
                        // returns it.
                        boolean itemExists = false;
                        for (AttemptedCoursesEntity obj : sectionsMap.get(entity.getActivityCode())) {
                            if(obj.getCourseSection().equals(entity.getCourseSection()))
                                itemExists= true;
                        }
                        if (!itemExists)
                            sectionsMap.get(entity.getActivityCode()).add(entity);

                    }
                }
            }

            progressBar1.setVisibility(View.GONE);
            // The adapter is bound even when the response is empty, so the seeded section still
            // shows.
            adapter = new SectionsAdapter(CourseActivitiesActivity.this, sectionsMap);
            listViewAbsences.setAdapter(adapter);
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // On failure the list stays unbound, so the Add button's check compares against the
            // single seeded activity.
            showToast(ex.getMessage());
        }
    }


    /**
     * Finishes this activity, then finishes the offered-courses and course-sections screens
     * through their static references when those are set.
     */
    private void finishRelatedActivitis() {
        finish();
        if (OfferedCoursesActivity.OFFERED_COURSES_ACTIVITY != null)
            OfferedCoursesActivity.OFFERED_COURSES_ACTIVITY.finish();
        if (CourseSectionsActivity.COURSE_SECTIONS_ACTIVITY != null)
            CourseSectionsActivity.COURSE_SECTIONS_ACTIVITY.finish();
    }

}
