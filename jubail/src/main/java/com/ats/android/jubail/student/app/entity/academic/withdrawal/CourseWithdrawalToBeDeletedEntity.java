/*
 * Represents one course line marked for deletion from a withdrawal request, filled from a JSON
 * object. getProperties reads ten keys, the same as CourseWithdrawalEntity except serialNo, and
 * returns this so parsing can follow construction in one expression. Seven values come in as
 * strings and three as booleans; the getters and setters only store and return values, with no
 * checks.
 */
package com.ats.android.jubail.student.app.entity.academic.withdrawal;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseWithdrawalToBeDeletedEntity extends JsonEntity<CourseWithdrawalToBeDeletedEntity> {

    private String courseNo;
    private String courseCode;
    private String courseName;
    /**
     * Credit hours stay a string; callers needing a number must convert it.
     */
    private String creditHours;
    private String index;
    private String requestStatus;
    /**
     * These three flags are false on a new instance and stay so until parsed or set.
     */
    private boolean chooseCourse;
    private boolean enableDelete;
    private boolean isProcess;
    private String withdrawalCourseStatus;

    /**
     * Each getString or getBoolean throws JSONException if its key is missing or a boolean key
     * can't be read as one; parsing stops there, leaving earlier fields overwritten and later ones
     * unchanged, so a caller that catches the exception holds a half-filled object.
     */
    @Override
    public CourseWithdrawalToBeDeletedEntity getProperties(JSONObject jsonObject) throws JSONException {
        courseNo = jsonObject.getString("courseNo");
        courseCode = jsonObject.getString("courseCode");
        courseName = jsonObject.getString("courseName");
        creditHours = jsonObject.getString("creditHours");
        index = jsonObject.getString("index");
        requestStatus = jsonObject.getString("requestStatus");
        chooseCourse = jsonObject.getBoolean("chooseCourse");
        enableDelete = jsonObject.getBoolean("enableDelete");
        isProcess = jsonObject.getBoolean("isProcess");
        withdrawalCourseStatus = jsonObject.getString("withdrawalCourseStatus");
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
     * Backs isProcess(); the parameter name differs from the field, so no this prefix is needed.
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
