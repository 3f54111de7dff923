/*
 * Reads one semester's item value and description from a JSON object into this instance.
 * getProperties fills the fields in place and returns the same object; until it runs, both getters
 * return null.
 */
package com.ats.android.najran.student.app.entity.academic.entertransaction;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One semester that a postponement may cover.
 */
public class PostponementSemestersEntity extends JsonEntity<PostponementSemestersEntity> {

    private String itemValue;
    private String itemDesc;

    @Override
    public PostponementSemestersEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Both keys are required: if itemValue is missing, getString throws JSONException before
        // itemDesc is read.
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
