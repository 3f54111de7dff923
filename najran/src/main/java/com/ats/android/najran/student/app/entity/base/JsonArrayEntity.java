/*
 * Base for types that build a value of type T from a JSON array; subclasses supply getProperties.
 */
package com.ats.android.najran.student.app.entity.base;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class JsonArrayEntity<T> {

    public abstract T getProperties(JSONArray jsonArray) throws JSONException;
}
