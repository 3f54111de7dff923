/*
 * Holds one course line of transcript detail read from JSON. It has semester code, description,
 * status and major, then course code, name, grade, credit hours, quality points, confirmed mark
 * and course status. AllTranscriptEntity creates one per element of transSemDtlTable and calls
 * getProperties, which copies all eleven keys and returns the same instance. Each row carries its
 * own semester fields next to the course fields, and this class does no grouping of rows.
 */
package com.ats.android.najran.student.app.entity.academic.transcrips;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TransSemDtlTableEntity extends JsonEntity<TransSemDtlTableEntity> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String semester;
    private String semesterDesc;
    private String semesterStatus;
    private String semesterMajor;
    private String courseCode;
    private String courseName;
    private String gradeDesc;
    /**
     * Credit hours and quality points are strings, so a JSON number such as 3 is stored as "3" and
     * any totals must be computed after parsing.
     */
    private String crdtHrs;
    private String qltyPoints;
    private String confirmedMark;
    private String courseStatus;

    /**
     * Reads eleven required keys, and a missing one throws JSONException after the earlier fields
     * are already overwritten. A JSON null is stored as the string "null" rather than a Java null,
     * because getString turns it into text.
     */
    @Override
    public TransSemDtlTableEntity getProperties(JSONObject jsonObject) throws JSONException {

        semester = jsonObject.getString("semester");
        semesterDesc = jsonObject.getString("semesterDesc");
        semesterStatus = jsonObject.getString("semesterStatus");
        semesterMajor = jsonObject.getString("semesterMajor");
        courseCode = jsonObject.getString("courseCode");
        courseName = jsonObject.getString("courseName");
        gradeDesc = jsonObject.getString("gradeDesc");
        crdtHrs = jsonObject.getString("crdtHrs");
        qltyPoints = jsonObject.getString("qltyPoints");
        confirmedMark = jsonObject.getString("confirmedMark");
        courseStatus = jsonObject.getString("courseStatus");
        // Returning this lets AllTranscriptEntity add the filled row to its list in one
        // expression.
        return this;
    }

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

    public String getSemesterStatus() {
        return semesterStatus;
    }

    public void setSemesterStatus(String semesterStatus) {
        this.semesterStatus = semesterStatus;
    }

    public String getSemesterMajor() {
        return semesterMajor;
    }

    public void setSemesterMajor(String semesterMajor) {
        this.semesterMajor = semesterMajor;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getGradeDesc() {
        return gradeDesc;
    }

    public void setGradeDesc(String gradeDesc) {
        this.gradeDesc = gradeDesc;
    }

    public String getCrdtHrs() {
        return crdtHrs;
    }

    public void setCrdtHrs(String crdtHrs) {
        this.crdtHrs = crdtHrs;
    }

    public String getQltyPoints() {
        return qltyPoints;
    }

    public void setQltyPoints(String qltyPoints) {
        this.qltyPoints = qltyPoints;
    }

    public String getConfirmedMark() {
        return confirmedMark;
    }

    public void setConfirmedMark(String confirmedMark) {
        this.confirmedMark = confirmedMark;
    }

    public String getCourseStatus() {
        return courseStatus;
    }

    public void setCourseStatus(String courseStatus) {
        this.courseStatus = courseStatus;
    }
}
