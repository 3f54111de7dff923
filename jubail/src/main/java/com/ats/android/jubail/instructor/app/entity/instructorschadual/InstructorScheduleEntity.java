/*
 * Holds one instructor schedule row parsed from a JSON object: nine text fields, a showActivity
 * flag and a list of TimeTable entries. A caller builds an instance with the no-argument
 * constructor and then calls getProperties. That method copies each named key into its field and
 * builds one TimeTable for each element of the timeTable array. It returns the same object, so
 * construction and parsing can be chained in one expression.
 */
package com.ats.android.jubail.instructor.app.entity.instructorschadual;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;
import com.ats.android.jubail.student.app.entity.registration.schadule.TimeTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("serial")
public class InstructorScheduleEntity extends JsonEntity<InstructorScheduleEntity>
		implements Serializable {

	private String courseCode, courseName, courseSection, activity,
			activityDesc, campus, time, sectionSeq, crdHrs;
	private boolean showActivity;

	private List<TimeTable> listOfTimeTable;

	/**
	 * The list is created here so getProperties can append to it straight away; if
	 * setListOfTimeTable later replaces it with null, the add call in getProperties will fail.
	 */
	public InstructorScheduleEntity() {
		listOfTimeTable = new ArrayList<TimeTable>();
	}

	@Override
	public InstructorScheduleEntity getProperties(JSONObject jsonObject)
			throws JSONException {

		// Keys are read in this fixed order. An absent key makes getString or getBoolean throw
		// JSONException at that point, so the fields before it hold the new values and the rest
		// keep their old ones.
		setCourseCode(jsonObject.getString("courseCode"));
		setCourseName(jsonObject.getString("courseName"));
		setCourseSection(jsonObject.getString("courseSection"));
		setActivity(jsonObject.getString("activity"));
		setActivityDesc(jsonObject.getString("activityDesc"));
		setCampus(jsonObject.getString("campus"));
		setTime(jsonObject.getString("time"));
		setSectionSeq(jsonObject.getString("sectionSeq"));
		setShowActivity(jsonObject.getBoolean("showActivity"));
		setCrdHrs(jsonObject.getString("crdHrs"));

		// Entries are appended to the current list rather than replacing it. Parsing twice into
		// one object therefore keeps the first call's entries as well. An empty timeTable array
		// adds nothing and leaves the list as it was.
		for (int k = 0; k < jsonObject.getJSONArray("timeTable").length(); k++) {

			getListOfTimeTable().add(
					new TimeTable()
							.getProperties(jsonObject.getJSONArray(
									"timeTable").getJSONObject(k)));

		}

		return this;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getCourseSection() {
		return courseSection;
	}

	public void setCourseSection(String courseSection) {
		this.courseSection = courseSection;
	}

	public String getActivity() {
		return activity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public String getActivityDesc() {
		return activityDesc;
	}

	public void setActivityDesc(String activityDesc) {
		this.activityDesc = activityDesc;
	}

	public String getCampus() {
		return campus;
	}

	public void setCampus(String campus) {
		this.campus = campus;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getSectionSeq() {
		return sectionSeq;
	}

	public void setSectionSeq(String sectionSeq) {
		this.sectionSeq = sectionSeq;
	}

	public boolean isShowActivity() {
		return showActivity;
	}

	public void setShowActivity(boolean showActivity) {
		this.showActivity = showActivity;
	}

	public String getCrdHrs() {
		return crdHrs;
	}

	public void setCrdHrs(String crdHrs) {
		this.crdHrs = crdHrs;
	}

	public List<TimeTable> getListOfTimeTable() {
		return listOfTimeTable;
	}

	public void setListOfTimeTable(List<TimeTable> listOfTimeTable) {
		this.listOfTimeTable = listOfTimeTable;
	}

}
