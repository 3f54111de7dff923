/*
 * Holds one course entry with its section, room, teacher, exam and registration details, filled
 * from a JSON object by getProperties and then read or changed through plain accessors.
 * getProperties copies each named key into its field and builds a TimeTable for every element of
 * the timeTable array. It returns the same instance, so parsing can be chained onto construction.
 * operationType, registrationType and listOfSections are never read from JSON: they start at 0, 0
 * and an empty list, and change only through their setters.
 */
package com.ats.android.jubail.student.app.entity.registration.adddrop;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;
import com.ats.android.jubail.student.app.entity.registration.schadule.TimeTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AttemptedCoursesEntity extends JsonEntity<AttemptedCoursesEntity> implements Serializable{
    /**
     * Fixed serialization version; if it changes, instances serialized under the old value can no
     * longer be read back into this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Not set by getProperties and holds 0 until setOperationType is called, so callers must
     * assign it themselves after parsing.
     */
    private int operationType;
    private int registrationType;

    private String courseId;
    private String courseName;
    private String activityDesc;
    private String activityCode;
    private String campusId;
    private String courseCode;
    private String courseEdition;
   private String buildingName;
   private String courseSection;
   private String mainSection;
   private String roomCode;
   private String roomDesc;
   private String secDays;
   private String secTimes;
   private String teacherName;
   /**
    * isMain and isClosed keep the server's text as received rather than a boolean, so any check
    * against them has to match the exact string.
    */
   private String isMain;
   private String isClosed;
   private String sectionSeq;
   private String oldSection;
    private String oldSectionSeq;
    private String examPeriod;
    private String status;
    private String overlapMsg;
    private String regError;
    private boolean containActivity;
    /**
     * Read with getInt, so a creditHours value that is not numeric makes getProperties throw
     * JSONException.
     */
    private int creditHours;
    /**
     * getProperties appends to this list; starting empty, a fresh instance ends with one entry per
     * element of the timeTable array.
     */
    private List<TimeTable> listOfTimeTable = new ArrayList<TimeTable>();
    /**
     * Never filled from JSON; it stays an empty list unless replaced through setListOfSections.
     */
    private List<AttemptedCoursesEntity> listOfSections = new ArrayList<>();

    public List<AttemptedCoursesEntity> getListOfSections() {
        return listOfSections;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getListOfSections.
     */
    public void setListOfSections(List<AttemptedCoursesEntity> listOfSections) {
        this.listOfSections = listOfSections;
    }

    @Override
    public AttemptedCoursesEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.campusId = jsonObject.getString("campusId");
        this.courseId = jsonObject.getString("courseId");
        this.courseName = jsonObject.getString("courseName");
        this.activityDesc = jsonObject.getString("activityDesc");
        this.activityCode = jsonObject.getString("activityCode");
        this.courseCode = jsonObject.getString("courseCode");
        this.courseEdition  = jsonObject.getString("courseEdition");
        this.courseSection = jsonObject.getString("courseSection");
        this.creditHours  = jsonObject.getInt("creditHours");
        this.buildingName  = jsonObject.getString("buildingName");
        this.roomCode  = jsonObject.getString("roomCode");
        this.roomDesc  = jsonObject.getString("roomDesc");
        this.secDays  = jsonObject.getString("secDays");
        this.secTimes  = jsonObject.getString("secTimes");
        this.teacherName  = jsonObject.getString("teacherName");
        this.isMain  = jsonObject.getString("isMain");
        this.isClosed  = jsonObject.getString("isClosed");
        this.sectionSeq  = jsonObject.getString("sectionSeq");
        this.oldSection  = jsonObject.getString("oldSection");
        this.oldSectionSeq  = jsonObject.getString("oldSectionSeq");
        this.examPeriod  = jsonObject.getString("examPeriod");
        this.status  = jsonObject.getString("status");
        this.overlapMsg  = jsonObject.getString("overlapMsg");
        this.regError  = jsonObject.getString("regError");
        // getBoolean accepts a JSON boolean or the text true or false; any other value throws.
        this.containActivity  = jsonObject.getBoolean("containActivity");
        this.mainSection  = jsonObject.getString("mainSection");

        // Each array element becomes a new TimeTable, added in array order, and an empty array
        // adds nothing. A missing timeTable key throws. Because entries are appended, calling
        // getProperties twice on one instance keeps both sets.
        for (int i = 0; i < jsonObject.getJSONArray("timeTable").length(); i++){
            this.listOfTimeTable.add(new TimeTable().getProperties(jsonObject.getJSONArray("timeTable").getJSONObject(i)));
        }


        // Returning this lets a caller write new AttemptedCoursesEntity().getProperties(json) in
        // one expression.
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
     * Aliases courseSection: getSection and getCourseSection return the same field, and setSection
     * overwrites whatever setCourseSection stored.
     */
    public String getSection() {
        return courseSection;
    }

    public void setSection(String section) {
        this.courseSection = section;
    }

    public List<TimeTable> getListOfTimeTable() {
        return listOfTimeTable;
    }

    /**
     * Replaces the list reference, so a later getProperties call appends into the list passed
     * here.
     */
    public void setListOfTimeTable(List<TimeTable> listOfTimeTable) {
        this.listOfTimeTable = listOfTimeTable;
    }
}
