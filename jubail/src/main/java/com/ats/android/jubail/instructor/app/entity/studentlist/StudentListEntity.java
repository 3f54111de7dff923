/*
 * Holds one student row parsed from JSON: ten text fields covering identity, course status and
 * marks. getProperties fills them from the matching keys and returns the same object. Unlike the
 * two entity classes above, it does not implement Serializable.
 */
package com.ats.android.jubail.instructor.app.entity.studentlist;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentListEntity extends JsonEntity<StudentListEntity> {

	/**
	 * marks and totalMark are stored as text, not numbers, so any arithmetic on them needs parsing
	 * first. crsStatus and oldCrsStatus are separate fields, and getProperties overwrites both.
	 */
	private String seqNo, studentId, studentName, studentIndex, crsStatus,
			crsStatusTxt, studentFac, marks, totalMark, oldCrsStatus;

	public StudentListEntity() {

	}

	@Override
	public StudentListEntity getProperties(JSONObject jsonObject)
			throws JSONException {

		// A missing key throws JSONException here or on a later line, leaving the object partly
		// filled.
		setSeqNo(jsonObject.getString("seqNo"));
		setStudentId(jsonObject.getString("studentId"));
		setStudentName(jsonObject.getString("studentName"));
		setStudentIndex(jsonObject.getString("studentIndex"));
		setCrsStatus(jsonObject.getString("crsStatus"));
		setCrsStatusTxt(jsonObject.getString("crsStatusTxt"));
		setStudentFac(jsonObject.getString("studentFac"));
		setMarks(jsonObject.getString("marks"));
		setTotalMark(jsonObject.getString("totalMark"));
		setOldCrsStatus(jsonObject.getString("oldCrsStatus"));

		return this;
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public String getStudentIndex() {
		return studentIndex;
	}

	public void setStudentIndex(String studentIndex) {
		this.studentIndex = studentIndex;
	}

	public String getCrsStatus() {
		return crsStatus;
	}

	public void setCrsStatus(String crsStatus) {
		this.crsStatus = crsStatus;
	}

	public String getCrsStatusTxt() {
		return crsStatusTxt;
	}

	public void setCrsStatusTxt(String crsStatusTxt) {
		this.crsStatusTxt = crsStatusTxt;
	}

	public String getStudentFac() {
		return studentFac;
	}

	public void setStudentFac(String studentFac) {
		this.studentFac = studentFac;
	}

	public String getMarks() {
		return marks;
	}

	public void setMarks(String marks) {
		this.marks = marks;
	}

	public String getTotalMark() {
		return totalMark;
	}

	public void setTotalMark(String totalMark) {
		this.totalMark = totalMark;
	}

	public String getOldCrsStatus() {
		return oldCrsStatus;
	}

	public void setOldCrsStatus(String oldCrsStatus) {
		this.oldCrsStatus = oldCrsStatus;
	}

}
