/*
 * Holds one entered-transaction record read from a JSON object. It covers semester range, type and
 * reason codes with their descriptions, status, an index, a delete flag, a note, chance type and
 * the entry user. getProperties copies each named key into its field and returns the same
 * instance, so a caller can create and fill it in one expression. The getters and setters then
 * read or overwrite those values, and the class can be written with Java serialization.
 */
package com.ats.android.najran.student.app.entity.academic.entertransaction;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GetEnteredTransactionsEntity extends JsonEntity<GetEnteredTransactionsEntity> implements Serializable {

    /**
     * Fixed serialization id, so a form written before fields are added still loads, with the new
     * fields left at their default values.
     */
    private static final long serialVersionUID = 1L;
    /**
     * All text fields stay null until getProperties or a setter assigns them.
     */
    private String semester;
    private String fromSemester;
    private String toSemester;
    private String transactionType;
    private String transactionDesc;
    private String reasonCode;
    private String reasonDesc;
    private String transactionStatus;
    /**
     * index is kept as text: getString turns a JSON number such as 3 into "3", so a caller needing
     * a number must parse it.
     */
    private String index;
    private boolean enableDelete;
    private String note;
    private String chanceType;
    private String chanceTypeDes;
    private String entryUser;

    /**
     * Reads fourteen keys in order, thirteen with getString and one with getBoolean. Each key must
     * be present, or JSONException is thrown and the fields read before the failing key stay
     * overwritten. getString turns non-string values into text, so a JSON null is stored as the
     * string "null" and not as a Java null.
     */
    @Override
    public GetEnteredTransactionsEntity getProperties(JSONObject jsonObject) throws JSONException {
        semester = jsonObject.getString("semester");
        fromSemester = jsonObject.getString("fromSemester");
        toSemester = jsonObject.getString("toSemester");
        transactionType = jsonObject.getString("transactionType");
        transactionDesc = jsonObject.getString("transactionDesc");
        reasonCode = jsonObject.getString("reasonCode");
        reasonDesc = jsonObject.getString("reasonDesc");
        transactionStatus = jsonObject.getString("transactionStatus");
        index = jsonObject.getString("index");
        // getBoolean accepts a JSON boolean or the strings "true" or "false" in any letter case.
        // Another value, such as 1, throws JSONException.
        enableDelete = jsonObject.getBoolean("enableDelete");
        note = jsonObject.getString("note");
        chanceType = jsonObject.getString("chanceType");
        chanceTypeDes = jsonObject.getString("chanceTypeDes");
        entryUser = jsonObject.getString("entryUser");
        // Returning this lets a caller write new
        // GetEnteredTransactionsEntity().getProperties(json).
        return this;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getFromSemester() {
        return fromSemester;
    }

    public void setFromSemester(String fromSemester) {
        this.fromSemester = fromSemester;
    }

    public String getToSemester() {
        return toSemester;
    }

    public void setToSemester(String toSemester) {
        this.toSemester = toSemester;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionDesc() {
        return transactionDesc;
    }

    public void setTransactionDesc(String transactionDesc) {
        this.transactionDesc = transactionDesc;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public boolean isEnableDelete() {
        return enableDelete;
    }

    public void setEnableDelete(boolean enableDelete) {
        this.enableDelete = enableDelete;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getChanceType() {
        return chanceType;
    }

    public void setChanceType(String chanceType) {
        this.chanceType = chanceType;
    }

    public String getChanceTypeDes() {
        return chanceTypeDes;
    }

    public void setChanceTypeDes(String chanceTypeDes) {
        this.chanceTypeDes = chanceTypeDes;
    }

    public String getEntryUser() {
        return entryUser;
    }

    public void setEntryUser(String entryUser) {
        this.entryUser = entryUser;
    }
}
