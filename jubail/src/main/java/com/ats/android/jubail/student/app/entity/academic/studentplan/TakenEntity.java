/*
 * Holds one course row parsed from JSON: code, name, level description and category description,
 * all as strings.
 */
package com.ats.android.jubail.student.app.entity.academic.studentplan;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One course of the study plan, taken or remaining.
 */
public class TakenEntity extends JsonEntity<TakenEntity> {

	private String courseCode;
	private String courseName;
	private String levelDesc;
	private String categoryDesc;

	/**
	 * Reads the four keys in order with getString. A missing key throws JSONException, and the
	 * fields assigned before it stay set, so a failed call leaves the object partly filled.
	 */
	@Override
	public TakenEntity getProperties(JSONObject json) throws JSONException {
		courseCode = json.getString("courseCode");
		courseName = json.getString("courseName");
		levelDesc = json.getString("levelDesc");
		categoryDesc = json.getString("categoryDesc");
		return this;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getLevelDesc() {
		return levelDesc;
	}

	public String getCategoryDesc() {
		return categoryDesc;
	}
}
