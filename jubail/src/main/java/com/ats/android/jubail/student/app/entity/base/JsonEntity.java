/*
 * Base for entities parsed from a JSONObject; T lets getProperties return the subclass.
 */
package com.ats.android.jubail.student.app.entity.base;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonEntity<T> {
    public abstract T getProperties(JSONObject jsonObject) throws JSONException;
}
