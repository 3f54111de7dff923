/*
 * Serves as a thread's last-chance crash handler. On an uncaught exception it builds a plain-text
 * report from the stack trace and the device and firmware fields. It then opens the error screen
 * with that report and the stored user name and password, and ends the process. The activity given
 * to the constructor is both the launch context and the source of the session data.
 */
package com.ats.android.najran.student.app.util.exception;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.ats.android.najran.student.app.activity.exception.ErrorActivity;
import com.ats.android.najran.student.app.common.session.UserSession;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler 
{
	private final Activity myContext;
	private final String LINE_SEPARATOR = "\n";
	private UserSession userPref;

	
	public ExceptionHandler(Activity context) {
		this.myContext = context;
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		StringWriter stackTrace = new StringWriter();
		
		// Printing into a StringWriter captures the whole trace, including any "Caused by"
		// sections, as one string for the report.
		exception.printStackTrace(new PrintWriter(stackTrace));
		
		StringBuilder errorReport = new StringBuilder();
		errorReport.append("************ CAUSE OF ERROR ************\n\n");
		errorReport.append(stackTrace.toString());
		
		errorReport.append("\n************ DEVICE INFORMATION ***********\n");
		errorReport.append("Brand: ");
		errorReport.append(Build.BRAND);
		errorReport.append(LINE_SEPARATOR);
		errorReport.append("Device: ");
		errorReport.append(Build.DEVICE);
		errorReport.append(LINE_SEPARATOR);
		errorReport.append("Model: ");
		errorReport.append(Build.MODEL);
		errorReport.append(LINE_SEPARATOR);
		errorReport.append("Id: ");
		errorReport.append(Build.ID);
		errorReport.append(LINE_SEPARATOR);
		errorReport.append("Product: ");
		errorReport.append(Build.PRODUCT);
		errorReport.append(LINE_SEPARATOR);
		
		errorReport.append("\n************ FIRMWARE ************\n");
		errorReport.append("SDK: ");
		errorReport.append(Build.VERSION.SDK);
		errorReport.append(LINE_SEPARATOR);
		errorReport.append("Release: ");
		errorReport.append(Build.VERSION.RELEASE);
		errorReport.append(LINE_SEPARATOR);
		errorReport.append("Incremental: ");
		errorReport.append(Build.VERSION.INCREMENTAL);
		errorReport.append(LINE_SEPARATOR);
		
		// The session is read only at crash time, so the extras carry whatever user id and
		// password are stored when the exception arrives.
		userPref = new UserSession(myContext);
		Intent intent = new Intent(myContext, ErrorActivity.class);
		intent.putExtra("error", errorReport.toString());
		intent.putExtra("password", userPref.retrieveStudentDetails().getPassword());
		intent.putExtra("userName", userPref.retrieveUserId());
		
		myContext.startActivity(intent);
		
		// The process is ended straight after the error screen is requested, so no code from the
		// crashed state runs on; System.exit then ends the JVM with status 10.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);
	}
}
