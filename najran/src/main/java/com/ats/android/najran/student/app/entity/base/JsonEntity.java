/*
 * Base for types built from one JSON object; subclasses here return themselves as T.
 */
package com.ats.android.najran.student.app.entity.base;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonEntity<T> {

    public abstract T getProperties(JSONObject jsonObject) throws JSONException;
}
