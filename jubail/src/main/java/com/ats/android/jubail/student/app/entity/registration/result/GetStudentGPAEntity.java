/*
 * Holds a semester GPA and a cumulative GPA as strings, filled from a JSON object by
 * getProperties, which returns this instance for chaining.
 */
package com.ats.android.jubail.student.app.entity.registration.result;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStudentGPAEntity  extends JsonEntity<GetStudentGPAEntity> {
	
	private String semesterGPA ;
	private String cumGPA ;
	
	public GetStudentGPAEntity getProperties(JSONObject json)
			throws JSONException {
		// Both keys are required: a missing semesterGPA throws before cumGPA is read, and a
		// missing cumGPA leaves only semesterGPA set.
		this.semesterGPA = json.getString("semesterGPA");
		this.cumGPA = json.getString("cumGPA");
		return this;
	}

	public String getSemesterGPA() {
		return semesterGPA;
	}

	public void setSemesterGPA(String semesterGPA) {
		this.semesterGPA = semesterGPA;
	}

	public String getCumGPA() {
		return cumGPA;
	}

	public void setCumGPA(String cumGPA) {
		this.cumGPA = cumGPA;
	}
}
