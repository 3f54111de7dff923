/*
 * Turns one JSON object into a disclaimer record holding a code, a description and a checked flag;
 * getProperties fills all three fields from the object and returns this same instance, and the
 * setters can change them afterwards.
 */
package com.ats.android.najran.student.app.entity.academic.disclaimer;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class DisclaimerEntity extends JsonEntity<DisclaimerEntity> {

    private String disclaimerCode;
    private String disclaimerDesc;
    private boolean checked;

    @Override
    public DisclaimerEntity getProperties(JSONObject jsonObj) throws JSONException {

        // Each org.json getter throws JSONException on a missing key or wrong type, so fields read
        // before a failing key keep their new values.
        disclaimerCode = jsonObj.getString("disclaimerCode");
        disclaimerDesc = jsonObj.getString("disclaimerDesc");
        checked = jsonObj.getBoolean("checked");
        return this;
    }

    public String getDisclaimerCode() {
        return disclaimerCode;
    }

    public void setDisclaimerCode(String disclaimerCode) {
        this.disclaimerCode = disclaimerCode;
    }

    public String getDisclaimerDesc() {
        return disclaimerDesc;
    }

    public void setDisclaimerDesc(String disclaimerDesc) {
        this.disclaimerDesc = disclaimerDesc;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
