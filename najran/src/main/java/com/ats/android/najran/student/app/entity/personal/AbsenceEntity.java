/*
 * Holds one course's absence record read from a JSON object. getProperties first turns each
 * element of the nested "absenceDetails" array into an AbsenceDetailsEntity, then copies eight
 * string fields. It returns the same instance, so a caller can write new
 * AbsenceEntity().getProperties(obj). The late and absence counts and the warning percentage stay
 * as text, exactly as the JSON gave them.
 */
package com.ats.android.najran.student.app.entity.personal;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AbsenceEntity extends JsonEntity<AbsenceEntity> implements Serializable{

   /**
    * Fixed stream version for Java serialization; serializing also requires every element in
    * listOfDetails to be serializable.
    */
   private static final long serialVersionUID = 1L;
    private String campus ;
    private String courseCode;
    private String courseName;
    private String activity;
    private String section;
    private String countLate;
    private String countAbsence;
    private String warningPercent;
    /**
     * Starts empty and getProperties appends to it, so the list matches the JSON array only when
     * the method runs once on a fresh object.
     */
    private List<AbsenceDetailsEntity> listOfDetails = new ArrayList<>();



    @Override
    public AbsenceEntity getProperties(JSONObject jsonObject) throws JSONException {
        // The array is looked up again on each pass. A missing "absenceDetails" key throws
        // JSONException here, before any scalar field is set. An empty array leaves the list
        // empty, and entries keep the array's order.
        for (int i = 0; i < jsonObject.getJSONArray("absenceDetails").length(); i++) {
            this.listOfDetails.add(new AbsenceDetailsEntity().getProperties(jsonObject.getJSONArray("absenceDetails").getJSONObject(i)));
        }
        // getString throws JSONException when a key is absent, and fields assigned before that key
        // keep their new values. countLate and countAbsence are stored as strings, so a caller
        // that compares them must parse them first.
        this.activity = jsonObject.getString("activity");
        this.campus = jsonObject.getString("campus");
        this.courseCode = jsonObject.getString("courseCode");
        this.courseName = jsonObject.getString("courseName");
        this.section = jsonObject.getString("section");
        this.countLate = jsonObject.getString("countLate");
        this.countAbsence = jsonObject.getString("countAbsence");
        this.warningPercent = jsonObject.getString("warningPercent");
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
        // Returns the live list, so changes a caller makes to it show up in this entity.
        return listOfDetails;
    }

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
