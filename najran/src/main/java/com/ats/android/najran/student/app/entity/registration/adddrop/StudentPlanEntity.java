/*
 * Holds one group of a student's study plan together with its hour counts. It is filled from a
 * JSON object by getProperties, which reads eleven keys straight into fields and returns this.
 * Every key is read with a throwing get method, so an object lacking any one of them makes parsing
 * fail with JSONException. The other methods are plain accessors.
 */
package com.ats.android.najran.student.app.entity.registration.adddrop;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentPlanEntity  extends JsonEntity<StudentPlanEntity> implements Serializable {

    private static final long serialVersionUID = 1L;
    private int categoryCode;
    private String categoryCodeDesc;
    private int groupSeq;
    private int groupType;
    private String groupTypeDesc;
    private int remainHrs;
    private int planGroupTypeHrs;
    /**
     * TokenHrs and tokenHrs are separate fields, filled from the JSON keys "TokenHrs" and
     * "tokenHrs"; both keys must be present for parsing to succeed.
     */
    private int TokenHrs;
    private int sessionRemainHrs;
    private int sumHrs;
    private int tokenHrs;
    /**
     * The integer keys go through getInt, which also accepts numeric strings such as "12"; the two
     * description keys are read as strings.
     */
    @Override
    public StudentPlanEntity getProperties(JSONObject body) throws JSONException {
        this.categoryCode = body.getInt("categoryCode");
        this.categoryCodeDesc = body.getString("categoryCodeDesc");
        this.groupSeq = body.getInt("groupSeq");
        this.groupType = body.getInt("groupType");
        this.groupTypeDesc = body.getString("groupTypeDesc");
        this.remainHrs = body.getInt("remainHrs");
        this.planGroupTypeHrs = body.getInt("planGroupTypeHrs");
        this.TokenHrs = body.getInt("TokenHrs");
        this.sessionRemainHrs = body.getInt("sessionRemainHrs");
        this.sumHrs = body.getInt("sumHrs");
        this.tokenHrs = body.getInt("tokenHrs");
        return this;
    }

    /**
     * A static accessor for the serialization constant; it is the same for every instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(int categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryCodeDesc() {
        return categoryCodeDesc;
    }

    public void setCategoryCodeDesc(String categoryCodeDesc) {
        this.categoryCodeDesc = categoryCodeDesc;
    }

    public int getGroupSeq() {
        return groupSeq;
    }

    public void setGroupSeq(int groupSeq) {
        this.groupSeq = groupSeq;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getGroupTypeDesc() {
        return groupTypeDesc;
    }

    public void setGroupTypeDesc(String groupTypeDesc) {
        this.groupTypeDesc = groupTypeDesc;
    }

    public int getRemainHrs() {
        return remainHrs;
    }

    public void setRemainHrs(int remainHrs) {
        this.remainHrs = remainHrs;
    }

    public int getPlanGroupTypeHrs() {
        return planGroupTypeHrs;
    }

    public void setPlanGroupTypeHrs(int planGroupTypeHrs) {
        this.planGroupTypeHrs = planGroupTypeHrs;
    }

    /**
     * Returns the value read from the capitalised key "TokenHrs"; setTokenHrs below writes that
     * same field, not the lowercase tokenHrs.
     */
    public int getTokenHrs() {
        return TokenHrs;
    }

    public void setTokenHrs(int tokenHrs) {
        TokenHrs = tokenHrs;
    }

    public int getSessionRemainHrs() {
        return sessionRemainHrs;
    }

    public void setSessionRemainHrs(int sessionRemainHrs) {
        this.sessionRemainHrs = sessionRemainHrs;
    }

    public int getSumHrs() {
        return sumHrs;
    }

    public void setSumHrs(int sumHrs) {
        this.sumHrs = sumHrs;
    }

}
