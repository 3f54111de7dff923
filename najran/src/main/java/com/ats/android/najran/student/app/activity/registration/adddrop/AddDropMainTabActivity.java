/*
 * Runs the add/drop registration screen, with two tabs: one for the student's registered
 * (attempted) courses and one for pending changes. A set of chained API calls fills it. The
 * attempted-hours call leads to the min/max-hours call. When the screen was opened with fragment
 * type 1, a second chain runs: student validation, then the CRF date check, then an optional CRF
 * date update, then loading the attempted courses, which finally shows the attempted tab. Course
 * lists and hour totals live in static Constant fields, shared with other screens and fragments.
 * Both request chains start together and drive the same progress bar.
 */
package com.ats.android.najran.student.app.activity.registration.adddrop;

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

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.activity.registration.adddrop.buissness.AddDropBuissness;
import com.ats.android.najran.student.app.activity.registration.adddrop.buissness.OperationTypes;
import com.ats.android.najran.student.app.activity.registration.adddrop.buissness.RegistrationTypes;
import com.ats.android.najran.student.app.common.Constant;
import com.ats.android.najran.student.app.common.ServicesLoaderSinglton;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;
import com.ats.android.najran.student.app.util.network.ApiRegistrationHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Every network handler below is an inner class, so it can update this activity's views and hand
 * the next request its own follow-up handler.
 */
public class AddDropMainTabActivity extends BaseFragmentActivity {

    private ProgressBar progressBar1;

    private RelativeLayout buttonAttemptedCourses;
    private RelativeLayout buttonPending;
    private EnableServiceEntity enableEntity;
    private TextView buttonAttemptedCoursesText;
    private TextView buttonPendingText;

    /**
     * Each tab fragment is created once, with the activity, and reused on every tab switch, so it
     * keeps its instance across replacements.
     */
    private Fragment attemptedFragment = new AttemptedFragment();
    private Fragment pendingFragment = new PendingFragment();
    private FrameLayout frameLayout;

    private List<AttemptedCoursesEntity> listOfAttemptedCourses = new ArrayList<AttemptedCoursesEntity>();
    private int fragmentType;

    private UserSession userPref;

    /**
     * These start at zero and are filled only when GetMinMaxHoursHandlerListener parses a
     * non-blank server reply.
     */
    private int attempted_min_hours;
    private int attempted_max_hours;

    private TextView textViewAddedHours;
    private TextView textViewAttemptedHours;
    private TextView textViewDeletedHours;
    private TextView textViewMinHours;
    private TextView textViewMaxHours;
    private TextView textViewLoadedHourse;

    private AddDropBuissness addDropBuissness = new AddDropBuissness();

