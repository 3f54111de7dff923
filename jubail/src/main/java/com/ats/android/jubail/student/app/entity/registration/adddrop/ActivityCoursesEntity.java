/*
 * Holds one course section entry: course identity, section and sequence numbers, building and
 * room, days and times, teacher, exam period, status and error text, flags, and a nested time
 * table. getProperties reads twenty-five scalar keys and then appends one TimeTable per element of
 * "timeTable" to the list created in the constructor, returning this. The accessors read or
 * replace these fields, and getSection/setSection and getCourseSection/setCourseSection both act
 * on courseSection.
 */
package com.ats.android.jubail.student.app.entity.registration.adddrop;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;
import com.ats.android.jubail.student.app.entity.registration.schadule.TimeTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Student activity courses entity.
 */
public class ActivityCoursesEntity extends JsonEntity<ActivityCoursesEntity> implements Serializable {

    private static final long serialVersionUID = 1L;
    private String courseId;
    private String courseName;
    private String activityDesc;
    private String courseCode;
    private String courseEdition;
    private String courseSection;
    /**
     * The only numeric field; it is read with getInt, so a missing or non-numeric "creditHours"
     * throws JSONException.
     */
    private int creditHours;
    private String buildingName;
    private String roomCode;
    private String roomDesc;
    private String secDays;
    /**
     * Days and times arrive as single strings; the structured schedule is held separately in
     * listOfTimeTable.
     */
    private String secTimes;
    private String teacherName;
    /**
     * isMain and isClosed are strings, while freeCourse and containActivity are booleans read with
     * getBoolean, so the two string flags have to be compared as text.
     */
    private String isMain;
    private String isClosed;
    private boolean freeCourse;
    private String sectionSeq;
    /**
     * oldSection and oldSectionSeq come from their own JSON keys, apart from courseSection and
     * sectionSeq; nothing here keeps the old and current values in step.
     */
    private String oldSection;
    private String oldSectionSeq;
    private String examPeriod;
    private String status;
    /**
     * overlapMsg and regError hold whatever text the JSON carries; they are not interpreted here.
     */
    private String overlapMsg;
    private String regError;
    private boolean containActivity;
    private String mainSection;
    /**
     * Non-null after construction until it is replaced through setListOfTimeTable.
     */
    private List<TimeTable> listOfTimeTable;

    public ActivityCoursesEntity() {
        super();
        listOfTimeTable = new ArrayList<>();
    }

    /**
     * Every scalar field loads before the time table, so a missing or malformed "timeTable" throws
     * JSONException with the scalars already updated. Entries are appended without clearing:
     * parsing a two-entry array twice on one instance gives four TimeTable objects. An empty array
     * adds none.
     */
    @Override
    public ActivityCoursesEntity getProperties(JSONObject json) throws JSONException {

        courseId = json.getString("courseId");
        courseName = json.getString("courseName");
        activityDesc = json.getString("activityDesc");
        courseCode = json.getString("courseCode");
        courseEdition = json.getString("courseEdition");
        courseSection = json.getString("courseSection");
        creditHours = json.getInt("creditHours");
        buildingName = json.getString("buildingName");
        roomCode = json.getString("roomCode");
        roomDesc = json.getString("roomDesc");
        secDays = json.getString("secDays");
        secTimes = json.getString("secTimes");
        teacherName = json.getString("teacherName");
        isMain = json.getString("isMain");
        isClosed = json.getString("isClosed");
        freeCourse = json.getBoolean("freeCourse");
        sectionSeq = json.getString("sectionSeq");
        oldSection = json.getString("oldSection");
        oldSectionSeq = json.getString("oldSectionSeq");
        examPeriod = json.getString("examPeriod");
        status = json.getString("status");
        overlapMsg = json.getString("overlapMsg");
        regError = json.getString("regError");
        containActivity = json.getBoolean("containActivity");
        mainSection = json.getString("mainSection");

        for (int i = 0; i < json.getJSONArray("timeTable").length(); i++) {
            // The array is fetched by key again on every pass for both the length check and the
            // element; each element is parsed by TimeTable.getProperties and its result is
            // appended.
            listOfTimeTable.add(new TimeTable().getProperties(json.getJSONArray("timeTable").getJSONObject(i)));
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
     * Aliases courseSection, so setSection and setCourseSection overwrite the same value.
     */
    public String getSection() {
        return courseSection;
    }

    public void setSection(String section) {
        this.courseSection = section;
    }

    /**
     * Returns the live list, so a caller's edits change this entity's time table.
     */
    public List<TimeTable> getListOfTimeTable() {
        return listOfTimeTable;
    }

    /**
     * After replacement, a later getProperties call appends into the supplied list.
     */
    public void setListOfTimeTable(List<TimeTable> listOfTimeTable) {
        this.listOfTimeTable = listOfTimeTable;
    }
}
