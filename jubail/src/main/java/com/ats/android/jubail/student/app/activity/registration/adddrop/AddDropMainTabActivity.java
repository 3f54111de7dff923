/*
 * Runs the course add/drop screen: it shows credit-hour counters, switches a shared container
 * between a registered-courses fragment and a pending fragment, and chains server requests whose
 * listeners start the next step. On create it always asks for attempted hours, and that listener
 * then asks for the minimum and maximum hours. When the intent's fragment type is 1, a second
 * chain runs: student validation, then a CRF date check, an optional CRF date update and finally
 * the attempted-courses load that fills the registered tab; any other type opens the pending tab
 * at once. The attempted and pending course lists and the hour totals are kept in static fields of
 * Constant, not in this activity. The add button joins the ids of both lists and opens
 * OfferedCoursesActivity when the server returns offered courses.
 */
package com.ats.android.jubail.student.app.activity.registration.adddrop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.activity.registration.adddrop.buissness.AddDropBuissness;
import com.ats.android.jubail.student.app.activity.registration.adddrop.buissness.OperationTypes;
import com.ats.android.jubail.student.app.activity.registration.adddrop.buissness.RegistrationTypes;
import com.ats.android.jubail.student.app.common.Constant;
import com.ats.android.jubail.student.app.common.ServicesLoaderSinglton;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;
import com.ats.android.jubail.student.app.util.network.ApiRegistrationHandler;

import java.util.ArrayList;
import java.util.List;

public class AddDropMainTabActivity extends BaseFragmentActivity {

    /**
     * Made visible before each server request and hidden by the matching listener, on both success
     * and failure.
     */
    private ProgressBar progressBar1;
    private UserSession userPref;
    private FrameLayout frameLayout;
    private ImageView imageViewAddNewCourse, imageViewDeleteAll;
    /**
     * Each fragment is created once with the activity and reused, so every tab switch puts the
     * same instance back into frame_container and keeps its state.
     */
    private Fragment attemptedFragment = new AttemptedFragment();
    private Fragment pendingFragment = new PendingFragment();
    /**
     * Counters filled from server responses and from calculateAddedAndDeletedHours; the
     * attempted-hours view is also read back as a number by getAttemptedHours.
     */
    private TextView textViewMinHours, textViewMaxHours, textViewAttemptedHours, textViewAddedHours, textViewDeletedHours, textViewLoadedHourse;
    //-------------------------------------------------------------------------------------------//
    private EnableServiceEntity enableEntity;
    /**
     * The min and max limits stay 0 until GetMinMaxHoursHandlerListener parses a response;
     * fragmentType is read once from the intent in onCreate.
     */
    private int attempted_max_hours, attempted_min_hours, fragmentType;
    private List<AttemptedCoursesEntity> listOfAttemptedCourses = new ArrayList<>();
    private RelativeLayout buttonAttemptedCourses, buttonPending;
    private TextView buttonAttemptedCoursesText, buttonPendingText;
    /*----------------------
              *
              *
           bussness layer
              *
              *
----------------------*/
    private AddDropBuissness addDropBuissness = new AddDropBuissness();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Supplies the user id, registration semester, student details and app language that every
        // request below sends.
        userPref = new UserSession(this);
        /*----------------------
                    *
                    *
                   views
                    *
                    *
         ----------------------*/
        frameLayout = findViewById(R.id.Fragment_Container);
        progressBar1 = findViewById(R.id.progressBar1);
        imageViewAddNewCourse = findViewById(R.id.imageViewAddNewCourse);
        imageViewDeleteAll = findViewById(R.id.imageViewDeleteAll);
        // The tab layout is added before the findViewById calls below, so those calls can also
        // reach views inside the inflated layout.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.tab_adddrop_attempted, null));

