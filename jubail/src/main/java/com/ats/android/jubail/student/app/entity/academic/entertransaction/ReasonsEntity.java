/*
 * Holds one reason item parsed from a JSON object as a required description and value pair.
 */
package com.ats.android.jubail.student.app.entity.academic.entertransaction;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One reason that a transaction may give: a value and its description.
 */
public class ReasonsEntity extends JsonEntity<ReasonsEntity> {

	private String itemDesc;
	private String itemValue;

	/**
	 * If either key is missing, getString throws JSONException. itemDesc is read first.
	 */
	@Override
	public ReasonsEntity getProperties(JSONObject json) throws JSONException {
		itemDesc = json.getString("itemDesc");
		itemValue = json.getString("itemValue");
		return this;
	}

	public String getItemDesc() {
		return itemDesc;
	}

	public String getItemValue() {
		return itemValue;
	}
}
