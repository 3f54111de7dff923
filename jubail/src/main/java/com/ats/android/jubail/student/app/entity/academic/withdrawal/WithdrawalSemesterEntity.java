/*
 * Reads the single required itemValue key of one JSON object in getProperties and returns the same
 * instance, so a missing key surfaces as a JSONException rather than as a null value.
 */
package com.ats.android.jubail.student.app.entity.academic.withdrawal;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The semester open for course withdrawal; "0" when none is.
 */
public class WithdrawalSemesterEntity extends JsonEntity<WithdrawalSemesterEntity> {

	private String itemValue;

	@Override
	public WithdrawalSemesterEntity getProperties(JSONObject json) throws JSONException {
		itemValue = json.getString("itemValue");
		return this;
	}

	public String getItemValue() {
		return itemValue;
	}
}
