/*
 * Maps one reward row from JSON: getProperties copies six required keys as strings and returns
 * this instance for use in one expression, and the getters return the stored text.
 */
package com.ats.android.jubail.student.app.entity.personal;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One monthly reward of the student.
 */
public class AllRewardsEntity extends JsonEntity<AllRewardsEntity> implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Held as text: a numeric amount such as 1500.5 becomes "1500.5" through getString, so convert
	 * it before any arithmetic.
	 */
	private String netAmount;
	private String fromDate;
	private String toDate;
	private String month;
	private String year;
	/**
	 * Also text, so compare it with equals, and note that "2" and "02" are different strings.
	 */
	private String sequenceNo;

	@Override
	public AllRewardsEntity getProperties(JSONObject json) throws JSONException {
		netAmount = json.getString("netAmount");
		fromDate = json.getString("fromDate");
		toDate = json.getString("toDate");
		month = json.getString("month");
		year = json.getString("year");
		sequenceNo = json.getString("sequenceNo");
		return this;
	}

	public String getNetAmount() {
		return netAmount;
	}

	public String getFromDate() {
		return fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public String getMonth() {
		return month;
	}

	public String getYear() {
		return year;
	}

	public String getSequenceNo() {
		return sequenceNo;
	}
}
