/*
 * Shows the signed-in student's loans as a list. onCreate inflates a list layout into the shared
 * fragment container, shows the progress bar and requests the loans from ApiAcademicHandler with
 * the session's user id and language. The inner listener gets the result and hides the progress
 * bar. It then either binds a LoansAdapter or shows a toast when the list is empty or the call
 * fails. Each row shows one loan and a details button that opens LoanDetailsActivity with that
 * loan and the service entity this screen was started with.
 */
package com.ats.android.najran.student.app.activity.academic.loans;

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

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.academic.loans.EnteredLoansAidsEntity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class StudentLoansActivity extends BaseFragmentActivity {

  private ListView listView;
  private LoansAdapter adapter;
  private UserSession userPref;
  private ProgressBar progressBar1;
  private EnableServiceEntity enableEntity;
  private FrameLayout frameLayout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    userPref = new UserSession(this);

    frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
    progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
    // The list layout is inflated into the container first, so the ListView lookup on the next
    // lines can find it.
    frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.absences, null));

    listView = (ListView) findViewById(R.id.listViewAbsences);

    // The launching Intent must carry extras holding this serializable entity; it is only kept
    // here to be forwarded to the details screen.
    enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

    setHeadertitle(getResources().getString(R.string.show_loans));
    // The spinner is shown before the request starts, and both callbacks hide it, so it is cleared
    // on success, on an empty result and on failure.
    progressBar1.setVisibility(View.VISIBLE);

    // Concatenating with a String literal turns the stored language value into the text parameter
    // the request takes.
    ApiAcademicHandler.getInstance(this).studentLoans(userPref.retrieveUserId(),
            "" + userPref.retrieveAppLang(), new LoansHndlerListener());
  }

  private class LoansHndlerListener implements ApiHandlerListener<List<EnteredLoansAidsEntity>> {
    @Override
    public void onSuccess(List<EnteredLoansAidsEntity> response) {

      progressBar1.setVisibility(View.GONE);

      // With an empty list no adapter is set, so the list stays blank and only the message
      // explains why.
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
      showToast(ex.getMessage());
    }
  }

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
      // Row ids are simply the positions, so they are unique within one list but not tied to a
      // loan.
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

      final EnteredLoansAidsEntity data = mLoansList.get(position);
      ViewHolder holder = null;

      // Recycled rows keep their ViewHolder in the view's tag, so the child lookups run only when
      // a row is inflated for the first time.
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
      } else {
        holder = (ViewHolder) convertView.getTag();
      }

      // Every field and the button's visibility are set again on each bind, because a recycled row
      // still shows the values of the loan it last displayed.
      holder.buttonDetails.setVisibility(View.VISIBLE);
      holder.textViewAmount.setText(data.getLoanAmount());
      holder.textViewLoanDate.setText(data.getLoanDate());
      holder.textViewMonthlyPayment.setText(data.getMonthlyPayment());
      holder.textViewLoanDesc.setText(data.getLoanDesc());
      holder.textViewLoanReason.setText(data.getReasonDesc());

      // A new listener is attached on every bind so that it captures this position's loan; if a
      // recycled row kept its old listener, it would open the loan it showed before.
      holder.buttonDetails.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          Intent in = new Intent(StudentLoansActivity.this, LoanDetailsActivity.class);
          in.putExtra("ENABLE_ENITIY", enableEntity);
          in.putExtra("LOAN_ENTITY", data);
          startActivity(in);
          overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
      });

      return convertView;
    }

    /**
     * Holds the child views of one row so that rebinding a row does not search the view tree
     * again.
     */
    class ViewHolder {
      TextView textViewAmount,
              textViewLoanDate,
              textViewLoanReason,
              textViewMonthlyPayment,
              textViewLoanDesc;
      Button buttonDetails;
    }
  }

}
