package com.ats.android.najran.student.app.entity.login;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One service of the student's status and whether it is enabled ("1"); the list is kept in the
 * session.
 */
public class ServicesEntity extends JsonEntity<ServicesEntity> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String serviceId;
    private String enabled;

    @Override
    public ServicesEntity getProperties(JSONObject jsonObject) throws JSONException {
        serviceId = jsonObject.getString("serviceId");
        enabled = jsonObject.getString("enabled");
        return this;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getEnabled() {
        return enabled;
    }
}
