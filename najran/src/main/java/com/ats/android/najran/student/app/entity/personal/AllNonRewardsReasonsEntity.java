/*
 * Parses one JSON object with the keys month, year and reasonDesc into text fields and returns
 * this same instance, so creating and filling fit in one expression. A missing key makes
 * getProperties throw JSONException.
 */
package com.ats.android.najran.student.app.entity.personal;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One reason why a reward period paid nothing.
 */
public class AllNonRewardsReasonsEntity extends JsonEntity<AllNonRewardsReasonsEntity> {

    private String month;
    private String year;
    private String reasonDesc;

    @Override
    public AllNonRewardsReasonsEntity getProperties(JSONObject jsonObject) throws JSONException {
        // getString keeps a numeric month such as 3 as the text "3".
        month = jsonObject.getString("month");
        year = jsonObject.getString("year");
        reasonDesc = jsonObject.getString("reasonDesc");
        return this;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }
}
