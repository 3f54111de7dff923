/*
 * Holds one course's absence record read from a JSON object: a list of detail entries plus course,
 * section and count fields, all kept as text. getProperties fills the detail list first, then the
 * scalar fields, and returns the same instance so it can be chained after the constructor.
 */
package com.ats.android.jubail.student.app.entity.personal;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Absence entity.
 */
public class AbsenceEntity extends JsonEntity<AbsenceEntity> implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Created empty in the constructor, so it is non-null unless a caller passes null to
     * setListOfDetails.
     */
    private List<AbsenceDetailsEntity> listOfDetails;
    private String activity;
    private String campus;
    private String courseCode;
    private String courseName;
    private String section;

    /**
     * Counts and the warning percentage stay as the raw JSON strings; no number parsing happens
     * here.
     */
    private String countLate;
    private String countAbsence;
    private String warningPercent;

    public AbsenceEntity() {

        listOfDetails = new ArrayList<>();
    }

    /**
     * Appends one AbsenceDetailsEntity per element of "absenceDetails" without clearing the list,
     * so two calls with a three-element array leave six entries; an empty array adds nothing. A
     * missing key or unconvertible value throws JSONException, and because details load first, the
     * list can end up filled while the course fields keep their old values.
     */
    @Override
    public AbsenceEntity getProperties(JSONObject json) throws JSONException {

        // load list of details.

        for (int i = 0; i < json.getJSONArray("absenceDetails").length(); i++) {
            // The array is looked up again by key on every pass, for the bound and for the
            // element; each element must be a JSON object or getJSONObject throws.
            listOfDetails.add(new AbsenceDetailsEntity().getProperties(json.getJSONArray("absenceDetails").getJSONObject(i)));
        }

        activity = json.getString("activity");
        campus = json.getString("campus");
        courseCode = json.getString("courseCode");
        courseName = json.getString("courseName");
        section = json.getString("section");

        countLate = json.getString("countLate");
        countAbsence = json.getString("countAbsence");
        warningPercent = json.getString("warningPercent");

        return this;
    }

    public String getWarningPercent() {
        return warningPercent;
    }

    public void setWarningPercent(String warningPercent) {
        this.warningPercent = warningPercent;
    }

    public String getCountLate() {
        return countLate;
    }

    public void setCountLate(String countLate) {
        this.countLate = countLate;
    }

    public String getCountAbsence() {
        return countAbsence;
    }

    public void setCountAbsence(String countAbsence) {
        this.countAbsence = countAbsence;
    }

    public List<AbsenceDetailsEntity> getListOfDetails() {
        return listOfDetails;
    }

    /**
     * Replaces the reference outright, so a later getProperties call appends into the list set
     * here.
     */
    public void setListOfDetails(List<AbsenceDetailsEntity> listOfDetails) {
        this.listOfDetails = listOfDetails;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getCampus() {
        return campus;
    }

    public void setCampus(String campus) {
        this.campus = campus;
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

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }
}
