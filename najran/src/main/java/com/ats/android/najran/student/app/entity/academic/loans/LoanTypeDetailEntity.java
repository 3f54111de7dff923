/*
 * Maps a JSON object's description and value keys onto this instance. getProperties returns the
 * same object, so parsing and use can be chained in one expression.
 */
package com.ats.android.najran.student.app.entity.academic.loans;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One loan type, or one detail of a loan type: description and value.
 */
public class LoanTypeDetailEntity extends JsonEntity<LoanTypeDetailEntity> {

    private String description;
    private String value;

    @Override
    public LoanTypeDetailEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Both keys are required; getString throws JSONException for the first one that is
        // missing.
        description = jsonObject.getString("description");
        value = jsonObject.getString("value");
        return this;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }
}
