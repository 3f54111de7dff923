/*
 * Builds and shows alert dialogs with an optional title, icon and message and one, two or three
 * buttons whose labels come from string resources and whose clicks go to a caller-supplied
 * callback. Title and message are fixed at construction and reused by every show call, so one
 * builder can show several dialogs. The icon is applied only when a title is set. Callbacks
 * receive the dialog and the button's which value.
 */
package com.ats.android.util.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ats.android.util.R;

public class AlertDialogBuilder {
	private Context mContext;
	private String title;
	private String message;

	//Constructors
	public AlertDialogBuilder(Context context, String title, String message) {
		this.mContext = context;
		this.title = title;
		this.message = message;
	}

	public void showInfoDialog(int image, IShowInfoDialog iShowInfoDialog) {
		AlertDialog alertDialog = new AlertDialog.Builder(this.mContext).create();

		// Setting Dialog Title
		if (this.title != null) {
			alertDialog.setTitle(this.title);
			alertDialog.setIcon(image);
		}

		// Setting Dialog Message
		if (this.message != null) {
			alertDialog.setMessage(this.message);
		}

		// Setting OK Button
		String btnText = this.mContext.getResources().getString(R.string.dialog_info_ok);
		// A labelled setButton fills the positive button slot, and the dialog closes after the
		// callback returns, so the callback need not dismiss it.
		alertDialog.setButton(btnText, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				iShowInfoDialog.onConfirmClick(dialog, which);
			}
		});

		// Showing Alert Message
		alertDialog.show();
	}

	/**
	 * Receives the confirm click; which carries the positive button constant.
	 */
	public interface IShowInfoDialog {
		void onConfirmClick(DialogInterface dialog, int which);
	}


	public void showYesNoDialog(int image, IShowYesNoDialog iShowYesNoDialog) {

		AlertDialog.Builder dialog = new AlertDialog.Builder(this.mContext);

		// Setting Dialog Title
		if (this.title != null) {
			dialog.setTitle(this.title);
			dialog.setIcon(image);
		}

		// Setting Dialog Message
		if (this.message != null) {
			dialog.setMessage(this.message);
		}


		// Setting Confirmation Button
		String btnTextYes = this.mContext.getResources().getString(R.string.dialog_yes);
		dialog.setPositiveButton(btnTextYes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				iShowYesNoDialog.onYesClickListener(dialog, which);
				// Dismiss runs after the callback, so the callback still sees the dialog open.
				dialog.dismiss();
			}
		});

		// Setting No Button
		String btnTextNo = this.mContext.getResources().getString(R.string.dialog_no);
		dialog.setNegativeButton(btnTextNo, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				iShowYesNoDialog.onNoClickListener(dialog, which);

				dialog.dismiss();
			}
		});

		// Showing Alert Message
		AlertDialog alert = dialog.create();
		// Unlike the info and yes/no/cancel dialogs, this one is configured through the builder,
		// which creates the dialog only after all buttons are set.
		alert.show();
	}

	public interface IShowYesNoDialog {
		void onYesClickListener(DialogInterface dialog, int which);
		void onNoClickListener(DialogInterface dialog, int which);
	}


	public void showYesNoCancelDialog(int image, IShowYesNoCancelDialog iShowYesNoCancelDialog) {
		AlertDialog alertDialog = new AlertDialog.Builder(this.mContext).create();

		// Setting Dialog Title
		if (this.title != null) {
			alertDialog.setTitle(this.title);
			alertDialog.setIcon(image);
		}

		// Setting Dialog Message
		if (this.message != null) {
			alertDialog.setMessage(this.message);
		}

		// Setting Confirmation Button
		String btnTextYes = this.mContext.getResources().getString(R.string.dialog_yes);
		// setButton, setButton2 and setButton3 fill the positive, negative and neutral slots, so
		// Cancel appears as the neutral button.
		alertDialog.setButton(btnTextYes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				iShowYesNoCancelDialog.onYesClickListener(dialog, which);
			}
		});

		// Setting No Button
		String btnTextNo = this.mContext.getResources().getString(R.string.dialog_no);
		alertDialog.setButton2(btnTextNo, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				iShowYesNoCancelDialog.onNoClickListener(dialog, which);

			}
		});

		// Setting Cancel Button
		String btnTextCancel = this.mContext.getResources().getString(R.string.dialog_cancel);
		alertDialog.setButton3(btnTextCancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				iShowYesNoCancelDialog.onCancelClickListener(dialog, which);
			}
		});

		// Showing Alert Message
		alertDialog.show();
	}

	/**
	 * Each method matches one button slot, and which identifies the clicked slot, so a single
	 * listener can tell the buttons apart.
	 */
	public interface IShowYesNoCancelDialog {
		void onYesClickListener(DialogInterface dialog, int which);
		void onNoClickListener(DialogInterface dialog, int which);
		void onCancelClickListener(DialogInterface dialog, int which);
	}


}
