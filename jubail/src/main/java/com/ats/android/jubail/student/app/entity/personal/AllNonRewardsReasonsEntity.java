/*
 * Copies month, year and reasonDesc from one JSON object in getProperties and returns this object;
 * each key is required, and a missing one throws JSONException.
 */
package com.ats.android.jubail.student.app.entity.personal;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One reason why a month brought no reward.
 */
public class AllNonRewardsReasonsEntity extends JsonEntity<AllNonRewardsReasonsEntity> {

	/**
	 * Month and year stay text, so in a string sort "10" comes before "9" unless they are parsed
	 * to numbers first.
	 */
	private String month;
	private String year;
	private String reasonDesc;

	@Override
	public AllNonRewardsReasonsEntity getProperties(JSONObject json) throws JSONException {
		month = json.getString("month");
		year = json.getString("year");
		reasonDesc = json.getString("reasonDesc");
		return this;
	}

	public String getMonth() {
		return month;
	}

	public String getYear() {
		return year;
	}

	public String getReasonDesc() {
		return reasonDesc;
	}
}
