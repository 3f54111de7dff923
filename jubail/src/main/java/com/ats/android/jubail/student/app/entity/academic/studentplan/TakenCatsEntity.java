/*
 * Holds one category row from JSON: a code, a description, a label for hours and the hours value,
 * all as text. The fields are filled by getProperties, which returns this so it can be chained
 * after the constructor. The accessors come before the parser in the class, but that order has no
 * effect.
 */
package com.ats.android.jubail.student.app.entity.academic.studentplan;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TakenCatsEntity extends JsonEntity<TakenCatsEntity> implements Serializable
{

	private static final long	serialVersionUID	= 1L;
	private String				categoryCode;
	private String				categoryDesc;
	private String				hoursLabel;
	private String				categoryHrs;

	public String getCategoryCode()
	{
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode)
	{
		this.categoryCode = categoryCode;
	}

	public String getCategoryDesc()
	{
		return categoryDesc;
	}

	public void setCategoryDesc(String categoryDesc)
	{
		this.categoryDesc = categoryDesc;
	}

	public String getHoursLabel()
	{
		return hoursLabel;
	}

	public void setHoursLabel(String hoursLabel)
	{
		this.hoursLabel = hoursLabel;
	}

	public String getCategoryHrs()
	{
		return categoryHrs;
	}

	public void setCategoryHrs(String categoryHrs)
	{
		this.categoryHrs = categoryHrs;
	}

	/**
	 * Requires all four keys; a missing one throws JSONException, and the fields read before it
	 * stay assigned.
	 */
	@Override
	public TakenCatsEntity getProperties(JSONObject j) throws JSONException
	{
		setCategoryCode(j.getString("categoryCode"));
		setCategoryDesc(j.getString("categoryDesc"));
		setHoursLabel(j.getString("hoursLabel"));
		setCategoryHrs(j.getString("categoryHrs"));
		return this;
	}

}
