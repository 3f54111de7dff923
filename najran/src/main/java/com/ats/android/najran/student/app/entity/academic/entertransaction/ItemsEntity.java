/*
 * Holds one item read from JSON: a code, a description, a semester and an end semester, all kept
 * as strings. getProperties fills the fields from the object and returns the same instance, and
 * the accessors read or replace them afterwards.
 */
package com.ats.android.najran.student.app.entity.academic.entertransaction;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemsEntity extends JsonEntity<ItemsEntity> implements Serializable {

    private static final long serialVersionUID = 1L;
    private String itemCode;
    private String itemDesc;
    private String semester;
    private String endSemester;

    /**
     * All four keys are required. A missing one throws JSONException after the earlier fields are
     * already set, and non-string values are stored in their text form.
     */
    @Override
    public ItemsEntity getProperties(JSONObject jsonObject) throws JSONException {
        itemCode = jsonObject.getString("itemCode");
        itemDesc = jsonObject.getString("itemDesc");
        semester = jsonObject.getString("semester");
        endSemester = jsonObject.getString("endSemester");
        return this;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getEndSemester() {
        return endSemester;
    }

    public void setEndSemester(String endSemester) {
        this.endSemester = endSemester;
    }
}
