/*
 * A Volley request for one JSON object reply; its constructor hands the URL and both listeners to
 * JsonObjectRequest unchanged, which makes it a GET.
 */
package com.ats.android.najran.student.app.util.network;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * GET request whose reply is one JSON object.
 */
public class JsonObjectAuthRequest extends JsonObjectRequest {

    public JsonObjectAuthRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
