/*
 * Copies a course's code, name, level description and category description from a JSON object into
 * this instance. No field records which list a course came from, so callers must track that
 * themselves.
 */
package com.ats.android.najran.student.app.entity.academic.studentplan;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One course of the study plan, taken or remaining.
 */
public class TakenEntity extends JsonEntity<TakenEntity> {

    private String courseCode;
    private String courseName;
    private String levelDesc;
    private String categoryDesc;

    @Override
    public TakenEntity getProperties(JSONObject jsonObject) throws JSONException {
        // All four keys must be present; getString throws JSONException at the first missing one,
        // and this is returned only after every read succeeds.
        courseCode = jsonObject.getString("courseCode");
        courseName = jsonObject.getString("courseName");
        levelDesc = jsonObject.getString("levelDesc");
        categoryDesc = jsonObject.getString("categoryDesc");
        return this;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getLevelDesc() {
        return levelDesc;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }
}
