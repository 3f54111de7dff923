/*
 * Uses the same keys and parsing as the TimeTable in the offered package, but is a separate type
 * in this package, so neither can stand in for the other. A missing day, time or room throws
 * JSONException.
 */
package com.ats.android.najran.student.app.entity.registration.schadule;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One meeting (day, time, room) of a scheduled or attempted course.
 */
public class TimeTable extends JsonEntity<TimeTable> implements Serializable {

    private static final long serialVersionUID = 1L;

    private String day;
    private String time;
    private String room;

    @Override
    public TimeTable getProperties(JSONObject jsonObject) throws JSONException {
        // Values are kept as the text that getString returns.
        day = jsonObject.getString("day");
        time = jsonObject.getString("time");
        room = jsonObject.getString("room");
        return this;
    }

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }

    public String getRoom() {
        return room;
    }
}
