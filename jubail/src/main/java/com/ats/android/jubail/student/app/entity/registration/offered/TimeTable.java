/*
 * Turns one JSON object with day, time and room into a meeting row and returns the same instance.
 * It is Serializable with a fixed serialVersionUID, and a class of the same name and shape sits in
 * the schadule package, so the import decides which one a file uses.
 */
package com.ats.android.jubail.student.app.entity.registration.offered;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One meeting of an offered section: day, time and room.
 */
public class TimeTable extends JsonEntity<TimeTable> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String day;
	private String time;
	private String room;

	@Override
	public TimeTable getProperties(JSONObject json) throws JSONException {
		day = json.getString("day");
		time = json.getString("time");
		room = json.getString("room");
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
