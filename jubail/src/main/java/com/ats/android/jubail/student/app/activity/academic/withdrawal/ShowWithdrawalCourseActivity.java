/*
 * Lists the student's pending withdrawal requests and lets each one be deleted. onCreate calls
 * getWithdrawalSemester. When at least one semester comes back, its first entry is stored in
 * listOfSemester and used to fetch the requests through getWithdrawalCourse, and
 * WithdrawalCoursesAdapter shows them with a Delete button per row. Confirming a delete sends
 * deleteWithdrawalCourseRequest with that semester plus the row's course number and serial number,
 * then reloads the list whatever the outcome. No halted check runs here, and a semester value of
 * "0" is not treated as closed.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.academic.withdrawal.CourseWithdrawalEntity;
import com.ats.android.jubail.student.app.entity.academic.withdrawal.WithdrawalSemesterEntity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class ShowWithdrawalCourseActivity extends BaseFragmentActivity {

    private ListView listViewAbsences;

    private WithdrawalCoursesAdapter adapter;

    private FrameLayout frameLayout;


    private ProgressBar progressBar1;


    private UserSession userPref;

    /**
     * Replaced by the semester response. Delete and refresh both read element 0, which exists once
     * any row is shown, because rows load only after a non-empty response.
     */
    private List<WithdrawalSemesterEntity> listOfSemester =new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);


        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        LayoutInflater inflater = LayoutInflater.from(this);
        // The layout and list named for absences hold the withdrawal request list on this screen.
        frameLayout.addView(inflater.inflate(R.layout.absences, null));


        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);


        EnableServiceEntity enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);


        progressBar1.setVisibility(View.VISIBLE);
        // Starts the chain; the bar stays visible until WithdrawalCoursesHandlerListener or a
        // failure handler hides it.
        ApiAcademicHandler.getInstance(this).getWithdrawalSemester(userPref.retrieveUserId(), ""+userPref.retrieveAppLang(), new withdrawalSemesterHandlerListener());


    }


    // to delete withdrawal request
    private void createAndShowAlertDialog(String title, final CourseWithdrawalEntity data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(title);

        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                progressBar1.setVisibility(View.VISIBLE);
                // Passes the row's serial number as well as its course number, and, unlike the
                // save call on the request screen, no language value.
                ApiAcademicHandler.getInstance(ShowWithdrawalCourseActivity.this).deleteWithdrawalCourseRequest(userPref.retrieveUserId() ,listOfSemester.get(0).getItemValue(),
                        data.getCourseNo(), data.getSerialNo(), new DeleteWithdrawRequestHandlerListener());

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
     * Adapter over the requests returned by getWithdrawalCourse. Positions double as item ids.
     */
    class WithdrawalCoursesAdapter extends BaseAdapter {
        private Context mContext;
        private List<CourseWithdrawalEntity> mWithdrawalCoursesList;

        public WithdrawalCoursesAdapter(Context context, List<CourseWithdrawalEntity> withdrawalCourses) {
            mWithdrawalCoursesList = withdrawalCourses;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mWithdrawalCoursesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mWithdrawalCoursesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final CourseWithdrawalEntity data = mWithdrawalCoursesList.get(position);
            ViewHolder holder;
            // A new row inflates cell_delete_request_withdrawal and caches its views in a holder.
            // Recycled rows reuse that holder, so all texts and the button are rebound below.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_delete_request_withdrawal, null);
                holder = new ViewHolder();
                holder.textViewCourseCode = (TextView) convertView.findViewById(R.id.textViewCourseCode);
                holder.textViewCourseName = (TextView) convertView.findViewById(R.id.textViewCourseName);

                holder.textViewCreditHours = (TextView) convertView.findViewById(R.id.textViewCreditHours);


                holder.buttonDelete = (Button) convertView.findViewById(R.id.buttonDelete);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewCourseName.setText(data.getCourseName());
            holder.textViewCourseCode.setText(data.getCourseCode());
            holder.textViewCreditHours.setText(data.getCreditHours());

            // Set visible on each bind, so the row's layout default is not relied on.
            holder.buttonDelete.setVisibility(View.VISIBLE);

            // Only the Delete button opens the dialog, not the whole row. The listener is rebound
            // so it always targets the request at this position.
            holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createAndShowAlertDialog(getResources().getString(R.string.msg_confirm_delete) + " ?", data);
                }
            });


            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseCode;

            TextView textViewCourseName;

            TextView textViewCreditHours;

            Button buttonDelete;
        }
    }


    /**
     * The adapter is set even for an empty list. That way, after a delete removes the last
     * request, the old rows disappear, and the toast then reports that there is no data.
     */
    private class WithdrawalCoursesHandlerListener implements ApiHandlerListener<List<CourseWithdrawalEntity>> {
        public void onSuccess(List<CourseWithdrawalEntity> response) {
            progressBar1.setVisibility(View.GONE);
            adapter = new WithdrawalCoursesAdapter(ShowWithdrawalCourseActivity.this, response);
            listViewAbsences.setAdapter(adapter);
            if (response.size() == 0) {
                showToast(R.string.msg_there_is_no_data);
            }
        }

        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    // to get withdrawal semester, then load its withdrawal courses
    private class withdrawalSemesterHandlerListener implements ApiHandlerListener<List<WithdrawalSemesterEntity>> {
        public void onSuccess(List<WithdrawalSemesterEntity> response) {

            listOfSemester = response;

            // With no semester, nothing is fetched and only the bar is hidden.
            if (listOfSemester.size()>0) {


                    ApiAcademicHandler.getInstance(ShowWithdrawalCourseActivity.this).getWithdrawalCourse(userPref.retrieveUserId(), listOfSemester.get(0).getItemValue(),
                            ""+userPref.retrieveAppLang(), new WithdrawalCoursesHandlerListener());


            } else {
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
     * Only a reply of "true", ignoring case and surrounding spaces, counts as success: " TRUE "
     * passes, while "false" or "" fails. In either case the list is reloaded for the same
     * semester, and the bar stays visible until that reload's listener hides it.
     */
    private class DeleteWithdrawRequestHandlerListener implements ApiHandlerListener<String> {
        public void onSuccess(String response) {

            if (response.trim().equalsIgnoreCase("true")) {
                showToast(R.string.msg_operation_success);
            } else {
                showToast(R.string.msg_operation_failed);
            }

            ApiAcademicHandler.getInstance(ShowWithdrawalCourseActivity.this).getWithdrawalCourse(userPref.retrieveUserId(), listOfSemester.get(0).getItemValue(),
                    ""+userPref.retrieveAppLang(), new WithdrawalCoursesHandlerListener());

        }

        @Override
        public void onFail(Exception ex) {
            // A failed delete hides the bar and does not reload the list.
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }

    }

}
