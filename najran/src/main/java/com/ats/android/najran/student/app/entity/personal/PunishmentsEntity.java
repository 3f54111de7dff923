/*
 * Holds one punishment record read from JSON. getProperties copies nine string fields, including a
 * semester and a from/to semester range with their descriptions, and returns the same instance for
 * chaining. There are no nested lists, so parsing is a flat series of key lookups.
 */
package com.ats.android.najran.student.app.entity.personal;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the other entities in this package, this class does not itself declare Serializable.
 */
public class PunishmentsEntity extends JsonEntity<PunishmentsEntity> {
    private String semester;
    private String semesterDesc;
    private String issueDate;
    private String note;
    private String fromSemester;
    private String fromSemesterDesc;
    private String toSemester;
    private String toSemesterDesc;
    private String penalty;

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }

    public void setSemesterDesc(String semesterDesc) {
        this.semesterDesc = semesterDesc;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getFromSemester() {
        return fromSemester;
    }

    public void setFromSemester(String fromSemester) {
        this.fromSemester = fromSemester;
    }

    public String getFromSemesterDesc() {
        return fromSemesterDesc;
    }

    public void setFromSemesterDesc(String fromSemesterDesc) {
        this.fromSemesterDesc = fromSemesterDesc;
    }

    public String getToSemester() {
        return toSemester;
    }

    public void setToSemester(String toSemester) {
        this.toSemester = toSemester;
    }

    public String getToSemesterDesc() {
        return toSemesterDesc;
    }

    public void setToSemesterDesc(String toSemesterDesc) {
        this.toSemesterDesc = toSemesterDesc;
    }

    public String getPenalty() {
        return penalty;
    }

    public void setPenalty(String penalty) {
        this.penalty = penalty;
    }

    @Override
    public PunishmentsEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.semester = jsonObject.getString("semester");
        this.semesterDesc = jsonObject.getString("semesterDesc");
        this.issueDate = jsonObject.getString("issueDate");
        this.note = jsonObject.getString("note");
        this.fromSemester = jsonObject.getString("fromSemester");
        this.fromSemesterDesc = jsonObject.getString("fromSemesterDesc");
        this.toSemester = jsonObject.getString("toSemester");
        this.toSemesterDesc = jsonObject.getString("toSemesterDesc");
        this.penalty = jsonObject.getString("penalty");
        return this;
    }
}
