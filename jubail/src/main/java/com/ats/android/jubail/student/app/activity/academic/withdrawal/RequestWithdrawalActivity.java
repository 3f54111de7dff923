/*
 * Lets a student pick a course to withdraw from, loading data through a chain of callbacks.
 * onCreate asks ApiAcademicHandler whether the student is halted, and an empty answer triggers
 * getWithdrawalSemester. If the first semester's item value is not "0", getCourses follows, and
 * CoursesAdapter fills the list. Tapping a row opens a confirm dialog whose Yes button sends
 * saveWithdrawalCourseRequest for that same first semester, kept in listOfSemester. progressBar1
 * is shown before each request and hidden at each end of the chain, except where the closed-period
 * branch finishes the activity.
 */
package com.ats.android.jubail.student.app.activity.academic.withdrawal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.academic.withdrawal.CourseWithdrawalToBeDeletedEntity;
import com.ats.android.jubail.student.app.entity.academic.withdrawal.WithdrawalSemesterEntity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class RequestWithdrawalActivity extends BaseFragmentActivity {

    private ListView listViewTakenRemain;

    private CoursesAdapter adapter;

    private FrameLayout frameLayout;

    private ProgressBar progressBar1;


    private UserSession userPref;

    /**
     * Starts empty and is replaced by the semester response. The save call reads element 0, which
     * is present once any row is visible, because rows only load after a non-empty semester list.
     */
    private List<WithdrawalSemesterEntity> listOfSemester = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Supplies the user id and app language passed to every request made by this screen.
        userPref = new UserSession(this);


        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflates list_taken_remain_cat into the container before listViewTakenRemain is looked
        // up, since that list lives in this layout.
        frameLayout.addView(inflater.inflate(R.layout.list_taken_remain_cat, null));


        listViewTakenRemain = (ListView) findViewById(R.id.listViewTakenRemain);


        // Same precondition as the menu screen: the entity must arrive under this exact key.
        EnableServiceEntity enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        // check whether the student is halted before loading the withdrawal semester
        progressBar1.setVisibility(View.VISIBLE);
        // Prefixing "" turns the language value into a String whatever type it has. The chain
        // continues in ChaeckHaltedStudentHandlerListener.
        ApiAcademicHandler.getInstance(this).checkHaltedStudent(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new ChaeckHaltedStudentHandlerListener());

    }


    // to request withdrawal
    private void createAndShowAlertDialog(String title, final CourseWithdrawalToBeDeletedEntity data) {
        // The title arrives already built by the adapter as the confirm text followed by the
        // course name and " ?".
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(title);

        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                progressBar1.setVisibility(View.VISIBLE);
                // Sends the first semester's item value, the one that loaded these courses,
                // together with the tapped course's number. The reply is handled by
                // SaveWithdrawRequestHandlerListener, which hides the bar again.
                ApiAcademicHandler.getInstance(RequestWithdrawalActivity.this).saveWithdrawalCourseRequest(userPref.retrieveUserId(), listOfSemester.get(0).getItemValue(),
                        data.getCourseNo(), "" + userPref.retrieveAppLang(), new SaveWithdrawRequestHandlerListener());

            }
        });

        // Button cancel OnClick method
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();

        dialog.show();

    }


    /**
     * Adapter over the list returned by getCourses. It keeps the list reference it is given and
     * uses the position as the item id.
     */
    class CoursesAdapter extends BaseAdapter {
        private Context mContext;
        private List<CourseWithdrawalToBeDeletedEntity> mCoursesList;

        public CoursesAdapter(Context context, List<CourseWithdrawalToBeDeletedEntity> courses) {
            mCoursesList = courses;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mCoursesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mCoursesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final CourseWithdrawalToBeDeletedEntity data = mCoursesList.get(position);
            ViewHolder holder;
            // Inflates and caches the three TextViews only for a new row. A recycled row reuses
            // the holder stored in its tag, so every bind must reset all three texts below.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_request_withdrawal, null);
                holder = new ViewHolder();
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);

                holder.textViewCreditHours = (TextView) convertView.findViewById(R.id.textViewCreditHours);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewCourseCode.setText(data.getCourseCode());
            holder.textViewCreditHours.setText(data.getCreditHours());

            // The listener is replaced on every bind so a recycled row confirms the course now at
            // its position. For example, the title reads the msg_confirm_withdraw text, a space,
            // the course name and " ?".
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createAndShowAlertDialog(getResources().getString(R.string.msg_confirm_withdraw) + " " + data.getCourseName() + " ?", data);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseCode;

            TextView textViewCourseName;

            TextView textViewCreditHours;

        }
    }


    /**
     * Last step of loading: hides the bar and sets a new adapter only when courses came back. An
     * empty list leaves the list view as it was and shows a no-data toast instead.
     */
    private class CoursesHandlerListener implements ApiHandlerListener<List<CourseWithdrawalToBeDeletedEntity>> {
        public void onSuccess(List<CourseWithdrawalToBeDeletedEntity> response) {
            progressBar1.setVisibility(View.GONE);
            if (response.size() > 0) {


                adapter = new CoursesAdapter(RequestWithdrawalActivity.this, response);
                listViewTakenRemain.setAdapter(adapter);

            } else {

                showToast(R.string.msg_there_is_no_data);

            }

        }

        /**
         * Every failure handler in this screen does the same thing: it hides the bar and toasts
         * the exception message, which ends the chain.
         */
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    /**
     * Stores the semester list for later save calls, then decides by the first entry's item value.
     * A value of "0" means the withdrawal period is closed, so it toasts and finishes the
     * activity. Any other value is passed to getCourses, and the bar stays visible until
     * CoursesHandlerListener hides it.
     */
    private class withdrawalSemesterHandlerListener implements ApiHandlerListener<List<WithdrawalSemesterEntity>> {
        public void onSuccess(List<WithdrawalSemesterEntity> response) {

            listOfSemester = response;

            if (listOfSemester.size() > 0) {

                if (listOfSemester.get(0).getItemValue().equals("0")) { // Not Enable

                    showToast(R.string.msg_closed_withdrawal_period);
                    finish();

                } else {

                    ApiAcademicHandler.getInstance(RequestWithdrawalActivity.this).getCourses(userPref.retrieveUserId(), listOfSemester.get(0).getItemValue(),
                            "" + userPref.retrieveAppLang(), new CoursesHandlerListener());
                }

            } else {
                // No semester came back: the bar is hidden without a message and the list stays
                // empty.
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
     * An empty or whitespace-only reply means the student is not halted, so the semester is
     * requested next. Any other text is shown as a toast and the chain stops there.
     */
    private class ChaeckHaltedStudentHandlerListener implements ApiHandlerListener<String> {
        public void onSuccess(String response) {
            if (response.trim().equals("")) {
                ApiAcademicHandler.getInstance(RequestWithdrawalActivity.this).getWithdrawalSemester(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new withdrawalSemesterHandlerListener());
            } else {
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
     * The server's reply text is shown as is, and the course list is not reloaded after saving.
     */
    private class SaveWithdrawRequestHandlerListener implements ApiHandlerListener<String> {
        public void onSuccess(String response) {
            progressBar1.setVisibility(View.GONE);

            showToast(response);
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }

    }


}
