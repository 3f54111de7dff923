/*
 * Holds one category row read from JSON: code, description, an hours label and the category hours,
 * all as strings. getProperties fills them and returns the same instance, and the accessors above
 * it read or replace the values.
 */
package com.ats.android.najran.student.app.entity.academic.studentplan;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TakenCatsEntity extends JsonEntity<TakenCatsEntity> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String categoryCode;

    private String categoryDesc;

    private String hoursLabel;

    /**
     * categoryHrs is kept as text, so a JSON number such as 12 is stored as "12" and any
     * arithmetic needs the caller to parse it first.
     */
    private String categoryHrs;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public String getHoursLabel() {
        return hoursLabel;
    }

    public void setHoursLabel(String hoursLabel) {
        this.hoursLabel = hoursLabel;
    }

    public String getCategoryHrs() {
        return categoryHrs;
    }

    public void setCategoryHrs(String categoryHrs) {
        this.categoryHrs = categoryHrs;
    }

    /**
     * Each of the four keys must be present, or JSONException is thrown with the earlier fields
     * already replaced.
     */
    @Override
    public TakenCatsEntity getProperties(JSONObject jsonObject) throws JSONException {
        categoryCode = jsonObject.getString("categoryCode");
        categoryDesc = jsonObject.getString("categoryDesc");
        hoursLabel = jsonObject.getString("hoursLabel");
        categoryHrs = jsonObject.getString("categoryHrs");
        return this;
    }
}
