/*
 * Holds one entered-transaction record read from a JSON object. It stores the semester range,
 * type, reason, status, note, chance type and entry user as text, plus a boolean named
 * enableDelete. getProperties copies every key into the fields through the setters and returns
 * this, so parsing chains directly after construction. The class is Serializable with a fixed UID,
 * so instances can be written and read with Java serialization.
 */
package com.ats.android.jubail.student.app.entity.academic.entertransaction;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GetEnteredTransactionsEntity extends JsonEntity<GetEnteredTransactionsEntity>
		implements Serializable
{

	/**
	 * Pinned to 1L so Java serialization does not derive a UID from the class shape; adding or
	 * removing fields keeps old streams readable, with absent fields left at their defaults.
	 */
	private static final long	serialVersionUID	= 1L;

	private String				semester;
	private String				fromSemester;
	private String				toSemester;
	private String				transactionType;
	private String				transactionDesc;
	private String				reasonCode;
	private String				reasonDesc;
	private String				transactionStatus;
	/**
	 * Kept as the raw string from JSON and never parsed here, so no number-format error can arise
	 * at this point; any numeric use is left to callers.
	 */
	private String				index;
	private boolean				enableDelete;
	private String				note;
	private String				chanceType;
	private String				chanceTypeDes;
	private String				entryUser;

	/**
	 * All fourteen keys are required, since getString and getBoolean throw JSONException when a
	 * key is absent. Because the setters run in order, a failure at "note", for example, leaves
	 * semester through enableDelete already assigned on this instance.
	 */
	@Override
	public GetEnteredTransactionsEntity getProperties(JSONObject j) throws JSONException
	{
		setSemester(j.getString("semester"));
		setFromSemester(j.getString("fromSemester"));
		setToSemester(j.getString("toSemester"));
		setTransactionType(j.getString("transactionType"));
		setTransactionDesc(j.getString("transactionDesc"));
		setReasonCode(j.getString("reasonCode"));
		setReasonDesc(j.getString("reasonDesc"));
		setTransactionStatus(j.getString("transactionStatus"));
		setIndex(j.getString("index"));
		setEnableDelete(j.getBoolean("enableDelete"));
		setNote(j.getString("note"));
		setChanceType(j.getString("chanceType"));
		setChanceTypeDes(j.getString("chanceTypeDes"));
		setEntryUser(j.getString("entryUser"));
		return this;
	}

	public String getSemester()
	{
		return semester;
	}

	public void setSemester(String semester)
	{
		this.semester = semester;
	}

	public String getFromSemester()
	{
		return fromSemester;
	}

	public void setFromSemester(String fromSemester)
	{
		this.fromSemester = fromSemester;
	}

	public String getToSemester()
	{
		return toSemester;
	}

	public void setToSemester(String toSemester)
	{
		this.toSemester = toSemester;
	}

	public String getTransactionType()
	{
		return transactionType;
	}

	public void setTransactionType(String transactionType)
	{
		this.transactionType = transactionType;
	}

	public String getTransactionDesc()
	{
		return transactionDesc;
	}

	public void setTransactionDesc(String transactionDesc)
	{
		this.transactionDesc = transactionDesc;
	}

	public String getReasonCode()
	{
		return reasonCode;
	}

	public void setReasonCode(String reasonCode)
	{
		this.reasonCode = reasonCode;
	}

	public String getReasonDesc()
	{
		return reasonDesc;
	}

	public void setReasonDesc(String reasonDesc)
	{
		this.reasonDesc = reasonDesc;
	}

	public String getTransactionStatus()
	{
		return transactionStatus;
	}

	public void setTransactionStatus(String transactionStatus)
	{
		this.transactionStatus = transactionStatus;
	}

	public String getIndex()
	{
		return index;
	}

	public void setIndex(String index)
	{
		this.index = index;
	}

	public boolean isEnableDelete()
	{
		return enableDelete;
	}

	public void setEnableDelete(boolean enableDelete)
	{
		this.enableDelete = enableDelete;
	}

	public String getNote()
	{
		return note;
	}

	public void setNote(String note)
	{
		this.note = note;
	}

	public String getChanceType()
	{
		return chanceType;
	}

	public void setChanceType(String chanceType)
	{
		this.chanceType = chanceType;
	}

	public String getChanceTypeDes()
	{
		return chanceTypeDes;
	}

	public void setChanceTypeDes(String chanceTypeDes)
	{
		this.chanceTypeDes = chanceTypeDes;
	}

	public String getEntryUser()
	{
		return entryUser;
	}

	public void setEntryUser(String entryUser)
	{
		this.entryUser = entryUser;
	}

}
