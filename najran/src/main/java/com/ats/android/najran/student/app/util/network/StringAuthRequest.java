package com.ats.android.najran.student.app.util.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * GET request whose reply body is passed on as plain text.
 */
public class StringAuthRequest extends StringRequest {

    public StringAuthRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
