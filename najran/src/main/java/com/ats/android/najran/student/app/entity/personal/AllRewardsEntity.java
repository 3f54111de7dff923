/*
 * Holds one reward period parsed from a JSON object. getProperties sets six text fields from keys
 * of the same names and returns this instance. The getters read the fields back, and a filled
 * entity can be serialized whole.
 */
package com.ats.android.najran.student.app.entity.personal;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One reward period: its net amount (a whole number as text), dates, month, year and sequence.
 */
public class AllRewardsEntity extends JsonEntity<AllRewardsEntity> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String netAmount;
    private String fromDate;
    private String toDate;
    private String month;
    private String year;
    private String sequenceNo;

    @Override
    public AllRewardsEntity getProperties(JSONObject jsonObject) throws JSONException {
        // getString turns a JSON number into text, so a netAmount sent as 1500 is stored as "1500"
        // and must be parsed before any arithmetic. A missing key throws JSONException.
        netAmount = jsonObject.getString("netAmount");
        fromDate = jsonObject.getString("fromDate");
        toDate = jsonObject.getString("toDate");
        month = jsonObject.getString("month");
        year = jsonObject.getString("year");
        sequenceNo = jsonObject.getString("sequenceNo");
        return this;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }
}
