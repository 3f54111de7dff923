/*
 * Lazily creates one Volley RequestQueue on the first getInstance call and returns that same
 * holder to every later caller, so any Context passed after the first call is ignored.
 */
package com.ats.android.jubail.student.app.util.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue, made with the application context.
 */
public class NetworkSingleton {

    private static NetworkSingleton instance;
    private RequestQueue queue;

    private NetworkSingleton(Context context) {
        // The application context lets the queue outlive whichever Activity asked first, without
        // holding that Activity.
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so two threads cannot both see null and build two queues.
     */
    public static synchronized NetworkSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkSingleton(context);
        }
        return instance;
    }

    public RequestQueue getQueue() {
        return queue;
    }
}
