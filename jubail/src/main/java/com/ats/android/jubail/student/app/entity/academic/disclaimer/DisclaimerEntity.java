/*
 * Maps one JSON object with a code, a description and a checked flag onto a mutable bean;
 * getProperties fills it in place and returns the same instance, so a caller can write new
 * DisclaimerEntity().getProperties(json) in one expression.
 */
package com.ats.android.jubail.student.app.entity.academic.disclaimer;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class DisclaimerEntity extends JsonEntity<DisclaimerEntity>
{

	private String disclaimerCode;
	private String disclaimerDesc;
	private boolean checked;

	/**
	 * Reads the three keys in order. A missing key makes the org.json getter throw JSONException,
	 * and any fields set before that key keep their new values on this instance.
	 */
	@Override
	public DisclaimerEntity getProperties(JSONObject jsonObject) throws JSONException
	{
		setDisclaimerCode(jsonObject.getString("disclaimerCode"));
		setDisclaimerDesc(jsonObject.getString("disclaimerDesc"));
		setChecked(jsonObject.getBoolean("checked"));
		return this;
	}

	public String getDisclaimerCode()
	{
		return disclaimerCode;
	}

	public void setDisclaimerCode(String disclaimerCode)
	{
		this.disclaimerCode = disclaimerCode;
	}

	public String getDisclaimerDesc()
	{
		return disclaimerDesc;
	}

	public void setDisclaimerDesc(String disclaimerDesc)
	{
		this.disclaimerDesc = disclaimerDesc;
	}

	public boolean isChecked()
	{
		return checked;
	}

	public void setChecked(boolean checked)
	{
		this.checked = checked;
	}

}
