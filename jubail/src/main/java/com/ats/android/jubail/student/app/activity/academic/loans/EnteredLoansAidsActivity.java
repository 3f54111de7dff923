/*
 * Lists the student's entered loan and aid requests and lets the student delete those the server
 * marks as deletable. onCreate starts an asynchronous fetch through ApiAcademicHandler, and
 * LoansHndlerListener puts the result into a new LoansAdapter. A delete button in a row sends a
 * delete request. Whatever that request returns, the same fetch runs again with a fresh
 * LoansHndlerListener, so the list is rebuilt from the server and not edited in place.
 * progressBar1 is shown before each request and hidden in each callback, and the adapter's click
 * handlers share it and userPref with the activity.
 */
package com.ats.android.jubail.student.app.activity.academic.loans;

import android.content.Context;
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
import android.widget.Toast;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.academic.loans.EnteredLoansAidsEntity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class EnteredLoansAidsActivity extends BaseFragmentActivity {

    /**
     * Supplies the user id and language for every request on this screen, including the deletes
     * started from the adapter's rows.
     */
    private UserSession userPref;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private ListView listView;
    private LoansAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);


        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // The list lives inside the inflated layout, so this inflation has to happen before
        // listViewAbsences is looked up on the next line.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));
        listView = (ListView) findViewById(R.id.listViewAbsences);

        // The service entity is read under the same key that LoansAndAidsMainActivity uses when it
        // starts this screen.
        EnableServiceEntity enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        setHeadertitle(getResources().getString(R.string.aids_loans));
        progressBar1.setVisibility(View.VISIBLE);
        // Prefixing an empty string turns the language value into a String, whatever type
        // retrieveAppLang returns.
        ApiAcademicHandler.getInstance(this).enteredLoansAids(userPref.retrieveUserId(), ""+userPref.retrieveAppLang(), new LoansHndlerListener());
    }

    /**
     * Serves both the first load and each reload after a delete. Every success replaces the
     * adapter as a whole rather than changing the list it already holds.
     */
    private class LoansHndlerListener implements ApiHandlerListener<List<EnteredLoansAidsEntity>> {

        @Override
        public void onSuccess(List<EnteredLoansAidsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            adapter = new LoansAdapter(EnteredLoansAidsActivity.this, response);
            listView.setAdapter(adapter);
            // The adapter is set even when the list is empty, so a reload that returns no rows
            // clears the rows shown before it; the toast then explains the empty screen.
            if(response.size()==0)
                showToast(R.string.err_msg_no_entered_loans);
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // A failed load leaves whatever adapter was already set, so rows from an earlier load
            // stay visible.
            showToast(ex.getMessage());
        }
    }

    /**
     * Declared as an inner class, not a static one, so the delete handlers in getView can reach
     * progressBar1, userPref and LoansHndlerListener on the enclosing activity.
     */
    class LoansAdapter extends BaseAdapter {

        private List<EnteredLoansAidsEntity> mLoansList;
        private Context mContext;

        public LoansAdapter(Context context, List<EnteredLoansAidsEntity> loans) {
            mLoansList = loans;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mLoansList.size();
        }

        @Override
        public Object getItem(int position) {
            return mLoansList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, so ids carry no meaning beyond the current list.
            return position;
        }

        class ViewHolder {
            TextView textViewAmount;
            TextView textViewLoanDate;
            TextView textViewMonthlyPayment;
            TextView textViewLoanDesc;
            TextView textViewLoanReason;
            TextView tvSemester;
            TextView tvStatus;
            Button buttonDelete;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final EnteredLoansAidsEntity data;

            data = mLoansList.get(position);
            // A row view is inflated only when no recycled view is offered. The holder is stored
            // as its tag so that later bindings skip the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_loans_layout, null);
                holder = new ViewHolder();
                holder.textViewAmount = (TextView) convertView.findViewById(R.id.textViewAmount);
                holder.textViewLoanDate = (TextView) convertView.findViewById(R.id.textViewLoanDate);
                holder.textViewMonthlyPayment = (TextView) convertView.findViewById(R.id.textViewMonthlyPayment);
                holder.textViewLoanDesc = (TextView) convertView.findViewById(R.id.textViewLoanDesc);
                holder.buttonDelete = (Button) convertView.findViewById(R.id.buttonDelete);
                holder.textViewLoanReason=(TextView) convertView.findViewById(R.id.textViewLoanReason);
                holder.tvSemester=(TextView) convertView.findViewById(R.id.tvSemester);
                holder.tvStatus=(TextView) convertView.findViewById(R.id.tvStatus);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.textViewAmount.setText(data.getLoanAmount());
            holder.textViewLoanDate.setText(data.getLoanDate());
            holder.textViewMonthlyPayment.setText(data.getMonthlyPayment());
            holder.textViewLoanDesc.setText(data.getLoanDesc());
            holder.textViewLoanReason.setText(data.getReasonDesc());
            holder.tvSemester.setText(data.getSemester());
            holder.tvStatus.setText(data.getStatus());

            // Visibility is set in both branches because a recycled row may come from an entity
            // whose delete flag differed.
            if(data.isEnableDelete())
                holder.buttonDelete.setVisibility(View.VISIBLE);
            else
                holder.buttonDelete.setVisibility(View.GONE);

            // The listener is set again on each binding, and it captures the final data variable.
            // A click therefore deletes the entity currently bound to the row, not one from an
            // earlier use of that recycled view.
            holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressBar1.setVisibility(View.VISIBLE);
                    ApiAcademicHandler.getInstance(EnteredLoansAidsActivity.this).deleteEnteredLoansAids(userPref.retrieveUserId(), data.getSequenceNo(), new ApiHandlerListener<String>() {
                        public void onSuccess(String response){
                            progressBar1.setVisibility(View.GONE);
                            // Only a body that reads "true" after trimming, in any letter case,
                            // counts as success. For example " TRUE\n" succeeds, while "false" or
                            // an empty body shows the failure toast.
                            if(response.trim().equalsIgnoreCase("true")){
                                Toast.makeText(EnteredLoansAidsActivity.this, EnteredLoansAidsActivity.this.getResources().getString(R.string.msg_operation_success), Toast.LENGTH_LONG).show();
                            }
                            else
                                showToast(R.string.msg_operation_failed);

                            // Reload the list whatever the delete result was
                            progressBar1.setVisibility(View.VISIBLE);
                            // A new LoansHndlerListener builds a new adapter from the reloaded
                            // list.
                            ApiAcademicHandler.getInstance(EnteredLoansAidsActivity.this).enteredLoansAids(userPref.retrieveUserId(), ""+userPref.retrieveAppLang(), new LoansHndlerListener());
                        }

                        @Override
                        public void onFail(Exception ex) {
                            // If the delete request fails, no reload follows, so the row stays on
                            // screen.
                            progressBar1.setVisibility(View.GONE);
                            showToast(ex.getMessage());
                        }
                    });
                }
            });

            return convertView;
        }
    }

}
