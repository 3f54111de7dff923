/*
 * Holds one penalty record parsed from a JSON object: the semester it was issued in, an issue
 * date, a note, a from/to semester range and the penalty text, all as strings. getProperties
 * copies nine keys into the fields and returns this, and the getters and setters read or overwrite
 * them afterwards.
 */
package com.ats.android.jubail.student.app.entity.personal;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class PunishmentsEntity extends JsonEntity<PunishmentsEntity>{


    /**
     * Each semester code has a paired description field (semester/semesterDesc,
     * fromSemester/fromSemesterDesc, toSemester/toSemesterDesc), and each is filled from its own
     * JSON key with nothing linking the two.
     */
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

    /**
     * Reads the keys in field order with getString. If a key is missing, JSONException is thrown:
     * fields read before it keep their new values and later ones keep their old ones. Dates and
     * semesters are stored as text, so no format or range check happens here, and a second call
     * simply overwrites all nine fields.
     */
    @Override
    public PunishmentsEntity getProperties(JSONObject json) throws JSONException {

        semester = json.getString("semester");
        semesterDesc = json.getString("semesterDesc");
        issueDate = json.getString("issueDate");
        note = json.getString("note");

        fromSemester = json.getString("fromSemester");
        fromSemesterDesc = json.getString("fromSemesterDesc");
        toSemester = json.getString("toSemester");
        toSemesterDesc = json.getString("toSemesterDesc");
        penalty = json.getString("penalty");

        return this;
    }
}
