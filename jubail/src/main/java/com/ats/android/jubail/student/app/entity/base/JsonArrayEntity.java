/*
 * Base type for entities parsed from a JSONArray; subclasses return their result as T.
 */
package com.ats.android.jubail.student.app.entity.base;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class JsonArrayEntity<T> {
    public abstract T getProperties(JSONArray jsonArray) throws JSONException;
}
