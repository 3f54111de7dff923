/*
 * Shows a read-only list of the student's aids. onCreate sets the header and starts an
 * asynchronous studentAids request, and AidsHandlerListener fills the list through LoansAdapter.
 * Each row uses the same cell layout as the entered requests screen but binds only amount, date,
 * monthly payment, description and reason. Semester and status are not bound, and no delete
 * handling exists here. The progress bar is shown before the request and hidden in both callbacks.
 */
package com.ats.android.jubail.student.app.activity.academic.loans;

import android.content.Context;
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
import com.ats.android.jubail.student.app.entity.academic.loans.EnteredLoansAidsEntity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class StudentAidsActivity extends BaseFragmentActivity {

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
        // The absences layout supplies the list view, so it is inflated before listViewAbsences is
        // looked up.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));
        listView = (ListView) findViewById(R.id.listViewAbsences);

        EnableServiceEntity enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        setHeadertitle(getResources().getString(R.string.show_aids));
        progressBar1.setVisibility(View.VISIBLE);
        // The language is turned into a String by prefixing an empty string. Results arrive in
        // AidsHandlerListener.
        ApiAcademicHandler.getInstance(this).studentAids(userPref.retrieveUserId(), ""+userPref.retrieveAppLang(), new AidsHandlerListener());
    }

    private class AidsHandlerListener implements ApiHandlerListener<List<EnteredLoansAidsEntity>> {

        @Override
        public void onSuccess(List<EnteredLoansAidsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // An empty response sets no adapter, so the list stays blank and the no-aids toast
            // explains why.
            if(response.size()>0){
                adapter = new LoansAdapter(StudentAidsActivity.this, response);
                listView.setAdapter(adapter);
            }
            else
                showToast(R.string.err_msg_no_aids);
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // On failure, the exception's message is shown in a toast.
            showToast(ex.getMessage());
        }
    }

    /**
     * Binds each aid entity to a row of cell_loans_layout, with one row per list entry.
     */
    class LoansAdapter extends BaseAdapter {

        private List<EnteredLoansAidsEntity> mAidsList;
        private Context mContext;

        public LoansAdapter(Context context, List<EnteredLoansAidsEntity> aids) {
            mAidsList = aids;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mAidsList.size();
        }

        @Override
        public Object getItem(int position) {
            return mAidsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as the item id.
            return position;
        }

        /**
         * Caches the five text views this screen fills, so that recycled rows avoid repeated
         * findViewById calls.
         */
        class ViewHolder {
            TextView textViewAmount;
            TextView textViewLoanDate;
            TextView textViewMonthlyPayment;
            TextView textViewLoanDesc;
            TextView textViewLoanReason;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final EnteredLoansAidsEntity data;

            data = mAidsList.get(position);
            // The row is inflated only when no recycled view is available, and the holder is
            // stored in its tag for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_loans_layout, null);
                holder = new ViewHolder();
                holder.textViewAmount = (TextView) convertView.findViewById(R.id.textViewAmount);
                holder.textViewLoanDate = (TextView) convertView.findViewById(R.id.textViewLoanDate);
                holder.textViewMonthlyPayment = (TextView) convertView.findViewById(R.id.textViewMonthlyPayment);
                holder.textViewLoanDesc = (TextView) convertView.findViewById(R.id.textViewLoanDesc);
                holder.textViewLoanReason=(TextView) convertView.findViewById(R.id.textViewLoanReason);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Every bound field is set on each call, replacing text left over from a recycled row.
            holder.textViewAmount.setText(data.getLoanAmount());
            holder.textViewLoanDate.setText(data.getLoanDate());
            holder.textViewMonthlyPayment.setText(data.getMonthlyPayment());
            holder.textViewLoanDesc.setText(data.getLoanDesc());
            holder.textViewLoanReason.setText(data.getReasonDesc());


            return convertView;
        }
    }

}
