package com.ats.android.jubail.student.app.util.network;

/**
 * Callback of one request: exactly one of the two methods is called, on the main thread.
 */
public interface ApiHandlerListener<T> {

    void onSuccess(T response);

    void onFail(Exception ex);
}
