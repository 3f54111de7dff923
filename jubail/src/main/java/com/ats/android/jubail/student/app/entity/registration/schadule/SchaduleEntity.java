/*
 * Holds one schedule entry, with course, section, campus, instructor and hour fields, plus the
 * TimeTable entries nested under the JSON "timeTable" array. getProperties assigns each scalar
 * field from its key in turn. It then converts each array element with TimeTable.getProperties and
 * appends the result to listOfTimeTable. It returns this instance. Because the class is
 * Serializable, a filled instance can be passed whole, which also needs every TimeTable in the
 * list to be serializable when that happens.
 */
package com.ats.android.jubail.student.app.entity.registration.schadule;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SchaduleEntity extends JsonEntity<SchaduleEntity> implements Serializable {
	/**
	 * Fixed version id for Java serialization; changing it stops previously serialized instances
	 * from deserializing.
	 */
	private static final long serialVersionUID = 1L;
	private String courseCode;
	private String courseEdition;
	private String section;
	private String courseName;
	private String activityDesc;
	private String campusName;
	private String instructor;
	private String gender;
	private String sectionSeq;
	private String isMain;
	/**
	 * The only non-string field. It is parsed with getBoolean, which accepts a JSON boolean or the
	 * strings "true" or "false" in any letter case, and throws JSONException for anything else.
	 */
	private boolean showActivity;
	/**
	 * Also reached through getCreditHours and setCreditHours, which read and write this same
	 * field.
	 */
	private String crdHrs;
	private String loadHrs;
	private String time;
	private String  courseNo;
	private String activityCode;
	private String campusNo;
	private String degreeCode;
	private String tableIndex;
	private String entryDate;
	/**
	 * Starts empty when the object is built, and getProperties only appends to it. Calling
	 * getProperties twice on one instance therefore leaves the second array's entries after the
	 * first's.
	 */
	private List<TimeTable>listOfTimeTable=new ArrayList<TimeTable>();
	/**
	 * Keys are read in order and any missing key throws JSONException. The fields assigned before
	 * the failing key keep their new values.
	 */
	public SchaduleEntity getProperties(JSONObject json) throws JSONException {
		this.courseCode        = json.getString("courseCode");
		this.courseEdition        = json.getString("courseEdition");
		this.section        = json.getString("section");
		this.courseName        = json.getString("courseName");
		this.activityDesc        = json.getString("activityDesc");
		this.campusName        = json.getString("campusName");
		this.instructor        = json.getString("instructor");
		this.gender        = json.getString("gender");
		this.sectionSeq        = json.getString("sectionSeq");
		this.isMain        = json.getString("isMain");
		this.showActivity        = json.getBoolean("showActivity");
		this.crdHrs        = json.getString("crdHrs");
		this.loadHrs        = json.getString("loadHrs");
		this.time        = json.getString("time");

		this.courseNo        = json.getString("courseNo");
		this.activityCode        = json.getString("activityCode");
		this.campusNo        = json.getString("campusNo");
		this.degreeCode        = json.getString("degreeCode");
		this.tableIndex        = json.getString("tableIndex");
		this.entryDate        = json.getString("entryDate");

		// The array is looked up again on every loop test and every iteration. An empty array adds
		// nothing. A missing "timeTable" key throws after all scalar fields are set. For example,
		// an array of three objects appends three TimeTable instances in array order.
		for (int i=0;i<json.getJSONArray("timeTable").length();i++){
		    listOfTimeTable.add(new TimeTable().getProperties(json.getJSONArray("timeTable").getJSONObject(i)));
        }
		return this;
	}

	public String getCrdHrs() {
		return crdHrs;
	}

	public void setCrdHrs(String crdHrs) {
		this.crdHrs = crdHrs;
	}

	public String getLoadHrs() {
		return loadHrs;
	}

	public void setLoadHrs(String loadHrs) {
		this.loadHrs = loadHrs;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getCourseNo() {
		return courseNo;
	}

	public void setCourseNo(String courseNo) {
		this.courseNo = courseNo;
	}

	public String getActivityCode() {
		return activityCode;
	}

	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	public String getCampusNo() {
		return campusNo;
	}

	public void setCampusNo(String campusNo) {
		this.campusNo = campusNo;
	}

	public String getDegreeCode() {
		return degreeCode;
	}

	public void setDegreeCode(String degreeCode) {
		this.degreeCode = degreeCode;
	}

	public String getTableIndex() {
		return tableIndex;
	}

	public void setTableIndex(String tableIndex) {
		this.tableIndex = tableIndex;
	}

	public String getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(String entryDate) {
		this.entryDate = entryDate;
	}

	public String getCourseCode() {
		return courseCode;
	}

	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	public String getCourseEdition() {
		return courseEdition;
	}

	public void setCourseEdition(String courseEdition) {
		this.courseEdition = courseEdition;
	}


	/**
	 * Alias of getCrdHrs that returns the same crdHrs field.
	 */
	public String getCreditHours() {
		return crdHrs;
	}

	/**
	 * Alias of setCrdHrs that writes the same crdHrs field.
	 */
	public void setCreditHours(String creditHours) {
		this.crdHrs = creditHours;
	}

	public String getSection() {
		return section;
	}

	public void setSection(String section) {
		this.section = section;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getActivityDesc() {
		return activityDesc;
	}

	public void setActivityDesc(String activity) {
		this.activityDesc = activity;
	}

	public String getCampusName() {
		return campusName;
	}

	public void setCampusName(String campusName) {
		this.campusName = campusName;
	}

	public String getInstructor() {
		return instructor;
	}

	public void setInstructor(String instructor) {
		this.instructor = instructor;
	}


    public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getSectionSeq() {
		return sectionSeq;
	}

	public void setSectionSeq(String sectionSeq) {
		this.sectionSeq = sectionSeq;
	}

	public String getIsMain() {
		return isMain;
	}

	public void setIsMain(String isMain) {
		this.isMain = isMain;
	}

	public boolean isShowActivity() {
		return showActivity;
	}

	public void setShowActivity(boolean showActivity) {
		this.showActivity = showActivity;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes to it show up in this entity.
	 */
	public List<TimeTable> getListOfTimeTable() {
		return listOfTimeTable;
	}

	/**
	 * Replaces the list reference. Any later getProperties call appends to the list passed in
	 * here.
	 */
	public void setListOfTimeTable(List<TimeTable> listOfTimeTable) {
		this.listOfTimeTable = listOfTimeTable;
	}


}