         /*----------------------
                    *
                    *
                   hours
                    *
                    *
         ----------------------*/
        textViewAddedHours = findViewById(R.id.textViewAddedHours);
        textViewAttemptedHours = findViewById(R.id.textViewAttemptedHours);
        textViewDeletedHours = findViewById(R.id.textViewDeletedHours);
        textViewMinHours = findViewById(R.id.textViewMinHours);
        textViewMaxHours = findViewById(R.id.textViewMaxHours);
        textViewLoadedHourse = findViewById(R.id.textViewLoadedHourse);
         /*----------------------
                    *
                    *
           get data from intent
                    *
                    *
         ----------------------*/
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with these keys; getExtras returns null when it
        // has none, and the cast expects an EnableServiceEntity under that key.
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        // getInt returns 0 when the key is absent, so a missing value takes the pending-tab path.
        fragmentType = extras.getInt("FRAGMENT_TYPE");//1 for validateStudent else directly to pending courses
        initViews(enableEntity);

          /*----------------------
                    *
                    *
             main tabs buttons
                    *
                    *
          ----------------------*/
        buttonAttemptedCourses = findViewById(R.id.buttonAttemptedCourses);
        buttonPending = findViewById(R.id.buttonPending);
        buttonAttemptedCoursesText = findViewById(R.id.buttonAttemptedCoursesText);
        buttonPendingText = findViewById(R.id.buttonPendingText);
        /*----------------------
                      *
                      *
                 Actions
                      *
                      *
            ----------------------*/
        imageViewAddNewCourse.setVisibility(View.VISIBLE);
        imageViewDeleteAll.setVisibility(View.VISIBLE);
        // The Constant button flags are read right after this call. These checks only hide the
        // buttons and never show them again; both are made visible just above.
        ServicesLoaderSinglton.getInstance(this).validateAddDropButtonsService();
        if (!Constant.VALIDATE_BUTTON_ADD)
            imageViewAddNewCourse.setVisibility(View.GONE);
        if (!Constant.VALIDATE_BUTTON_DELETE_ALL)
            imageViewDeleteAll.setVisibility(View.GONE);

