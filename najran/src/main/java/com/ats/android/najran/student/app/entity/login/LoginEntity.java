package com.ats.android.najran.student.app.entity.login;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The reply of the sign-in request: whether it passed, the latest app version, the user id and
 * the server's message.
 */
public class LoginEntity extends JsonEntity<LoginEntity> {

    private boolean status;
    private String latestVersion;
    private String userId;
    private String msg;

    @Override
    public LoginEntity getProperties(JSONObject jsonObject) throws JSONException {
        status = jsonObject.getBoolean("status");
        latestVersion = jsonObject.getString("latestVersion");
        userId = jsonObject.getString("userId");
        msg = jsonObject.getString("msg");
        return this;
    }

    public boolean getStatus() {
        return status;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getUserId() {
        return userId;
    }

    public String getMsg() {
        return msg;
    }
}
