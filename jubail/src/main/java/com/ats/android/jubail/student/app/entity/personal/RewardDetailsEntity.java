/*
 * Fills one reward line from JSON: getProperties reads four required strings and one boolean and
 * returns this same object.
 */
package com.ats.android.jubail.student.app.entity.personal;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One line of a monthly reward.
 */
public class RewardDetailsEntity extends JsonEntity<RewardDetailsEntity> {

	private String amount;
	/**
	 * getBoolean needs a JSON boolean or "true"/"false" text; a 0 or 1 in the payload throws
	 * JSONException and fails the whole row.
	 */
	private boolean reward;
	private String itemDesc;
	private String month;
	private String year;

	@Override
	public RewardDetailsEntity getProperties(JSONObject json) throws JSONException {
		amount = json.getString("amount");
		reward = json.getBoolean("reward");
		itemDesc = json.getString("itemDesc");
		month = json.getString("month");
		year = json.getString("year");
		return this;
	}

	public String getAmount() {
		return amount;
	}

	public boolean getReward() {
		return reward;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public String getMonth() {
		return month;
	}

	public String getYear() {
		return year;
	}
}
