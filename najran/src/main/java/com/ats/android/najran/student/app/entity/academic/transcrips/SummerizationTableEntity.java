/*
 * Holds one summary row of transcript totals read from JSON: a header plus attempted, earned and
 * graded hours, points and GPA. AllTranscriptEntity builds one per element of its
 * summerizationTable array, and getProperties returns the same filled instance.
 */
package com.ats.android.najran.student.app.entity.academic.transcrips;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SummerizationTableEntity extends JsonEntity<SummerizationTableEntity> implements Serializable {

    private static final long serialVersionUID = 1L;
    private String header;
    /**
     * Hours, points and GPA are stored as text, so a JSON number like 3.5 becomes "3.5" and
     * callers must parse it before doing arithmetic.
     */
    private String attemptedHrs;
    private String earnedHrs;
    private String gradedHrs;
    private String semesterPoints;
    private String semesterGPA;

    /**
     * All six keys are required. A missing key throws JSONException, which also aborts the
     * enclosing AllTranscriptEntity parse.
     */
    @Override
    public SummerizationTableEntity getProperties(JSONObject jsonObject) throws JSONException {
        header = jsonObject.getString("header");
        attemptedHrs = jsonObject.getString("attemptedHrs");
        earnedHrs = jsonObject.getString("earnedHrs");
        gradedHrs = jsonObject.getString("gradedHrs");
        semesterPoints = jsonObject.getString("semesterPoints");
        semesterGPA = jsonObject.getString("semesterGPA");
        return this;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getAttemptedHrs() {
        return attemptedHrs;
    }

    public void setAttemptedHrs(String attemptedHrs) {
        this.attemptedHrs = attemptedHrs;
    }

    public String getEarnedHrs() {
        return earnedHrs;
    }

    public void setEarnedHrs(String earnedHrs) {
        this.earnedHrs = earnedHrs;
    }

    public String getGradedHrs() {
        return gradedHrs;
    }

    public void setGradedHrs(String gradedHrs) {
        this.gradedHrs = gradedHrs;
    }

    public String getSemesterPoints() {
        return semesterPoints;
    }

    public void setSemesterPoints(String semesterPoints) {
        this.semesterPoints = semesterPoints;
    }

    public String getSemesterGPA() {
        return semesterGPA;
    }

    public void setSemesterGPA(String semesterGPA) {
        this.semesterGPA = semesterGPA;
    }
}
