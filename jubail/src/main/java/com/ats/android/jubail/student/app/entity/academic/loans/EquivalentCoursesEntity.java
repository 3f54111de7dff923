/*
 * Carries one course-equivalence row parsed from JSON: semester description, course code and name,
 * the previous course name, grade and credit hours as text, plus a confirmed flag. getProperties
 * copies each key through its setter and returns the same instance. The object can be stored or
 * passed with Java serialization.
 */
package com.ats.android.jubail.student.app.entity.academic.loans;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class EquivalentCoursesEntity extends JsonEntity<EquivalentCoursesEntity>
		implements Serializable
{

	private static final long	serialVersionUID	= 1L;

	private String				semesterDesc;
	private String				courseCode;
	private String				courseName;
	private String				prevCourseName;
	private String				grade;
	/**
	 * Credit hours stay a string exactly as received, so any arithmetic on them needs a conversion
	 * by the caller.
	 */
	private String				crdHrs;
	private boolean				confirmed;

	/**
	 * Seven keys are required. confirmed is read with getBoolean and the rest with getString, and
	 * any absent key throws JSONException after the preceding setters have already run.
	 */
	@Override
	public EquivalentCoursesEntity getProperties(JSONObject j) throws JSONException
	{
		setSemesterDesc(j.getString("semesterDesc"));
		setCourseCode(j.getString("courseCode"));
		setCourseName(j.getString("courseName"));
		setPrevCourseName(j.getString("prevCourseName"));
		setGrade(j.getString("grade"));
		setCrdHrs(j.getString("crdHrs"));
		setConfirmed(j.getBoolean("confirmed"));
		return this;
	}

	public String getSemesterDesc()
	{
		return semesterDesc;
	}

	public void setSemesterDesc(String semesterDesc)
	{
		this.semesterDesc = semesterDesc;
	}

	public String getCourseCode()
	{
		return courseCode;
	}

	public void setCourseCode(String courseCode)
	{
		this.courseCode = courseCode;
	}

	public String getCourseName()
	{
		return courseName;
	}

	public void setCourseName(String courseName)
	{
		this.courseName = courseName;
	}

	public String getPrevCourseName()
	{
		return prevCourseName;
	}

	public void setPrevCourseName(String prevCourseName)
	{
		this.prevCourseName = prevCourseName;
	}

	public String getGrade()
	{
		return grade;
	}

	public void setGrade(String grade)
	{
		this.grade = grade;
	}

	public String getCrdHrs()
	{
		return crdHrs;
	}

	public void setCrdHrs(String crdHrs)
	{
		this.crdHrs = crdHrs;
	}

	public boolean isConfirmed()
	{
		return confirmed;
	}

	public void setConfirmed(boolean confirmed)
	{
		this.confirmed = confirmed;
	}

}
