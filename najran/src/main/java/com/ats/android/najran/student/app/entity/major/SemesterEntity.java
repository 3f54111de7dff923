/*
 * Parses an itemValue and itemDesc pair from JSON into this instance and returns it from
 * getProperties; the getters return the two fields unchanged. The class is Serializable and has
 * only String fields, so the whole object can be serialized.
 */
package com.ats.android.najran.student.app.entity.major;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One value/description pair of the major-change lists (semester, study types, campuses,
 * faculties).
 */
public class SemesterEntity extends JsonEntity<SemesterEntity> implements Serializable {

    /**
     * Changing this id breaks deserialization of copies written with the old one.
     */
    private static final long serialVersionUID = 1L;

    private String itemValue;
    private String itemDesc;

    @Override
    public SemesterEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Both keys are required; getString throws JSONException for a missing one, and itemDesc
        // is not read if itemValue fails.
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
