/*
 * Parses one academic transaction from JSON. getProperties copies six strings and an activated
 * flag into this instance and returns the same object. There are no setters, so the values change
 * only when the object is parsed again.
 */
package com.ats.android.najran.student.app.entity.academic.transactions;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One academic transaction of the student.
 */
public class AcademicEntity extends JsonEntity<AcademicEntity> {

    /**
     * The field, key and getter all use the spelling opreation. The key string must match the JSON
     * name exactly, because getString throws JSONException when the key is absent.
     */
    private String opreation;
    private String semesterDesc;
    private String startSemester;
    private String endSemester;
    private String note;
    private String reason;
    private boolean activated;

    @Override
    public AcademicEntity getProperties(JSONObject jsonObject) throws JSONException {
        opreation = jsonObject.getString("opreation");
        semesterDesc = jsonObject.getString("semesterDesc");
        startSemester = jsonObject.getString("startSemester");
        endSemester = jsonObject.getString("endSemester");
        note = jsonObject.getString("note");
        reason = jsonObject.getString("reason");
        // activated is read last, so a missing or non-boolean value throws after all six strings
        // are already set.
        activated = jsonObject.getBoolean("activated");
        return this;
    }

    public String getOpreation() {
        return opreation;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }

    public String getStartSemester() {
        return startSemester;
    }

    public String getEndSemester() {
        return endSemester;
    }

    public String getNote() {
        return note;
    }

    public String getReason() {
        return reason;
    }

    public boolean isActivated() {
        return activated;
    }
}
