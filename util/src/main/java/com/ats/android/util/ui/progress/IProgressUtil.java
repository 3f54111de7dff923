/*
 * Callbacks that ProgressUtil runs off and on the UI thread around its progress dialog.
 */
package com.ats.android.util.ui.progress;

import android.os.Message;

public interface IProgressUtil {
	String doInBackgroundProcess(String... msgsFrom) throws Exception;
	void onPostExecute(String result);
	boolean doInHandler(Message msg);
	String setMessage();
}
