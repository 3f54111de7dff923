/*
 * Holds one payment record parsed from JSON: amount, month, year and payment type, all kept as
 * strings.
 */
package com.ats.android.jubail.student.app.entity.academic.loans;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One payment of a loan.
 */
public class LoansDetailsEntity extends JsonEntity<LoansDetailsEntity> {

	private String amount;
	private String month;
	private String year;
	private String paymentType;

	/**
	 * All four keys are required. If one is missing, JSONException is thrown, and fields assigned
	 * before it keep their new values.
	 */
	@Override
	public LoansDetailsEntity getProperties(JSONObject json) throws JSONException {
		amount = json.getString("amount");
		month = json.getString("month");
		year = json.getString("year");
		paymentType = json.getString("paymentType");
		return this;
	}

	public String getAmount() {
		return amount;
	}

	public String getMonth() {
		return month;
	}

	public String getYear() {
		return year;
	}

	public String getPaymentType() {
		return paymentType;
	}
}
