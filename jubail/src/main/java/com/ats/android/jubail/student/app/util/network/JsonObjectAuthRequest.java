package com.ats.android.jubail.student.app.util.network;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * A GET whose answer is a JSONObject. No header is added: nothing in the app names one.
 */
public class JsonObjectAuthRequest extends JsonObjectRequest {

    public JsonObjectAuthRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
