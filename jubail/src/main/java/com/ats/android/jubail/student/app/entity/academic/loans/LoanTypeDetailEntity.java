/*
 * Holds one loan or aid type parsed from JSON as a description and a value.
 */
package com.ats.android.jubail.student.app.entity.academic.loans;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One loan or aid type: a value and its description.
 */
public class LoanTypeDetailEntity extends JsonEntity<LoanTypeDetailEntity> {

	private String description;
	private String value;

	/**
	 * Both keys are required; a missing one makes getString throw JSONException.
	 */
	@Override
	public LoanTypeDetailEntity getProperties(JSONObject json) throws JSONException {
		description = json.getString("description");
		value = json.getString("value");
		return this;
	}

	public String getDescription() {
		return description;
	}

	public String getValue() {
		return value;
	}
}
