/*
 * Describes one major with its degree and plan details, parsed from a JSON object into seven
 * string fields. getProperties reads every key with getString and returns this, and the class is
 * Serializable so an instance can be stored or passed whole; getters and setters read and write
 * each field directly.
 */
package com.ats.android.jubail.student.app.entity.major;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MajorEntity extends JsonEntity<MajorEntity> implements Serializable {

    /**
     * Fixed serialization version; changing it makes previously serialized MajorEntity data fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String majorNo;
    private String majorName;
    private String degreeCode;
    private String planType;
    private String planEdition;
    private String degreeDesc;
    /**
     * A string taken straight from the JSON, not a position computed here.
     */
    private String index;

    /**
     * A missing key makes getString throw JSONException and stops parsing, with fields assigned up
     * to that point kept.
     */
    @Override
    public MajorEntity getProperties(JSONObject jsonObject) throws JSONException {
        this.majorNo = jsonObject.getString("majorNo");
        this.majorName = jsonObject.getString("majorName");
        this.degreeCode = jsonObject.getString("degreeCode");
        this.planType = jsonObject.getString("planType");
        this.planEdition = jsonObject.getString("planEdition");
        this.degreeDesc = jsonObject.getString("degreeDesc");
        this.index = jsonObject.getString("index");
        return this;
    }

    public String getMajorNo() {
        return majorNo;
    }

    public void setMajorNo(String majorNo) {
        this.majorNo = majorNo;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getDegreeCode() {
        return degreeCode;
    }

    public void setDegreeCode(String degreeCode) {
        this.degreeCode = degreeCode;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public String getPlanEdition() {
        return planEdition;
    }

    public void setPlanEdition(String planEdition) {
        this.planEdition = planEdition;
    }

    public String getDegreeDesc() {
        return degreeDesc;
    }

    public void setDegreeDesc(String degreeDesc) {
        this.degreeDesc = degreeDesc;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
