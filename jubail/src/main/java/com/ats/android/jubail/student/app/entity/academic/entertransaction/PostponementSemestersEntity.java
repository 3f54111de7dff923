/*
 * Holds one selectable item read from JSON: a description and a value, both required strings.
 */
package com.ats.android.jubail.student.app.entity.academic.entertransaction;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One semester or period of a postponement: a value and its description.
 */
public class PostponementSemestersEntity extends JsonEntity<PostponementSemestersEntity> {

	private String itemDesc;
	private String itemValue;

	/**
	 * Throws JSONException if either key is missing. Returns this, so the call can be chained.
	 */
	@Override
	public PostponementSemestersEntity getProperties(JSONObject json) throws JSONException {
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
