/*
 * Holds one item of a reward period read from a JSON object, as four text fields and one boolean.
 * All of them are set by getProperties, which returns this instance so the item can be built and
 * filled at once.
 */
package com.ats.android.najran.student.app.entity.personal;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One item of a reward period; reward tells whether the item is owed.
 */
public class RewardDetailsEntity extends JsonEntity<RewardDetailsEntity> {

    private String amount;
    private String itemDesc;
    private String month;
    private String year;
    private boolean reward;

    @Override
    public RewardDetailsEntity getProperties(JSONObject jsonObject) throws JSONException {
        amount = jsonObject.getString("amount");
        itemDesc = jsonObject.getString("itemDesc");
        month = jsonObject.getString("month");
        year = jsonObject.getString("year");
        // amount stays text whatever reward says. reward must be a JSON boolean or the text true
        // or false; anything else throws JSONException.
        reward = jsonObject.getBoolean("reward");
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public boolean getReward() {
        return reward;
    }
}
