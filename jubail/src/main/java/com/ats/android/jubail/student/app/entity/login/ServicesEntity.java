/*
 * Maps one JSON object to a service row: getProperties copies serviceId and enabled as text and
 * returns this object so it can be built and filled in one expression.
 */
package com.ats.android.jubail.student.app.entity.login;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One service of the signed-in user and whether it is enabled ("1").
 */
public class ServicesEntity extends JsonEntity<ServicesEntity> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String serviceId;
	/**
	 * A string flag: getString turns a numeric 1 into "1", so compare as text with equals.
	 */
	private String enabled;

	@Override
	public ServicesEntity getProperties(JSONObject json) throws JSONException {
		serviceId = json.getString("serviceId");
		enabled = json.getString("enabled");
		return this;
	}

	public String getServiceId() {
		return serviceId;
	}

	public String getEnabled() {
		return enabled;
	}
}
