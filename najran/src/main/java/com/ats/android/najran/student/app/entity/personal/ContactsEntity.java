/*
 * Reads a contact's contName and contPhone from one JSON object into text fields and returns the
 * same instance. If either key is missing, getProperties throws JSONException.
 */
package com.ats.android.najran.student.app.entity.personal;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One contact of the student: name and phone.
 */
public class ContactsEntity extends JsonEntity<ContactsEntity> {

    private String contName;
    private String contPhone;

    @Override
    public ContactsEntity getProperties(JSONObject jsonObject) throws JSONException {
        contName = jsonObject.getString("contName");
        // A phone sent as a JSON number is kept in its text form.
        contPhone = jsonObject.getString("contPhone");
        return this;
    }

    public String getContName() {
        return contName;
    }

    public String getContPhone() {
        return contPhone;
    }
}