    private ImageView imageViewAddNewCourse;
    private ImageView imageViewDeleteAll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The session supplies user id, semester, student details and language for every request
        // made from this screen.
        userPref = new UserSession(this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        imageViewAddNewCourse = (ImageView) findViewById(R.id.imageViewAddNewCourse);
        imageViewDeleteAll = (ImageView) findViewById(R.id.imageViewDeleteAll);
        // inflate the add/drop tab layout into the fragment container
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.tab_adddrop_attempted, null));

        textViewAddedHours = (TextView) findViewById(R.id.textViewAddedHours);
        textViewAttemptedHours = (TextView) findViewById(R.id.textViewAttemptedHours);
        textViewDeletedHours = (TextView) findViewById(R.id.textViewDeletedHours);
        textViewMinHours = (TextView) findViewById(R.id.textViewMinHours);
        textViewMaxHours = (TextView) findViewById(R.id.textViewMaxHours);
        textViewLoadedHourse = (TextView) findViewById(R.id.textViewLoadedHourse);

        // The extras must hold the enable entity under "ENABLE_ENITIY" and an int under
        // "FRAGMENT_TYPE". A missing int reads as 0, which takes the pending-tab branch at the end
        // of onCreate.
        Bundle bundle = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");
        fragmentType = bundle.getInt("FRAGMENT_TYPE");

        initViews(enableEntity);

        buttonAttemptedCourses = (RelativeLayout) findViewById(R.id.buttonAttemptedCourses);
        buttonPending = (RelativeLayout) findViewById(R.id.buttonPending);

        buttonAttemptedCoursesText = (TextView) findViewById(R.id.buttonAttemptedCoursesText);
        buttonPendingText = (TextView) findViewById(R.id.buttonPendingText);

        // The icons are first made visible and then hidden only if their Constant flag is false.
        // The flags are read as they stand right after the validation call.
        imageViewAddNewCourse.setVisibility(View.VISIBLE);
        imageViewDeleteAll.setVisibility(View.VISIBLE);

        // The add and delete-all icons depend on the static flags as they stand once this call
        // returns.
        ServicesLoaderSinglton.getInstance(this).validateAddDropButtonsService();

        if (!(Constant.VALIDATE_BUTTON_ADD)) {
            imageViewAddNewCourse.setVisibility(View.GONE);
        }

        if (!(Constant.VALIDATE_BUTTON_DELETE_ALL)) {
            imageViewDeleteAll.setVisibility(View.GONE);
        }

        // buttons click actions
        buttonAttemptedCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the fragment and the tab styling change here; the course list itself is not
                // reloaded.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, attemptedFragment).commit();
                setTabSelected(0);
            }
        });

        buttonPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, pendingFragment).commit();
                setTabSelected(1);
            }
        });

        imageViewDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is allowed only when there are attempted courses. The registered tab is
                // shown first, so its fragment's adapter exists and is then refreshed.
                if (getListOfAttemptedCourses().size() > 0) {
                    // performClick runs the attempted-tab listener, which commits a replace.
                    // executePendingTransactions then applies that replace synchronously, before
                    // the list is cleared.
                    buttonAttemptedCourses.performClick();
                    getSupportFragmentManager().executePendingTransactions();
                    addDropBuissness.removeAllCourseAttempted();
                    ((AttemptedFragment)attemptedFragment).refreshAdapter();
                } else {
                    showToast(R.string.err_msg_no_attempted_courses);
                }
            }
        });

        imageViewAddNewCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar stays visible until OfferedCoursesHandlerListener hides it,
                // whether the call succeeds or fails.
                progressBar1.setVisibility(View.VISIBLE);
                // Collects the ids of attempted courses and then pending courses as one
                // comma-separated string. For attempted 101 and 205 plus pending 310, this gives
                // "101,205,310". An id in both lists appears twice.
                String noAttemptedCourses = "";
                if (getListOfAttemptedCourses().size() > 0 || Constant.LIST_OF_PENDING_COURSES.size() > 0) {
                    for (AttemptedCoursesEntity attemptedCoursesEntity : getListOfAttemptedCourses()) {
                        noAttemptedCourses += attemptedCoursesEntity.getCourseId() + ",";
                    }

                    for (AttemptedCoursesEntity attemptedCoursesEntity : Constant.LIST_OF_PENDING_COURSES) {
                        noAttemptedCourses += attemptedCoursesEntity.getCourseId() + ",";
                    }

                    // Drops the trailing comma. This is reached only when at least one attempted or
                    // pending course added an id and a comma, so the string is never empty here.
                    noAttemptedCourses = noAttemptedCourses.substring(0, noAttemptedCourses.length() - 1);


                    ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).getOfferedCoursesRegistration(userPref.retrieveUserId(),
                            userPref.retrieveSemesterEntity().getRegSemester(),
                            userPref.retrieveStudentDetails().getGender(),
                            userPref.retrieveStudentDetails().getCampusNo(),
                            userPref.retrieveStudentDetails().getFacultyId(),
                            userPref.retrieveStudentDetails().getDeptId(),
                            noAttemptedCourses,
                            "" + userPref.retrieveAppLang(),
                            userPref.retrieveStudentDetails().getDegreeCode(),
                            userPref.retrieveStudentDetails().getMajorId(),
                            new OfferedCoursesHandlerListener());
                } else {

                    progressBar1.setVisibility(View.VISIBLE);

                    // With no attempted or pending courses, "-1" is sent in place of the id list.
                    ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).getOfferedCoursesRegistration(userPref.retrieveUserId(),
                            userPref.retrieveSemesterEntity().getRegSemester(),
                            userPref.retrieveStudentDetails().getGender(),
                            userPref.retrieveStudentDetails().getCampusNo(),
                            userPref.retrieveStudentDetails().getFacultyId(),
                            userPref.retrieveStudentDetails().getDeptId(),
                            "-1",
                            "" + userPref.retrieveAppLang(),
                            userPref.retrieveStudentDetails().getDegreeCode(),
                            userPref.retrieveStudentDetails().getMajorId(),
                            new OfferedCoursesHandlerListener());
                }
            }
        });

        //get total attempted hours

        progressBar1.setVisibility(View.VISIBLE);
        // Starts the hours chain: the attempted-hours reply triggers the min/max-hours request,
        // which runs alongside the validation chain started below.
        ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).getAttemptedHours(userPref.retrieveUserId(),
                userPref.retrieveSemesterEntity().getRegSemester(),
                new GetAttemptedHoursHandlerListener());

        // Type 1 runs the full validation chain, which ends by loading the registered courses. Any
        // other type goes straight to the pending tab, with no validation request.
        if (fragmentType == 1) {
            ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).validateStudent(userPref.retrieveUserId(),
                    userPref.retrieveSemesterEntity().getRegSemester(),
                    userPref.retrieveStudentDetails().getStatusCode(),
                    userPref.retrieveStudentDetails().getDegreeCode(),
                    "" + userPref.retrieveAppLang(),
                    new ValidateStudentHandlerListener());
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, pendingFragment).commit();
            setTabSelected(1);
        }
    }

    public EnableServiceEntity getEnableEntity() {
        return enableEntity;
    }


    /**
     * Stores the list in the static Constant field rather than the instance field, so every reader
     * of getListOfAttemptedCourses sees the same list.
     */
    public void setAttemptedCourses(List<AttemptedCoursesEntity> listOfAttemptedCourses) {
        Constant.LIST_OF_ATTEMPTED_COURSES = listOfAttemptedCourses;
    }

    public List<AttemptedCoursesEntity> getListOfAttemptedCourses() {
        return Constant.LIST_OF_ATTEMPTED_COURSES;

    }

    public void visableProgress(){
        progressBar1.setVisibility(View.VISIBLE);
    }

    public void inVisableProgress(){
        progressBar1.setVisibility(View.GONE);
    }

    /**
     * Reads the value back from the label, so it holds an integer only after
     * GetAttemptedHoursHandlerListener has set it. Otherwise parseInt throws
     * NumberFormatException.
     */
    public int getAttemptedHours() {
        return Integer.parseInt(textViewAttemptedHours.getText().toString());
    }

    /**
     * Only writes the three labels; the caller computes the numbers, as
     * calculateAddedAndDeletedHours does.
     */
    public void setAddedDeletedTotalHours(int addedHours, int deletedHours, int totalHours) {
        textViewAddedHours.setText(addedHours + "");
        textViewDeletedHours.setText(deletedHours + "");
        textViewLoadedHourse.setText(totalHours + "");
    }

    /**
     * Sums the credit hours of pending courses whose isMain is "1", split by operation type; other
     * operation types add nothing. The projected load is the server's attempted total plus
     * additions minus deletions. Example: 15 attempted hours, a main add of 3 and a main delete of
     * 2 give 15 + 3 - 2 = 16.
     */
    public void calculateAddedAndDeletedHours() {
        int addedHours = 0;
        int deletedHours = 0;
        for (AttemptedCoursesEntity attemptedCoursesEntity : Constant.LIST_OF_PENDING_COURSES) {
            // getIsMain is compared with equals("1"), so each pending entity needs a non-null
            // isMain value.
            if (attemptedCoursesEntity.getOperationType() == OperationTypes.ADD.getValue() && attemptedCoursesEntity.getIsMain().equals("1")) {
                addedHours += attemptedCoursesEntity.getCreditHours();
            }

            if (attemptedCoursesEntity.getOperationType() == OperationTypes.DELETE.getValue() && attemptedCoursesEntity.getIsMain().equals("1")) {
                deletedHours += attemptedCoursesEntity.getCreditHours();
            }
        }

        // Stored statically so other screens can read the projected total. It relies on
        // TOTAL_ATTEMPTED_HOURS having been set by the attempted-hours reply.
        Constant.TOTAL_HOURS_AFTER_CONFIRMATION = Constant.TOTAL_ATTEMPTED_HOURS + addedHours - deletedHours;

        setAddedDeletedTotalHours(addedHours, deletedHours, Constant.TOTAL_HOURS_AFTER_CONFIRMATION);

    }

    /**
     * Returns zero until the min/max reply has been parsed.
     */
    public int getMinHourse() {
        return attempted_min_hours;
    }

    public int getMaxHourse() {
        return attempted_max_hours;
    }

    /**
     * this method to set pressed button background changes
     *
     * @param n selected button number
     */
    private void setTabSelected(int n) {
        // 0 highlights the attempted tab and 1 highlights the pending tab; any other value leaves
        // the styling unchanged.
        if (n == 0) {
            buttonAttemptedCourses.setBackgroundResource(R.drawable.add_drop_tab_right_selected);
            buttonPending.setBackgroundResource(R.drawable.add_drop_tab_left_not_selected);
            buttonAttemptedCoursesText.setTextColor(getResources().getColor(R.color.white_color));
            buttonPendingText.setTextColor(getResources().getColor(R.color.green_field));
        } else if (n == 1) {
            buttonAttemptedCourses.setBackgroundResource(R.drawable.add_drop_tab_right_not_selected);
            buttonPending.setBackgroundResource(R.drawable.add_drop_tab_left_selected);
            buttonAttemptedCoursesText.setTextColor(getResources().getColor(R.color.green_field));
            buttonPendingText.setTextColor(getResources().getColor(R.color.white_color));
        }
    }




    /**
     * Handles the offered-courses reply for the add icon. A non-empty list opens
     * OfferedCoursesActivity; an empty one only shows a message.
     */
    private class OfferedCoursesHandlerListener implements ApiHandlerListener<List<AttemptedCoursesEntity>> {
        @Override
        public void onSuccess(List<AttemptedCoursesEntity> response) {
            progressBar1.setVisibility(View.GONE);
            if (response.size() > 0) {
                Intent intent = new Intent(AddDropMainTabActivity.this,OfferedCoursesActivity.class);

                intent.putExtra("ENABLE_ENITIY", enableEntity);
                // The casts need both lists to really be ArrayList instances. The attempted list
                // is one when it was stored by GetAttemptedCoursesHandlerListener.
                intent.putExtra("OFFERED_COURSES", (ArrayList) response);
                intent.putExtra("LIST_OF_ATEEMPTED_COURSES",(ArrayList) getListOfAttemptedCourses());
                startActivity(intent);
            } else {
                Toast.makeText(AddDropMainTabActivity.this, getResources().getString(R.string.msg_no_available_course), Toast.LENGTH_LONG).show();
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
     * Expects a reply of the form "min_max". For "12_20", the minimum becomes 12 and the maximum
     * 20, and both labels show those strings. A non-blank reply with no underscore makes hours[1]
     * throw.
     */
    private class GetMinMaxHoursHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String response) {
            inVisableProgress();
            if (response.trim() != null && !response.trim().equals("")) {
                String[] hours = response.trim().split("_");
                attempted_min_hours = Integer.parseInt(hours[0]);
                attempted_max_hours = Integer.parseInt(hours[1]);
                textViewMinHours.setText(hours[0]);
                textViewMaxHours.setText(hours[1]);
            }
        }

        @Override
        public void onFail(Exception ex) {
            inVisableProgress();
            showToast(ex.getMessage());
        }
    }

    /**
     * The reply must be a plain integer string. It becomes the static attempted total and its
     * label, then triggers the min/max request.
     */
    private class GetAttemptedHoursHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String response) {
            // The progress bar is left visible on success, because the follow-up min/max handler
            // hides it.
            Constant.TOTAL_ATTEMPTED_HOURS = Integer.parseInt(response);
            textViewAttemptedHours.setText(Constant.TOTAL_ATTEMPTED_HOURS + "");
            // get min and max hours
            ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).getMainMaxHours(userPref.retrieveUserId(),
                    userPref.retrieveStudentDetails().getMajorId(),
                    userPref.retrieveStudentDetails().getPlaneType(),
                    userPref.retrieveStudentDetails().getPlanEdition(),
                    userPref.retrieveStudentDetails().getStudyCode(),
                    userPref.retrieveSemesterEntity().getRegSemester(),
                    userPref.retrieveStudentDetails().getFacultyId(),
                    userPref.retrieveStudentDetails().getDeptId(),
                    new GetMinMaxHoursHandlerListener());
        }

        @Override
        public void onFail(Exception ex) {
            inVisableProgress();
            showToast(ex.getMessage());
        }
    }

    /**
     * Handles the CRF date update sent after the user accepts the dialog from
     * CheckCRFDateHandlerListener.
     */
    private class UpdateCRFDateHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String response) {
            progressBar1.setVisibility(View.GONE);
            // A reply of "true", in any letter case, continues to loading the attempted courses.
            // Any other reply is shown as a toast and the screen closes.
            if (response.trim().equalsIgnoreCase("true")) {
                //get attempted courses
                ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).getAttemptedCourses(userPref.retrieveUserId(),
                        userPref.retrieveSemesterEntity().getRegSemester(),
                        userPref.retrieveStudentDetails().getDegreeCode(),
                        "" + userPref.retrieveAppLang(),
                        userPref.retrieveStudentDetails().getMajorId(),
                        userPref.retrieveStudentDetails().getPlaneType(),
                        userPref.retrieveStudentDetails().getPlanEdition(),
                        new GetAttemptedCoursesHandlerListener());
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
     * Tags every returned course as a registered course before storing it statically, so later
     * code can tell these apart from other registration types.
     */
    private class GetAttemptedCoursesHandlerListener implements ApiHandlerListener<List<AttemptedCoursesEntity>> {
        @Override
        public void onSuccess(List<AttemptedCoursesEntity> response) {
            List<AttemptedCoursesEntity> listOfAtempted = new ArrayList<AttemptedCoursesEntity>();
            for (AttemptedCoursesEntity entity : response) {
                entity.setRegistrationType(RegistrationTypes.REGISTERED_COURSE.getValue());
                listOfAtempted.add(entity);
            }

            setAttemptedCourses(listOfAtempted);
            inVisableProgress();
            // commitAllowingStateLoss lets this replace go through even when the reply arrives
            // after the activity's state has been saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, attemptedFragment).commitAllowingStateLoss();

        }

        @Override
        public void onFail(Exception ex) {
            inVisableProgress();
            showToast(ex.getMessage());
        }
    }

    /**
     * A non-blank reply is a message the user must confirm before the CRF date is updated. A blank
     * reply skips straight to loading the attempted courses.
     */
    private class CheckCRFDateHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String response) {
            if (response.trim().length() > 0) {
                progressBar1.setVisibility(View.GONE);

                AlertDialog.Builder builder = new AlertDialog.Builder(AddDropMainTabActivity.this);
                // The dialog cannot be cancelled, so the only way on is OK, which sends the update
                // request.
                builder.setMessage(response).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        progressBar1.setVisibility(View.VISIBLE);
                        ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).updateCRFDateRegistration(userPref.retrieveUserId(),
                                userPref.retrieveSemesterEntity().getRegSemester(),
                                new UpdateCRFDateHandlerListener());
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            } else {
                // Here the progress bar stays visible until GetAttemptedCoursesHandlerListener
                // hides it.
                ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).getAttemptedCourses(userPref.retrieveUserId(),
                        userPref.retrieveSemesterEntity().getRegSemester(),
                        userPref.retrieveStudentDetails().getDegreeCode(),
                        "" + userPref.retrieveAppLang(),
                        userPref.retrieveStudentDetails().getMajorId(),
                        userPref.retrieveStudentDetails().getPlaneType(),
                        userPref.retrieveStudentDetails().getPlanEdition(),
                        new GetAttemptedCoursesHandlerListener());
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    /**
     * First step of the type-1 chain. Only a "pass" reply, in any letter case, moves on to the CRF
     * date check.
     */
    private class ValidateStudentHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String response) {
            if (response.trim().equalsIgnoreCase("pass")) {
                ApiRegistrationHandler.getInstance(AddDropMainTabActivity.this).checkCRFDateRegistration(userPref.retrieveUserId(),
                        userPref.retrieveSemesterEntity().getRegSemester(),
                        "" + userPref.retrieveAppLang(),
                        new CheckCRFDateHandlerListener());
            } else {
                progressBar1.setVisibility(View.GONE);
                // Any reply other than pass is shown as a non-cancellable message, and its OK
                // button closes the screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(AddDropMainTabActivity.this);
                builder.setMessage(response).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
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
            // On failure the chain stops here; the screen stays open without loading courses.
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }


}
