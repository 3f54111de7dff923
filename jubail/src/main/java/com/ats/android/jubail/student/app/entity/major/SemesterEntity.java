/*
 * Turns one JSON object with itemDesc and itemValue into a list row. ApiAcademicHandler parses the
 * replies of checkSemester, getStudyTypes, getCampuses and getFacuilties into this type, so one
 * class serves several selection lists.
 */
package com.ats.android.jubail.student.app.entity.major;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of a major-change list: a value and its description.
 */
public class SemesterEntity extends JsonEntity<SemesterEntity> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String itemDesc;
	private String itemValue;

	@Override
	public SemesterEntity getProperties(JSONObject json) throws JSONException {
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
