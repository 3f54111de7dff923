/*
 * Shows the signed-in student's entered loan and aid requests in a list, fetched with the user id
 * and app language from UserSession. Each row can offer a delete button that sends the row's
 * sequence number to the server and then refetches the whole list through the same
 * LoansHndlerListener. The shared progress bar is shown before every request and hidden in every
 * success or failure callback. The list lives in the layout added to Fragment_Container, so that
 * layout must be inflated before listViewAbsences is looked up.
 */
package com.ats.android.najran.student.app.activity.academic.loans;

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

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.academic.loans.EnteredLoansAidsEntity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class EnteredLoansAidsActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout;
	private ListView listView;
	private LoansAdapter adapter;
	private ProgressBar progressBar1;
	private UserSession userPref;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		// The session object supplies the user id and language for both the initial load and each
		// reload after a delete.
		userPref=new UserSession(EnteredLoansAidsActivity.this);
		frameLayout=(FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1=(ProgressBar) findViewById(R.id.progressBar1);
		// The list view is part of this inflated layout, so the addView must run before
		// findViewById for listViewAbsences, which would otherwise return null.
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));

		listView=(ListView) findViewById(R.id.listViewAbsences);

		Bundle b=getIntent().getExtras();
		// The launching intent must carry extras, because getExtras() returns null when there are
		// none and the getSerializable call would then throw.
		EnableServiceEntity enableEntity=(EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");
		setHeadertitle(getResources().getString(R.string.aids_loans));

		progressBar1.setVisibility(View.VISIBLE);
		// Concatenating with "" turns the language value into the String the request takes.
		ApiAcademicHandler.getInstance(this).enteredLoansAids(userPref.retrieveUserId(), ""+userPref.retrieveAppLang(), new LoansHndlerListener());
	}

	/**
	 * This listener serves both the first load and every reload after a delete, and each success
	 * replaces the adapter with a new one built on the latest response.
	 */
	private class LoansHndlerListener implements ApiHandlerListener<List<EnteredLoansAidsEntity>> {

		@Override
		public void onSuccess(List<EnteredLoansAidsEntity> response) {

			progressBar1.setVisibility(View.GONE);
			adapter=new LoansAdapter(EnteredLoansAidsActivity.this, response);
			listView.setAdapter(adapter);
			// An empty response still gets an empty adapter, so rows left over from before a
			// reload are cleared before the toast shows.
			if (response.size() ==0) {
				showToast(R.string.err_msg_no_entered_loans);
			}
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}

	class LoansAdapter extends BaseAdapter {

		private List<EnteredLoansAidsEntity> mLoansList;
		private Context mContext;

		public LoansAdapter(Context context, List<EnteredLoansAidsEntity> loans) {
			mLoansList=loans;
			mContext=context;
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
			return position;
		}

		/**
		 * Rows are recycled, so every field, the delete button's visibility and its click listener
		 * are set again on each call rather than only when the view is first inflated.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			final EnteredLoansAidsEntity data=mLoansList.get(position);
			final ViewHolder holder;
			// The holder is created only for a newly inflated row and stored as its tag, and
			// recycled rows read it back instead of repeating the findViewById lookups.
			if (convertView==null) {
				convertView=LayoutInflater.from(mContext).inflate(R.layout.cell_loans_layout, null);
				holder=new ViewHolder();
				holder.textViewAmount=(TextView) convertView.findViewById(R.id.textViewAmount);
				holder.textViewLoanDate=(TextView) convertView.findViewById(R.id.textViewLoanDate);
				holder.textViewMonthlyPayment=(TextView) convertView.findViewById(R.id.textViewMonthlyPayment);
				holder.textViewLoanDesc=(TextView) convertView.findViewById(R.id.textViewLoanDesc);
				holder.buttonDelete=(Button) convertView.findViewById(R.id.buttonDelete);
				holder.textViewLoanReason=(TextView) convertView.findViewById(R.id.textViewLoanReason);
				holder.tvSemester=(TextView) convertView.findViewById(R.id.tvSemester);
				holder.tvStatus=(TextView) convertView.findViewById(R.id.tvStatus);
				convertView.setTag(holder);
			}
			else {
				holder=(ViewHolder) convertView.getTag();
			}
			holder.textViewAmount.setText(data.getLoanAmount());
			holder.textViewLoanDate.setText(data.getLoanDate());
			holder.textViewMonthlyPayment.setText(data.getMonthlyPayment());
			holder.textViewLoanDesc.setText(data.getLoanDesc());
			holder.textViewLoanReason.setText(data.getReasonDesc());
			holder.tvSemester.setText(data.getSemester());
			holder.tvStatus.setText(data.getStatus());

			// Both branches set visibility because a recycled row keeps its old state, so a row
			// that showed delete could otherwise keep showing it for a request that cannot be
			// deleted.
			if (data.isEnableDelete()) {
				holder.buttonDelete.setVisibility(View.VISIBLE);
			}
			else {
				holder.buttonDelete.setVisibility(View.GONE);
			}
			// The listener is replaced on every bind so that it captures this position's final
			// data, and a click deletes the row now shown, not the one the view last displayed.
			holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					progressBar1.setVisibility(View.VISIBLE);
					ApiAcademicHandler.getInstance(EnteredLoansAidsActivity.this).deleteEnteredLoansAids(userPref.retrieveUserId(), data.getSequenceNo(), new ApiHandlerListener<String>() {
						@Override
						public void onSuccess(String response) {
							progressBar1.setVisibility(View.GONE);
							// Only the text "true", ignoring case and surrounding whitespace,
							// counts as success: " TRUE\n" succeeds, while "false" or an empty
							// body shows the failure message.
							if (response.trim().equalsIgnoreCase("true")) {
								Toast.makeText(EnteredLoansAidsActivity.this, getResources().getString(R.string.msg_operation_success), Toast.LENGTH_LONG).show();
							}
							else {
								showToast(R.string.msg_operation_failed);
							}
							// Reload the list after the delete attempt
							progressBar1.setVisibility(View.VISIBLE);
							ApiAcademicHandler.getInstance(EnteredLoansAidsActivity.this).enteredLoansAids(userPref.retrieveUserId(), ""+userPref.retrieveAppLang(), new LoansHndlerListener());

						}
						@Override
						public void onFail(Exception ex) {
							// On a network failure no reload runs, so the list keeps its current
							// rows, including the one whose delete failed.
							progressBar1.setVisibility(View.GONE);
							showToast(ex.getMessage());
						}
					});
				}
			});
			return convertView;
		}

		class ViewHolder {
			TextView textViewAmount;
			TextView textViewLoanDate;
			TextView textViewMonthlyPayment;
			TextView textViewLoanDesc;
			Button buttonDelete;
			TextView textViewLoanReason;
			TextView tvSemester;
			TextView tvStatus;
		}
	}
}
