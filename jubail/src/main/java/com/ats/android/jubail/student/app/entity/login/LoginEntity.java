/*
 * Reads the sign-in answer from one JSON object: getProperties fills one boolean and four strings
 * in turn and returns the same instance, and the getters hand those values back unchanged.
 */
package com.ats.android.jubail.student.app.entity.login;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the sign-in request.
 */
public class LoginEntity extends JsonEntity<LoginEntity> {

	private boolean status;
	private String latestVersion;
	private String actorType;
	private String userId;
	private String msg;

	@Override
	public LoginEntity getProperties(JSONObject json) throws JSONException {
		// getBoolean accepts a JSON boolean or the text "true" or "false". Any other value, or a
		// missing key among the five, throws JSONException, and the fields after it stay unset.
		status = json.getBoolean("status");
		latestVersion = json.getString("latestVersion");
		actorType = json.getString("actorType");
		userId = json.getString("userId");
		msg = json.getString("msg");
		return this;
	}

	public boolean getStatus() {
		return status;
	}

	public String getLatestVersion() {
		return latestVersion;
	}

	public String getActorType() {
		return actorType;
	}

	public String getUserId() {
		return userId;
	}

	public String getMsg() {
		return msg;
	}
}
