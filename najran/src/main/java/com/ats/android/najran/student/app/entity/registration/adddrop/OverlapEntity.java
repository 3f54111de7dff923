/*
 * Holds one course of a prerequisite conflict. getProperties reads three text fields and an int
 * from a JSON object and returns the same instance, and the class is Serializable so a filled
 * entry can be passed whole.
 */
package com.ats.android.najran.student.app.entity.registration.adddrop;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One course of a prerequisite conflict; prerequisiteType (1 to 4) tells the conflict's kind.
 */
public class OverlapEntity extends JsonEntity<OverlapEntity> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String courseName;
    private String sectionSeq;
    private String status;
    private int prerequisiteType;

    @Override
    public OverlapEntity getProperties(JSONObject jsonObject) throws JSONException {
        courseName = jsonObject.getString("courseName");
        sectionSeq = jsonObject.getString("sectionSeq");
        status = jsonObject.getString("status");
        // getInt takes a number or numeric text and drops any fraction, so 2.9 and "2" both give
        // 2. Nothing here checks the 1 to 4 range, so other values are kept as sent.
        prerequisiteType = jsonObject.getInt("prerequisiteType");
        return this;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getSectionSeq() {
        return sectionSeq;
    }

    public String getStatus() {
        return status;
    }

    public int getPrerequisiteType() {
        return prerequisiteType;
    }
}
