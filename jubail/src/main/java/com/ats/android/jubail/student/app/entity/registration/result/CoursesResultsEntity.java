/*
 * Holds one course result row read from a JSON object. getProperties copies six string fields from
 * the object into this instance and returns the same instance, so a caller can create and fill it
 * in one expression. confirmedMark and sumation are not read from JSON; they are set only through
 * their setters and stay null until then.
 */
package com.ats.android.jubail.student.app.entity.registration.result;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CoursesResultsEntity extends JsonEntity<CoursesResultsEntity> {
	
	private String courseNo ;
	private String courseCode ;
	private String courseName ;
	private String activityDesc ;
	private String creditHours ;
	private String confirmedMark ;
	private String  gradeDesc;
	private String  sumation;
	
	
	
	@Override
	public CoursesResultsEntity getProperties(JSONObject json)
			throws JSONException {
		// Each getString throws JSONException when its key is absent, so one missing key ends the
		// parse with the earlier fields already assigned. On Android, a non-string JSON value such
		// as a number is turned into its string form.
		courseNo        = json.getString("courseNo");
		courseCode        = json.getString("courseCode");
		courseName        = json.getString("courseName");
		activityDesc        = json.getString("activityDesc");
		creditHours        = json.getString("creditHours");
		gradeDesc        = json.getString("gradeDesc");
		return this;
	}

	public String getSumation() {
		return sumation;
	}

	public void setSumation(String sumation) {
		this.sumation = sumation;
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

	public String getActivityDesc() {
		return activityDesc;
	}

	public void setActivityDesc(String activityDesc) {
		this.activityDesc = activityDesc;
	}

	public String getConfirmedMark() {
		return confirmedMark;
	}

	public void setConfirmedMark(String confirmedMark) {
		this.confirmedMark = confirmedMark;
	}

	public String getCreditHours() {
		return creditHours;
	}

	public void setCreditHours(String creditHours) {
		this.creditHours = creditHours;
	}

	public String getGradeDesc() {
		return gradeDesc;
	}

	public void setGradeDesc(String gradeDesc) {
		this.gradeDesc = gradeDesc;
	}
}
