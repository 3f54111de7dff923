/*
 * Shows a student's transcript as a list of terms once a chain of server checks has passed.
 * onCreate starts the chain with the halted check. Each listener then either stops with a dialog
 * or toast, or makes the next request: halted check, then CRF date check, then a CRF date update
 * if the user confirms, then the full transcript. The last listener fills the list through
 * TranscripsAdapter, and tapping a row opens TabActivity for that entry. Every failure callback
 * hides the progress bar and shows the exception message as a toast.
 */
package com.ats.android.najran.student.app.activity.academic.transcript;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class TranscriptActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout;
	private ListView listViewAbsences;
	private ProgressBar progressBar1;
	private TranscripsAdapter adapter;
	private UserSession userPref;
	/**
	 * Read from the launching intent and passed on unchanged to TabActivity when a row is tapped.
	 */
	private EnableServiceEntity enableEntity;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		userPref = new UserSession(this);

		// These views are looked up before the transcript layout is added, so they must already
		// exist in the hierarchy that is present after super.onCreate.
		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);

		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.transcript_layout, null));

		// This lookup only finds the list because the transcript layout was added to the container
		// on the line above.
		listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);

		Bundle bundle = getIntent().getExtras();

		// The activity must be started with extras; getExtras returns null when there are none,
		// and this call would then throw.
		enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");

		initViews(enableEntity);

		// The bar stays visible across the chained requests and is hidden only in callbacks that
		// end the chain or fail.
		progressBar1.setVisibility(View.VISIBLE);

		// First step of the chain; CheckHaltedHanlderListener decides whether to go on.
		ApiAcademicHandler.getInstance(this).checkHaltedTranscript(userPref.retrieveUserId(), userPref.retrieveStudentDetails().getStudyCode(), "" + userPref.retrieveAppLang(), new CheckHaltedHanlderListener());

		listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				// getItemAtPosition returns the adapter's getItem, so this is the
				// AllTranscriptEntity for the tapped term. It is sent together with the enable
				// entity.
				AllTranscriptEntity contact = (AllTranscriptEntity) listViewAbsences.getItemAtPosition(position);
				Intent intent = new Intent(TranscriptActivity.this, TabActivity.class);
				intent.putExtra("ENABLE_ENITIY", enableEntity);
				intent.putExtra("ALL_TRANSCRIPT_ENTITY", contact);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		});
	}

	/**
	 * Adapter with one row per transcript entry; it keeps the list it is given and does not copy
	 * it.
	 */
	private class TranscripsAdapter extends BaseAdapter {
		List<AllTranscriptEntity> list;
		private Context context;
		private LayoutInflater mInflater;

		TranscripsAdapter(Context context, List<AllTranscriptEntity> list) {
			this.context = context;
			this.list = list;
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are just the positions.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			final AllTranscriptEntity contact = list.get(position);
			// Rows are recycled: a new row is inflated and its text views are cached in a
			// ViewHolder tag only when no old view is offered.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.cell_transcript_layout, parent, false);
				holder = new ViewHolder();
				holder.textViewSemester = (TextView) convertView.findViewById(R.id.textViewSemester);
				holder.textViewSemesterStatus = (TextView) convertView.findViewById(R.id.textViewSemesterStatus);
				holder.textViewMajor = (TextView) convertView.findViewById(R.id.textViewMajor);
				holder.textViewSemesterGpa = (TextView) convertView.findViewById(R.id.textViewSemesterGpa);
				holder.textViewPlanType = (TextView) convertView.findViewById(R.id.textViewPlanType);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Each entry holds several tables, and only the first row of each is shown. Every
			// entry therefore needs at least one row in all four lists, or get(0) throws.
			holder.textViewSemester.setText(contact.getListOfSemesterTableEntity().get(0).getSemesterDesc());
			holder.textViewSemesterStatus.setText(contact.getListOfSemesterTableEntity().get(0).getSemesterStatus());
			holder.textViewMajor.setText(contact.getListOfTransSemDtlTableEntity().get(0).getSemesterMajor());
			holder.textViewSemesterGpa.setText(contact.getListOfSummerizationTableEntity().get(0).getSemesterGPA());
			holder.textViewPlanType.setText(contact.getListOfProbationTableEntity().get(0).getPlanType());

			return convertView;
		}

		class ViewHolder {
			TextView textViewSemester, textViewSemesterStatus, textViewMajor, textViewSemesterGpa, textViewPlanType;
		}
	}

	/**
	 * Last step of the chain: receives every transcript entry for the student.
	 */
	private class AllTranscriptHandlerListener implements ApiHandlerListener<List<AllTranscriptEntity>> {

		@Override
		public void onSuccess(List<AllTranscriptEntity> response) {

			progressBar1.setVisibility(View.GONE);

			// An empty list shows a message instead of setting an adapter, so the list stays
			// blank.
			if (response.size() > 0) {

				adapter = new TranscripsAdapter(TranscriptActivity.this, response);
				listViewAbsences.setAdapter(adapter);
			} else {
				showToast(R.string.err_msg_no_transcript);
			}
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}

	/**
	 * Runs after the user confirms the CRF dialog. Only "true" (ignoring surrounding whitespace)
	 * goes on to the transcript; any other response is shown as a toast.
	 */
	private class UpdateCRFDateHandlerListener implements ApiHandlerListener<String> {

		@Override
		public void onSuccess(String response) {
			if (response.trim().equals("true")) {
				// This is the same request as the blank-reply path in CheckCRFDateHandlerListener,
				// so both paths end in AllTranscriptHandlerListener.
				ApiAcademicHandler.getInstance(TranscriptActivity.this).allTranscript(userPref.retrieveUserId(), userPref.retrieveStudentDetails().getStudyCode(), "" + userPref.retrieveAppLang(), new AllTranscriptHandlerListener());
			} else {
				progressBar1.setVisibility(View.GONE);
				showToast(response);
			}
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}

	/**
	 * Second step. A blank reply fetches the transcript directly. Any other reply is shown as the
	 * message of a dialog the user must confirm.
	 */
	private class CheckCRFDateHandlerListener implements ApiHandlerListener<String> {

		@Override
		public void onSuccess(String response) {
			if (response.trim().equals("")) {
				ApiAcademicHandler.getInstance(TranscriptActivity.this).allTranscript(userPref.retrieveUserId(), userPref.retrieveStudentDetails().getStudyCode(), "" + userPref.retrieveAppLang(), new AllTranscriptHandlerListener());
			} else {

				AlertDialog.Builder builder = new AlertDialog.Builder(TranscriptActivity.this);
				// setCancelable(false) stops Back from closing the dialog, so OK is the only way
				// out, and OK sends the CRF date update for the current semester. The progress bar
				// stays visible while the dialog is up.
				builder.setMessage(response).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						ApiAcademicHandler.getInstance(TranscriptActivity.this).updateCRFDateTranscript(userPref.retrieveUserId(), userPref.retrieveStudentDetails().getStudyCode(), userPref.retrieveSemesterEntity().getCurrentSemester(), new UpdateCRFDateHandlerListener());
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}

	/**
	 * First step. A non-blank reply is a message that stops the chain: it is shown in a dialog and
	 * nothing more is requested.
	 */
	private class CheckHaltedHanlderListener implements ApiHandlerListener<String> {

		@Override
		public void onSuccess(String response) {
			if (response.trim().length() > 0) {
				progressBar1.setVisibility(View.GONE);
				AlertDialog.Builder builder = new AlertDialog.Builder(TranscriptActivity.this);
				builder.setMessage(response).setCancelable(false).setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
					// The button only closes the dialog; the transcript is not loaded afterwards.
					public void onClick(DialogInterface dialog, int id) {

					}
				});
				AlertDialog alert = builder.create();
				alert.show();

			} else {
				// Sends the student's degree, current semester, faculty, campus, gender and study
				// code with the app language. The reply goes to CheckCRFDateHandlerListener.
				ApiAcademicHandler.getInstance(TranscriptActivity.this).checkCRFDateTranscript(userPref.retrieveUserId(), userPref.retrieveStudentDetails().getDegreeCode(), userPref.retrieveSemesterEntity().getCurrentSemester(), userPref.retrieveStudentDetails().getFacultyId(), userPref.retrieveStudentDetails().getCampusNo(), userPref.retrieveStudentDetails().getGender(), userPref.retrieveStudentDetails().getStudyCode(), "" + userPref.retrieveAppLang(), new CheckCRFDateHandlerListener());
			}
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
	}
}
