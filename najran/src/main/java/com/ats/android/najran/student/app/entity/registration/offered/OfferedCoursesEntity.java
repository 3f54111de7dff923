/*
 * Holds one offered course section from a registration listing. getProperties copies scalar keys
 * into fields, parses each element of the timeTable array into a TimeTable appended to
 * listOfTimeTable, and returns this. Apart from showActivity, every value is kept as a string,
 * creditHours included. courseIndex is never read from JSON and stays null until setCourseIndex is
 * called. TimeTable is not imported here, so the name resolves to the class in this class's own
 * package.
 */
package com.ats.android.najran.student.app.entity.registration.offered;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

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
     * Stored as a String here, whereas AttemptedCoursesEntity keeps creditHours as an int, so code
     * moving values between the two must convert.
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
    /**
     * The field name matches the JSON key "detials", which getProperties reads with that exact
     * spelling.
     */
    private String detials;
    /**
     * Has no JSON key in getProperties; only setCourseIndex gives it a value.
     */
    private String courseIndex;
    private String gender;
    private String degree;
    private String statusColor;
    private String sectionTimes;
    private String sectionSeq;
    private String isMain;
    private String examPeriod;
    private boolean showActivity;
    private List<TimeTable> listOfTimeTable = new ArrayList<>();

    /**
     * Any missing key throws JSONException at that point, with the earlier fields already
     * assigned; on success the same instance is returned for chaining.
     */
    @Override
    public OfferedCoursesEntity getProperties(JSONObject body) throws JSONException {
        this.courseNumber = body.getString("courseNumber");
        this.courseCode = body.getString("courseCode");
        this.courseEdition = body.getString("courseEdition");
        // Filled from the key "section"; there is no courseSection key in this entity.
        this.section = body.getString("section");
        this.courseName = body.getString("courseName");
        this.activity = body.getString("activity");
        this.campusName = body.getString("campusName");
        this.buildingName = body.getString("buildingName");
        this.instructor = body.getString("instructor");
        this.studyCode = body.getString("studyCode");
        this.isClosed = body.getString("isClosed");
        this.detials = body.getString("detials");
        this.gender = body.getString("gender");
        this.degree = body.getString("degree");
        this.statusColor = body.getString("statusColor");
        this.sectionTimes = body.getString("sectionTimes");
        this.sectionSeq = body.getString("sectionSeq");
        this.isMain = body.getString("isMain");
        this.examPeriod = body.getString("examPeriod");
        // Must be a JSON boolean or the text true or false, otherwise getBoolean throws.
        this.showActivity = body.getBoolean("showActivity");
        this.creditHours = body.getString("creditHours");
        // The array is fetched on each pass, and a missing timeTable key throws. Elements are
        // appended to the existing list, so parsing twice into one instance repeats them: an array
        // of three gives 3 entries, then 6.
        for(int i=0;i<body.getJSONArray("timeTable").length();i++)
        {
            // Each element must be a JSON object, or getJSONObject throws JSONException before it
            // is added.
            listOfTimeTable.add(new TimeTable().getProperties(body.getJSONArray("timeTable").getJSONObject(i)));
        }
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

    /**
     * True only when the JSON carried true for showActivity; it defaults to false on an object
     * that was never parsed.
     */
    public boolean isShowActivity() {
        return showActivity;
    }

    public void setShowActivity(boolean showActivity) {
        this.showActivity = showActivity;
    }

    /**
     * Hands back the live list, so changes made by a caller are visible in this entity.
     */
    public List<TimeTable> getListOfTimeTable() {
        return listOfTimeTable;
    }

    public void setListOfTimeTable(List<TimeTable> listOfTimeTable) {
        this.listOfTimeTable = listOfTimeTable;
    }
}
