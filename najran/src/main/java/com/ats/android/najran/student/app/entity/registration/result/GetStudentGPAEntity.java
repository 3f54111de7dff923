/*
 * Reads one JSON object into a two-string GPA holder. getProperties copies the semester and
 * cumulative values into the fields and returns the same instance, so a caller can create and fill
 * it in one expression.
 */
package com.ats.android.najran.student.app.entity.registration.result;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStudentGPAEntity extends JsonEntity<GetStudentGPAEntity> {
	
	private String semesterGPA;
	private String cumGPA;
	
	
	@Override
	public GetStudentGPAEntity getProperties(JSONObject jsonObject)
			throws JSONException {
		// getString throws JSONException when either key is absent, which ends parsing before the
		// method returns.
		setSemesterGPA(jsonObject.getString("semesterGPA"));
		setCumGPA(jsonObject.getString("cumGPA"));
		return this;
		
	}


	/**
	 * @return the semesterGPA
	 */
	public String getSemesterGPA() {
		return semesterGPA;
	}


	/**
	 * @param semesterGPA the semesterGPA to set
	 */
	public void setSemesterGPA(String semesterGPA) {
		this.semesterGPA = semesterGPA;
	}


	/**
	 * @return the cumGPA
	 */
	public String getCumGPA() {
		return cumGPA;
	}


	/**
	 * @param cumGPA the cumGPA to set
	 */
	public void setCumGPA(String cumGPA) {
		this.cumGPA = cumGPA;
	}

	
}
