/*
 * Holds one academic transaction parsed from JSON: six string fields and an activated flag.
 */
package com.ats.android.jubail.student.app.entity.academic.transactions;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One academic transaction of the student.
 */
public class AcademicEntity extends JsonEntity<AcademicEntity> {

	private String opreation;
	private String semesterDesc;
	private String startSemester;
	private String endSemester;
	private String note;
	private boolean activated;
	private String reason;

	/**
	 * All seven keys are required, and each one that is missing throws JSONException.
	 */
	@Override
	public AcademicEntity getProperties(JSONObject json) throws JSONException {
		opreation = json.getString("opreation");
		semesterDesc = json.getString("semesterDesc");
		startSemester = json.getString("startSemester");
		endSemester = json.getString("endSemester");
		note = json.getString("note");
		// getBoolean accepts a JSON boolean or the string "true" or "false". Any other value
		// throws JSONException, so reason is not set by this call.
		activated = json.getBoolean("activated");
		reason = json.getString("reason");
		return this;
	}

	public String getOpreation() {
		return opreation;
	}

	public String getSemesterDesc() {
		return semesterDesc;
	}

	public String getStartSemester() {
		return startSemester;
	}

	public String getEndSemester() {
		return endSemester;
	}

	public String getNote() {
		return note;
	}

	public boolean isActivated() {
		return activated;
	}

	public String getReason() {
		return reason;
	}
}
