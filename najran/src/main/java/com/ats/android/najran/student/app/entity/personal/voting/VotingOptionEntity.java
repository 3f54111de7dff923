/*
 * Holds one option of a vote read from JSON. getProperties copies nine keys, including Arabic and
 * English labels, a colour and result figures, all as strings. It returns the same instance, so
 * VotingEntity can create and add an option in one expression.
 */
package com.ats.android.najran.student.app.entity.personal.voting;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class VotingOptionEntity extends JsonEntity<VotingOptionEntity> implements Serializable {
    /**
     * Fixed stream version for Java serialization of this option.
     */
    private static final long serialVersionUID = 1L;
    private String optionId;
    private String optionAr;
    private String optionsItem;
    private String optionEn;
    private String color;
    private String result;
    private String percentage;
    private String displayPercentage;
    private String width;


    @Override
    public VotingOptionEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.optionId = jsonObject.getString("optionId");
        this.optionAr = jsonObject.getString("optionAr");
        this.optionsItem = jsonObject.getString("optionsItem");
        this.optionEn = jsonObject.getString("optionEn");
        this.color = jsonObject.getString("color");
        // On Android, getString returns a non-string value such as a number in its string form.
        // result, percentage, displayPercentage and width are therefore always text, and a caller
        // must parse them before doing arithmetic. A missing key throws JSONException.
        this.result = jsonObject.getString("result");
        this.percentage = jsonObject.getString("percentage");
        this.displayPercentage = jsonObject.getString("displayPercentage");
        this.width = jsonObject.getString("width");

        // Returning this lets the caller chain construction and parsing.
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
