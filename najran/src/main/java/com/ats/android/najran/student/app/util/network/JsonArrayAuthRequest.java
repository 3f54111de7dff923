/*
 * A Volley request for a JSON array reply; its constructor hands the URL and both listeners to
 * JsonArrayRequest unchanged, which makes it a GET.
 */
package com.ats.android.najran.student.app.util.network;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;

/**
 * GET request whose reply is a JSON array.
 */
public class JsonArrayAuthRequest extends JsonArrayRequest {

    public JsonArrayAuthRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
