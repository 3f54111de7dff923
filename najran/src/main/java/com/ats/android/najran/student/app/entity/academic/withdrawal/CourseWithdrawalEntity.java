/*
 * Holds one course row of a withdrawal list. getProperties copies ten keys from a JSON object into
 * the fields and returns the same instance, and the accessors then read or change one field at a
 * time. No value is checked or converted beyond what org.json's getters do, so creditHours and
 * index stay as strings. Parsing fills an instance that already exists, so a caller creates one
 * and then calls getProperties on it.
 */
package com.ats.android.najran.student.app.entity.academic.withdrawal;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseWithdrawalEntity extends JsonEntity<CourseWithdrawalEntity> {

    private String courseNo;
    private String courseCode;
    private String courseName;
    private String creditHours;
    private String index;
    private String requestStatus;
    private boolean chooseCourse;
    private boolean enableDelete;
    private boolean isProcess;
    private String withdrawalCourseStatus;

    /**
     * Reads the keys in field order and returns this, so the call can be chained right after new.
     * If a key is missing, its getter throws JSONException. The fields read before that point keep
     * their new values and the later ones keep their old values, so on failure the instance holds
     * a mix of both.
     */
    @Override
    public CourseWithdrawalEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.courseNo = jsonObject.getString("courseNo");
        this.courseCode = jsonObject.getString("courseCode");
        this.courseName = jsonObject.getString("courseName");
        this.creditHours = jsonObject.getString("creditHours");
        this.index = jsonObject.getString("index");
        this.requestStatus = jsonObject.getString("requestStatus");
        // These three keys go through getBoolean, so each must hold a value that org.json accepts
        // as a boolean, or the call throws JSONException partway through.
        this.chooseCourse = jsonObject.getBoolean("chooseCourse");
        this.enableDelete = jsonObject.getBoolean("enableDelete");
        this.isProcess = jsonObject.getBoolean("isProcess");
        this.withdrawalCourseStatus = jsonObject.getString("withdrawalCourseStatus");
        return this;
    }

    public String getCourseNo() {
        return courseNo;
    }

    public void setCourseNo(String courseNo) {
        this.courseNo = courseNo;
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

    public String getCreditHours() {
        return creditHours;
    }

    public void setCreditHours(String creditHours) {
        this.creditHours = creditHours;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    public boolean isChooseCourse() {
        return chooseCourse;
    }

    public void setChooseCourse(boolean chooseCourse) {
        this.chooseCourse = chooseCourse;
    }

    public boolean isEnableDelete() {
        return enableDelete;
    }

    public void setEnableDelete(boolean enableDelete) {
        this.enableDelete = enableDelete;
    }

    public boolean isProcess() {
        return isProcess;
    }

    /**
     * Writes the field named isProcess. The parameter has a different name, so no this qualifier
     * is needed.
     */
    public void setProcess(boolean process) {
        isProcess = process;
    }

    public String getWithdrawalCourseStatus() {
        return withdrawalCourseStatus;
    }

    public void setWithdrawalCourseStatus(String withdrawalCourseStatus) {
        this.withdrawalCourseStatus = withdrawalCourseStatus;
    }
}
