package com.ats.android.jubail.student.app.util.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * A GET whose answer is plain text. No header is added: nothing in the app names one.
 */
public class StringAuthRequest extends StringRequest {

    public StringAuthRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
