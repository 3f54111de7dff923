/*
 * Lets a student submit a transaction request for one item by picking a reason and, for item code
 * "3", a from and a to semester. onCreate reads the EnableServiceEntity and ItemsEntity extras,
 * shows or hides the semester spinners by item code, and requests the reasons.
 * ReasonsHandlerListener fills the reason spinner and, for code "3", chains a
 * postponement-semester request whose listener fills both semester spinners from the same data.
 * Saving runs in two steps: the button sends the choices for validation, and save is called only
 * when validation returns an empty string. After a save, the reply is toasted and the activity
 * closes.
 */
package com.ats.android.najran.student.app.activity.academic.entertransactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.academic.entertransaction.ItemsEntity;
import com.ats.android.najran.student.app.entity.academic.entertransaction.PostponementSemestersEntity;
import com.ats.android.najran.student.app.entity.academic.entertransaction.ReasonsEntity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class ApologyActivity extends BaseFragmentActivity
{
	private UserSession userPref;

	private FrameLayout frameLayout;

	private EnableServiceEntity enableEntity;
	private ItemsEntity itemEntity;

	private Button buttonSave;
	private ProgressBar progressBar1;

	/**
	 * Reason labels shown in spinnerReason; listOfValues holds the matching codes at the same
	 * index, so a selected position maps straight to a code.
	 */
	private List<String> listOfStrings = new ArrayList<String>();
	private List<String> listOfValues = new ArrayList<String>();

	/**
	 * The from and to lists receive identical entries, and separate lists give each spinner its
	 * own adapter data.
	 */
	private List<String> listOfStringsFrom = new ArrayList<String>();
	private List<String> listOfValuesFrom = new ArrayList<String>();

	private List<String> listOfStringsTo = new ArrayList<String>();
	private List<String> listOfValuesTo = new ArrayList<String>();

	private Spinner spinnerReason;
	private Spinner spinnerFromSemester;
	/**
	 * Bound to the view with id spinnerPeriod.
	 */
	private Spinner spinnertoSemester;
	
	/**
	 * These stay null unless the item code is "3" and are passed to validation and saving as they are.
	 */
	private String fromSemester = null;
	private String toSemester = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		userPref = new UserSession(this);

		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);

		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.apology_layout, null));
		buttonSave = (Button) findViewById(R.id.buttonSave);
		spinnerReason = (Spinner) findViewById(R.id.spinnerReason);
		spinnerFromSemester = (Spinner) findViewById(R.id.spinnerFromSemester);
		spinnertoSemester = (Spinner) findViewById(R.id.spinnerPeriod);

		Bundle bnd = getIntent().getExtras();
		enableEntity = (EnableServiceEntity) bnd.getSerializable("ENABLE_ENITIY");

		// May be null, in which case no reasons are requested and the spinners stay empty.
		itemEntity = (ItemsEntity) bnd.getSerializable("ITEM_ENNTITY");

		initViews(enableEntity);

		if (itemEntity != null)
		{
			
			// Item code "2" needs no semester range
			if(itemEntity.getItemCode().trim().equals("2"))
			{
				spinnerFromSemester.setVisibility(View.GONE);
				spinnertoSemester.setVisibility(View.GONE);
			}
			else
			{
				// Any code other than "2" shows both semester spinners, though only code "3" loads
				// data into them.
				spinnerFromSemester.setVisibility(View.VISIBLE);
				spinnertoSemester.setVisibility(View.VISIBLE);
			}
			
			progressBar1.setVisibility(View.VISIBLE);
			// The untrimmed item code is sent here, while the comparisons above use a trimmed
			// copy.
			ApiAcademicHandler.getInstance(this).reasons(itemEntity.getItemCode(),
					 	userPref.retrieveAppLang() + "",
					new ReasonsHandlerListener());
		}

		buttonSave.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				
				
				// Semester values are read only for code "3"; for every other code fromSemester
				// and toSemester stay null when sent.
				if(itemEntity.getItemCode().trim().equals("3")) {
					int fromPosition = spinnerFromSemester.getSelectedItemPosition();
					int toPosition = spinnertoSemester.getSelectedItemPosition();
					// getSelectedItemPosition returns a negative value when a spinner has no
					// items, for example before the semester list arrives, so the click is ignored
					// without a message.
					if (fromPosition < 0 || toPosition < 0) {
						return;
					}
					fromSemester = listOfValuesFrom.get(fromPosition);
					toSemester = listOfValuesTo.get(toPosition);
				}
				
				int reasonPosition = spinnerReason.getSelectedItemPosition();
				if (reasonPosition < 0) {
					return;
				}
				
				// The button stays disabled through validation and saving; a rejected validation
				// and each failure re-enable it, while a successful save closes the activity.
				buttonSave.setEnabled(false);
				progressBar1.setVisibility(View.VISIBLE);
				
				// Example: with labels [A, B] and values [r1, r2] loaded, selected position 1
				// gives reasonCode r2, which is also handed to the listener for the save call.
				String reasonCode = listOfValues.get(reasonPosition);
				
				ApiAcademicHandler.getInstance(ApologyActivity.this).validateEnteredTransaction(
						userPref.retrieveUserId(), 
						itemEntity.getItemCode(),
						itemEntity.getSemester(),
						fromSemester,
						toSemester,
						reasonCode,
						userPref.retrieveAppLang() + "",
						new ValidateEnteredTransactionHandlerListener(reasonCode));
			}
		});
	}
	
	private class ValidateEnteredTransactionHandlerListener implements ApiHandlerListener<String> 
	{
		private final String reasonCode;

		ValidateEnteredTransactionHandlerListener(String reasonCode)
		{
			this.reasonCode = reasonCode;
		}

		@Override
		public void onSuccess(String response) 
		{
			// An empty response means the transaction passed validation
			if (response.trim().equals(""))
			{
				// The reason saved is the one that was sent for validation.
				
				ApiAcademicHandler.getInstance(ApologyActivity.this).saveEnteredTransaction(
						userPref.retrieveUserId(), 
				 		itemEntity.getSemester(),
				 		itemEntity.getItemCode(),
				 		reasonCode,
				 		userPref.retrieveStudentDetails().getStatusCode(),
				 		itemEntity.getEndSemester(),
				 		fromSemester,
				 		toSemester,
				 		userPref.retrieveAppLang() + "",
				 		userPref.retrieveStudentDetails().getStudyCode(),
				 		new SaveTransactionHandlerListener());
			}
			else
			{
				// A non-empty response is the server's rejection text; it is shown as is and the
				// user may correct the choices and retry.
				buttonSave.setEnabled(true);
				progressBar1.setVisibility(View.GONE);
				Toast.makeText(ApologyActivity.this, response, Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onFail(Exception ex)
		{
			buttonSave.setEnabled(true);
			progressBar1.setVisibility(View.GONE);
			Toast.makeText(ApologyActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
		}

	}

	private class ReasonsHandlerListener implements ApiHandlerListener<List<ReasonsEntity>>
	{

		@Override
		public void onSuccess(List<ReasonsEntity> response)
		{
			// The semester request starts before the reasons are bound, so the reason spinner and
			// the semester spinners fill independently of each other.
			if (itemEntity.getItemCode().trim().equals("3"))
			{
				ApiAcademicHandler.getInstance(ApologyActivity.this).postponementSemesters(itemEntity.getSemester(),
						userPref.retrieveStudentDetails().getDegreeCode(),
						userPref.retrieveAppLang() + "",
						new PostponementSemestersHandlerListener());
			}

			// Entries are appended, so each successful call adds to whatever the lists already
			// hold.
			for (ReasonsEntity postEntity : response)
			{
				listOfStrings.add(postEntity.getItemDesc());
				listOfValues.add(postEntity.getItemValue());
			}

			// With no reasons, spinnerReason gets no adapter, and a save click returns early on
			// the negative selection.
			if (response.size() > 0)
			{
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(ApologyActivity.this, R.layout.custom_spinner_item, listOfStrings);
				spinnerReason.setAdapter(adapter);
			}

			progressBar1.setVisibility(View.GONE);
		}

		@Override
		public void onFail(Exception ex)
		{
			progressBar1.setVisibility(View.GONE);
			Toast.makeText(ApologyActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	private class PostponementSemestersHandlerListener implements ApiHandlerListener<List<PostponementSemestersEntity>>
	{
		@Override
		public void onSuccess(List<PostponementSemestersEntity> response)
		{

			for (PostponementSemestersEntity postEntity : response)
			{
				listOfStringsFrom.add(postEntity.getItemDesc());
				listOfValuesFrom.add(postEntity.getItemValue());
				
				listOfStringsTo.add(postEntity.getItemDesc());
				listOfValuesTo.add(postEntity.getItemValue());
			}
			
			// Built even for an empty response; the spinners then have no items and a save click
			// for code "3" is ignored.
			ArrayAdapter<String> adapterFrom = new ArrayAdapter<String>(ApologyActivity.this, R.layout.custom_spinner_item, listOfStringsFrom);
			spinnerFromSemester.setAdapter(adapterFrom);
			
			ArrayAdapter<String> adapterTo = new ArrayAdapter<String>(ApologyActivity.this, R.layout.custom_spinner_item, listOfStringsTo);
			spinnertoSemester.setAdapter(adapterTo);

			progressBar1.setVisibility(View.GONE);
		}

		@Override
		public void onFail(Exception ex)
		{
			progressBar1.setVisibility(View.GONE);
			Toast.makeText(ApologyActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Runs after a validated save request; the button is left disabled on success because the
	 * activity closes.
	 */
	private class SaveTransactionHandlerListener implements ApiHandlerListener<String> 
	{

		@Override
		public void onSuccess(String response) 
		{
			progressBar1.setVisibility(View.GONE);
			Toast.makeText(ApologyActivity.this, response, Toast.LENGTH_LONG).show();
			finish();
		}

		@Override
		public void onFail(Exception ex) 
		{
			buttonSave.setEnabled(true);
			progressBar1.setVisibility(View.GONE);
			Toast.makeText(ApologyActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
		}
		
	}
}
