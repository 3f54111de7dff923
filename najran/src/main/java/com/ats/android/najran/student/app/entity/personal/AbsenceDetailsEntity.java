/*
 * Holds one absence entry read from a JSON object. getProperties copies nine keys into fields and
 * returns the same instance, so a caller can create and fill an entry in one expression. The
 * getters only read those fields back, and Serializable lets a filled entry be passed whole.
 */
package com.ats.android.najran.student.app.entity.personal;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One absence entry of a course, an element of AbsenceEntity's "absenceDetails".
 */
public class AbsenceDetailsEntity extends JsonEntity<AbsenceDetailsEntity> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String day;
    private String date;
    private String hijrahDate;
    private String time;
    private String activity;
    private String section;
    private String campus;
    private boolean excused;
    private boolean late;

    @Override
    public AbsenceDetailsEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Each key is required. getString and getBoolean throw JSONException when a key is
        // missing, which stops the parse and leaves the fields read so far already set on this
        // object.
        day = jsonObject.getString("day");
        date = jsonObject.getString("date");
        hijrahDate = jsonObject.getString("hijrahDate");
        time = jsonObject.getString("time");
        activity = jsonObject.getString("activity");
        section = jsonObject.getString("section");
        campus = jsonObject.getString("campus");
        // getBoolean also accepts the text true or false in any letter case, and throws on any
        // other value.
        excused = jsonObject.getBoolean("excused");
        late = jsonObject.getBoolean("late");
        return this;
    }

    public String getDay() {
        return day;
    }

    public String getDate() {
        return date;
    }

    public String getHijrahDate() {
        return hijrahDate;
    }

    public String getTime() {
        return time;
    }

    public String getActivity() {
        return activity;
    }

    public String getSection() {
        return section;
    }

    public String getCampus() {
        return campus;
    }

    public boolean isExcused() {
        return excused;
    }

    public boolean isLate() {
        return late;
    }
}
