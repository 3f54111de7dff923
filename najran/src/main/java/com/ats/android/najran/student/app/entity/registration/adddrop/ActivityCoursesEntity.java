/*
 * Holds one course section record parsed from JSON. getProperties copies twenty-five scalar
 * values, then turns each element of the "timeTable" array into a TimeTable entry. Most values
 * stay as strings: creditHours is read as an int and freeCourse and containActivity as booleans,
 * while isMain and isClosed remain strings. The method returns the same instance for chaining.
 * getSection/setSection read and write the same courseSection field as
 * getCourseSection/setCourseSection.
 */
package com.ats.android.najran.student.app.entity.registration.adddrop;

import com.ats.android.najran.student.app.entity.base.JsonEntity;
import com.ats.android.najran.student.app.entity.registration.schadule.TimeTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityCoursesEntity extends JsonEntity<ActivityCoursesEntity> implements Serializable {
    /**
     * Fixed version for Java serialization; serializing succeeds only if every TimeTable in
     * listOfTimeTable is serializable too.
     */
    private static final long serialVersionUID = 1L;
    private String activityDesc;
    private String buildingName;
    private boolean containActivity;
    private String courseCode;
    private String courseEdition;
    private String courseId;
    private String courseName;
    private String courseSection;
    /**
     * Stored as a primitive, so it reads 0 until getProperties runs.
     */
    private int creditHours;
    private String examPeriod;
    private boolean freeCourse;
    /**
     * isClosed and isMain are read with getString rather than getBoolean, so callers must compare
     * text values instead of testing a boolean.
     */
    private String isClosed;
    private String isMain;
    private String mainSection;
    private String oldSection;
    private String oldSectionSeq;
    private String overlapMsg;
    private String regError;
    private String roomCode;
    private String roomDesc;
    private String secDays;
    private String secTimes;
    private String sectionSeq;
    private String status;
    private String teacherName;
    /**
     * Starts empty and getProperties appends to it, so parse into a fresh instance to avoid
     * repeated TimeTable entries.
     */
    private List<TimeTable> listOfTimeTable = new ArrayList<>();

    @Override
    public ActivityCoursesEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Every lookup throws JSONException if its key is absent, and fields assigned before the
        // failing key keep their values.
        this.courseId = jsonObject.getString("courseId");
        this.courseName = jsonObject.getString("courseName");
        this.activityDesc = jsonObject.getString("activityDesc");
        this.courseCode = jsonObject.getString("courseCode");
        this.courseEdition = jsonObject.getString("courseEdition");
        this.courseSection = jsonObject.getString("courseSection");
        // getInt also accepts a numeric string or a fractional number and converts it, so "3" or
        // 3.0 both give 3. Any other value throws JSONException.
        this.creditHours = jsonObject.getInt("creditHours");
        this.buildingName = jsonObject.getString("buildingName");
        this.roomCode = jsonObject.getString("roomCode");
        this.roomDesc = jsonObject.getString("roomDesc");
        this.secDays = jsonObject.getString("secDays");
        this.secTimes = jsonObject.getString("secTimes");
        this.teacherName = jsonObject.getString("teacherName");
        this.isMain = jsonObject.getString("isMain");
        this.isClosed = jsonObject.getString("isClosed");
        // getBoolean throws JSONException unless the value is a boolean or a string it can read as
        // one.
        this.freeCourse = jsonObject.getBoolean("freeCourse");
        this.sectionSeq = jsonObject.getString("sectionSeq");
        this.oldSection = jsonObject.getString("oldSection");
        this.oldSectionSeq = jsonObject.getString("oldSectionSeq");
        this.examPeriod = jsonObject.getString("examPeriod");
        this.status = jsonObject.getString("status");
        this.overlapMsg = jsonObject.getString("overlapMsg");
        this.regError = jsonObject.getString("regError");
        this.containActivity = jsonObject.getBoolean("containActivity");
        this.mainSection = jsonObject.getString("mainSection");

        // The array is read last and looked up again on every pass. A missing "timeTable" key
        // throws only after all scalar fields are set. An empty array leaves the list empty, and
        // entries keep the array's order.
        for (int i = 0; i < jsonObject.getJSONArray("timeTable").length(); i++) {
            listOfTimeTable.add(new TimeTable().getProperties(jsonObject.getJSONArray("timeTable").getJSONObject(i)));
        }
        return this;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    public String getCourseSection() {
        return courseSection;
    }

    public void setCourseSection(String courseSection) {
        this.courseSection = courseSection;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getRoomCode() {
        return roomCode;
    }

    public void setRoomCode(String roomCode) {
        this.roomCode = roomCode;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public String getSecDays() {
        return secDays;
    }

    public void setSecDays(String secDays) {
        this.secDays = secDays;
    }

    public String getSecTimes() {
        return secTimes;
    }

    public void setSecTimes(String secTimes) {
        this.secTimes = secTimes;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getIsMain() {
        return isMain;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public String getIsClosed() {
        return isClosed;
    }

    public void setIsClosed(String isClosed) {
        this.isClosed = isClosed;
    }

    public boolean isFreeCourse() {
        return freeCourse;
    }

    public void setFreeCourse(boolean freeCourse) {
        this.freeCourse = freeCourse;
    }

    public String getSectionSeq() {
        return sectionSeq;
    }

    public void setSectionSeq(String sectionSeq) {
        this.sectionSeq = sectionSeq;
    }

    public String getOldSection() {
        return oldSection;
    }

    public void setOldSection(String oldSection) {
        this.oldSection = oldSection;
    }

    public String getOldSectionSeq() {
        return oldSectionSeq;
    }

    public void setOldSectionSeq(String oldSectionSeq) {
        this.oldSectionSeq = oldSectionSeq;
    }

    public String getExamPeriod() {
        return examPeriod;
    }

    public void setExamPeriod(String examPeriod) {
        this.examPeriod = examPeriod;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOverlapMsg() {
        return overlapMsg;
    }

    public void setOverlapMsg(String overlapMsg) {
        this.overlapMsg = overlapMsg;
    }

    public String getRegError() {
        return regError;
    }

    public void setRegError(String regError) {
        this.regError = regError;
    }

    public boolean isContainActivity() {
        return containActivity;
    }

    public void setContainActivity(boolean containActivity) {
        this.containActivity = containActivity;
    }

    public String getMainSection() {
        return mainSection;
    }

    public void setMainSection(String mainSection) {
        this.mainSection = mainSection;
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

    public int getCreditHours() {
        return creditHours;
    }

    public void setCreditHours(int creditHours) {
        this.creditHours = creditHours;
    }

    /**
     * Alias of getCourseSection: both return courseSection, so changing either method's field
     * affects the other.
     */
    public String getSection() {
        return courseSection;
    }

    /**
     * Writes courseSection, the same field setCourseSection writes; the last call of either wins.
     */
    public void setSection(String section) {
        this.courseSection = section;
    }

    public List<TimeTable> getListOfTimeTable() {
        // Returns the live list, so edits by a caller change this entity's timetable.
        return listOfTimeTable;
    }

    /**
     * Stores the given list itself, so it stays shared with the caller.
     */
    public void setListOfTimeTable(List<TimeTable> listOfTimeTable) {
        this.listOfTimeTable = listOfTimeTable;
    }
}
