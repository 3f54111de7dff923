/*
 * Holds one loan or aid record parsed from a JSON object: six required string fields and three
 * optional ones. It is Serializable, so an instance can be placed in a Bundle or an Intent extra.
 */
package com.ats.android.jubail.student.app.entity.academic.loans;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One loan or aid of the student, granted or requested.
 */
public class EnteredLoansAidsEntity extends JsonEntity<EnteredLoansAidsEntity> implements Serializable {

	/**
	 * Fixed identifier used by Java serialization for this class.
	 */
	private static final long serialVersionUID = 1L;

	private String loanAmount;
	private String loanDate;
	private String monthlyPayment;
	private String loanDesc;
	private String reasonDesc;
	private String sequenceNo;
	private String semester;
	private String status;
	private boolean enableDelete;

	@Override
	public EnteredLoansAidsEntity getProperties(JSONObject json) throws JSONException {
		// The first six keys are read with getString, so any missing one throws JSONException.
		// Fields already assigned keep their new values.
		loanAmount = json.getString("loanAmount");
		loanDate = json.getString("loanDate");
		monthlyPayment = json.getString("monthlyPayment");
		loanDesc = json.getString("loanDesc");
		reasonDesc = json.getString("reasonDesc");
		sequenceNo = json.getString("sequenceNo");
		// Only the entered list carries these three; the loans and aids lists may leave them out.
		semester = json.optString("semester");
		status = json.optString("status");
		enableDelete = json.optBoolean("enableDelete");
		return this;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public String getLoanDate() {
		return loanDate;
	}

	public String getMonthlyPayment() {
		return monthlyPayment;
	}

	public String getLoanDesc() {
		return loanDesc;
	}

	public String getReasonDesc() {
		return reasonDesc;
	}

	public String getSequenceNo() {
		return sequenceNo;
	}

	public String getSemester() {
		return semester;
	}

	public String getStatus() {
		return status;
	}

	public boolean isEnableDelete() {
		return enableDelete;
	}
}
