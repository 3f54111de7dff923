package com.ats.android.jubail.student.app.util.network;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

/**
 * A GET whose answer is a JSONArray. No header is added: nothing in the app names one.
 */
public class JsonArrayAuthRequest extends JsonArrayRequest {

    public JsonArrayAuthRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
