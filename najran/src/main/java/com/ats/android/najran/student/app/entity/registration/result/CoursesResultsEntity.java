package com.ats.android.najran.student.app.entity.registration.result;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class CoursesResultsEntity extends JsonEntity<CoursesResultsEntity> {
	private String courseNo;
	private String courseCode;
	private String courseName;
	private String activityDesc;
	private String confirmedMark;
	private String creditHours;
	private String gradeDesc;
	private String sumation;
	
	
	@Override
	public CoursesResultsEntity getProperties(JSONObject jsonObject)
			throws JSONException {
		setCourseNo(jsonObject.getString("courseNo"));
		setCourseCode(jsonObject.getString("courseCode"));
		setCourseName(jsonObject.getString("courseName"));
		setActivityDesc(jsonObject.getString("activityDesc"));
		setCreditHours(jsonObject.getString("creditHours"));
		setGradeDesc(jsonObject.getString("gradeDesc"));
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
	
	/**
	 * @return the courseCode
	 */
	public String getCourseCode() {
		return courseCode;
	}
	/**
	 * @param courseCode the courseCode to set
	 */
	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	/**
	 * @return the courseName
	 */
	public String getCourseName() {
		return courseName;
	}
	/**
	 * @param courseName the courseName to set
	 */
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
	/**
	 * @return the activityDesc
	 */
	public String getActivityDesc() {
		return activityDesc;
	}
	/**
	 * @param activityDesc the activityDesc to set
	 */
	public void setActivityDesc(String activityDesc) {
		this.activityDesc = activityDesc;
	}
	/**
	 * @return the confirmedMark
	 */
	public String getConfirmedMark() {
		return confirmedMark;
	}
	/**
	 * @param confirmedMark the confirmedMark to set
	 */
	public void setConfirmedMark(String confirmedMark) {
		this.confirmedMark = confirmedMark;
	}
	/**
	 * @return the creditHours
	 */
	public String getCreditHours() {
		return creditHours;
	}
	/**
	 * @param creditHours the creditHours to set
	 */
	public void setCreditHours(String creditHours) {
		this.creditHours = creditHours;
	}
	/**
	 * @return the gradeDesc
	 */
	public String getGradeDesc() {
		return gradeDesc;
	}
	/**
	 * @param gradeDesc the gradeDesc to set
	 */
	public void setGradeDesc(String gradeDesc) {
		this.gradeDesc = gradeDesc;
	}
	
	
	
}
