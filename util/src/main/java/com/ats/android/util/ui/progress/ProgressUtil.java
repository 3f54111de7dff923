package com.ats.android.util.ui.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

public class ProgressUtil {

	private Context context = null;
	private ProgressDialog progressDialog = null;
	private IProgressUtil iProgressUtil = null;

	public ProgressUtil() {
		super();
	}

	/**
	 * Context and callback live in fields read by the task, so a second call on this instance
	 * replaces them for any task still running.
	 */
	public void performRequest(Context context, String msgToService,
			IProgressUtil iProgressUtil) {
		this.context = context;
		this.iProgressUtil = iProgressUtil;
		new ServerCommunication().execute(msgToService);
	}

	/** Async task class that perform server communication in background thread */
	private class ServerCommunication extends AsyncTask<String, String, String> {

		private ProgressDialog taskDialog = null;

		/** Async Update UI Handler */
		final Handler handler = new Handler() {
			// Posted from onPostExecute, so this runs after the callback's onPostExecute; the
			// dialog stays up until doInHandler returns.
			public void handleMessage(Message msg) {
				iProgressUtil.doInHandler(msg);
				taskDialog.dismiss();
			}
		};

		/** Before starting background thread */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = taskDialog = new ProgressDialog(context);

			// disable back button on progress dialog
			progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				// Back and Search are swallowed only while the dialog is showing; other keys pass
				// through.
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK || event
							.getKeyCode() == KeyEvent.KEYCODE_SEARCH)
							&& taskDialog.isShowing()) {
						return true;
					}
					return false;
				}
			});

			// set the onscreen message
			progressDialog.setMessage(iProgressUtil.setMessage());

			// indicate that that app is busy
			progressDialog.show();
			progressDialog.setCanceledOnTouchOutside(false);
		}

		/** perform the network call here */
		@Override
		protected String doInBackground(String... msgFrom) {
			String s = null;
			try {
				// Any exception is printed and the task yields null, which onPostExecute then
				// receives.
				s = iProgressUtil.doInBackgroundProcess(msgFrom);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return s;
		}

		/** update UI with response received **/
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// do post execute UI job
			iProgressUtil.onPostExecute(result);

			// do handler job & dismiss the progress
			handler.sendEmptyMessage(1);
		}
	}

	/*
	 * determines whether this device has connection to an internet data network
	 */
	public boolean isConnectingToInternet() {
		// context is set only by performRequest; calling this before it throws
		// NullPointerException.
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
