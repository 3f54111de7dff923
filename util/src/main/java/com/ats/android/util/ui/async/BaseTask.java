package com.ats.android.util.ui.async;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Runs doWork off the UI thread behind a progress dialog, then routes the outcome to onResult or
 * onError.
 */
public abstract class BaseTask<T> extends AsyncTask<Object, Void, T> {

	public Exception exception;
	public ProgressDialog dialog;
	public Context context;	
	private String message;
	
	/**
	 * Leaves context and dialog unset; subclasses using this must assign dialog before execute,
	 * since onPreExecute and onPostExecute use it.
	 */
	protected BaseTask() {
		super();
	}
	
	/**
	 * Constructor
	 * @param context
	 */
	public BaseTask(Context context) {
		super();
		this.context = context;
		this.dialog = new ProgressDialog(context);
	}

	/**
	 * This method is executed before the task is executed.  The dialog is shown (i.e. spinner)
	 */
	@Override
	protected void onPreExecute() {
				
		// The message is read here, so setMessage must be called before execute.
		this.dialog.setMessage(getMessage());
		this.dialog.show();			
	}

	/**
	 * This method is executed in the background after onPreExecute
	 * 
	 * @param params
	 */
	@Override
	protected T doInBackground(Object... params) {		
		T result = null;
		try {
			result = doWork(params);			
		} catch (Exception e) {
			// Any exception is kept rather than thrown, and the result stays null.
			exception = e;
		}
		return result;
	}


	/**
	 * This method takes place after doInBackground
	 * 
	 * All Android UI manipulations should be done here
	 * @param result
	 */
	@Override
	protected void onPostExecute(T result) {
		// Dismiss only if still showing, so a dialog the user already closed is not touched.
		if (this.dialog.isShowing()) {
			this.dialog.dismiss();
		} 

		// A stored exception means onError runs and onResult is skipped.
		if (this.exception == null) {
			onResult(result);
		} else {
			onError();
		}
	}

	public abstract T doWork(Object... params) throws Exception;;

	/**
	 * 
	 * @param result
	 */
	public abstract void onResult(T result);

	public abstract void onError();

	/**
	 * Returns the message while the progress dialog is showing
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Sets the message to this given string while the progress dialog is showing
	 * @param message
	 */
	public void setMessage(String message) {
		this.message = message;
	}
}
