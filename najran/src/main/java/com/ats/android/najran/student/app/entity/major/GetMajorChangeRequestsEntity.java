/*
 * Holds one major-change request parsed from a JSON object. getProperties copies twenty-nine
 * strings and two booleans into this instance and returns it. Every field also has a public
 * setter, so a parsed request can be edited in memory afterwards. The setters do no checks, and a
 * later successful getProperties call overwrites every value again.
 */
package com.ats.android.najran.student.app.entity.major;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One major-change request. Faculty, major, campus, degree, plan type, plan edition and study each
 * appear as an old and a new value, with a code field and a matching name or desc text.
 */
public class GetMajorChangeRequestsEntity extends JsonEntity<GetMajorChangeRequestsEntity> {

    private String semester;
    /**
     * Each old and new pair is read from separate keys for the code and for its text. Nothing
     * keeps a code and its name in step if a setter changes only one of them.
     */
    private String oldFaculty;
    private String oldFacultyName;
    private String newFaculty;
    private String newFacultyName;
    private String oldMajor;
    private String oldMajorName;
    private String oldCampus;
    private String oldCampusName;
    /**
     * Plan type and plan edition have no name or desc field, unlike faculty, major, campus, degree
     * and study, so only their raw values are held.
     */
    private String oldPlanType;
    private String oldPlanEdition;
    private String newMajor;
    private String newMajorName;
    /**
     * The degree fields end in Code, and their text field appends Name to that, giving
     * oldDegreeCodeName rather than oldDegreeName.
     */
    private String oldDegreeCode;
    private String oldDegreeCodeName;
    private String newDegreeCode;
    private String newDegreeCodeName;
    private String newCampus;
    private String newCampusName;
    private String newPlanType;
    private String newPlanEdition;
    /**
     * requestSeq and index are kept as strings, so they compare as text: "10" sorts before "9".
     */
    private String requestSeq;
    /**
     * requestStatus is kept as raw text; this class maps it to no other value.
     */
    private String requestStatus;
    /**
     * Flags are taken as the server sends them; nothing in this class derives or changes them.
     */
    private boolean process;
    private boolean deleted;
    private String index;
    private String semesterDesc;
    /**
     * The study pair uses Desc rather than Name for its text field.
     */
    private String oldStudy;
    private String oldStudyDesc;
    private String newStudy;
    private String newStudyDesc;

    /**
     * Every key read here except newMajor must be present; the first missing one throws JSONException, and fields
     * already read keep their values. getString converts numeric values to text. process and
     * deleted go through getBoolean, which org.json also accepts as the strings "true" or "false".
     * Returns this.
     */
    @Override
    public GetMajorChangeRequestsEntity getProperties(JSONObject jsonObject) throws JSONException {
        // semester is read first, so if its key is absent the method throws before any field
        // changes and the object stays as it was.
        this.semester = jsonObject.getString("semester");
        this.oldFaculty = jsonObject.getString("oldFaculty");
        this.oldFacultyName = jsonObject.getString("oldFacultyName");
        this.newFaculty = jsonObject.getString("newFaculty");
        this.newFacultyName = jsonObject.getString("newFacultyName");
        this.oldMajor = jsonObject.getString("oldMajor");
        this.oldMajorName = jsonObject.getString("oldMajorName");
        this.oldCampus = jsonObject.getString("oldCampus");
        this.oldCampusName = jsonObject.getString("oldCampusName");
        this.oldPlanType = jsonObject.getString("oldPlanType");
        this.oldPlanEdition = jsonObject.getString("oldPlanEdition");
        // When the key is absent, optString returns the fallback null. getNewMajor can then return
        // null even though getNewMajorName holds a string, so code showing the new major should
        // check for null first.
        this.newMajor = jsonObject.optString("newMajor", null);
        this.newMajorName = jsonObject.getString("newMajorName");
        this.oldDegreeCode = jsonObject.getString("oldDegreeCode");
        this.oldDegreeCodeName = jsonObject.getString("oldDegreeCodeName");
        this.newDegreeCode = jsonObject.getString("newDegreeCode");
        this.newDegreeCodeName = jsonObject.getString("newDegreeCodeName");
        this.newCampus = jsonObject.getString("newCampus");
        this.newCampusName = jsonObject.getString("newCampusName");
        this.newPlanType = jsonObject.getString("newPlanType");
        this.newPlanEdition = jsonObject.getString("newPlanEdition");
        this.requestSeq = jsonObject.getString("requestSeq");
        this.requestStatus = jsonObject.getString("requestStatus");
        // process and deleted are read after requestStatus. A bad boolean therefore leaves index,
        // semesterDesc and the four study fields unchanged, or null on a fresh object.
        this.process = jsonObject.getBoolean("process");
        this.deleted = jsonObject.getBoolean("deleted");
        this.index = jsonObject.getString("index");
        this.semesterDesc = jsonObject.getString("semesterDesc");
        this.oldStudy = jsonObject.getString("oldStudy");
        this.oldStudyDesc = jsonObject.getString("oldStudyDesc");
        this.newStudy = jsonObject.getString("newStudy");
        this.newStudyDesc = jsonObject.getString("newStudyDesc");

        // Returning this lets a caller create, parse and keep the object in one expression.
        return this;
    }


    public String getSemester() {
        return semester;
    }

    /**
     * Setters store the given value as is, null included, and nothing marks the object as edited.
     */
    public void setSemester(String semester) {
        this.semester = semester;
    }

