/*
 * Reads itemDesc and itemValue from one JSON object and returns this instance. SemesterEntity
 * reads the same keys, but unlike it this class is not Serializable, so it cannot be passed where
 * a Serializable is required.
 */
package com.ats.android.jubail.student.app.entity.registration.schadule;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One semester that has a schedule: a value and its description.
 */
public class SchadualSemesterEntity extends JsonEntity<SchadualSemesterEntity> {

	private String itemDesc;
	private String itemValue;

	@Override
	public SchadualSemesterEntity getProperties(JSONObject json) throws JSONException {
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
