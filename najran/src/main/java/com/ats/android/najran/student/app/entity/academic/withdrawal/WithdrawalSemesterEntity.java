package com.ats.android.najran.student.app.entity.academic.withdrawal;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The semester open for course withdrawal; an itemValue of "0" means the period is closed.
 */
public class WithdrawalSemesterEntity extends JsonEntity<WithdrawalSemesterEntity> {

    private String itemValue;

    @Override
    public WithdrawalSemesterEntity getProperties(JSONObject jsonObject) throws JSONException {
        itemValue = jsonObject.getString("itemValue");
        return this;
    }

    public String getItemValue() {
        return itemValue;
    }
}