    public String getOldFaculty() {
        return oldFaculty;
    }

    public void setOldFaculty(String oldFaculty) {
        this.oldFaculty = oldFaculty;
    }

    public String getOldFacultyName() {
        return oldFacultyName;
    }

    public void setOldFacultyName(String oldFacultyName) {
        this.oldFacultyName = oldFacultyName;
    }

    public String getNewFaculty() {
        return newFaculty;
    }

    public void setNewFaculty(String newFaculty) {
        this.newFaculty = newFaculty;
    }

    public String getNewFacultyName() {
        return newFacultyName;
    }

    public void setNewFacultyName(String newFacultyName) {
        this.newFacultyName = newFacultyName;
    }

    public String getOldMajor() {
        return oldMajor;
    }

    public void setOldMajor(String oldMajor) {
        this.oldMajor = oldMajor;
    }

    public String getOldMajorName() {
        return oldMajorName;
    }

    public void setOldMajorName(String oldMajorName) {
        this.oldMajorName = oldMajorName;
    }

    public String getOldCampus() {
        return oldCampus;
    }

    public void setOldCampus(String oldCampus) {
        this.oldCampus = oldCampus;
    }

    public String getOldCampusName() {
        return oldCampusName;
    }

    public void setOldCampusName(String oldCampusName) {
        this.oldCampusName = oldCampusName;
    }

    public String getOldPlanType() {
        return oldPlanType;
    }

    public void setOldPlanType(String oldPlanType) {
        this.oldPlanType = oldPlanType;
    }

    public String getOldPlanEdition() {
        return oldPlanEdition;
    }

    public void setOldPlanEdition(String oldPlanEdition) {
        this.oldPlanEdition = oldPlanEdition;
    }

    /**
     * Returns null when the JSON lacked newMajor or when setNewMajor(null) was called.
     */
    public String getNewMajor() {
        return newMajor;
    }

    public void setNewMajor(String newMajor) {
        this.newMajor = newMajor;
    }

    public String getNewMajorName() {
        return newMajorName;
    }

    public void setNewMajorName(String newMajorName) {
        this.newMajorName = newMajorName;
    }

    public String getOldDegreeCode() {
        return oldDegreeCode;
    }

    public void setOldDegreeCode(String oldDegreeCode) {
        this.oldDegreeCode = oldDegreeCode;
    }

    public String getOldDegreeCodeName() {
        return oldDegreeCodeName;
    }

    public void setOldDegreeCodeName(String oldDegreeCodeName) {
        this.oldDegreeCodeName = oldDegreeCodeName;
    }

    public String getNewDegreeCode() {
        return newDegreeCode;
    }

    public void setNewDegreeCode(String newDegreeCode) {
        this.newDegreeCode = newDegreeCode;
    }

    public String getNewDegreeCodeName() {
        return newDegreeCodeName;
    }

    public void setNewDegreeCodeName(String newDegreeCodeName) {
        this.newDegreeCodeName = newDegreeCodeName;
    }

    public String getNewCampus() {
        return newCampus;
    }

    public void setNewCampus(String newCampus) {
        this.newCampus = newCampus;
    }

    public String getNewCampusName() {
        return newCampusName;
    }

    public void setNewCampusName(String newCampusName) {
        this.newCampusName = newCampusName;
    }

    public String getNewPlanType() {
        return newPlanType;
    }

    public void setNewPlanType(String newPlanType) {
        this.newPlanType = newPlanType;
    }

    public String getNewPlanEdition() {
        return newPlanEdition;
    }

    public void setNewPlanEdition(String newPlanEdition) {
        this.newPlanEdition = newPlanEdition;
    }

    public String getRequestSeq() {
        return requestSeq;
    }

    public void setRequestSeq(String requestSeq) {
        this.requestSeq = requestSeq;
    }

    public String getRequestStatus() {
        return requestStatus;
    }

    public void setRequestStatus(String requestStatus) {
        this.requestStatus = requestStatus;
    }

    /**
     * isProcess and isDeleted return false, the boolean default, on an object whose getProperties
     * has not run.
     */
    public boolean isProcess() {
        return process;
    }

    public void setProcess(boolean process) {
        this.process = process;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * The index text must go through Integer.parseInt before any numeric use; parseInt throws
     * NumberFormatException on non-digit text.
     */
    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getSemesterDesc() {
        return semesterDesc;
    }

    /**
     * Setting semesterDesc alone leaves semester unchanged, so the value and its text can
     * disagree.
     */
    public void setSemesterDesc(String semesterDesc) {
        this.semesterDesc = semesterDesc;
    }

    public String getOldStudy() {
        return oldStudy;
    }

    public void setOldStudy(String oldStudy) {
        this.oldStudy = oldStudy;
    }

    public String getOldStudyDesc() {
        return oldStudyDesc;
    }

    public void setOldStudyDesc(String oldStudyDesc) {
        this.oldStudyDesc = oldStudyDesc;
    }

    public String getNewStudy() {
        return newStudy;
    }

    public void setNewStudy(String newStudy) {
        this.newStudy = newStudy;
    }

    public String getNewStudyDesc() {
        return newStudyDesc;
    }

    /**
     * Like every setter here, this replaces only its own field; newStudy keeps whatever value it
     * had.
     */
    public void setNewStudyDesc(String newStudyDesc) {
        this.newStudyDesc = newStudyDesc;
    }
}
