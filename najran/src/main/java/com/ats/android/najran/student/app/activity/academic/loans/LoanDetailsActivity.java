/*
 * Shows the payment rows of one loan, which arrives in the intent under LOAN_ENTITY together with
 * the service entity under ENABLE_ENITIY. The loan's sequence number, the user id and the app
 * language are sent through loanDetails. A non-empty result is bound to a display-only adapter,
 * and an empty one only produces a toast. The progress bar is shown before the request and hidden
 * in both callbacks.
 */
package com.ats.android.najran.student.app.activity.academic.loans;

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

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.academic.loans.EnteredLoansAidsEntity;
import com.ats.android.najran.student.app.entity.academic.loans.LoansDetailsEntity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class LoanDetailsActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout;
	private ListView listView;
	private LoansAdapter adapter;
	private EnteredLoansAidsEntity enteredLoansAidsEntity;
	private ProgressBar progressBar1;
	private UserSession userPref;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		userPref=new UserSession(LoanDetailsActivity.this);
		frameLayout=(FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1=(ProgressBar) findViewById(R.id.progressBar1);
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));
		listView=(ListView) findViewById(R.id.listViewAbsences);

		Bundle b=getIntent().getExtras();
		EnableServiceEntity enableEntity=(EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");
		// Both extras are required, because the loan entity is dereferenced for its sequence
		// number right after initViews.
		enteredLoansAidsEntity=(EnteredLoansAidsEntity) b.getSerializable("LOAN_ENTITY");
		initViews(enableEntity);

		progressBar1.setVisibility(View.VISIBLE);
		// The sequence number and language become strings through concatenation with "", so a
		// sequence number of 12 is sent as "12".
		ApiAcademicHandler.getInstance(this).loanDetails(userPref.retrieveUserId(),""+enteredLoansAidsEntity.getSequenceNo(), ""+userPref.retrieveAppLang(), new LoansHndlerListener());
	}

	private class LoansHndlerListener implements ApiHandlerListener<List<LoansDetailsEntity>> {

		@Override
		public void onSuccess(List<LoansDetailsEntity> response) {

			progressBar1.setVisibility(View.GONE);
			// An adapter is set only when rows exist, so an empty response leaves the list without
			// an adapter and only shows the missing-details message.
			if (response.size() >0) {
				adapter=new LoansAdapter(LoanDetailsActivity.this, response);
				listView.setAdapter(adapter);
			}
			else {
				showToast(R.string.missing_loan_details);
			}
		}

		/**
		 * The failure path shows the exception's message and leaves the list as it was.
		 */
		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}

	/**
	 * This adapter wraps the list it is given and only displays it, with no click handling on
	 * rows.
	 */
	class LoansAdapter extends BaseAdapter {

		private List<LoansDetailsEntity> mLoanDetailsList;
		private Context mContext;

		public LoansAdapter(Context context, List<LoansDetailsEntity> loanDetails) {
			mLoanDetailsList=loanDetails;
			mContext=context;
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
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LoansDetailsEntity data=mLoanDetailsList.get(position);
			ViewHolder holder;
			// New rows get a holder stored in their tag, and recycled rows reuse it, so each row's
			// views are looked up once.
			if (convertView==null) {
				convertView=LayoutInflater.from(mContext).inflate(R.layout.cell_loans_details_layout, null);
				holder=new ViewHolder();
				holder.textViewAmount=(TextView) convertView.findViewById(R.id.textViewAmount);
				holder.textViewMonth=(TextView) convertView.findViewById(R.id.textViewMonth);
				holder.textViewYear=(TextView) convertView.findViewById(R.id.textViewYear);
				holder.textViewPaymentType=(TextView) convertView.findViewById(R.id.textViewPaymentType);
				convertView.setTag(holder);
			}
			else {
				holder=(ViewHolder) convertView.getTag();
			}
			// All four fields are rewritten on each bind, so a recycled row never shows values
			// from a previous loan detail.
			holder.textViewAmount.setText(data.getAmount());
			holder.textViewMonth.setText(data.getMonth());
			holder.textViewYear.setText(data.getYear());
			holder.textViewPaymentType.setText(data.getPaymentType());

			return convertView;
		}

		class ViewHolder {
			TextView textViewAmount;
			TextView textViewMonth;
			TextView textViewYear;
			TextView textViewPaymentType;
		}
	}
}
