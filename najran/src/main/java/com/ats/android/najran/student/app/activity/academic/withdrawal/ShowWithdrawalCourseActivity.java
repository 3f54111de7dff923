/*
 * Shows the courses that getWithdrawalCourse returns for the first withdrawal semester and lets
 * the student delete the request for one of them. onCreate asks for the semesters, and
 * withdrawalSemesterHandlerListener keeps them in listOfSemester. If there are any, it then loads
 * the courses for entry 0, and WithdrawalCoursesHandlerListener binds them to the list through a
 * fresh WithdrawalCoursesAdapter. A row's delete button opens a confirmation dialog, and "yes"
 * sends the delete request; DeleteWithdrawRequestHandlerListener shows the outcome and fetches the
 * courses again. The progress bar is shown once at the start of each chain and is hidden only by
 * the callback that ends it.
 */
package com.ats.android.najran.student.app.activity.academic.withdrawal;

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

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.academic.withdrawal.CourseWithdrawalEntity;
import com.ats.android.najran.student.app.entity.academic.withdrawal.WithdrawalSemesterEntity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class ShowWithdrawalCourseActivity extends BaseFragmentActivity {

    private ListView listViewAbsences;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private UserSession userPref;
    /**
     * Starts empty and is replaced by the server's list once semesters load. Entry 0 is the
     * semester used both for the course fetch and for delete requests. Rows and their delete
     * buttons only exist after a course fetch, which runs only when this list is non-empty, so the
     * later get(0) calls always have an element.
     */
    private List<WithdrawalSemesterEntity> listOfSemester = new ArrayList<WithdrawalSemesterEntity>();
    private WithdrawalCoursesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        // -----------Bindings---------------------

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) this.findViewById(R.id.progressBar1);

        // The absences layout must be added to the container before the ListView lookup below,
        // because findViewById only finds views already in the activity's hierarchy.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

        Bundle b = getIntent().getExtras();
        EnableServiceEntity enableEntity = (EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);

        progressBar1.setVisibility(View.VISIBLE);
        // The progress bar shown here stays visible through both the semester and the course
        // request. Concatenating with "" turns the language value into the String the handler
        // takes.
        ApiAcademicHandler.getInstance(this).getWithdrawalSemester(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new withdrawalSemesterHandlerListener());
    }

    /**
     * Builds a dialog whose title is msg. "Yes" sends a delete for data's course number in the
     * first stored semester, while "cancel" only dismisses. data is final so the anonymous
     * listener can capture it.
     */
    private void createAndShowAlertDialog(String msg, final CourseWithdrawalEntity data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(msg);
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        progressBar1.setVisibility(View.VISIBLE);
                        ApiAcademicHandler.getInstance(ShowWithdrawalCourseActivity.this).deleteWithdrawalCourseRequest(userPref.retrieveUserId(),
                                listOfSemester.get(0).getItemValue(),
                                data.getCourseNo(),
                                "null",
                                new DeleteWithdrawRequestHandlerListener());
                    }
                }
        );
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Wraps the response list as given, without copying it. Item ids are simply positions.
     */
    class WithdrawalCoursesAdapter extends BaseAdapter {
        private List<CourseWithdrawalEntity> mWithdrawalCoursesList;
        private Context mContext;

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
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Final so the click listener below captures this row's course. Because the listener
            // is set again on every bind, a recycled row deletes the course it now shows, not the
            // one it was first built for.
            final CourseWithdrawalEntity data = mWithdrawalCoursesList.get(position);
            ViewHolder holder;
            // Inflates a row and caches its views in a ViewHolder only when no recycled view is
            // passed in; otherwise the cached holder is reused, avoiding repeated findViewById
            // calls.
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
            holder.buttonDelete.setVisibility(View.VISIBLE);


            holder.buttonDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    createAndShowAlertDialog(getResources().getString(R.string.msg_confirm_delete) + " ?", data);
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView textViewCourseName;
            TextView textViewCourseCode;
            TextView textViewCreditHours;
            Button buttonDelete;
        }
    }

    /**
     * Handles the reply to a delete request. The reply counts as success only if, after trimming
     * and ignoring case, it equals "true"; for example " TRUE\n" succeeds and anything else shows
     * the failure toast.
     */
    private class DeleteWithdrawRequestHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String response) {
            if (response.trim().equalsIgnoreCase("true")) {
                showToast(R.string.msg_operation_success);

            } else {
                showToast(R.string.msg_operation_failed);
            }
            // The list is reloaded whatever the outcome, and the progress bar stays visible until
            // WithdrawalCoursesHandlerListener hides it.
            ApiAcademicHandler.getInstance(ShowWithdrawalCourseActivity.this).getWithdrawalCourse(userPref.retrieveUserId(), listOfSemester.get(0).getItemValue(), "" + userPref.retrieveAppLang(), new WithdrawalCoursesHandlerListener());
        }

        @Override
        public void onFail(Exception ex) {
            // On a network failure the progress bar is hidden and the exception message shown; the
            // list is not reloaded, so it keeps its old rows.
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    /**
     * A new adapter replaces the old one on every load, including after a delete. An empty
     * response still replaces the adapter, which clears the rows left over from the last load, and
     * then the no-data toast is added. For example, deleting the only course leaves an empty list
     * plus that toast.
     */
    private class WithdrawalCoursesHandlerListener implements ApiHandlerListener<List<CourseWithdrawalEntity>> {
        @Override
        public void onSuccess(List<CourseWithdrawalEntity> response) {
            progressBar1.setVisibility(View.GONE);
            adapter = new WithdrawalCoursesAdapter(ShowWithdrawalCourseActivity.this, response);
            listViewAbsences.setAdapter(adapter);

            if(response.size()==0){
                showToast(R.string.msg_there_is_no_data);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    /**
     * Stores the semester list for the dialog and delete listener to reuse. With no semesters the
     * chain stops here: the progress bar is hidden, no course request is made and no message is
     * shown.
     */
    private class withdrawalSemesterHandlerListener implements ApiHandlerListener<List<WithdrawalSemesterEntity>> {
        @Override
        public void onSuccess(List<WithdrawalSemesterEntity> response) {

            listOfSemester = response;
            if (listOfSemester.size() > 0)
                ApiAcademicHandler.getInstance(ShowWithdrawalCourseActivity.this).getWithdrawalCourse(userPref.retrieveUserId(), listOfSemester.get(0).getItemValue(), "" + userPref.retrieveAppLang(), new WithdrawalCoursesHandlerListener());
            else
                progressBar1.setVisibility(View.GONE);

        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

}
