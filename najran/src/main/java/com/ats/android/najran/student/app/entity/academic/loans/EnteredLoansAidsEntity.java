/*
 * Holds one loan or aid record read from JSON. getProperties copies eight text fields and one
 * boolean flag into this instance and returns it. The getters then expose those values, and with
 * no setters they change only by parsing again. Since it is Serializable and all its fields are
 * strings or a boolean, it can be passed wherever a Serializable object is accepted.
 */
package com.ats.android.najran.student.app.entity.academic.loans;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One loan or aid of the student (the loans, aids and entered loans/aids lists).
 */
public class EnteredLoansAidsEntity extends JsonEntity<EnteredLoansAidsEntity> implements Serializable {

    /**
     * Changing this id makes copies serialized under the old id fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String loanAmount;
    private String loanDate;
    private String monthlyPayment;
    private String loanDesc;
    private String reasonDesc;
    private String semester;
    private String status;
    private String sequenceNo;
    private boolean enableDelete;

    @Override
    public EnteredLoansAidsEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Amount, date and monthly payment stay as the server's text, so any arithmetic, date
        // handling or numeric sorting needs parsing first.
        loanAmount = jsonObject.getString("loanAmount");
        loanDate = jsonObject.getString("loanDate");
        monthlyPayment = jsonObject.getString("monthlyPayment");
        loanDesc = jsonObject.getString("loanDesc");
        reasonDesc = jsonObject.getString("reasonDesc");
        semester = jsonObject.getString("semester");
        status = jsonObject.getString("status");
        sequenceNo = jsonObject.getString("sequenceNo");
        // enableDelete is read last, so if it is absent or not a boolean, JSONException is thrown
        // after all eight strings are already set.
        enableDelete = jsonObject.getBoolean("enableDelete");
        return this;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getLoanDate() {
        return loanDate;
    }

    public String getMonthlyPayment() {
        return monthlyPayment;
    }

    public String getLoanDesc() {
        return loanDesc;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public String getSemester() {
        return semester;
    }

    public String getStatus() {
        return status;
    }

    public String getSequenceNo() {
        return sequenceNo;
    }

    public boolean isEnableDelete() {
        return enableDelete;
    }
}
