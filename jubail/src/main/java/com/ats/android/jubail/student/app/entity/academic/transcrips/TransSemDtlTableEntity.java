/*
 * Represents one course line of a transcript's semester detail, all as strings: the semester, its
 * description, status and major, then the course code and name, grade, credit hours, quality
 * points, confirmed mark and course status. AllTranscriptEntity creates one row per element of the
 * transSemDtlTable array through getProperties, which fills every field and returns the same
 * instance. Each row carries its own semester fields rather than a reference to a parent semester
 * object.
 */
package com.ats.android.jubail.student.app.entity.academic.transcrips;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TransSemDtlTableEntity extends JsonEntity<TransSemDtlTableEntity> implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	private String				semester;
	private String				semesterDesc;
	private String				semesterStatus;
	private String				semesterMajor;
	private String				courseCode;
	private String				courseName;
	private String				gradeDesc;
	/**
	 * Spelled crdtHrs here, unlike crdHrs in EquivalentCoursesEntity. The JSON key string matches
	 * this spelling, so changing one without the other breaks parsing.
	 */
	private String				crdtHrs;
	/**
	 * Quality points are kept as text, and nothing in this class relates them to credit hours.
	 */
	private String				qltyPoints;
	private String				confirmedMark;
	private String				courseStatus;

	/**
	 * Eleven keys are required and read in declaration order. A missing key throws JSONException,
	 * and when this is called from AllTranscriptEntity.getProperties it ends that parse as well.
	 */
	@Override
	public TransSemDtlTableEntity getProperties(JSONObject j) throws JSONException
	{
		setSemester(j.getString("semester"));
		setSemesterDesc(j.getString("semesterDesc"));
		setSemesterStatus(j.getString("semesterStatus"));
		setSemesterMajor(j.getString("semesterMajor"));
		setCourseCode(j.getString("courseCode"));
		setCourseName(j.getString("courseName"));
		setGradeDesc(j.getString("gradeDesc"));
		setCrdtHrs(j.getString("crdtHrs"));
		setQltyPoints(j.getString("qltyPoints"));
		setConfirmedMark(j.getString("confirmedMark"));
		setCourseStatus(j.getString("courseStatus"));

		return this;
	}

	public String getSemester()
	{
		return semester;
	}

	public void setSemester(String semester)
	{
		this.semester = semester;
	}

	public String getSemesterDesc()
	{
		return semesterDesc;
	}

	public void setSemesterDesc(String semesterDesc)
	{
		this.semesterDesc = semesterDesc;
	}

	public String getSemesterStatus()
	{
		return semesterStatus;
	}

	public void setSemesterStatus(String semesterStatus)
	{
		this.semesterStatus = semesterStatus;
	}

	public String getSemesterMajor()
	{
		return semesterMajor;
	}

	public void setSemesterMajor(String semesterMajor)
	{
		this.semesterMajor = semesterMajor;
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

	public String getGradeDesc()
	{
		return gradeDesc;
	}

	public void setGradeDesc(String gradeDesc)
	{
		this.gradeDesc = gradeDesc;
	}

	public String getCrdtHrs()
	{
		return crdtHrs;
	}

	public void setCrdtHrs(String crdtHrs)
	{
		this.crdtHrs = crdtHrs;
	}

	public String getQltyPoints()
	{
		return qltyPoints;
	}

	public void setQltyPoints(String qltyPoints)
	{
		this.qltyPoints = qltyPoints;
	}

	public String getConfirmedMark()
	{
		return confirmedMark;
	}

	public void setConfirmedMark(String confirmedMark)
	{
		this.confirmedMark = confirmedMark;
	}

	public String getCourseStatus()
	{
		return courseStatus;
	}

	public void setCourseStatus(String courseStatus)
	{
		this.courseStatus = courseStatus;
	}

}
