/*
 * Fills one attendance row from a JSON object: getProperties reads six required strings and two
 * required booleans, returns this instance, and the getters expose the values unchanged.
 */
package com.ats.android.jubail.student.app.entity.personal;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One absence or late arrival in a course.
 */
public class AbsenceDetailsEntity extends JsonEntity<AbsenceDetailsEntity> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String day;
	private String date;
	/**
	 * Both date forms are kept exactly as the payload formats them; nothing here parses either one
	 * or converts between them.
	 */
	private String hijrahDate;
	private String time;
	private String activity;
	private String section;
	/**
	 * excused and late are read with getBoolean, so each key must hold a JSON boolean or
	 * "true"/"false" text or parsing throws; they are set independently, so a row can have both
	 * true.
	 */
	private boolean excused;
	private boolean late;

	@Override
	public AbsenceDetailsEntity getProperties(JSONObject json) throws JSONException {
		day = json.getString("day");
		date = json.getString("date");
		hijrahDate = json.getString("hijrahDate");
		time = json.getString("time");
		activity = json.getString("activity");
		section = json.getString("section");
		excused = json.getBoolean("excused");
		late = json.getBoolean("late");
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

	public boolean isExcused() {
		return excused;
	}

	public boolean isLate() {
		return late;
	}
}
