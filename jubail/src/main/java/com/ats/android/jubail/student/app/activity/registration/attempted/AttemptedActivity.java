/*
 * Shows the signed-in student's class schedule for a semester picked in a spinner, once a chain of
 * server checks has passed. onCreate inflates the content into the shared container, reads the
 * enable entity extra and requests the semester list. Each listener class handles one response and
 * starts the next request, so the listeners run in order as GetSchadualSemester, CheckHalted,
 * CheckCRFDate, an optional UpdateCRFDate, then Schedule. The listeners share the activity's
 * fields: selectedSemester is written on each spinner selection and read by the schedule request,
 * and progressBar1 is hidden in onFail and at the ends of the chain. Tapping a schedule row opens
 * TimeDetailsActivity for that entry.
 */
package com.ats.android.jubail.student.app.activity.registration.attempted;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.registration.schadule.SchadualSemesterEntity;
import com.ats.android.jubail.student.app.entity.registration.schadule.SchaduleEntity;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;
import com.ats.android.jubail.student.app.util.network.ApiRegistrationHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Flow: load semesters, then on each selection check halted schedule, then CRF date, optionally
 * update it, then load the schedule. A non-blank halt response ends the chain.
 */
public class AttemptedActivity extends BaseFragmentActivity {

    /**
     * Read once from the intent in onCreate, passed to initViews and forwarded unchanged to
     * TimeDetailsActivity on every row tap.
     */
    private EnableServiceEntity enableEntity;
    private FrameLayout frameLayout;
    private ScheduleAdapter adapter;
    private ListView listViewAttempted;
    /**
     * Filled only by the semester response; the spinner's ArrayAdapter holds this same list
     * object.
     */
    private List<String> listOfSemestersDes = new ArrayList<>();
    private List<String> listOfSemestersValues = new ArrayList<>();
    /**
     * Written only in onItemSelected from listOfSemestersValues and read by both studentSchedule
     * calls. The halt and CRF requests do not use it.
     */
    private String selectedSemester;
    private Spinner spinnerSemester;
    /**
     * Session store that supplies the user id, app language, student details and semester entity
     * to every request in the chain.
     */
    private UserSession userPref;
    private ProgressBar progressBar1;


    /**
     * Shows SchaduleEntity rows in the cell_offered_courses layout and reuses recycled cells
     * through the ViewHolder tag.
     */
    class ScheduleAdapter extends BaseAdapter {

        private List<SchaduleEntity> mScheduleList;
        private Context mContext;


        /**
         * Stores the caller's list reference as given; getCount and getView read that list on each
         * call.
         */
        public ScheduleAdapter(Context context, List<SchaduleEntity> schedule) {
            mScheduleList = schedule;
            mContext = context;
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
            // The position doubles as the id; the click handler uses getItemAtPosition, not this
            // id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            SchaduleEntity data = mScheduleList.get(position);
            ViewHolder holder;


            if (convertView == null) {
                // Inflated once per new cell; later binds reuse the cell and only reset the five
                // texts below.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_offered_courses, null);
                holder = new ViewHolder();
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);
                holder.textViewActivity = (TextView) convertView.findViewById(R.id.textViewActivity);
                holder.textViewInstructor = (TextView) convertView.findViewById(R.id.textViewInstructor);
                holder.textViewCreditHours = (TextView) convertView.findViewById(R.id.textViewCreditHours);
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewActivity.setText(data.getActivityDesc());
            holder.textViewInstructor.setText(data.getInstructor());
            holder.textViewCreditHours.setText(data.getCreditHours());
            holder.textViewCourseCode.setText(data.getCourseCode());

            return convertView;

        }

        /**
         * Caches the five TextViews found in a newly inflated cell, so findViewById runs once per
         * cell rather than once per bind.
         */
        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewActivity;
            TextView textViewInstructor;
            TextView textViewCreditHours;
            TextView textViewCourseCode;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before any lookup here, because Fragment_Container and progressBar1 are found in
        // the layout that the base activity sets up.
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 =  (ProgressBar) findViewById(R.id.progressBar1);
        // Added before the lookups below, since findViewById only finds views already in the
        // hierarchy.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.attempted_layout, null));
        listViewAttempted = (ListView) findViewById(R.id.listViewAttempted);

        spinnerSemester = (Spinner) findViewById(R.id.spinnerSemester);

        // The extras bundle must be present. The key spelling must match the one callers use and
        // the one TimeDetailsActivity reads.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        // Stays visible until a callback in the chain below hides it.
        progressBar1.setVisibility(View.VISIBLE);
        // The app language is turned into a String by concatenating it with "", as in every
        // request below; the response goes to GetSchadualSemesterHandlerListener.
        ApiRegistrationHandler.getInstance(this).getSchadualSemester(userPref.retrieveUserId(), userPref.retrieveAppLang() + "", new GetSchadualSemesterHandlerListener());


        listViewAttempted.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns ScheduleAdapter.getItem, so the row is the
                // SchaduleEntity from the last schedule response.
                SchaduleEntity entity = (SchaduleEntity) listViewAttempted.getItemAtPosition(position);

