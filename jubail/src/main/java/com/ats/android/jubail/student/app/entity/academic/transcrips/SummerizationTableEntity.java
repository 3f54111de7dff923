/*
 * Represents one row of a transcript summary table parsed from JSON: a header plus attempted,
 * earned and graded hours, semester points and semester GPA, each stored as the string received.
 * AllTranscriptEntity builds these from the summerizationTable array through getProperties, which
 * returns this.
 */
package com.ats.android.jubail.student.app.entity.academic.transcrips;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SummerizationTableEntity extends JsonEntity<SummerizationTableEntity>
		implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	private String				header;
	private String				attemptedHrs;
	private String				earnedHrs;
	private String				gradedHrs;
	private String				semesterPoints;
	/**
	 * Kept as text, so its formatting, such as the number of decimal places, is whatever the JSON
	 * supplied.
	 */
	private String				semesterGPA;

	/**
	 * All six keys are required. A missing one throws JSONException, which also propagates out of
	 * AllTranscriptEntity.getProperties.
	 */
	@Override
	public SummerizationTableEntity getProperties(JSONObject j) throws JSONException
	{
		setHeader(j.getString("header"));
		setAttemptedHrs(j.getString("attemptedHrs"));
		setEarnedHrs(j.getString("earnedHrs"));
		setGradedHrs(j.getString("gradedHrs"));
		setSemesterPoints(j.getString("semesterPoints"));
		setSemesterGPA(j.getString("semesterGPA"));
		return this;
	}

	public String getHeader()
	{
		return header;
	}

	public void setHeader(String header)
	{
		this.header = header;
	}

	public String getAttemptedHrs()
	{
		return attemptedHrs;
	}

	public void setAttemptedHrs(String attemptedHrs)
	{
		this.attemptedHrs = attemptedHrs;
	}

	public String getEarnedHrs()
	{
		return earnedHrs;
	}

	public void setEarnedHrs(String earnedHrs)
	{
		this.earnedHrs = earnedHrs;
	}

	public String getGradedHrs()
	{
		return gradedHrs;
	}

	public void setGradedHrs(String gradedHrs)
	{
		this.gradedHrs = gradedHrs;
	}

	public String getSemesterPoints()
	{
		return semesterPoints;
	}

	public void setSemesterPoints(String semesterPoints)
	{
		this.semesterPoints = semesterPoints;
	}

	public String getSemesterGPA()
	{
		return semesterGPA;
	}

	public void setSemesterGPA(String semesterGPA)
	{
		this.semesterGPA = semesterGPA;
	}

}
