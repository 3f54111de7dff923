/*
 * Holds one offered course section as delivered in a JSON object, filled by getProperties and then
 * read or changed through accessors. getProperties copies each named key into its field and parses
 * every element of the timeTable array into a TimeTable appended to listOfTimeTable. It returns
 * the same instance for chaining. courseIndex is the only data field getProperties leaves alone,
 * so it stays null unless setCourseIndex is called.
 */
package com.ats.android.jubail.student.app.entity.registration.offered;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferedCoursesEntity extends JsonEntity<OfferedCoursesEntity> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String courseNumber;
   private String courseCode;
   private String courseEdition;
   /**
    * Held as text, unlike the int credit count of AttemptedCoursesEntity, so any arithmetic on it
    * needs parsing by the caller.
    */
   private String creditHours;
   private String section;
   private String courseName;
   private String activity;
   private String campusName;
   private String buildingName;
   private String instructor;
   private String studyCode;
   private String isClosed;
   private String detials;
   /**
    * Not read by getProperties; null until setCourseIndex assigns it.
    */
   private String courseIndex;
   private String gender;
   private String degree;
   private String statusColor;
   private String sectionTimes;
   private String sectionSeq;
   private String isMain;
   private String examPeriod;
   /**
    * Read with getBoolean, which accepts a JSON boolean or the text true or false and throws for
    * anything else.
    */
   private boolean showActivity;
   /**
    * getProperties appends here; starting empty, a fresh instance ends with exactly one TimeTable
    * per timeTable element.
    */
   private List<TimeTable> listOfTimeTable = new ArrayList<TimeTable>();


    @Override
    public OfferedCoursesEntity getProperties(JSONObject jObject) throws JSONException {
        this.courseNumber = jObject.getString("courseNumber");
        this.courseCode = jObject.getString("courseCode");
        this.courseEdition = jObject.getString("courseEdition");
        this.section = jObject.getString("section");
        this.courseName = jObject.getString("courseName");
        this.activity = jObject.getString("activity");
        this.campusName = jObject.getString("campusName");
        this.buildingName = jObject.getString("buildingName");
        this.instructor = jObject.getString("instructor");
        this.studyCode = jObject.getString("studyCode");
        this.isClosed = jObject.getString("isClosed");
        this.detials = jObject.getString("detials");
        this.gender = jObject.getString("gender");
        this.degree = jObject.getString("degree");
        this.statusColor = jObject.getString("statusColor");
        this.sectionTimes = jObject.getString("sectionTimes");
        this.sectionSeq = jObject.getString("sectionSeq");
        this.isMain = jObject.getString("isMain");
        this.examPeriod = jObject.getString("examPeriod");
        this.showActivity = jObject.getBoolean("showActivity");
        // creditHours is read last among the single values, so if it is missing the failure comes
        // only after every other scalar field has been set.
        this.creditHours = jObject.getString("creditHours");

        // Elements are parsed in array order and an empty array adds nothing. Since entries are
        // appended, parsing twice into one instance keeps both sets.
        for(int i = 0 ; i < jObject.getJSONArray("timeTable").length() ; i++){
            this.listOfTimeTable.add(new TimeTable().getProperties(jObject.getJSONArray("timeTable").getJSONObject(i)));
        }

        // Returning this lets construction and parsing happen in one expression.
        return this;
    }
    public String getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(String courseNumber) {
        this.courseNumber = courseNumber;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseEdition() {
        return courseEdition;
    }

    public void setCourseEdition(String courseEdition) {
        this.courseEdition = courseEdition;
    }

    public String getCreditHours() {
        return creditHours;
    }

    public void setCreditHours(String creditHours) {
        this.creditHours = creditHours;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    public String getStudyCode() {
        return studyCode;
    }

    public void setStudyCode(String studyCode) {
        this.studyCode = studyCode;
    }

    public String getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(String isClosed) {
        this.isClosed = isClosed;
    }

    public String getDetials() {
        return detials;
    }

    public void setDetials(String detials) {
        this.detials = detials;
    }

    public String getCourseIndex() {
        return courseIndex;
    }

    public void setCourseIndex(String courseIndex) {
        this.courseIndex = courseIndex;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getSectionTimes() {
        return sectionTimes;
    }

    public void setSectionTimes(String sectionTimes) {
        this.sectionTimes = sectionTimes;
    }

    public String getSectionSeq() {
        return sectionSeq;
    }

    public void setSectionSeq(String sectionSeq) {
        this.sectionSeq = sectionSeq;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getExamPeriod() {
        return examPeriod;
    }

    public void setExamPeriod(String examPeriod) {
        this.examPeriod = examPeriod;
    }

    public boolean isShowActivity() {
        return showActivity;
    }

    public void setShowActivity(boolean showActivity) {
        this.showActivity = showActivity;
    }

    public List<TimeTable> getListOfTimeTable() {
        return listOfTimeTable;
    }

    /**
     * Stores the reference passed in, not a copy, so later getProperties calls append into the
     * caller's list.
     */
    public void setListOfTimeTable(List<TimeTable> listOfTimeTable) {
        this.listOfTimeTable = listOfTimeTable;
    }
}
