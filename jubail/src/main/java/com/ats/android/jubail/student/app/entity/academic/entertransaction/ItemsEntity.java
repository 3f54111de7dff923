/*
 * Turns one JSON object into an item record with a code, a description, a semester and an end
 * semester, all kept as strings. getProperties fills the fields and returns this for chaining, and
 * the class supports Java serialization.
 */
package com.ats.android.jubail.student.app.entity.academic.entertransaction;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemsEntity extends JsonEntity<ItemsEntity> implements Serializable
{

	private static final long	serialVersionUID	= 1L;

	private String				itemCode;
	private String				itemDesc;
	private String				semester;
	private String				endSemester;

	/**
	 * Each of the four keys must be present, or JSONException stops parsing with the earlier
	 * fields already set.
	 */
	@Override
	public ItemsEntity getProperties(JSONObject j) throws JSONException
	{
		setItemCode(j.getString("itemCode"));
		setItemDesc(j.getString("itemDesc"));
		setSemester(j.getString("semester"));
		setEndSemester(j.getString("endSemester"));
		return this;
	}

	public String getItemCode()
	{
		return itemCode;
	}

	public void setItemCode(String itemCode)
	{
		this.itemCode = itemCode;
	}

	public String getItemDesc()
	{
		return itemDesc;
	}

	public void setItemDesc(String itemDesc)
	{
		this.itemDesc = itemDesc;
	}

	public String getSemester()
	{
		return semester;
	}

	public void setSemester(String semester)
	{
		this.semester = semester;
	}

	public String getEndSemester()
	{
		return endSemester;
	}

	public void setEndSemester(String endSemester)
	{
		this.endSemester = endSemester;
	}

}
