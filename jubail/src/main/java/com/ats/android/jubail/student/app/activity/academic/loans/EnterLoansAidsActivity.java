/*
 * Collects a loan or aid request in three dependent steps and submits it. Picking the loan/aid
 * fetches the categories and shows them in a dialog; choosing one stores its value and enables the
 * type button. The type button then fetches the types for that loan/aid. Choosing a type stores it
 * and, when the dialog closes, fetches and shows the conditions of the chosen loan/aid. Save
 * checks that both selections and both text fields are filled before sending everything to
 * insertLoanAids.
 */
package com.ats.android.jubail.student.app.activity.academic.loans;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.academic.loans.LoanTypeDetailEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class EnterLoansAidsActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout ;
	private Button buttonChooseLoanOrAid ;
	private Button buttonChooseType ;
	private Button buttonSave ;
	private EditText EditTextAmmount  ,EditTextReason;
	private UserSession userPref ;
	private ProgressBar progressBar1 ;
	/**
	 * "-1" marks no selection. Both value fields are parsed with Integer.parseInt in the save and
	 * dismiss checks, so any value stored here must be an integer string or those checks throw
	 * NumberFormatException.
	 */
	private String selectedLoanOrAidsValue = "-1";
	private String selectedTypeValue = "-1";
	private String selectedTypeDesc;
	private String selectedLoanOrAidsDesc;
	/**
	 * These are parallel arrays: index i of a Desc array is the label shown in the dialog, and
	 * index i of the matching Value array is the code sent to the server. Each pair is rebuilt on
	 * every successful non-empty fetch.
	 */
	private String[] typesArrayDesc;
	private String[] typesArrayValue ;
	private String[] loansOrAidsArrayDesc;
	private String[] loansOrAidsArrayValue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userPref = new UserSession(this);

		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.enter_loan_aids_layout, null));

		buttonChooseLoanOrAid = (Button) findViewById(R.id.buttonChooseLoanrAid);
		buttonChooseType = (Button) findViewById(R.id.buttonChooseType);
		buttonSave = (Button) findViewById(R.id.buttonSave);
		EditTextAmmount = (EditText) findViewById(R.id.EditTextAmmount);
		EditTextReason = (EditText) findViewById(R.id.EditTextReason);
		
		setTitle(getResources().getString(R.string.loans_h));
		// Type selection stays disabled, with its own color, until a loan/aid is picked in case 0
		// of showAlert.
		buttonChooseType.setEnabled(false);
		buttonChooseType.setBackgroundColor(getResources().getColor(R.color.bahit_color));
		progressBar1.setVisibility(View.GONE);
		buttonChooseLoanOrAid.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The type label, amount and reason are reset before refetching, so save cannot
				// pair a newly chosen loan/aid with old input.
				buttonChooseType.setText(getResources().getString(R.string.choose_type));
				// the previously chosen type belongs to the old loan/aid
				selectedTypeValue = "-1";
				EditTextAmmount.setText("");
				EditTextReason.setText("");
				progressBar1.setVisibility(View.VISIBLE);
				ApiAcademicHandler.getInstance(EnterLoansAidsActivity.this).getLoansTypes(userPref.retrieveAppLang()+"", new LoanOrAidTypeHandlerListener());
				
			}
		});
		buttonChooseType.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				progressBar1.setVisibility(View.VISIBLE);
				// Types are requested for whatever loan/aid value is currently selected.
				ApiAcademicHandler.getInstance(EnterLoansAidsActivity.this).getLoanTypeDetail(userPref.retrieveAppLang()+"", 
						selectedLoanOrAidsValue, new TypesHandlerListener());
				
			}
		});
		buttonSave.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				// Selections are checked before the text fields. For example, with a loan/aid
				// chosen but selectedTypeValue still "-1", this branch shows the fill-all-fields
				// toast and nothing is sent.
				if (Integer.parseInt(selectedLoanOrAidsValue.trim()) == -1 || Integer.parseInt(selectedTypeValue.trim()) == -1) {
					showToast(R.string.msg_fill_all_fields);
				}else {
					// Only fully empty text is rejected; a field holding just spaces counts as
					// filled.
					if (EditTextAmmount.getText().toString().equals("") || EditTextReason.getText().toString().equals("")) {
						Toast.makeText(EnterLoansAidsActivity.this,
				getResources().getString(R.string.msg_fill_all_fields), Toast.LENGTH_LONG).show();
					}else{
						progressBar1.setVisibility(View.VISIBLE);
						// The arguments go in this order: user id, loan/aid value, amount,
						// language, reason, type value.
						ApiAcademicHandler.getInstance(EnterLoansAidsActivity.this).insertLoanAids(userPref.retrieveUserId(), 
								selectedLoanOrAidsValue+"", EnterLoansAidsActivity.this.EditTextAmmount.getText().toString(),
								userPref.retrieveAppLang()+"", EnterLoansAidsActivity.this.EditTextReason.getText().toString()
								, selectedTypeValue, new DoInsertHandlerListener());
					}
				}

			}
		});
		
	}
	@SuppressLint("NewApi")
	public void showAlert(final int operationType , final String[] array , String title){



		AlertDialog.Builder builder = new AlertDialog.Builder(EnterLoansAidsActivity.this);
		builder.setTitle(title);
		// Back presses and outside taps cannot close this dialog, so the user leaves it by picking
		// an item.
		builder.setCancelable(false);
		builder.setItems(array, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {



				switch (operationType) {
				case 0:
					selectedLoanOrAidsDesc = loansOrAidsArrayDesc[which];
					selectedLoanOrAidsValue = loansOrAidsArrayValue[which];
					buttonChooseLoanOrAid.setText(selectedLoanOrAidsDesc);
					buttonChooseType.setEnabled(true);
					buttonChooseType.setBackgroundColor(getResources().getColor(R.color.orange_button));
					break;
				case 1:
					selectedTypeDesc = typesArrayDesc[which];
					selectedTypeValue = typesArrayValue[which];
					buttonChooseType.setText(selectedTypeDesc);
					break;

				default:
					break;
				}}});
		// The dismiss listener runs after the item tap has been handled, so in a type dialog the
		// new type is already stored when the conditions are requested.
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			
			@Override
			public void onDismiss(DialogInterface dialog) {
				// after a type was picked, load and show the conditions of the chosen loan/aid
				if (Integer.parseInt(selectedLoanOrAidsValue.trim()) !=-1 && operationType == 1) {
					progressBar1.setVisibility(View.VISIBLE);
					ApiAcademicHandler.getInstance(EnterLoansAidsActivity.this).getCondetions(selectedLoanOrAidsValue+""
							, userPref.retrieveAppLang()+"", 
							new CondetionHandlerListener());
				}
				
			}
		});


		builder.show();
	}

	private class DoInsertHandlerListener implements ApiHandlerListener<String>{

		@Override
		public void onSuccess(String response) {
			progressBar1.setVisibility(View.GONE);
			// The server's response text is shown as the success message, and the form fields are
			// left as they are.
			showToast(response);
			
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
		
	}
	
	private class CondetionHandlerListener implements ApiHandlerListener<String>{

		@Override
		public void onSuccess(String response) {
			progressBar1.setVisibility(View.GONE);
			AlertDialog.Builder builder = new AlertDialog.Builder(EnterLoansAidsActivity.this);
			// The conditions are shown as a plain message in a non-cancelable dialog whose OK
			// button only closes it.
			builder.setMessage(response)
			.setCancelable(false)
			.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
				public void onClick(final DialogInterface dialog, final int id) {
				}
			});
			final AlertDialog alert = builder.create();
			alert.show();
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
		
	}
	private class TypesHandlerListener implements ApiHandlerListener<List<LoanTypeDetailEntity>>{

		@Override
		public void onSuccess(List<LoanTypeDetailEntity> response) {
			progressBar1.setVisibility(View.GONE);
			// For an empty list no dialog opens, and the user is told that the item has no types.
			if (response.size() > 0) {
				typesArrayDesc = new String[response.size()];
				typesArrayValue = new String[response.size()];
				int i = 0 ;
				// i walks in step with the list, so each description and value land at the same
				// index.
				for (LoanTypeDetailEntity type : response) {
					typesArrayDesc[i] = type.getDescription();
					typesArrayValue[i] = type.getValue();
					i++;
				}
				showAlert(1 , typesArrayDesc, getResources().getString(R.string.choose_type));
			}else{
				showToast(R.string.msg_thereis_notype_forthis_item);
			}
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
		
	}
	private class LoanOrAidTypeHandlerListener implements ApiHandlerListener<List<LoanTypeDetailEntity>>{

		@Override
		public void onSuccess(List<LoanTypeDetailEntity> response) {
			// An empty response opens no dialog, since it would have no items to pick.
			if (response.size() == 0) {
				progressBar1.setVisibility(View.GONE);
				return;
			}
			loansOrAidsArrayDesc = new String[response.size()];
			loansOrAidsArrayValue = new String[response.size()];
			int i = 0 ;
			for (LoanTypeDetailEntity type : response) {
				loansOrAidsArrayDesc[i] = type.getDescription();
				loansOrAidsArrayValue[i] = type.getValue();
				i++;
			}
			// The bar is hidden before the dialog opens; the empty-list path above hides it as
			// well.
			progressBar1.setVisibility(View.GONE);
			showAlert(0 , loansOrAidsArrayDesc, getResources().getString(R.string.choose_loan_aid));
			
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());
		}
		
	}

}
