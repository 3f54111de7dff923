/*
 * Lists the academic transactions the signed-in user has entered and lets them delete the ones
 * marked deletable. onCreate shows the progress bar and requests the list with the session's user
 * id and app language. TransactionsHandlerListener then either binds the result to
 * TransactionsAdapter or shows a toast when it is empty. A row's delete button opens a
 * confirmation dialog, and a confirmed delete sends that row's semester and transaction type.
 * DeleteHandlerListener closes the screen when the delete succeeds.
 */
package com.ats.android.jubail.student.app.activity.academic.entertransactions;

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
import com.ats.android.jubail.student.app.entity.academic.entertransaction.GetEnteredTransactionsEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class ShowAcademicTransactionActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout ;
	private UserSession userPref ;
	private ListView listViewAbsences;
	private TransactionsAdapter adapter ;
	private ProgressBar progressBar1 ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userPref = new UserSession(this);
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		// progressBar1 is looked up before the content layout is added, so it must already be part
		// of the base activity's layout rather than of R.layout.absences.
		progressBar1   = (ProgressBar) findViewById(R.id.progressBar1);
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));
		listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
		setHeadertitle(getResources().getString(R.string.show_academic_transaction));
		
		progressBar1.setVisibility(View.VISIBLE);
		// Appending an empty string turns the language value into a String whatever type
		// retrieveAppLang returns.
		ApiAcademicHandler.getInstance(ShowAcademicTransactionActivity.this).getEnteredTransactions(userPref.retrieveUserId(), userPref.retrieveAppLang()+""
				, new TransactionsHandlerListener());
	}

	private class TransactionsHandlerListener implements ApiHandlerListener<List<GetEnteredTransactionsEntity>>{

		@Override
		public void onSuccess(List<GetEnteredTransactionsEntity> response) {
			progressBar1.setVisibility(View.GONE);
			// An empty list leaves the ListView without an adapter and only shows a toast.
			if (response.size() > 0) {
				adapter = new TransactionsAdapter(ShowAcademicTransactionActivity.this, response);
				listViewAbsences.setAdapter(adapter);
			}else{
				showToast(R.string.err_msg_no_entered_transactions);
			}
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
			
		}
	
	}


	class TransactionsAdapter extends BaseAdapter{

		private Context mContext ;
		private List<GetEnteredTransactionsEntity> mTransactionsList ;
		/**
		 * Two background colors, white and a gray, are resolved once when the adapter is built,
		 * and getView picks one by row position.
		 */
		private int [] colors = new int[]  { getResources().getColor(R.color.white_color), getResources().getColor(R.color.gray_color2) };

		public TransactionsAdapter(Context context,List<GetEnteredTransactionsEntity> transactions) {
			mTransactionsList = transactions;
			this.mContext = context;
		}

		@Override
		public int getCount() {
			return mTransactionsList.size();
		}

		@Override
		public Object getItem(int position) {
			return  mTransactionsList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// data is final so that the delete listener created below can capture this row's
			// transaction.
			final GetEnteredTransactionsEntity data  = mTransactionsList.get(position);
			
			ViewHolder holder = null;
			// Rows are recycled. A cell is inflated and its views cached in a ViewHolder tag only
			// when convertView is null; otherwise the cached holder is reused and every field is
			// overwritten below.
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.cell_get_entered_transaction_layout, null);
				holder = new ViewHolder();
				holder.textViewFromSemester = (TextView) convertView.findViewById(R.id.textViewFromSemester);
				holder.textViewToSemester = (TextView) convertView.findViewById(R.id.textViewToSemester);
				holder.textViewDescription = (TextView) convertView.findViewById(R.id.textViewDescription);
				holder.textViewReason = (TextView) convertView.findViewById(R.id.textViewReason);
				holder.textViewStatus = (TextView) convertView.findViewById(R.id.textViewStatus);
				holder.textViewentryType = (TextView) convertView.findViewById(R.id.textViewentryType);
				holder.buttonDelete = (Button) convertView.findViewById(R.id.buttonLogin);
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			// With two colors, position 0 gets white, 1 gray, 2 white again, and so on.
			int colorPos = position % colors.length;
			convertView.setBackgroundColor(colors[colorPos]);
			holder.textViewFromSemester.setText(data.getFromSemester());
			holder.textViewToSemester.setText(data.getToSemester());
			holder.textViewDescription.setText(data.getTransactionDesc());
			holder.textViewStatus.setText(data.getTransactionStatus());
			holder.textViewReason.setText(data.getReasonDesc());
			holder.textViewentryType.setText(data.getEntryUser());

			// Visibility is set in both branches because a recycled row may still carry the state
			// of a different transaction.
			if (data.isEnableDelete()) {
				holder.buttonDelete.setVisibility(View.VISIBLE);
			}else {
				holder.buttonDelete.setVisibility(View.GONE);
			}
			// A new listener is set on every bind, so a recycled button always refers to the
			// transaction now shown in its row.
			holder.buttonDelete.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					createAndShowAlertDialog(getResources().getString(R.string.msg_confirm_delete)+ " ?" , data);
					
				}
			});


			return convertView;
		}

		class ViewHolder{
			TextView textViewFromSemester , textViewToSemester , textViewDescription ,textViewReason  , textViewentryType , textViewStatus ;
			Button buttonDelete ;
		}
	}
	private void createAndShowAlertDialog(String title , GetEnteredTransactionsEntity data){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				progressBar1.setVisibility(View.VISIBLE);
				// The delete request identifies the entry by user id, semester and transaction
				// type, not by its list position.
				ApiAcademicHandler.getInstance(ShowAcademicTransactionActivity.this).deleteEnteredTransaction(userPref.retrieveUserId(), data.getSemester(),
				data.getTransactionType(), new DeleteHandlerListener());
			}
		});
		builder.setNegativeButton(android.R.string.cancel , new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.dismiss();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private class DeleteHandlerListener implements ApiHandlerListener<String>{

		@Override
		public void onSuccess(String response) {
			progressBar1.setVisibility(View.GONE);
			showToast(R.string.msg_operation_success);
			// On success the activity finishes rather than reloading the list in place.
			finish();
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			// Like the other failure handlers, this shows the exception message itself as the
			// toast text.
			showToast(ex.getMessage());
		}
		
	}

}
