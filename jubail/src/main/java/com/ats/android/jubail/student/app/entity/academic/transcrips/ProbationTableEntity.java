/*
 * Turns one JSON object into a probation row. getProperties copies the planType, majorName and
 * probationCount keys into fields and returns the same instance, so a caller can create and fill
 * it in one expression, and the getters only read those copies.
 */
package com.ats.android.jubail.student.app.entity.academic.transcrips;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The probations of one plan of the transcript.
 */
public class ProbationTableEntity extends JsonEntity<ProbationTableEntity> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String planType;
	private String majorName;
	/**
	 * Held as text, because getString turns a numeric count such as 3 into "3". Parse it before
	 * comparing or adding.
	 */
	private String probationCount;

	/**
	 * A missing key throws JSONException partway through, and fields assigned before it keep their
	 * new values on this object.
	 */
	@Override
	public ProbationTableEntity getProperties(JSONObject json) throws JSONException {
		planType = json.getString("planType");
		majorName = json.getString("majorName");
		probationCount = json.getString("probationCount");
		return this;
	}

	public String getPlanType() {
		return planType;
	}

	public String getMajorName() {
		return majorName;
	}

	public String getProbationCount() {
		return probationCount;
	}
}
