package com.ats.android.najran.student.app.util.network;

/**
 * Receives the outcome of one request: onSuccess with the parsed reply, or onFail.
 */
public interface ApiHandlerListener<T> {

    void onSuccess(T response);

    void onFail(Exception ex);
}
