/*
 * Holds one course section from a student's add/drop registration data. getProperties copies the
 * fields of a JSON object onto this instance. It then turns each element of the object's timeTable
 * array into a TimeTable, using that type's own getProperties, and appends it to listOfTimeTable.
 * operationType, registrationType and listOfSections are never read from JSON, so they keep their
 * defaults of 0, 0 and an empty list until a caller sets them. The remaining methods are plain
 * accessors over the same fields.
 */
package com.ats.android.najran.student.app.entity.registration.adddrop;

import com.ats.android.najran.student.app.entity.base.JsonEntity;
import com.ats.android.najran.student.app.entity.registration.schadule.TimeTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AttemptedCoursesEntity extends JsonEntity<AttemptedCoursesEntity> implements Serializable {

    /**
     * Java serialization compares this value when reading an object back, so changing it makes
     * instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Not touched by getProperties; stays 0 after parsing unless setOperationType is called, and
     * the same holds for registrationType below.
     */
    private int operationType;
    private int registrationType;
    private String campusId;
    private String courseId;
    private String courseName;
    private String activityCode;
    private String activityDesc;
    private String courseCode;
    private String courseEdition;
    private String courseSection;
    private int creditHours;
    private String oldSection;
    private String buildingName;
    private String roomCode;
    private String roomDesc;
    private String secDays;
    private String secTimes;
    private String teacherName;
    /**
     * isMain and isClosed keep the raw JSON text exactly as read; of the flags, only
     * containActivity is parsed as a boolean.
     */
    private String isMain;
    private String isClosed;
    private String mainSection;
    private String sectionSeq;
    private String oldSectionSeq;
    private String examPeriod;
    private String status;
    private String overlapMsg;
    private String regError;
    private boolean containActivity;
    private String categoryCodeDesc;
    private int groupType;

    /**
     * Starts empty and only grows through getProperties; setListOfTimeTable replaces the whole
     * reference instead of adding to it.
     */
    private List<TimeTable> listOfTimeTable = new ArrayList<>();
    /**
     * Nested entities of this same type; getProperties never fills this list, so it stays empty
     * until setListOfSections supplies one.
     */
    private List<AttemptedCoursesEntity> listOfSections = new ArrayList<>();

    public List<AttemptedCoursesEntity> getListOfSections() {
        return listOfSections;
    }

    public void setListOfSections(List<AttemptedCoursesEntity> listOfSections) {
        this.listOfSections = listOfSections;
    }

    /**
     * Each key is fetched with a throwing get method, so a missing key raises JSONException
     * partway through, leaving the fields assigned before it already set on this object. Returning
     * this allows new AttemptedCoursesEntity().getProperties(obj) in one expression.
     */
    @Override
    public AttemptedCoursesEntity getProperties(JSONObject body) throws JSONException {
        this.campusId = body.getString("campusId");
        this.courseId = body.getString("courseId");
        this.courseName = body.getString("courseName");
        this.activityDesc = body.getString("activityDesc");
        this.activityCode = body.getString("activityCode");
        this.courseCode = body.getString("courseCode");
        this.courseEdition = body.getString("courseEdition");
        this.courseSection = body.getString("courseSection");
        // getInt also accepts a numeric string such as "3" and yields 3; a value that cannot be
        // read as a number throws JSONException.
        this.creditHours = body.getInt("creditHours");
        this.buildingName = body.getString("buildingName");
        this.roomCode = body.getString("roomCode");
        this.roomDesc = body.getString("roomDesc");
        this.secDays = body.getString("secDays");

        this.secTimes = body.getString("secTimes");
        this.teacherName = body.getString("teacherName");
        this.isMain = body.getString("isMain");
        this.isClosed = body.getString("isClosed");
        this.sectionSeq = body.getString("sectionSeq");
        this.oldSection = body.getString("oldSection");
        this.oldSectionSeq = body.getString("oldSectionSeq");
        this.examPeriod = body.getString("examPeriod");
        this.status = body.getString("status");
        this.overlapMsg = body.getString("overlapMsg");
        this.regError = body.getString("regError");
        // Must be a JSON boolean or the text true or false; anything else throws JSONException.
        this.containActivity = body.getBoolean("containActivity");
        this.mainSection = body.getString("mainSection");
        this.categoryCodeDesc = body.getString("categoryCodeDesc");
        this.groupType = body.getInt("groupType");
        // The timeTable array is looked up again on every pass, and a missing key throws. An empty
        // array adds nothing. Entries are appended, not replaced, so a second call on the same
        // instance grows the list: with two elements, the size is 2 after one call and 4 after a
        // second.
        for(int i=0;i<body.getJSONArray("timeTable").length();i++)
        {
            // Every element must itself be a JSON object, or getJSONObject throws; each one is
            // parsed into a fresh TimeTable.
            listOfTimeTable.add(new TimeTable().getProperties(body.getJSONArray("timeTable").getJSONObject(i)));
        }
        return this;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public int getRegistrationType() {
        return registrationType;
    }

    public void setRegistrationType(int registrationType) {
        this.registrationType = registrationType;
    }

    public String getCampusId() {
        return campusId;
    }

    public void setCampusId(String campusId) {
        this.campusId = campusId;
    }

    public String getActivityCode() {
        return activityCode;
    }

    public void setActivityCode(String activityCode) {
        this.activityCode = activityCode;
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
     * Reads and writes the same courseSection field as getCourseSection and setCourseSection, so a
     * change through either pair shows up through the other.
     */
    public String getSection() {
        return courseSection;
    }

    public void setSection(String section) {
        this.courseSection = section;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * entity.
     */
    public List<TimeTable> getListOfTimeTable() {
        return listOfTimeTable;
    }

    public void setListOfTimeTable(List<TimeTable> listOfTimeTable) {
        this.listOfTimeTable = listOfTimeTable;
    }

    public String getCategoryCodeDesc() {
        return categoryCodeDesc;
    }

    public void setCategoryCodeDesc(String categoryCodeDesc) {
        this.categoryCodeDesc = categoryCodeDesc;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }
}
