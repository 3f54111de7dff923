/*
 * Lists the aids granted to the signed-in student by calling studentAids with the user id and app
 * language. It reuses EnteredLoansAidsEntity and the cell_loans_layout row of the entered-requests
 * screen, but binds only five text fields and offers no delete action. Its LoansAdapter is an
 * inner class of this activity and separate from the adapter of the same name in
 * EnteredLoansAidsActivity.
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
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class StudentAidsActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout;
	private ListView listView;
	private LoansAdapter adapter;
	private ProgressBar progressBar1;
	private UserSession userPref;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		userPref=new UserSession(StudentAidsActivity.this);
		frameLayout=(FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1=(ProgressBar) findViewById(R.id.progressBar1);
		// The list view is inside this inflated layout, so the addView must come before the
		// findViewById lookup.
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));

		listView=(ListView) findViewById(R.id.listViewAbsences);

		Bundle b=getIntent().getExtras();
		// Extras must be present, since getSerializable is called on the result of getExtras()
		// without a null check.
		EnableServiceEntity enableEntity=(EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");
		setHeadertitle(getResources().getString(R.string.show_aids));

		progressBar1.setVisibility(View.VISIBLE);
		// The language is passed as a String built by concatenation, and the progress bar shown
		// just before is hidden in both callbacks.
		ApiAcademicHandler.getInstance(this).studentAids(userPref.retrieveUserId(), ""+userPref.retrieveAppLang(), new AidsHandlerListener());
	}

	private class AidsHandlerListener implements ApiHandlerListener<List<EnteredLoansAidsEntity>> {

		@Override
		public void onSuccess(List<EnteredLoansAidsEntity> response) {

			progressBar1.setVisibility(View.GONE);
			// An adapter is set only for a non-empty list, so an empty response leaves the list
			// without rows and shows the no-aids message.
			if (response.size()>0) {
				adapter=new LoansAdapter(StudentAidsActivity.this, response);
				listView.setAdapter(adapter);
			}
			else {
				showToast(R.string.err_msg_no_aids);
			}
		}

		/**
		 * On failure the exception's message is shown and no retry is made.
		 */
		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}

	class LoansAdapter extends BaseAdapter {

		private List<EnteredLoansAidsEntity> mAidsList;
		private Context mContext;

		public LoansAdapter(Context context, List<EnteredLoansAidsEntity> aids) {
			mAidsList=aids;
			mContext=context;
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
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final EnteredLoansAidsEntity data=mAidsList.get(position);
			final ViewHolder holder;
			if (convertView==null) {
				// The shared row layout also contains the delete, semester and status views, but
				// they are not looked up here, so they keep whatever state the layout defines.
				convertView=LayoutInflater.from(mContext).inflate(R.layout.cell_loans_layout, null);
				holder=new ViewHolder();
				holder.textViewAmount=(TextView) convertView.findViewById(R.id.textViewAmount);
				holder.textViewLoanDate=(TextView) convertView.findViewById(R.id.textViewLoanDate);
				holder.textViewMonthlyPayment=(TextView) convertView.findViewById(R.id.textViewMonthlyPayment);
				holder.textViewLoanDesc=(TextView) convertView.findViewById(R.id.textViewLoanDesc);
				holder.textViewLoanReason=(TextView) convertView.findViewById(R.id.textViewLoanReason);
				// Storing the holder in the tag lets a recycled row skip the lookups in the else
				// branch.
				convertView.setTag(holder);
			} else {
				holder=(ViewHolder) convertView.getTag();
			}

			// All five fields are set on every bind, so a recycled row shows only the current
			// aid's values.
			holder.textViewAmount.setText(data.getLoanAmount());
			holder.textViewLoanDate.setText(data.getLoanDate());
			holder.textViewMonthlyPayment.setText(data.getMonthlyPayment());
			holder.textViewLoanDesc.setText(data.getLoanDesc());
			holder.textViewLoanReason.setText(data.getReasonDesc());
			return convertView;
		}

		class ViewHolder {
			TextView textViewAmount;
			TextView textViewLoanDate;
			TextView textViewMonthlyPayment;
			TextView textViewLoanDesc;
			TextView textViewLoanReason;
		}
	}

}
