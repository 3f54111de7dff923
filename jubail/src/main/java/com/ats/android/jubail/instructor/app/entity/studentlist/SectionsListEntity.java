/*
 * Holds one course section row parsed from a JSON object into sixteen text fields. A caller builds
 * an instance with the empty constructor and calls getProperties, which reads every field with
 * getString and returns the same object. Until that call, each getter returns null. There is no
 * nested data, and every field is a String, so the whole object goes through Java serialization as
 * declared by Serializable.
 */
package com.ats.android.jubail.instructor.app.entity.studentlist;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("serial")
public class SectionsListEntity extends JsonEntity<SectionsListEntity>
		implements Serializable {

	/**
	 * Every value is kept as a String, including ones that look numeric such as campusNo, courseNo
	 * or sectionSeq. Comparing them is therefore a text comparison: "10".compareTo("9") is
	 * negative, so "10" sorts before "9".
	 */
	private String campusNo, degreeCode, courseNo, courseEdition, activityCode,
			section, courseCode, courseName, degreeDesc, campusName,
			activityDesc, sectionSeq, checkType, courseFacId, courseDeptId,
			sectionKey;

	public SectionsListEntity() {

	}

	@Override
	public SectionsListEntity getProperties(JSONObject jsonObject)
			throws JSONException {

		// Keys are read in this fixed order. A missing key throws JSONException at that line, so
		// the fields set before it keep the new values and those after it keep their previous
		// ones, which are null on a fresh object.
		setCampusNo(jsonObject.getString("campusNo"));
		setDegreeCode(jsonObject.getString("degreeCode"));
		setCourseNo(jsonObject.getString("courseNo"));
		setCourseEdition(jsonObject.getString("courseEdition"));
		setActivityCode(jsonObject.getString("activityCode"));
		setSection(jsonObject.getString("section"));
		setCourseCode(jsonObject.getString("courseCode"));
		setCourseName(jsonObject.getString("courseName"));
		setDegreeDesc(jsonObject.getString("degreeDesc"));
		setCampusName(jsonObject.getString("campusName"));
		setActivityDesc(jsonObject.getString("activityDesc"));
		setSectionSeq(jsonObject.getString("sectionSeq"));
		setCheckType(jsonObject.getString("checkType"));
		setCourseFacId(jsonObject.getString("courseFacId"));
		setCourseDeptId(jsonObject.getString("courseDeptId"));
		setSectionKey(jsonObject.getString("sectionKey"));

		// Returning this lets a caller write new SectionsListEntity().getProperties(obj) as one
		// expression and receive the filled instance.
		return this;
	}

	public String getCampusNo() {
		return campusNo;
	}

	public void setCampusNo(String campusNo) {
		this.campusNo = campusNo;
	}

	public String getDegreeCode() {
		return degreeCode;
	}

	public void setDegreeCode(String degreeCode) {
		this.degreeCode = degreeCode;
	}

	public String getCourseNo() {
		return courseNo;
	}

	public void setCourseNo(String courseNo) {
		this.courseNo = courseNo;
	}

	public String getCourseEdition() {
		return courseEdition;
	}

	public void setCourseEdition(String courseEdition) {
		this.courseEdition = courseEdition;
	}

	public String getActivityCode() {
		return activityCode;
	}

	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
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

	public String getCampusName() {
		return campusName;
	}

	public void setCampusName(String campusName) {
		this.campusName = campusName;
	}

	public String getDegreeDesc() {
		return degreeDesc;
	}

	public void setDegreeDesc(String degreeDesc) {
		this.degreeDesc = degreeDesc;
	}

	public String getActivityDesc() {
		return activityDesc;
	}

	public void setActivityDesc(String activityDesc) {
		this.activityDesc = activityDesc;
	}

	public String getSectionSeq() {
		return sectionSeq;
	}

	public void setSectionSeq(String sectionSeq) {
		this.sectionSeq = sectionSeq;
	}

	public String getCheckType() {
		return checkType;
	}

	public void setCheckType(String checkType) {
		this.checkType = checkType;
	}

	public String getCourseFacId() {
		return courseFacId;
	}

	public void setCourseFacId(String courseFacId) {
		this.courseFacId = courseFacId;
	}

	public String getCourseDeptId() {
		return courseDeptId;
	}

	public void setCourseDeptId(String courseDeptId) {
		this.courseDeptId = courseDeptId;
	}

	public String getSectionKey() {
		return sectionKey;
	}

	public void setSectionKey(String sectionKey) {
		this.sectionKey = sectionKey;
	}

}
