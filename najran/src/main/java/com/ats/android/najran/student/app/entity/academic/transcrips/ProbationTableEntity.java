/*
 * Holds one row of the transcript's probation table: the plan type, major name and probation
 * count, all read from JSON as text. getProperties fills this instance and returns it. It is
 * Serializable with a fixed id, so an instance can be passed as a serialized object.
 */
package com.ats.android.najran.student.app.entity.academic.transcrips;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One probation row of the transcript, an element of AllTranscriptEntity's "probationTable".
 */
public class ProbationTableEntity extends JsonEntity<ProbationTableEntity> implements Serializable {

    /**
     * Changing this id makes copies serialized under the old one fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String planType;
    private String majorName;
    private String probationCount;

    @Override
    public ProbationTableEntity getProperties(JSONObject jsonObject) throws JSONException {
        planType = jsonObject.getString("planType");
        majorName = jsonObject.getString("majorName");
        // probationCount stays text, so parse it before comparing numerically; as strings, "10"
        // sorts before "9".
        probationCount = jsonObject.getString("probationCount");
        return this;
    }

    public String getPlanType() {
        return planType;
    }

    public String getMajorName() {
        return majorName;
    }

    public String getProbationCount() {
        return probationCount;
    }
}
