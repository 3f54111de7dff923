/*
 * Collects a loan or aid request through a chain of pick-lists and then submits it. Pressing the
 * loan/aid button fetches the kinds and shows them through showAlert in mode 0; picking one stores
 * its value and enables the type button. The type button fetches that kind's types and shows them
 * in mode 1. Dismissing the type list fetches the chosen kind's conditions and shows them in a
 * message dialog. Save checks that both selections and both text fields are filled before it sends
 * the insert request. The selections live in shared fields where "-1" means nothing chosen, and
 * each request shows the shared progress bar that its callback hides.
 */
package com.ats.android.najran.student.app.activity.academic.loans;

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

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.academic.loans.LoanTypeDetailEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class EnterLoansAidsActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout;
	private ProgressBar progressBar1;
	private Button buttonChooseLoanOrAid, buttonChooseType, buttonSave;
	/**
	 * Parallel arrays: the description at index i is shown in the dialog, and the value at the
	 * same index is what gets sent to the server.
	 */
	private String[] loansOrAidsArrayDesc;
	private String[] loansOrAidsArrayValue;
	/**
	 * Same pairing for types: a picked index reads both arrays, so they must always be filled
	 * together from one response.
	 */
	private String[] typesArrayDesc;
	private String[] typesArrayValue;
	private String selectedLoanOrAidsDesc;
	/**
	 * "-1" marks that no kind has been picked yet; the save check and the dismiss check both
	 * compare against it.
	 */
	private String selectedLoanOrAidsValue = "-1";
	private String selectedTypeDesc;
	private String selectedTypeValue = "-1";
	private EditText EditTextReason, EditTextAmmount;
	private UserSession userPref;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userPref = new UserSession(this);

		frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
		progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
		frameLayout.addView(LayoutInflater.from(this).inflate(
				R.layout.enter_loan_aids_layout, null));
		buttonChooseLoanOrAid = (Button) findViewById(R.id.buttonChooseLoanrAid);
		buttonChooseType = (Button) findViewById(R.id.buttonChooseType);
		buttonSave = (Button) findViewById(R.id.buttonSave);
		EditTextAmmount = (EditText) findViewById(R.id.EditTextAmmount);
		EditTextReason = (EditText) findViewById(R.id.EditTextReason);

		this.setTitle(getResources().getString(R.string.loans_h));
		// initial details
		buttonChooseType.setEnabled(false);
		// The type button starts disabled and in this colour until showAlert stores a picked kind,
		// because the type lookup sends that kind's value.
		buttonChooseType.setBackgroundColor(getResources().getColor(
				R.color.bahit_color));
		progressBar1.setVisibility(View.GONE);

		buttonChooseLoanOrAid.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each press clears the earlier type choice and both text fields before fetching
				// kinds, so a type picked under an earlier kind cannot be saved with a new one.
				// The kind value itself stays until a new one is picked.
				buttonChooseType.setText(getResources().getString(
						R.string.choose_type));
				selectedTypeValue = "-1";
				EditTextAmmount.setText("");
				EditTextReason.setText("");

				progressBar1.setVisibility(View.VISIBLE);
				// webservice to get loan and aid kinds

				ApiAcademicHandler.getInstance(EnterLoansAidsActivity.this)
						.getLoansTypes(userPref.retrieveAppLang() + "",
								new LoanOrAidTypeHandlerListener());

			}
		});

		buttonChooseType.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The type request sends the stored kind value. The button is only enabled once
				// mode 0 of showAlert has stored that value.
				progressBar1.setVisibility(View.VISIBLE);
				// webservice to get the types of the selected loan or aid

				ApiAcademicHandler.getInstance(EnterLoansAidsActivity.this)
						.getLoanTypeDetail(userPref.retrieveAppLang() + "",
								selectedLoanOrAidsValue,
								new TypesHandlerListener());
			}
		});

		buttonSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Both values are parsed as integers, so each must hold an integer string. Either
				// one still being "-1" means a selection is missing.
				if (Integer.parseInt(selectedLoanOrAidsValue.trim()) == -1
						|| Integer.parseInt(selectedTypeValue.trim()) == -1)

					showToast(R.string.msg_fill_all_fields);
				else {
					// Empty text fields are checked only after both selections are made. This
					// branch shows the same message, but as a long toast.
					if (EditTextAmmount.getText().toString().equals("")
							|| EditTextReason.getText().toString().equals("")) {

						Toast.makeText(
								EnterLoansAidsActivity.this,
								getResources().getString(
										R.string.msg_fill_all_fields),
								Toast.LENGTH_LONG).show();

					} else {
						progressBar1.setVisibility(View.VISIBLE);

						// to save item details

						ApiAcademicHandler.getInstance(
								EnterLoansAidsActivity.this).insertLoanAids(
								userPref.retrieveUserId(),
								selectedLoanOrAidsValue + "",
								EditTextAmmount.getText().toString(),
								userPref.retrieveAppLang() + "",
								EditTextReason.getText().toString(),
								selectedTypeValue,
								new DoInsertHandlerListener());

					}

				}
			}
		});

	}

	/**
	 * Shows a non-cancelable list dialog in which operationType picks the arrays read by the
	 * chosen index: 0 for kinds and 1 for types. listString must be the description array of that
	 * mode, because the index is applied to both the description and value arrays of that mode.
	 * The lint suppression covers Builder.setOnDismissListener, which needs API 17.
	 */
	@SuppressLint("NewApi")
	public void showAlert(final int operationType, String[] listString,
			String title) {

		AlertDialog.Builder builder1 = new AlertDialog.Builder(EnterLoansAidsActivity.this);

		builder1.setTitle(title);
		builder1.setCancelable(false);

		builder1.setItems(listString, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int item) {

				switch (operationType) {
				// for loans or aids

				case 0:

					selectedLoanOrAidsDesc = loansOrAidsArrayDesc[item];
					selectedLoanOrAidsValue = loansOrAidsArrayValue[item];
					buttonChooseLoanOrAid.setText(selectedLoanOrAidsDesc);
					// Enabling the type button here is what unlocks the type lookup, and it swaps
					// the disabled colour for the active one.
					buttonChooseType.setEnabled(true);
					buttonChooseType.setBackgroundColor(getResources()
							.getColor(R.color.orange_button));

					break;

				// for types
				case 1:

					selectedTypeDesc = typesArrayDesc[item];
					selectedTypeValue = typesArrayValue[item];
					buttonChooseType.setText(selectedTypeDesc);

					break;
				}

			}
		});

		// A list dialog dismisses itself after an item is tapped, so this runs after onClick has
		// stored the choice. Conditions are fetched only when a type list closes and a kind has
		// been chosen; the request sends the kind's value, not the type's.
		builder1.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {

				// get condetions
				if (Integer.parseInt(selectedLoanOrAidsValue.trim()) != -1
						&& operationType == 1) {

					progressBar1.setVisibility(View.VISIBLE);
					ApiAcademicHandler.getInstance(EnterLoansAidsActivity.this)
							.getCondetions(selectedLoanOrAidsValue + "",
									userPref.retrieveAppLang() + "",
									new CondetionHandlerListener());

				}

			}

		});

		AlertDialog alert11 = builder1.create();
		alert11.show();

	}

	private class DoInsertHandlerListener implements ApiHandlerListener<String> {

		@Override
		public void onSuccess(String response) {

			progressBar1.setVisibility(View.GONE);
			// The server's reply text is shown as it is. The form is not cleared, so pressing save
			// again resends the same values.
			showToast(response);

		}

		@Override
		public void onFail(Exception ex) {

			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());

		}

	}

	private class CondetionHandlerListener implements

	ApiHandlerListener<String> {

		@Override
		public void onSuccess(String response) {

			progressBar1.setVisibility(View.GONE);

			AlertDialog.Builder builder = new AlertDialog.Builder(EnterLoansAidsActivity.this);
			// The conditions are shown as text and must be acknowledged, since the dialog cannot
			// be cancelled; the OK handler does nothing beyond the button's own dismiss.
			builder.setMessage(response)
					.setCancelable(false)
					.setPositiveButton(
							getResources().getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

								}
							});

			AlertDialog alert = builder.create();
			alert.show();
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());

		}

	}

	private class TypesHandlerListener implements

	ApiHandlerListener<List<LoanTypeDetailEntity>> {

		@Override
		public void onSuccess(List<LoanTypeDetailEntity> response) {

			progressBar1.setVisibility(View.GONE);

			// Both arrays are rebuilt on each fetch so their indexes match the list the dialog is
			// about to show.
			if (response.size() > 0) {
				typesArrayDesc = new String[response.size()];
				typesArrayValue = new String[response.size()];

				int i = 0;
				for (LoanTypeDetailEntity emp : response) {
					typesArrayDesc[i] = emp.getDescription();
					typesArrayValue[i] = emp.getValue();

					i = i + 1;
				}

				showAlert(1, typesArrayDesc,
						getResources().getString(R.string.choose_type));

			} else {
				// When the kind has no types, no dialog opens and the earlier type selection is
				// left as it is.
				showToast(R.string.msg_thereis_notype_forthis_item);
			}

		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());

		}

	}

	private class LoanOrAidTypeHandlerListener implements

	ApiHandlerListener<List<LoanTypeDetailEntity>> {

		@Override
		public void onSuccess(List<LoanTypeDetailEntity> response) {

			// An empty response opens no dialog, since it would have no items to pick.
			if (response.size() == 0) {
				progressBar1.setVisibility(View.GONE);
				return;
			}
			loansOrAidsArrayDesc = new String[response.size()];
			loansOrAidsArrayValue = new String[response.size()];
			int i = 0;
			for (LoanTypeDetailEntity emp : response) {
				loansOrAidsArrayDesc[i] = emp.getDescription();
				loansOrAidsArrayValue[i] = emp.getValue();

				i = i + 1;
			}

			progressBar1.setVisibility(View.GONE);
			showAlert(0, loansOrAidsArrayDesc, getResources().getString(
					R.string.choose_loan_aid));
		}

		@Override
		public void onFail(Exception ex) {
			progressBar1.setVisibility(View.GONE);
			showToast(ex.getMessage());

		}

	}

}
