/*
 * Static helpers for moving between screens, either keeping or finishing the calling activity and
 * optionally passing a bundle as extras, and for ending the app by finishing an activity and
 * killing the current process.
 */
package com.ats.android.util.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;

public class UIUtil {
	private UIUtil() {		
	}
	
	public static void startActivityWithoutFinishOld(Context context, Class<? extends Activity> cls) {
		Intent intent = new Intent(context, cls);
		context.startActivity(intent);	
	}
	
	public static void startActivity(Context context, Class<? extends Activity> cls) {
		// The context must be an Activity; any other Context fails this cast before the new
		// activity is started.
		finishActivity((Activity) context);
		Intent intent = new Intent(context, cls);
		context.startActivity(intent);						
	}	
	
	public static void startActivity(Context context, Class<? extends Activity> cls, Bundle bundle) {		
		finishActivity((Activity) context);
		Intent intent = new Intent(context, cls);
		intent.putExtras(bundle);
		context.startActivity(intent);						
	}

	public static void exitApp(Activity activity) {
		finishActivity(activity);
		exitApp();
	}

	public static void finishActivity(Activity activity) {
		activity.finish();
	}
	
	public static void exitApp() {
		Process.killProcess(Process.myPid());
	}
    
}