                Intent intent = new Intent(AttemptedActivity.this, TimeDetailsActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                // Passed as a Serializable extra; TimeDetailsActivity reads it under the same key.
                intent.putExtra("OFFERED_ENTITY", entity);
                startActivity(intent);

            }
        });

    }

    /**
     * Fills the parallel semester lists and wires the spinner. Each later selection restarts the
     * check chain from the halt check.
     */
    private class GetSchadualSemesterHandlerListener implements ApiHandlerListener<List<SchadualSemesterEntity>> {

        @Override
        public void onSuccess(List<SchadualSemesterEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // Descriptions and values are appended in step, so a spinner position indexes both
            // lists alike. The lists are never cleared.
            for (SchadualSemesterEntity entity : response) {
                listOfSemestersDes.add(entity.getItemDesc());
                listOfSemestersValues.add(entity.getItemValue());

            }

            // Built only after both lists are filled, so every description shown has a value at
            // the same index.
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(AttemptedActivity.this, R.layout.custom_spinner_item, listOfSemestersDes);
            spinnerSemester.setAdapter(adapter);
            // Spinner also reports its initial selection, so the first semester starts the check
            // chain without a tap.
            spinnerSemester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    // For example, picking position 2 sends listOfSemestersValues.get(2), not the
                    // description that the user sees.
                    selectedSemester = listOfSemestersValues.get(position);

                    // The halt check takes only the user id and language, so it repeats unchanged
                    // for every semester selected.
                    ApiRegistrationHandler.getInstance(AttemptedActivity.this).checkHaltedSchedule(userPref.retrieveUserId(), userPref.retrieveAppLang() + "", new CheckHaltedHanlderListener());

                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }
            });


        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }


    }

    /**
     * Decides whether the chain may continue. A blank response passes on to the CRF date check.
     */
    private class CheckHaltedHanlderListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {

            // Non-blank means a halt message: it is shown and no schedule is loaded. The OK button
            // only closes the dialog.
            if(response.trim().length() > 0){
                progressBar1.setVisibility(View.GONE);
                final AlertDialog.Builder builder = new AlertDialog.Builder(AttemptedActivity.this);
                builder.setMessage(response).setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });


                final AlertDialog alert = builder.create();
                alert.show();

            }else{

                // The CRF check uses the session's current semester, not selectedSemester, so its
                // answer is the same whichever semester is chosen.
                ApiRegistrationHandler.getInstance(AttemptedActivity.this).checkCRFDateSchadule(userPref.retrieveUserId(), userPref
                        .retrieveStudentDetails().getDegreeCode(),
                        userPref.retrieveSemesterEntity()
                                .getCurrentSemester(), userPref
                                .retrieveStudentDetails().getFacultyId(), userPref
                                .retrieveStudentDetails().getCampusNo(), userPref
                                .retrieveStudentDetails().getGender(), userPref.retrieveAppLang() + "", new CheckCRFDateHandlerListener());
            }

        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }

    }

    /**
     * Routes a blank response straight to the schedule. Any other text is shown, and confirming it
     * triggers the CRF date update.
     */
    private class CheckCRFDateHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {

            // Blank means the CRF date needs no update, so the schedule loads directly.
            if(response.trim().equals("")){

                ApiRegistrationHandler.getInstance(AttemptedActivity.this).studentSchedule(userPref.retrieveUserId(), selectedSemester, userPref.retrieveAppLang() + "", new ScheduleHandlerListener());

            }else {

                final AlertDialog.Builder builder = new AlertDialog.Builder(AttemptedActivity.this);
                // Not cancelable, so only OK closes it, and OK always asks for the CRF date
                // update.
                builder.setMessage(response).setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                                // The update also sends the session's current semester rather than
                                // the selected one, and its response goes to
                                // UpdateCRFDateHandlerListener.
                                ApiRegistrationHandler.getInstance(AttemptedActivity.this).updateCRFDateSchadule(userPref.retrieveUserId(),
                                        userPref.retrieveSemesterEntity().getCurrentSemester(),
                                        new UpdateCRFDateHandlerListener());


                            }
                        });


                final AlertDialog alert = builder.create();
                alert.show();
            }



        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }

    }



    /**
     * Continues to the schedule only when the update reports success. Otherwise the server's text
     * becomes the toast and the chain stops.
     */
    private class UpdateCRFDateHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {

            // Only "true", after trimming, continues to the schedule; any other text is shown as a
            // toast.
            if(response.trim().equals("true")){

                // Same request as the blank-CRF path, so both paths end in ScheduleHandlerListener
                // with the semester selected at that time.
                ApiRegistrationHandler.getInstance(AttemptedActivity.this).studentSchedule(userPref.retrieveUserId(), selectedSemester, userPref.retrieveAppLang() + "", new ScheduleHandlerListener());

            }else {

                progressBar1.setVisibility(View.GONE);

                showToast(response);
            }



        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }

    }



    /**
     * Last step of the chain. Each response replaces the adapter, so rows from an earlier semester
     * are dropped.
     */
    private class ScheduleHandlerListener implements ApiHandlerListener<List<SchaduleEntity>> {

        @Override
        public void onSuccess(List<SchaduleEntity> response) {
                progressBar1.setVisibility(View.GONE);


            // The adapter is set even for an empty response, so the list is cleared before the
            // toast.
            adapter = new ScheduleAdapter(AttemptedActivity.this, response);
            listViewAttempted.setAdapter(adapter);

            // Only a zero-row response gets the message; a list with rows is shown without a
            // toast.
            if (response.size() == 0) {
                showToast(R.string.err_msg_no_student_schedule);
            }

        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }

    }


}
