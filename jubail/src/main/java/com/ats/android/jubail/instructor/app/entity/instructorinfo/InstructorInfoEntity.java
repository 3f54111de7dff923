/*
 * Holds the signed-in instructor's profile as ten strings. getProperties fills them from one JSON
 * object, and plain getters read them back.
 */
package com.ats.android.jubail.instructor.app.entity.instructorinfo;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The personal information of the signed-in instructor.
 */
public class InstructorInfoEntity extends JsonEntity<InstructorInfoEntity> {

	private String staffNameAr;
	private String staffNameEn;
	private String staffNo;
	private String gender;
	private String email;
	private String dept;
	private String faculty;
	private String rank;
	private String nationality;
	private String mobile;

	/**
	 * Reads the ten keys in order with getString, which throws JSONException when a key is absent.
	 * Fields read before the missing key keep their new values, so a failed call can leave this
	 * object partly filled.
	 */
	@Override
	public InstructorInfoEntity getProperties(JSONObject json) throws JSONException {
		staffNameAr = json.getString("staffNameAr");
		staffNameEn = json.getString("staffNameEn");
		staffNo = json.getString("staffNo");
		gender = json.getString("gender");
		email = json.getString("email");
		dept = json.getString("dept");
		faculty = json.getString("faculty");
		rank = json.getString("rank");
		nationality = json.getString("nationality");
		mobile = json.getString("mobile");
		// Returns this same instance, not a new one, so the call can be chained.
		return this;
	}

	public String getStaffNameAr() {
		return staffNameAr;
	}

	public String getStaffNameEn() {
		return staffNameEn;
	}

	public String getStaffNo() {
		return staffNo;
	}

	public String getGender() {
		return gender;
	}

	public String getEmail() {
		return email;
	}

	public String getDept() {
		return dept;
	}

	public String getFaculty() {
		return faculty;
	}

	public String getRank() {
		return rank;
	}

	public String getNationality() {
		return nationality;
	}

	public String getMobile() {
		return mobile;
	}
}
