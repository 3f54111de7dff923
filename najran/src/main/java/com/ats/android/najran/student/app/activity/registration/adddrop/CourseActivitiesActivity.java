/*
 * Lets a student pick one section for each activity (lab or similar) tied to a course section
 * chosen earlier, then asks the server whether the picks clash in time with the student's other
 * courses. onCreate seeds the row map with the chosen section and requests the course's activity
 * sections; GetActivityCoursesHandlerListener merges the reply into sectionsMap and binds
 * SectionsAdapter, whose row clicks fill selectedAttemptedMap. The Add button builds a
 * '@'-separated stream from those picks plus the attempted and non-deleted pending lists and sends
 * it for an overlap check. An empty reply queues the picks as pending and returns to the add/drop
 * tabs; any other reply opens OverLapActivity with the parsed clash data.
 */
package com.ats.android.najran.student.app.activity.registration.adddrop;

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

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.activity.registration.adddrop.buissness.AddDropBuissness;
import com.ats.android.najran.student.app.activity.registration.adddrop.buissness.OperationTypes;
import com.ats.android.najran.student.app.common.Constant;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;
import com.ats.android.najran.student.app.util.network.ApiRegistrationHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseActivitiesActivity extends BaseFragmentActivity
{

    private UserSession userPref;
    private FrameLayout frameLayout;

    private ListView listViewAbsences;
    private ProgressBar progressBar1;
    private Button buttonAdd;
    private SectionsAdapter adapter;

    /**
     * Received from the launching screen and handed on unchanged to every activity this screen
     * starts.
     */
    private EnableServiceEntity enableEntity;
    // to add only one section of activities
    private Map<Integer ,AttemptedCoursesEntity> selectedAttemptedMap =  new HashMap<Integer,AttemptedCoursesEntity>();
    // (key : represent real activity type who want to add)
    // (key is activity code)
    private Map<String , List<AttemptedCoursesEntity> > sectionsMap =  new HashMap<String, List<AttemptedCoursesEntity>> ();
    // carry (selected section who want to add )
    private AttemptedCoursesEntity selectedSectionEntity = new AttemptedCoursesEntity();
    // entries separated by '@', fields separated by comma
    // (Course's Activities) selected + (Attempted Courses) + (Pending Courses) not deleted
    private String courseStreamTimeOverlap = "";

    private AddDropBuissness addDropBuissness = new AddDropBuissness();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(CourseActivitiesActivity.this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        LayoutInflater inflater = LayoutInflater.from(CourseActivitiesActivity.this);
        frameLayout.addView(inflater.inflate(R.layout.course_activity_layout, null));

        buttonAdd = (Button) findViewById(R.id.buttonAdd);

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        Bundle extras = getIntent().getExtras();
        // These extra keys must match the ones the launching activity used, or the casts yield
        // null.
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        selectedSectionEntity = (AttemptedCoursesEntity)extras.getSerializable("SELECTED_SECTION_ENITIY");

        setHeadertitle(getResources().getString(R.string.activities));

        List<AttemptedCoursesEntity> listOfSections = new ArrayList<AttemptedCoursesEntity>();
        listOfSections.add(selectedSectionEntity);
        // Seeds the map so the chosen section forms its own row and counts toward the required
        // picks; reply entries with the same activity code and section are then dropped as
        // duplicates.
        sectionsMap.put(selectedSectionEntity.getActivityCode(), listOfSections);

        buttonAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // sectionsMap has one entry per activity code and selectedAttemptedMap one per
                // picked row, so fewer picks than codes means a row is still unpicked; with 3
                // activity codes and 2 picks the toast shows and no request is sent.
                if( (selectedAttemptedMap.size() < sectionsMap.size()))
                {
                    showToast(R.string.msg_you_must_select_one_section_per_activity);
                }
                else
                {
                    progressBar1.setVisibility(View.VISIBLE);

                    // rebuild the stream on every request
                    courseStreamTimeOverlap = "";

                    for (Map.Entry<Integer, AttemptedCoursesEntity> attemptedEntry : selectedAttemptedMap.entrySet())
                    {
                        AttemptedCoursesEntity attemptedCoursesEntity = attemptedEntry.getValue();
                        // Each entry is campusId,regSemester,sectionSeq followed by '@'; the
                        // semester always comes from the session, not from the entity.
                        courseStreamTimeOverlap = courseStreamTimeOverlap + attemptedCoursesEntity.getCampusId() + ","+ userPref.retrieveSemesterEntity().getRegSemester()+","+ attemptedCoursesEntity.getSectionSeq() + "@";
                    }

                    // Courses already attempted are included so the server checks the new picks
                    // against them too.
                    for (AttemptedCoursesEntity attemptedCoursesEntity : Constant.LIST_OF_ATTEMPTED_COURSES)
                        courseStreamTimeOverlap = courseStreamTimeOverlap + attemptedCoursesEntity.getCampusId() + ","+ userPref.retrieveSemesterEntity().getRegSemester()+","+ attemptedCoursesEntity.getSectionSeq() + "@";


                    for (AttemptedCoursesEntity attemptedCoursesEntity : Constant.LIST_OF_PENDING_COURSES)  // to add UPDATE & ADD only not DELETE
                        if(attemptedCoursesEntity.getOperationType()!= OperationTypes.DELETE.getValue())
                            courseStreamTimeOverlap = courseStreamTimeOverlap + attemptedCoursesEntity.getCampusId() + ","+ userPref.retrieveSemesterEntity().getRegSemester()+","+ attemptedCoursesEntity.getSectionSeq() + "@";

                    // Drops the trailing '@': with campus 5, semester 20 and sections 3 and 7,
                    // "5,20,3@5,20,7@" becomes "5,20,3@5,20,7".
                    courseStreamTimeOverlap = courseStreamTimeOverlap.substring(0, courseStreamTimeOverlap.length() - 1).trim();
                    // Removes spaces anywhere in the stream, including inside field values, not
                    // just at the ends.
                    courseStreamTimeOverlap = courseStreamTimeOverlap.replace(" ", "");


                    // The reply is handled by CheckTimeOverLapHandlerListener, which either
                    // commits the picks or shows the clashes.
                    ApiRegistrationHandler.getInstance(CourseActivitiesActivity.this).checkOverlap(courseStreamTimeOverlap
                            , userPref.retrieveSemesterEntity().getRegSemester()
                            ,userPref.retrieveUserId(), new CheckTimeOverLapHandlerListener());

                }
            }
        });

        // Shown until GetActivityCoursesHandlerListener hides it on success or failure.
        progressBar1.setVisibility(View.VISIBLE);

        // Requests the activity sections for the chosen course section, passing student details
        // from the session and the flag as the string "false".
        ApiRegistrationHandler.getInstance(CourseActivitiesActivity.this).getActivityCourses(userPref.retrieveUserId(), userPref.retrieveSemesterEntity().getRegSemester(), userPref.retrieveStudentDetails().getGender(),
                userPref.retrieveStudentDetails().getCampusNo(), userPref.retrieveStudentDetails().getFacultyId(), userPref.retrieveStudentDetails().getDeptId(),selectedSectionEntity.getCourseId(),
                selectedSectionEntity.getCourseSection(), userPref.retrieveAppLang() + "", false + "", userPref.retrieveStudentDetails().getMajorId(), userPref.retrieveStudentDetails().getPlaneType(),
                userPref.retrieveStudentDetails().getPlanEdition(), selectedSectionEntity.getCourseEdition(), new GetActivityCoursesHandlerListener());

    }

    // Listener class call from API
    private class GetActivityCoursesHandlerListener implements ApiHandlerListener<List<AttemptedCoursesEntity>>
    {

        @Override
        public void onSuccess(List<AttemptedCoursesEntity> response) {

            // An empty reply still builds the adapter below, so the seeded row for the chosen
            // section is shown.
            if (response.size() > 0) {
                for (AttemptedCoursesEntity attemptedCoursesEntity : response) {
                    // Groups sections by activity code: a new code starts its own list, which
                    // later becomes one list row.
                    if (!sectionsMap.containsKey(attemptedCoursesEntity.getActivityCode())) {
                        List<AttemptedCoursesEntity> listOfSections = new ArrayList<AttemptedCoursesEntity>();
                        listOfSections.add(attemptedCoursesEntity);
                        sectionsMap.put(attemptedCoursesEntity.getActivityCode(), listOfSections);
                    } else {
                        boolean itemExists = false;
                        for (AttemptedCoursesEntity attemptedCoursesEntity2 : sectionsMap.get(attemptedCoursesEntity.getActivityCode())) {
                            // Within one activity code a section counts as already present when
                            // its course section string matches.
                            if (attemptedCoursesEntity2.getCourseSection().equals(attemptedCoursesEntity.getCourseSection()))
                                itemExists = true;
                        }

                        if (!itemExists)
                            sectionsMap.get(attemptedCoursesEntity.getActivityCode()).add(attemptedCoursesEntity);
                    }
                }
            }

            progressBar1.setVisibility(View.GONE);

            // The adapter keeps a reference to sectionsMap itself, so row order follows that map's
            // current key order.
            adapter = new SectionsAdapter(CourseActivitiesActivity.this, sectionsMap);
            listViewAbsences.setAdapter(adapter);

        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // Shows the exception message as returned by the network layer.
            showToast(ex.getMessage());
        }
    }

    // Listener class call from API
    private class CheckTimeOverLapHandlerListener implements ApiHandlerListener<String>
    {

        @Override
        public void onSuccess(String response) {
            progressBar1.setVisibility(View.GONE);

            // Only an empty reply (after trimming) means no time clash.
            if (response.trim().equals(""))
            {

                // stops at the first selected main activity
                for (AttemptedCoursesEntity attemptedCoursesEntity : selectedAttemptedMap.values())
                {
                    // Only a main activity of group type 3 adds its credit hours; the break keeps
                    // this to the first match in map order, so hours are added at most once.
                    if (attemptedCoursesEntity.getIsMain().equals("true"))
                        if(attemptedCoursesEntity.getGroupType()==3)  // main actvity
                        {
                            userPref.storeRegisteredHours(userPref.retrieveRegisteredHours() + attemptedCoursesEntity.getCreditHours());
                            break;
                        }
                }

                // A fresh local instance is used here rather than the field of the same name.
                AddDropBuissness addDropBuissness = new AddDropBuissness();
                addDropBuissness.addCourseToPending(selectedAttemptedMap);

                Intent intent = new Intent(CourseActivitiesActivity.this, AddDropMainTabActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                // Tells the tab activity which fragment to open.
                intent.putExtra("FRAGMENT_TYPE", 2);
                startActivity(intent);

                // Closes this screen and the earlier course screens so returning does not reopen
                // the selection flow.
                finishRelatedActivitis();

            } else {

                // last character is the overlap type, the rest (minus separator) is the overlapped courses
                int overlapType = Character.getNumericValue(response.charAt(response.length() - 1));

                // Cuts off the last two characters, the type digit and the separator before it;
                // for "A,Bx2" the type is 2 and the course text is "A,B".
                String strOverlappedCourses = response.substring(0, response.length() - 2);

                Intent intent = new Intent(CourseActivitiesActivity.this, OverLapActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                // Cast to HashMap so the extra goes in as Serializable; the field is created as a
                // HashMap.
                intent.putExtra("PENDING_COURSES", (HashMap<Integer, AttemptedCoursesEntity> ) selectedAttemptedMap);
                intent.putExtra("OPERATION_TYPE", overlapType);
                intent.putExtra("OVERLAP_RESPONSE", strOverlappedCourses);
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
     * Shows one row per activity code, each row listing that activity's sections with a checkbox
     * and an info button.
     */
    class SectionsAdapter extends BaseAdapter
    {

        private  Map<String, List<AttemptedCoursesEntity>> mSectionsMap;
        private Context mContext;

        public SectionsAdapter(Context context, Map<String, List<AttemptedCoursesEntity>> sectionsMap) {
            mSectionsMap = sectionsMap;
            mContext = context;
        }

        @Override
        public int getCount() {
            // One row per activity code, not per section.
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
            // Maps the row position to a key through the HashMap's iteration order; that order
            // stays the same while the map is unchanged, so positions here match the keys used in
            // selectedAttemptedMap.
            final List<AttemptedCoursesEntity> coursesList = mSectionsMap.get(mSectionsMap.keySet().toArray()[position]);

            // These arrays are captured by the click listeners, which need every checkbox of the
            // row to uncheck the others.
            final View[] sectionViews = new View[coursesList.size()];
            final TextView[] textViewSection = new TextView[coursesList.size()];
            final TextView[] textViewInstructor = new TextView[coursesList.size()];
            final ImageView[] imageViewInfo = new ImageView[coursesList.size()];
            final CheckBox[] checkBoxChecked = new CheckBox[coursesList.size()];
            final RelativeLayout[] rlHolder = new RelativeLayout[coursesList.size()];
            final AttemptedCoursesEntity[] attemptedArray = new AttemptedCoursesEntity[coursesList.size()];

            ViewHolder holder;
            View activityView;

            // views are not recycled; every row is inflated anew
            activityView = LayoutInflater.from(mContext).inflate(R.layout.cell_course_activity_section, null);

            holder = new ViewHolder();

            holder.textViewActivityName = (TextView) activityView.findViewById(R.id.textViewActivityName);

            holder.parentLayout = (LinearLayout) activityView.findViewById(R.id.parentLayout);
            activityView.setTag(holder);

            // The row title comes from the first section, as all sections in a list share one
            // activity code.
            holder.textViewActivityName.setText((coursesList.get(0)).getActivityDesc());

            int indx = 0;

                for (final AttemptedCoursesEntity sectionEntity : coursesList) // to create view
                {

                    // Each section gets its own sub-view added into the row's parentLayout.
                    sectionViews[indx] = LayoutInflater.from(CourseActivitiesActivity.this).inflate(R.layout.cell_section_layout, null);
                    attemptedArray[indx] = sectionEntity;

                    textViewSection[indx] = (TextView) sectionViews[indx].findViewById(R.id.textViewSection);
                    textViewInstructor[indx] = (TextView) sectionViews[indx].findViewById(R.id.textViewInstructor);
                    imageViewInfo[indx] = (ImageView) sectionViews[indx].findViewById(R.id.imageViewInfo);
                    checkBoxChecked[indx] = (CheckBox) sectionViews[indx].findViewById(R.id.checkBoxChecked);
                    rlHolder[indx] = (RelativeLayout) sectionViews[indx].findViewById(R.id.rlHolder);
                    // The index stored as a tag lets the click listener find this section's
                    // checkbox.
                    rlHolder[indx].setTag(indx);

                    // getDimension already returns pixels, so the size is set in pixels to avoid
                    // scaling it twice.
                    textViewSection[indx].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.app_standard_font_size));
                    textViewInstructor[indx].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.app_standard_font_size));
                    textViewSection[indx].setText(sectionEntity.getSectionSeq());
                    textViewInstructor[indx].setText(sectionEntity.getTeacherName());
                    // Every rebuild starts unchecked, since rows are inflated anew and do not
                    // restore earlier picks.
                    checkBoxChecked[indx].setChecked(false);

                    rlHolder[indx].setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v2) {

                            int indx = (Integer) v2.getTag();

                            if (sectionEntity.getIsClosed().equals("1") ||
                                    !sectionEntity.getIsMain().equals("0") ||
                                    selectedAttemptedMap.containsValue(sectionEntity)) {

                                // Unchecks every section in the row and checks only the clicked
                                // one, so each row shows a single pick.
                                for (int j = 0; j < coursesList.size(); j++)
                                    checkBoxChecked[j].setChecked(false);
                                checkBoxChecked[indx].setChecked(true);

                                // Uses the row position as key, which the Add button's count check
                                // relies on.
                                selectedAttemptedMap.put(position, sectionEntity);
                            } else {
                                checkBoxChecked[indx].setChecked(false);
                                showToast(R.string.msg_this_section_close);
                            }
                        }
                    });

                    // Activity sections take the ADD or UPDATE type of the chosen main section;
                    // any other type leaves them as received.
                    if (selectedSectionEntity.getOperationType() == OperationTypes.ADD.getValue()) // means when lab/activity course ADD pending
                        sectionEntity.setOperationType(OperationTypes.ADD.getValue());
                    else if (selectedSectionEntity.getOperationType() == OperationTypes.UPDATE.getValue()) // means when lab/activity course UPDATE pending
                        sectionEntity.setOperationType(OperationTypes.UPDATE.getValue());

                    imageViewInfo[indx].setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Opens the time details for this one section.
                            Intent intent = new Intent(CourseActivitiesActivity.this, TimeDetailsActivity.class);
                            intent.putExtra("ENABLE_ENITIY", enableEntity);
                            intent.putExtra("ATTEMPTEED_ENTITY", sectionEntity);
                            startActivity(intent);
                        }
                    });

                    holder.parentLayout.addView(sectionViews[indx]);
                    indx++;
                }

            return activityView;
        }

        /**
         * Only textViewActivityName and parentLayout are assigned in getView; section views are
         * held in the local arrays.
         */
        class ViewHolder {
            TextView textViewActivityName;
            ImageView imageViewInfo;
            RadioButton radioButtonChoice;
            TextView textViewSection;
            TextView textViewInstructor;

            LinearLayout parentLayout;
        }
    }

    /**
     * Finishes this screen first, then the two earlier screens through their static references
     * when those are set.
     */
    private void finishRelatedActivitis()
    {
        finish();
        if(OfferedCoursesActivity.OFFERED_COURSES_ACTIVITY != null) OfferedCoursesActivity.OFFERED_COURSES_ACTIVITY.finish();
        if(CourseSectionsActivity.COURSE_SECTIONS_ACTIVITY != null) CourseSectionsActivity.COURSE_SECTIONS_ACTIVITY.finish();
    }
}