        // Each tab click swaps the shared fragment into frame_container and then restyles both tab
        // buttons to match.
        buttonAttemptedCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, attemptedFragment).commit();
                setTabSelected(0);
            }
        });
        buttonPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, pendingFragment).commit();
                setTabSelected(1);
            }
        });
        imageViewDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete-all runs only when there is at least one attempted course; otherwise the
                // user gets a message instead. It shows the registered tab, whose list it refreshes.
                if (getListOfAttemptedCourses().size() > 0) {
                    // performClick runs the registered-tab listener at once, but that listener's
                    // commit is only queued; executePendingTransactions forces it through so
                    // attemptedFragment is attached before its adapter is refreshed below.
                    buttonAttemptedCourses.performClick();
                    getSupportFragmentManager().executePendingTransactions();
                    addDropBuissness.removeAllCourseAttempted();
                    ((AttemptedFragment) attemptedFragment).refreshAdapter();
                } else {
                    showToast(R.string.err_msg_no_attempted_courses);
                }
            }
        });
        /*----------------------
         *
         *
          add new course
         *
         *
         ----------------------*/
        imageViewAddNewCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches show progress; OfferedCoursesHandlerListener hides it on every
                // outcome.
                progressBar1.setVisibility(View.VISIBLE);
                String courseNoStream = "";
                // Ids come from both the registered list and the pending list, so courseNoStream
                // holds every course already on the student's side in either state.
                if (getListOfAttemptedCourses().size() > 0 || Constant.LIST_OF_PENDING_COURSES.size() > 0) {
                    for (AttemptedCoursesEntity entity : getListOfAttemptedCourses()) {
                        // Each id is followed by a comma, and the cut below removes only the last
                        // one.
                        courseNoStream += entity.getCourseId() + ",";
                    }
                    for (AttemptedCoursesEntity entity : Constant.LIST_OF_PENDING_COURSES) {
                        courseNoStream += entity.getCourseId() + ",";
                    }
                    // Drops the trailing comma left by the loops. For attempted ids 10 and 20 and
                    // pending id 30 the string is "10,20,30". This branch runs only when the
                    // attempted or pending list is non-empty, so the string always has at least one
                    // id before the cut.
                    courseNoStream = courseNoStream.substring(0, courseNoStream.length() - 1);
                    // The comma-joined ids go out as the courseNoStream argument; the language is
                    // turned into a string by appending an empty string.
                    ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).
                            getOfferedCoursesRegistration(userPref.retrieveUserId()
                                    , userPref.retrieveSemesterEntity().getRegSemester()
                                    , userPref.retrieveStudentDetails().getGender()
                                    , userPref.retrieveStudentDetails().getCampusNo()
                                    , userPref.retrieveStudentDetails().getFacultyId()
                                    , userPref.retrieveStudentDetails().getDeptId()
                                    , courseNoStream
                                    , userPref.retrieveAppLang() + ""
                                    , userPref.retrieveStudentDetails().getMajorId()
                                    , new OfferedCoursesHandlerListener());
                } else {
                    // When both lists are empty the request sends "-1" in place of a course id
                    // list.
                    progressBar1.setVisibility(View.VISIBLE);
                    ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).
                            getOfferedCoursesRegistration(userPref.retrieveUserId()
                                    , userPref.retrieveSemesterEntity().getRegSemester()
                                    , userPref.retrieveStudentDetails().getGender()
                                    , userPref.retrieveStudentDetails().getCampusNo()
                                    , userPref.retrieveStudentDetails().getFacultyId()
                                    , userPref.retrieveStudentDetails().getDeptId()
                                    , "-1"
                                    , userPref.retrieveAppLang() + ""
                                    , userPref.retrieveStudentDetails().getMajorId()
                                    , new OfferedCoursesHandlerListener());
                }
            }
        });
        /*----------------------
             *
             *
          get attempted hours
             *
             *
          ----------------------*/
        progressBar1.setVisibility(View.VISIBLE);
        // Progress stays visible after the attempted-hours reply, because that listener starts the
        // min/max request without hiding it; only the min/max listener or a failure hides it.
        ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this)
                .getAttemptedHours(userPref.retrieveUserId(), userPref.retrieveSemesterEntity().getRegSemester(), new GetAttemptedHoursHandlerListener());

        // The validation chain also toggles progressBar1, so whichever chain hides it first hides
        // it for both.
        if (fragmentType == 1) {
            /*----------------------
                                 *
                                 *
                            validateStudent
                                 *
                                 *
                          ----------------------*/
            ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).
                    validateStudent(userPref.retrieveUserId()
                            , userPref.retrieveSemesterEntity().getRegSemester()
                            , userPref.retrieveStudentDetails().getStatusCode()
                            , userPref.retrieveStudentDetails().getDegreeCode()
                            , userPref.retrieveAppLang() + ""
                            , new ValidateStudentHandlerListener());
        } else {
            /*----------------------
                                 *
                                 *
                          pending Courses
                                 *
                                 *
                          ----------------------*/
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, pendingFragment).commit();
            // Styles the tabs to match the pending fragment placed just above.
            setTabSelected(1);
        }
    }

    /*----------------------
            *
            *
        getters and setters
            *
            *
     ----------------------*/
    public EnableServiceEntity getEnableEntity() {
        return this.enableEntity;
    }

    /**
     * Stores the list in the static Constant field, not in this activity, so
     * getListOfAttemptedCourses and any other reader of Constant see the same list.
     */
    public void setAttemptedCourses(List<AttemptedCoursesEntity> listOfAttemptedCourses) {
        Constant.LIST_OF_ATTEMPTED_COURSES = listOfAttemptedCourses;
    }

    public List<AttemptedCoursesEntity> getListOfAttemptedCourses() {
        return Constant.LIST_OF_ATTEMPTED_COURSES;
    }

    /**
     * Public so a class holding this activity can show or hide the shared progress bar around its
     * own requests.
     */
    public void visableProgress() {
        progressBar1.setVisibility(View.VISIBLE);
    }

    public void inVisableProgress() {
        progressBar1.setVisibility(View.GONE);
    }

    /**
     * Parses the text that GetAttemptedHoursHandlerListener writes from
     * Constant.TOTAL_ATTEMPTED_HOURS; Integer.parseInt throws NumberFormatException if the view
     * does not hold a whole number.
     */
    public int getAttemptedHours() {
        return Integer.parseInt(textViewAttemptedHours.getText().toString());
    }

    /**
     * Writes the three counters as decimal text; the total is shown in the loaded-hours view.
     */
    public void setAddedDeletedTotalHours(int addedHours, int deletedHours, int totalHours) {
        textViewAddedHours.setText(addedHours + "");
        textViewDeletedHours.setText(deletedHours + "");
        textViewLoadedHourse.setText(totalHours + "");
    }

    /**
     * Only main pending courses count: with 12 attempted hours and pending entries ADD main 3
     * hours, ADD non-main 1 hour and DELETE main 2 hours, added is 3, deleted is 2 and the total
     * is (12 + 3) - 2 = 13.
     */
    public void calculateAddedAndDeletedHours() {
        int addedHours = 0, deletedHours = 0;
        for (AttemptedCoursesEntity entity : Constant.LIST_OF_PENDING_COURSES) {
            // getIsMain must not be null, because equals is called on it; an entry that is neither
            // ADD nor DELETE adds to neither sum.
            if (entity.getOperationType() == OperationTypes.ADD.getValue() && entity.getIsMain().equals("1")) {
                addedHours += entity.getCreditHours();
            }
            if (entity.getOperationType() == OperationTypes.DELETE.getValue() && entity.getIsMain().equals("1")) {
                deletedHours += entity.getCreditHours();
            }
        }
        // The total is stored in Constant before it is displayed, so other readers of Constant get
        // the same value the screen shows.
        Constant.TOTAL_HOURS_AFTER_CONFIRMATION = (Constant.TOTAL_ATTEMPTED_HOURS + addedHours) - deletedHours;
        setAddedDeletedTotalHours(addedHours, deletedHours, Constant.TOTAL_HOURS_AFTER_CONFIRMATION);
    }

    /**
     * Returns 0 until the min/max response has been parsed.
     */
    public int getMinHourse() {
        return attempted_min_hours;
    }

    public int getMaxHourse() {
        return attempted_max_hours;
    }

    /*----------------------
            *
            *
      selected tab style
            *
            *
     ----------------------*/
    private void setTabSelected(int index) {
        if (index == 0) {
            buttonAttemptedCourses.setBackgroundResource(R.drawable.add_drop_tab_right_selected);
            buttonPending.setBackgroundResource(R.drawable.add_drop_tab_left_not_selected);
            buttonAttemptedCoursesText.setTextColor(getResources().getColor(R.color.white_color));
            buttonPendingText.setTextColor(getResources().getColor(R.color.yellow_background));

        } else if (index == 1) {
            buttonAttemptedCourses.setBackgroundResource(R.drawable.add_drop_tab_right_not_selected);
            buttonPending.setBackgroundResource(R.drawable.add_drop_tab_left_selected);
            buttonAttemptedCoursesText.setTextColor(getResources().getColor(R.color.yellow_background));
            buttonPendingText.setTextColor(getResources().getColor(R.color.white_color));

        }

    }

    /**
     * Receives the offered courses for the add button and opens OfferedCoursesActivity only when
     * at least one course comes back; otherwise it shows a long toast.
     */
    private class OfferedCoursesHandlerListener implements ApiHandlerListener<List<AttemptedCoursesEntity>> {

        @Override
        public void onSuccess(List<AttemptedCoursesEntity> response) {
            progressBar1.setVisibility(View.GONE);
            if (response.size() > 0) {
                Intent intent = new Intent(AddDropMainTabActivity.this, OfferedCoursesActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                // The casts choose the Serializable putExtra overload and need both the response
                // and the Constant list to be ArrayList instances; any other List type throws
                // ClassCastException here.
                intent.putExtra("OFFERED_COURSES", (ArrayList<AttemptedCoursesEntity>) response);
                // OfferedCoursesActivity receives the registered list under this key, next to the
                // offered courses and the enable entity.
                intent.putExtra("LIST_OF_ATEEMPTED_COURSES", (ArrayList<AttemptedCoursesEntity>) getListOfAttemptedCourses());
                startActivity(intent);
            } else {
                Toast.makeText(AddDropMainTabActivity.this, AddDropMainTabActivity.this.getResources().getString(R.string.msg_no_available_course), Toast.LENGTH_LONG).show();
                progressBar1.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    /**
     * Expects the reply as two integers joined by an underscore: for "12_20" the minimum becomes
     * 12 and the maximum 20, in both the fields and the text views.
     */
    private class GetMinMaxHoursHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {
            inVisableProgress();
            // A blank reply leaves both limits and both views as they were, while progress is
            // still hidden.
            if (response.trim() != null && !response.trim().equals("")) {
                // The reply needs at least two numeric parts; "12" alone throws
                // ArrayIndexOutOfBoundsException at the second index, and non-numeric parts throw
                // NumberFormatException.
                String[] minmax = response.trim().split("_");
                attempted_min_hours = Integer.parseInt(minmax[0]);
                attempted_max_hours = Integer.parseInt(minmax[1]);
                textViewMinHours.setText(minmax[0]);
                textViewMaxHours.setText(minmax[1]);
            }
        }

        @Override
        public void onFail(Exception ex) {
            inVisableProgress();
            showToast(ex.getMessage());
        }
    }

    /**
     * First step of the hours chain: it saves the attempted total and then asks for the minimum
     * and maximum hours with the student's plan and study details.
     */
    private class GetAttemptedHoursHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {
            // The whole reply is parsed without trimming, so the reply must be digits only; the
            // value is kept in Constant for calculateAddedAndDeletedHours.
            Constant.TOTAL_ATTEMPTED_HOURS = Integer.parseInt(response);
            textViewAttemptedHours.setText(Constant.TOTAL_ATTEMPTED_HOURS + "");
            /*----------------------
                       *
                       *
              get min and max
                       *
                       *
             ----------------------*/

            ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).
                    getMainMaxHours(userPref.retrieveUserId()
                            , userPref.retrieveStudentDetails().getMajorId()
                            , userPref.retrieveStudentDetails().getPlaneType()
                            , userPref.retrieveStudentDetails().getPlanEdition()
                            , userPref.retrieveStudentDetails().getStudyCode()
                            , userPref.retrieveSemesterEntity().getRegSemester()
                            , userPref.retrieveStudentDetails().getFacultyId()
                            , userPref.retrieveStudentDetails().getDeptId()
                            , new GetMinMaxHoursHandlerListener());
        }

        @Override
        public void onFail(Exception ex) {
            inVisableProgress();
            showToast(ex.getMessage());
        }
    }

    /**
     * Handles the CRF date update started from the check dialog: a reply of "true", ignoring case
     * and surrounding spaces, goes on to load the attempted courses, and any other reply is shown
     * as a toast before the activity closes.
     */
    private class UpdateCRFDateHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String response) {
            // Progress is hidden before the attempted-courses request starts, so that request runs
            // with no visible progress.
            progressBar1.setVisibility(View.GONE);
            if (response.trim().equalsIgnoreCase("true")) {
                ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).
                        getAttemptedCourses(userPref.retrieveUserId()
                                , userPref.retrieveSemesterEntity().getRegSemester()
                                , userPref.retrieveStudentDetails().getDegreeCode()
                                , userPref.retrieveAppLang() + ""
                                , userPref.retrieveStudentDetails().getMajorId()
                                , userPref.retrieveStudentDetails().getPlaneType()
                                , userPref.retrieveStudentDetails().getPlanEdition()
                                , new GetAttemptedCoursesHandlerListener());
            } else {
                showToast(response);
                finish();
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    /**
     * Final step of the validation chain: it marks every returned course as a registered course,
     * stores them as the attempted list and shows the registered tab.
     */
    private class GetAttemptedCoursesHandlerListener implements ApiHandlerListener<List<AttemptedCoursesEntity>> {

        @Override
        public void onSuccess(List<AttemptedCoursesEntity> response) {
            // The entities from the response are changed in place and copied into a new list; an
            // empty response stores an empty list and still shows the tab.
            List<AttemptedCoursesEntity> listOfAtempted = new ArrayList<>();
            for (AttemptedCoursesEntity entity : response) {
                entity.setRegistrationType(RegistrationTypes.REGISTERED_COURSE.getValue());
                listOfAtempted.add(entity);
            }
            setAttemptedCourses(listOfAtempted);
            inVisableProgress();
            // commitAllowingStateLoss lets the transaction run even when the reply arrives after
            // the activity has saved its state, where a plain commit would throw
            // IllegalStateException.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, attemptedFragment).commitAllowingStateLoss();
        }

        @Override
        public void onFail(Exception ex) {
            inVisableProgress();
            showToast(ex.getMessage());
        }
    }

    /**
     * A non-blank reply is a message for the student; after it is acknowledged the CRF date is
     * updated first. A blank reply goes straight to loading the attempted courses.
     */
    private class CheckCRFDateHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String response) {
            if (response.trim().length() > 0) {
                progressBar1.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(AddDropMainTabActivity.this);
                // The dialog cannot be cancelled, so OK is the only way out and it always starts
                // the update request.
                builder.setMessage(response)
                        .setCancelable(false)
                        .setPositiveButton(AddDropMainTabActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                /*----------------------
                                       *
                                       *
                                      get data
                                       *
                                       *
                                ----------------------*/
                                progressBar1.setVisibility(View.VISIBLE);
                                ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).
                                        updateCRFDateRegistration(userPref.retrieveUserId()
                                                , userPref.retrieveSemesterEntity().getRegSemester()
                                                , new UpdateCRFDateHandlerListener());

                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            } else {
                /*----------------------
                              *
                              *
                             get data
                              *
                              *
                       ----------------------*/
                ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).
                        getAttemptedCourses(userPref.retrieveUserId()
                                , userPref.retrieveSemesterEntity().getRegSemester()
                                , userPref.retrieveStudentDetails().getDegreeCode()
                                , userPref.retrieveAppLang() + ""
                                , userPref.retrieveStudentDetails().getMajorId()
                                , userPref.retrieveStudentDetails().getPlaneType()
                                , userPref.retrieveStudentDetails().getPlanEdition()
                                , new GetAttemptedCoursesHandlerListener());
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    /**
     * First step of the fragment-type-1 chain: only a reply of "pass", ignoring case and
     * surrounding spaces, moves on to the CRF date check.
     */
    private class ValidateStudentHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {
            if (response.trim().equalsIgnoreCase("pass")) {
        /*----------------------
                      *
                      *
              check CRF date
                      *
                      *
             ----------------------*/
                ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this)
                        .checkCRFDateRegistration(userPref.retrieveUserId()
                                , userPref.retrieveSemesterEntity().getRegSemester()
                                , userPref.retrieveAppLang() + ""
                                , new CheckCRFDateHandlerListener());
            } else {
                // Any other reply is shown in a dialog that cannot be cancelled, and its OK button
                // closes the activity, so the student cannot reach either tab.
                progressBar1.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(AddDropMainTabActivity.this);
                builder.setMessage(response)
                        .setCancelable(false)
                        .setPositiveButton(AddDropMainTabActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                finish();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }

        @Override
        public void onFail(Exception ex) {
            // A failed validation hides progress and shows the error but leaves the activity open
            // with no fragment placed.
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }
}
