/*
 * Shows the payment breakdown of a single loan, with the amount, month, year and payment type of
 * each row. onCreate reads a loan entity from the intent extras and asks the server for the
 * details of that loan by its sequence number. LoansHndlerListener then fills the list through
 * LoansAdapter, or shows a toast when the server returns no rows. The extras must be read before
 * the request is made, because the sequence number comes from the loan entity.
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
import com.ats.android.jubail.student.app.entity.academic.loans.LoansDetailsEntity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class LoanDetailsActivity extends BaseFragmentActivity {

    private UserSession userPref;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private ListView listView;
    private EnteredLoansAidsEntity enteredLoansAidsEntity;
    private LoansAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        // Inflating the absences layout into the container is what makes listViewAbsences
        // available to the lookup that follows.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));
        listView = (ListView) findViewById(R.id.listViewAbsences);

        Bundle b = getIntent().getExtras();
        EnableServiceEntity enableEntity = (EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");
        // The request below reads the sequence number from this entity, so the intent must carry
        // it under "LOAN_ENTITY".
        enteredLoansAidsEntity =  (EnteredLoansAidsEntity) b.getSerializable("LOAN_ENTITY");

        // The service entity is handed to initViews from BaseFragmentActivity. Unlike the other
        // list screens, this one sets no header title of its own.
        initViews(enableEntity);
        progressBar1.setVisibility(View.VISIBLE);
        // Both the sequence number and the language are turned into Strings by prefixing an empty
        // string.
        ApiAcademicHandler.getInstance(this).loanDetails(userPref.retrieveUserId(), ""+enteredLoansAidsEntity.getSequenceNo(), ""+userPref.retrieveAppLang(), new LoansHndlerListener());
    }

    private class LoansHndlerListener implements ApiHandlerListener<List<LoansDetailsEntity>> {

        @Override
        public void onSuccess(List<LoansDetailsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // The adapter is set only for a non-empty list. An empty response leaves the list as
            // it was and shows the missing-details toast.
            if(response.size()>0){
                adapter = new LoansAdapter(LoanDetailsActivity.this, response);
                listView.setAdapter(adapter);
            }
            else
                showToast(R.string.missing_loan_details);
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // A failed request hides the progress bar and shows the exception's message, so the
            // list stays empty.
            showToast(ex.getMessage());
        }
    }

    /**
     * Binds each LoansDetailsEntity to one row of cell_loans_details_layout.
     */
    class LoansAdapter extends BaseAdapter {

        private List<LoansDetailsEntity> mLoanDetailsList;
        private Context mContext;

        public LoansAdapter(Context context, List<LoansDetailsEntity> loanDetails) {
            mLoanDetailsList = loanDetails;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mLoanDetailsList.size();
        }

        @Override
        public Object getItem(int position) {
            return mLoanDetailsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        class ViewHolder {
            TextView textViewAmount;
            TextView textViewMonth;
            TextView textViewYear;
            TextView textViewPaymentType;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final LoansDetailsEntity data;

            data = mLoanDetailsList.get(position);
            // The row is inflated only when no recycled view is offered, and the holder is kept in
            // its tag so that recycled rows skip the view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_loans_details_layout, null);
                holder = new ViewHolder();
                holder.textViewAmount = (TextView) convertView.findViewById(R.id.textViewAmount);
                holder.textViewMonth = (TextView) convertView.findViewById(R.id.textViewMonth);
                holder.textViewYear = (TextView) convertView.findViewById(R.id.textViewYear);
                holder.textViewPaymentType = (TextView) convertView.findViewById(R.id.textViewPaymentType);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // All four fields are set on every binding, which overwrites any text left in a
            // recycled row.
            holder.textViewAmount.setText(data.getAmount());
            holder.textViewMonth.setText(data.getMonth());
            holder.textViewYear.setText(data.getYear());
            holder.textViewPaymentType.setText(data.getPaymentType());

            return convertView;
        }
    }
}
