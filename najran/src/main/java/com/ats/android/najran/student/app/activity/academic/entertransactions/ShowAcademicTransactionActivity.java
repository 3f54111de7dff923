/*
 * Lists the current user's entered academic transactions and lets the user delete those the server
 * marks as deletable. onCreate inflates the list layout into the base activity's fragment
 * container, shows the progress bar and requests the transactions for the stored user id and
 * language. TransactionsHandlerListener hides the bar and binds the result through
 * TransactionsAdapter. A row's delete button opens a confirmation dialog whose positive button
 * sends the delete request, and DeleteHandlerListener closes the activity when that succeeds. Both
 * requests share one progress bar: each shows it before calling and each callback hides it again.
 */
package com.ats.android.najran.student.app.activity.academic.entertransactions;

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
import com.ats.android.najran.student.app.entity.academic.entertransaction.GetEnteredTransactionsEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class ShowAcademicTransactionActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout;
	private ProgressBar progressBar1;
	private ListView listViewAbsences;
	private UserSession userPref;
	private TransactionsAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userPref = new UserSession(this);
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		// The layout is added to the container before the list is looked up, because the list view
		// exists only inside this inflated layout.
		frameLayout.addView(LayoutInflater.from(this)
				.inflate(R.layout.absences, null));
		listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
		setHeadertitle(getResources().getString(
				R.string.show_academic_transaction));

		progressBar1.setVisibility(View.VISIBLE);
		// The language value is turned into a string by concatenating it with an empty string, and
		// the result arrives in TransactionsHandlerListener.
		ApiAcademicHandler.getInstance(this).getEnteredTransactions(
				userPref.retrieveUserId(),
				userPref.retrieveAppLang() + "", new TransactionsHandlerListener());
	}

	/**
	 * Binds the fetched list to rows. It is an inner class so it can read the activity's resources
	 * and call createAndShowAlertDialog from a row's button.
	 */
	class TransactionsAdapter extends BaseAdapter {

		private List<GetEnteredTransactionsEntity> mTransactionsList;

		private Context mContext;
		/**
		 * Row backgrounds alternate between these two colours, which are read from the enclosing
		 * activity's resources when the adapter is built.
		 */
		private int[] colors = new int[] {
				getResources().getColor(R.color.white_color),
				getResources().getColor(R.color.gray_color2) };

		public TransactionsAdapter(Context context,
				List<GetEnteredTransactionsEntity> transactions) {
			this.mTransactionsList = transactions;
			this.mContext = context;
		}

		@Override
		public int getCount() {
			return mTransactionsList.size();
		}

		@Override
		public Object getItem(int pos) {
			return mTransactionsList.get(pos);
		}

		@Override
		public long getItemId(int pos) {
			// Row ids are plain positions; no id is taken from the entity.
			return pos;
		}

		@Override
		public View getView(int position, View convertView,
				final ViewGroup parent) {

			final GetEnteredTransactionsEntity data = mTransactionsList
					.get(position);
			ViewHolder holder = null;

			// Views are inflated and their children looked up only when no recycled view is passed
			// in. On reuse, the holder stored as the view's tag saves the lookups.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.cell_get_entered_transaction_layout, null);
				holder = new ViewHolder();
				holder.textViewFromSemester = ((TextView) convertView
						.findViewById(R.id.textViewFromSemester));
				holder.textViewToSemester = ((TextView) convertView
						.findViewById(R.id.textViewToSemester));
				holder.textViewDescription = ((TextView) convertView
						.findViewById(R.id.textViewDescription));
				holder.textViewReason = ((TextView) convertView
						.findViewById(R.id.textViewReason));
				holder.textViewStatus = ((TextView) convertView
						.findViewById(R.id.textViewStatus));

				holder.textViewentryType = ((TextView) convertView
						.findViewById(R.id.textViewentryType));

				holder.buttonDelete = ((Button) convertView
						.findViewById(R.id.buttonLogin));
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Even positions get the first colour and odd ones the second; for example, position 3
			// gives 3 % 2 = 1. The colour is set on every bind because a recycled view keeps the
			// colour of the row it last showed.
			int colorPos = position % colors.length;
			convertView.setBackgroundColor(colors[colorPos]);

			holder.textViewFromSemester.setText(data.getFromSemester());
			holder.textViewToSemester.setText(data.getToSemester());
			holder.textViewDescription.setText(data.getTransactionDesc());
			holder.textViewStatus.setText(data.getTransactionStatus());
			holder.textViewReason.setText(data.getReasonDesc());
			holder.textViewentryType.setText(data.getEntryUser());

			// Visibility is set in both branches so that a recycled view never keeps a visible
			// button left over from a deletable row.
			if (data.isEnableDelete())
				holder.buttonDelete.setVisibility(View.VISIBLE);
			else {
				holder.buttonDelete.setVisibility(View.GONE);
			}

			// The listener is replaced on each bind so that the captured data is the row now
			// shown, not the row the recycled view first held.
			holder.buttonDelete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					createAndShowAlertDialog(getResources().getString(
							R.string.msg_confirm_delete) + " ?", data);

				}
			});

			return convertView;
		}

		class ViewHolder {

			TextView textViewDescription, textViewReason, textViewentryType,
					textViewFromSemester, textViewToSemester, textViewStatus;
			Button buttonDelete;
		}
	}

	private class TransactionsHandlerListener implements
			ApiHandlerListener<List<GetEnteredTransactionsEntity>> {

		@Override
		public void onSuccess(List<GetEnteredTransactionsEntity> response) {
			progressBar1.setVisibility(View.GONE);
			// An empty list leaves the list view without an adapter and only shows a toast.
			if (response.size() > 0) {
				adapter = new TransactionsAdapter(
						ShowAcademicTransactionActivity.this, response);
				listViewAbsences.setAdapter(adapter);
			} else {

				showToast(R.string.err_msg_no_entered_transactions);
			}
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());

		}
	}
	
	
	/**
	 * Builds the confirmation dialog with the prompt as its title. Only the positive button sends
	 * a request, passing the user id together with the row's semester and transaction type.
	 */
	private void createAndShowAlertDialog(String title, final GetEnteredTransactionsEntity data) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		// add a button
		builder.setPositiveButton(android.R.string.yes,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						progressBar1.setVisibility(View.VISIBLE);

						ApiAcademicHandler
								.getInstance(
										ShowAcademicTransactionActivity.this)
								.deleteEnteredTransaction(
										userPref.retrieveUserId(),
										data.getSemester(),
										data.getTransactionType(),
										new DeleteHandlerListener());

					}
				});

		// add a button
		builder.setNegativeButton(android.R.string.cancel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});

		// create and show the alert dialog
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private class DeleteHandlerListener implements
			ApiHandlerListener<String> {

		@Override
		public void onSuccess(String response) {
			progressBar1.setVisibility(View.GONE);

			showToast(R.string.msg_operation_success);
			// On success the activity is finished instead of reloading the list, so no refreshed
			// list is shown on this screen.
			finish();
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());

		}

	}
}
