/*
 * Reads contName and contPhone from one JSON object in getProperties and returns this instance;
 * both keys are required, and the phone is kept as text without any checks on its form.
 */
package com.ats.android.jubail.student.app.entity.personal;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One contact of the student: a name and a phone.
 */
public class ContactsEntity extends JsonEntity<ContactsEntity> {

	private String contName;
	private String contPhone;

	@Override
	public ContactsEntity getProperties(JSONObject json) throws JSONException {
		contName = json.getString("contName");
		contPhone = json.getString("contPhone");
		return this;
	}

	public String getContName() {
		return contName;
	}

	public String getContPhone() {
		return contPhone;
	}
}
