/*
 * Holds one transcript semester row: a description and a status string copied from JSON by
 * getProperties, which returns this instance. Because it is Serializable and has only String
 * fields, it can be passed whole as a serialized object.
 */
package com.ats.android.najran.student.app.entity.academic.transcrips;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One semester row of the transcript, an element of AllTranscriptEntity's "semesterTable".
 */
public class SemesterTableEntity extends JsonEntity<SemesterTableEntity> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String semesterDesc;
    private String semesterStatus;

    @Override
    public SemesterTableEntity getProperties(JSONObject jsonObject) throws JSONException {
        // A missing semesterDesc or semesterStatus key throws JSONException.
        semesterDesc = jsonObject.getString("semesterDesc");
        semesterStatus = jsonObject.getString("semesterStatus");
        return this;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }

    public String getSemesterStatus() {
        return semesterStatus;
    }
}
