/*
 * Copies a reason's value and description from a JSON object into this instance, which
 * getProperties then returns. The two getters only expose what was parsed, since there are no
 * setters.
 */
package com.ats.android.najran.student.app.entity.academic.entertransaction;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One reason that an entered transaction may give.
 */
public class ReasonsEntity extends JsonEntity<ReasonsEntity> {

    private String itemValue;
    private String itemDesc;

    @Override
    public ReasonsEntity getProperties(JSONObject jsonObject) throws JSONException {
        // A missing itemValue throws JSONException here, so itemDesc keeps its previous value.
        itemValue = jsonObject.getString("itemValue");
        itemDesc = jsonObject.getString("itemDesc");
        return this;
    }

    public String getItemValue() {
        return itemValue;
    }

    public String getItemDesc() {
        return itemDesc;
    }
}
