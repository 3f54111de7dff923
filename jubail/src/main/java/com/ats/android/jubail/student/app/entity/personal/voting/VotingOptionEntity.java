/*
 * Holds one option of a vote as nine strings: an id, Ar and En labels, an item value, a colour, a
 * result, two percentage forms and a width. VotingEntity.getProperties creates one per element of
 * its option array and calls getProperties on it, which copies the nine keys in and returns this.
 */
package com.ats.android.jubail.student.app.entity.personal.voting;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Voting option entity.
 */
public class VotingOptionEntity extends JsonEntity<VotingOptionEntity> implements Serializable {

    private static final long serialVersionUID = 1L;
    private String optionId;
    private String optionAr;
    private String optionsItem;
    private String optionEn;
    private String color;
    private String result;
    /**
     * percentage and displayPercentage come from separate keys; neither is computed from result or
     * from the other here.
     */
    private String percentage;
    private String displayPercentage;
    /**
     * width and color are stored exactly as text; nothing here converts them to numbers or colour
     * values.
     */
    private String width;

    /**
     * A missing key throws JSONException partway, leaving earlier fields overwritten and later
     * ones unchanged. No list or nested object is read, so a second call only overwrites the nine
     * fields.
     */
    @Override
    public VotingOptionEntity getProperties(JSONObject json) throws JSONException {
        optionId = json.getString("optionId");
        optionAr = json.getString("optionAr");
        optionsItem = json.getString("optionsItem");
        optionEn = json.getString("optionEn");
        color = json.getString("color");
        result = json.getString("result");
        percentage = json.getString("percentage");
        displayPercentage = json.getString("displayPercentage");
        width = json.getString("width");


        return this;
    }

    public String getOptionId() {
        return optionId;
    }

    public void setOptionId(String optionId) {
        this.optionId = optionId;
    }

    public String getOptionAr() {
        return optionAr;
    }

    public void setOptionAr(String optionAr) {
        this.optionAr = optionAr;
    }

    public String getOptionsItem() {
        return optionsItem;
    }

    public void setOptionsItem(String optionsItem) {
        this.optionsItem = optionsItem;
    }

    public String getOptionEn() {
        return optionEn;
    }

    public void setOptionEn(String optionEn) {
        this.optionEn = optionEn;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getDisplayPercentage() {
        return displayPercentage;
    }

    public void setDisplayPercentage(String displayPercentage) {
        this.displayPercentage = displayPercentage;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }
}
