package com.ats.android.najran.student.app.entity.registration.schadule;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SchaduleEntity extends JsonEntity<SchaduleEntity> implements
		Serializable {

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
	private String time;
	private String courseNo;
	private String activityCode;
	private String campusNo;
	private String degreeCode;
	private String tableIndex;
	private String entryDate;
	private String crdHrs;
	private String loadHrs;
	private String groupTypeDesc;

	private boolean showActivity;
	private List<TimeTable> listOfTimeTable = new ArrayList<TimeTable>();

	@Override
	public SchaduleEntity getProperties(JSONObject jsonObject)
			throws JSONException {
		setCourseCode(jsonObject.getString("courseCode"));
		setCourseEdition(jsonObject.getString("courseEdition"));
		setSection(jsonObject.getString("section"));
		setCourseName(jsonObject.getString("courseName"));
		setActivityDesc(jsonObject.getString("activityDesc"));
		setCampusName(jsonObject.getString("campusName"));
		setInstructor(jsonObject.getString("instructor"));
		setGender(jsonObject.getString("gender"));
		setSectionSeq(jsonObject.getString("sectionSeq"));
		setIsMain(jsonObject.getString("isMain"));
		setShowActivity(jsonObject.getBoolean("showActivity"));
		setCrdHrs(jsonObject.getString("crdHrs"));

		setLoadHrs(jsonObject.getString("loadHrs"));
		setTime(jsonObject.getString("time"));
		setCourseNo(jsonObject.getString("courseNo"));
		setActivityCode(jsonObject.getString("activityCode"));
		setCampusNo(jsonObject.getString("campusNo"));
		setDegreeCode(jsonObject.getString("degreeCode"));
		setTableIndex(jsonObject.getString("tableIndex"));
		setEntryDate(jsonObject.getString("entryDate"));
		setGroupTypeDesc(jsonObject.getString("groupTypeDesc"));

		for (int i = 0; i < jsonObject.getJSONArray("timeTable").length(); i++) {

			listOfTimeTable.add(new TimeTable().getProperties(jsonObject
					.getJSONArray("timeTable").getJSONObject(i)));

		}

		return this;
	}

	/**
	 * @return the crdHrs
	 */
	public String getCrdHrs() {
		return crdHrs;
	}

	/**
	 * @param crdHrs
	 *            the crdHrs to set
	 */
	public void setCrdHrs(String crdHrs) {
		this.crdHrs = crdHrs;
	}

	/**
	 * @return the loadHrs
	 */
	public String getLoadHrs() {
		return loadHrs;
	}

	/**
	 * @param loadHrs
	 *            the loadHrs to set
	 */
	public void setLoadHrs(String loadHrs) {
		this.loadHrs = loadHrs;
	}

	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}

	/**
	 * @param time
	 *            the time to set
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * @return the courseNo
	 */
	public String getCourseNo() {
		return courseNo;
	}

	/**
	 * @param courseNo
	 *            the courseNo to set
	 */
	public void setCourseNo(String courseNo) {
		this.courseNo = courseNo;
	}

	/**
	 * @return the activityCode
	 */
	public String getActivityCode() {
		return activityCode;
	}

	/**
	 * @param activityCode
	 *            the activityCode to set
	 */
	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	/**
	 * @return the campusNo
	 */
	public String getCampusNo() {
		return campusNo;
	}

	/**
	 * @param campusNo
	 *            the campusNo to set
	 */
	public void setCampusNo(String campusNo) {
		this.campusNo = campusNo;
	}

	/**
	 * @return the degreeCode
	 */
	public String getDegreeCode() {
		return degreeCode;
	}

	/**
	 * @param degreeCode
	 *            the degreeCode to set
	 */
	public void setDegreeCode(String degreeCode) {
		this.degreeCode = degreeCode;
	}

	/**
	 * @return the tableIndex
	 */
	public String getTableIndex() {
		return tableIndex;
	}

	/**
	 * @param tableIndex
	 *            the tableIndex to set
	 */
	public void setTableIndex(String tableIndex) {
		this.tableIndex = tableIndex;
	}

	/**
	 * @return the entryDate
	 */
	public String getEntryDate() {
		return entryDate;
	}

	/**
	 * @param entryDate
	 *            the entryDate to set
	 */
	public void setEntryDate(String entryDate) {
		this.entryDate = entryDate;
	}

	/**
	 * @return the courseCode
	 */
	public String getCourseCode() {
		return courseCode;
	}

	/**
	 * @param courseCode
	 *            the courseCode to set
	 */
	public void setCourseCode(String courseCode) {
		this.courseCode = courseCode;
	}

	/**
	 * @return the courseEdition
	 */
	public String getCourseEdition() {
		return courseEdition;
	}

	/**
	 * @param courseEdition
	 *            the courseEdition to set
	 */
	public void setCourseEdition(String courseEdition) {
		this.courseEdition = courseEdition;
	}

	/**
	 * @return the creditHours
	 */
	public String getCreditHours() {
		return crdHrs;
	}

	/**
	 * @param creditHours
	 *            the creditHours to set
	 */
	public void setCreditHours(String creditHours) {
		this.crdHrs = creditHours;
	}

	/**
	 * @return the section
	 */
	public String getSection() {
		return section;
	}

	/**
	 * @param section
	 *            the section to set
	 */
	public void setSection(String section) {
		this.section = section;
	}

	/**
	 * @return the courseName
	 */
	public String getCourseName() {
		return courseName;
	}

	/**
	 * @param courseName
	 *            the courseName to set
	 */
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	/**
	 * @return the activityDesc
	 */
	public String getActivityDesc() {
		return activityDesc;
	}

	/**
	 * @param activity
	 *            the activityDesc to set
	 */
	public void setActivityDesc(String activity) {
		this.activityDesc = activity;
	}

	/**
	 * @return the campusName
	 */
	public String getCampusName() {
		return campusName;
	}

	/**
	 * @param campusName
	 *            the campusName to set
	 */
	public void setCampusName(String campusName) {
		this.campusName = campusName;
	}

	/**
	 * @return the instructor
	 */
	public String getInstructor() {
		return instructor;
	}

	/**
	 * @param instructor
	 *            the instructor to set
	 */
	public void setInstructor(String instructor) {
		this.instructor = instructor;
	}

	/**
	 * @return the gender
	 */
	public String getGender() {
		return gender;
	}

	/**
	 * @param gender
	 *            the gender to set
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * @return the sectionSeq
	 */
	public String getSectionSeq() {
		return sectionSeq;
	}

	/**
	 * @param sectionSeq
	 *            the sectionSeq to set
	 */
	public void setSectionSeq(String sectionSeq) {
		this.sectionSeq = sectionSeq;
	}

	/**
	 * @return the isMain
	 */
	public String getIsMain() {
		return isMain;
	}

	/**
	 * @param isMain
	 *            the isMain to set
	 */
	public void setIsMain(String isMain) {
		this.isMain = isMain;
	}

	/**
	 * @return the showActivity
	 */
	public boolean isShowActivity() {
		return showActivity;
	}

	/**
	 * @param showActivity
	 *            the showActivity to set
	 */
	public void setShowActivity(boolean showActivity) {
		this.showActivity = showActivity;
	}

	/**
	 * @return the listOfTimeTable
	 */
	public List<TimeTable> getListOfTimeTable() {
		return listOfTimeTable;
	}

	/**
	 * @param listOfTimeTable
	 *            the listOfTimeTable to set
	 */
	public void setListOfTimeTable(List<TimeTable> listOfTimeTable) {
		this.listOfTimeTable = listOfTimeTable;
	}

	/**
	 * @return the groupTypeDesc
	 */
	public String getGroupTypeDesc() {
		return groupTypeDesc;
	}

	/**
	 * @param groupTypeDesc
	 *            the groupTypeDesc to set
	 */
	public void setGroupTypeDesc(String groupTypeDesc) {
		this.groupTypeDesc = groupTypeDesc;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
