/*
 * Shows the signed-in student's loans as a list. onCreate inflates the absences layout into the
 * base container and reads the entity passed under "ENABLE_ENITIY". It then shows the progress bar
 * and requests loans from ApiAcademicHandler, using the stored user id and app language. The
 * listener hides the bar and either binds the response to LoansAdapter or shows a toast for an
 * empty result or a failure. Each row's details button opens LoanDetailsActivity with that row's
 * entity and the same enable entity.
 */
package com.ats.android.jubail.student.app.activity.academic.loans;

import android.content.Context;
import android.content.Intent;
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
import com.ats.android.jubail.student.app.entity.academic.loans.EnteredLoansAidsEntity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class StudentLoansActivity extends BaseFragmentActivity {
    private LoansAdapter adapter;
    private UserSession userPref;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private ListView listView;
    /**
     * Not used on this screen; it is forwarded unchanged to every details screen opened from the
     * list.
     */
    private EnableServiceEntity enableEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(StudentLoansActivity.this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        // listViewAbsences exists only inside this inflated layout, so it must be added before the
        // lookup below, or findViewById returns null.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));

        listView = (ListView) findViewById(R.id.listViewAbsences);
        // getExtras() is null when the activity is started without extras, which would throw here,
        // so callers must always supply this key.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        setHeadertitle(getResources().getString(R.string.show_loans));

        // Shown before the request so the bar is visible until one of the listener callbacks hides
        // it.
        progressBar1.setVisibility(View.VISIBLE);
        // The empty-string concatenation turns whatever type retrieveAppLang returns into the
        // String the call expects.
        ApiAcademicHandler.getInstance(this).studentLoans(userPref.retrieveUserId(),
                "" + userPref.retrieveAppLang(), new LoansHndlerListener());

    }


    private class LoansHndlerListener implements ApiHandlerListener<List<EnteredLoansAidsEntity>> {

        @Override
        public void onSuccess(List<EnteredLoansAidsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // An empty list leaves the ListView with no adapter and only shows the no-loans toast.
            if (response.size() > 0) {
                adapter = new LoansAdapter(StudentLoansActivity.this, response);
                listView.setAdapter(adapter);
            } else {
                showToast(R.string.err_msg_no_loans);
            }


        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // The exception message is shown as is, so a failure without a message yields an empty
            // or null toast text.
            showToast(ex.getMessage());
        }
    }


    class LoansAdapter extends BaseAdapter {
        private List<EnteredLoansAidsEntity> mLoansList;
        private Context mContext = null;

        public LoansAdapter(Context context, List<EnteredLoansAidsEntity> loans) {
            mLoansList = loans;
            this.mContext = context;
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
            // Rows have no stable key, so the position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Declared final so the click listener below captures this row's entity.
            final EnteredLoansAidsEntity data = mLoansList.get(position);

            ViewHolder holder;
            // A null convertView means no recycled row is available: inflate a new one and cache
            // its views in a holder. Otherwise the holder stored in the tag is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_loans_layout, null);
                holder = new ViewHolder();
                holder.textViewAmount = (TextView) convertView.findViewById(R.id.textViewAmount);
                holder.textViewLoanDate = (TextView) convertView.findViewById(R.id.textViewLoanDate);
                holder.textViewMonthlyPayment = (TextView) convertView.findViewById(R.id.textViewMonthlyPayment);
                holder.textViewLoanDesc = (TextView) convertView.findViewById(R.id.textViewLoanDesc);
                holder.textViewLoanReason = (TextView) convertView.findViewById(R.id.textViewLoanReason);
                holder.buttonDetails = (Button) convertView.findViewById(R.id.buttonDetails);

                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();

            // Set on every bind, so a recycled row always shows the button whatever its earlier
            // state.
            holder.buttonDetails.setVisibility(View.VISIBLE);
            holder.textViewAmount.setText(data.getLoanAmount());
            holder.textViewLoanDate.setText(data.getLoanDate());
            holder.textViewMonthlyPayment.setText(data.getMonthlyPayment());
            holder.textViewLoanDesc.setText(data.getLoanDesc());
            holder.textViewLoanReason.setText(data.getReasonDesc());

            // A new listener is set on each bind and replaces the one from the row's previous
            // position, so a click always opens the entity currently shown.
            holder.buttonDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(StudentLoansActivity.this,
                            LoanDetailsActivity.class);
                    intent.putExtra("ENABLE_ENITIY", enableEntity);
                    intent.putExtra("LOAN_ENTITY", data);
                    startActivity(intent);
                    // Runs after startActivity, so the fade animations apply to this transition.
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });

            return convertView;
        }

        /**
         * Holds the row's child views so binding avoids repeated findViewById calls.
         */
        class ViewHolder {
            TextView textViewAmount, textViewLoanDate, textViewMonthlyPayment, textViewLoanDesc, textViewLoanReason;
            Button buttonDetails;
        }
    }


}
