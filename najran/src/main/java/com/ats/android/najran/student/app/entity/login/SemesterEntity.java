/*
 * Holds five semester codes (current, previous, registration, mark and year), each paired with a
 * description, and reads them through accessors. getProperties fills each field from the JSON key
 * with the same name and returns this. A caller therefore creates an empty instance with the
 * no-arg constructor and then fills it. The class is Serializable but its base JsonEntity is not,
 * so deserialization runs JsonEntity's no-arg constructor and restores these String fields from
 * the stream without calling this class's constructor.
 */
package com.ats.android.najran.student.app.entity.login;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SemesterEntity extends JsonEntity<SemesterEntity> implements Serializable {

    /**
     * Kept at 1 so the stream id of serialized instances does not depend on the field list.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Leaves every field null until getProperties or the setters assign it.
     */
    public SemesterEntity() {
    }

    /**
     * Each code field has a matching Desc field, read from the key of the same name with Desc
     * appended.
     */
    private String currentSemester;
    private String currentSemesterDesc;
    private String prevSemester;
    private String prevSemesterDesc;
    private String regSemester;
    private String regSemesterDesc;
    private String markSemester;
    private String markSemesterDesc;
    private String yearSemester;
    private String yearSemesterDesc;

    public String getCurrentSemester() {
        return currentSemester;
    }

    public void setCurrentSemester(String currentSemester) {
        this.currentSemester = currentSemester;
    }

    public String getCurrentSemesterDesc() {
        return currentSemesterDesc;
    }

    public void setCurrentSemesterDesc(String currentSemesterDesc) {
        this.currentSemesterDesc = currentSemesterDesc;
    }

    public String getPrevSemester() {
        return prevSemester;
    }

    public void setPrevSemester(String prevSemester) {
        this.prevSemester = prevSemester;
    }

    public String getPrevSemesterDesc() {
        return prevSemesterDesc;
    }

    public void setPrevSemesterDesc(String prevSemesterDesc) {
        this.prevSemesterDesc = prevSemesterDesc;
    }

    public String getRegSemester() {
        return regSemester;
    }

    public void setRegSemester(String regSemester) {
        this.regSemester = regSemester;
    }

    public String getRegSemesterDesc() {
        return regSemesterDesc;
    }

    public void setRegSemesterDesc(String regSemesterDesc) {
        this.regSemesterDesc = regSemesterDesc;
    }

    public String getMarkSemester() {
        return markSemester;
    }

    public void setMarkSemester(String markSemester) {
        this.markSemester = markSemester;
    }

    public String getMarkSemesterDesc() {
        return markSemesterDesc;
    }

    public void setMarkSemesterDesc(String markSemesterDesc) {
        this.markSemesterDesc = markSemesterDesc;
    }

    public String getYearSemester() {
        return yearSemester;
    }

    public void setYearSemester(String yearSemester) {
        this.yearSemester = yearSemester;
    }

    public String getYearSemesterDesc() {
        return yearSemesterDesc;
    }

    public void setYearSemesterDesc(String yearSemesterDesc) {
        this.yearSemesterDesc = yearSemesterDesc;
    }

    /**
     * If a key is missing, the call throws JSONException partway through. The fields assigned
     * before that point already hold new values, while the later ones keep whatever they held
     * before.
     */
    @Override
    public SemesterEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.currentSemester = jsonObject.getString("currentSemester");
        this.currentSemesterDesc = jsonObject.getString("currentSemesterDesc");
        this.prevSemester = jsonObject.getString("prevSemester");
        this.prevSemesterDesc = jsonObject.getString("prevSemesterDesc");
        this.regSemester = jsonObject.getString("regSemester");
        this.regSemesterDesc = jsonObject.getString("regSemesterDesc");
        this.markSemester = jsonObject.getString("markSemester");
        this.markSemesterDesc = jsonObject.getString("markSemesterDesc");
        this.yearSemester = jsonObject.getString("yearSemester");
        this.yearSemester = jsonObject.getString("yearSemester");
        this.yearSemesterDesc = jsonObject.getString("yearSemesterDesc");

        return this;
    }
}
