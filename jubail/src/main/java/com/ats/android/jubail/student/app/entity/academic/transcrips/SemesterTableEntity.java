/*
 * Fills a transcript semester row from one JSON object: getProperties reads semesterDesc and
 * semesterStatus as text and returns this same object, which the getters expose unchanged.
 */
package com.ats.android.jubail.student.app.entity.academic.transcrips;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One semester of the transcript and its status.
 */
public class SemesterTableEntity extends JsonEntity<SemesterTableEntity> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String semesterDesc;
	/**
	 * The status stays a string as the payload gives it, so compare it with equals rather than ==.
	 */
	private String semesterStatus;

	@Override
	public SemesterTableEntity getProperties(JSONObject json) throws JSONException {
		semesterDesc = json.getString("semesterDesc");
		semesterStatus = json.getString("semesterStatus");
		return this;
	}

	public String getSemesterDesc() {
		return semesterDesc;
	}

	public String getSemesterStatus() {
		return semesterStatus;
	}
}
