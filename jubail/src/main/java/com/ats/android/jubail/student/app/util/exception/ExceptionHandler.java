/*
 * Handles an uncaught exception by building a text report from the stack trace and from the device
 * and firmware fields of android.os.Build. It starts ErrorActivity with that report and session
 * details as intent extras, then ends the current process. The Activity given to the constructor
 * is used both as the context for UserSession and to launch the error screen.
 */
package com.ats.android.jubail.student.app.util.exception;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.ats.android.jubail.student.app.activity.exception.ErrorActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    

    private final String LINE_SEPARATOR = "\n";

    /**
     * Activity used to start ErrorActivity and to build UserSession; it is held for as long as the
     * handler exists.
     */
    private final Activity myContext;

    /**
     * Created inside uncaughtException rather than in the constructor, so session data is read at
     * crash time.
     */
    private UserSession userPref;

    

    

    public ExceptionHandler(Activity context) {

        myContext = context;

    }

    

    

    

    /**
     * The suppression covers Build.VERSION.SDK, a deprecated string field read below.
     */
    @SuppressWarnings("deprecation")

    @Override

    public void uncaughtException(Thread thread, Throwable exception) {

        // Captures the full printStackTrace output, including any chained causes, as one string
        // for the report.
        StringWriter stackTrace = new StringWriter();

        exception.printStackTrace(new PrintWriter(stackTrace));

        String errorInfo = stackTrace.toString();



        String brand = android.os.Build.BRAND;

        String device = android.os.Build.DEVICE;

        String model = android.os.Build.MODEL;

        String id = android.os.Build.ID;

        String product = android.os.Build.PRODUCT;



        String SDKAndroid = android.os.Build.VERSION.SDK;

        String release = android.os.Build.VERSION.RELEASE;

        String incremental = android.os.Build.VERSION.INCREMENTAL;



        userPref = new UserSession(myContext);



        Intent intent = new Intent (myContext, ErrorActivity.class);

        // The report has three sections in order: cause, device and firmware. Each entry is a
        // label, its value and a newline.
        StringBuilder report = new StringBuilder();

        report.append("************ CAUSE OF ERROR ************\n\n");

        report.append(errorInfo);

        report.append("\n************ DEVICE INFORMATION ***********\n");

        report.append("Brand: ");

        report.append(brand);

        report.append(LINE_SEPARATOR);

        report.append("Device: ");

        report.append(device);

        report.append(LINE_SEPARATOR);

        report.append("Model: ");

        report.append(model);

        report.append(LINE_SEPARATOR);

        report.append("Id: ");

        report.append(id);

        report.append(LINE_SEPARATOR);

        report.append("Product: ");

        report.append(product);

        report.append(LINE_SEPARATOR);

        report.append("\n************ FIRMWARE ************\n");

        report.append("SDK: ");

        report.append(SDKAndroid);

        report.append(LINE_SEPARATOR);

        report.append("Release: ");

        report.append(release);

        report.append(LINE_SEPARATOR);

        report.append("Incremental: ");

        report.append(incremental);

        report.append(LINE_SEPARATOR);



        intent.putExtra("error", report.toString());

        intent.putExtra("password",userPref.retrieveStudentDetails().getPassword());

        intent.putExtra("userName",userPref.retrieveUserId());

        // The error screen is launched before the process is ended. System.exit with status 10
        // follows killProcess as a second way to end the process.
        myContext.startActivity(intent);



        android.os.Process.killProcess(android.os.Process.myPid());

        System.exit(10);

    }

}
