/*
 * Holds one account's profile as plain fields and fills them all at once from a JSON object. A
 * caller creates the entity and passes a parsed JSONObject to getProperties. That method reads
 * every field from a key spelled exactly like the field name, then returns the same instance.
 * Afterwards the getters and setters read or replace single values one at a time. There is no
 * validation, derivation or cross-field logic anywhere: each field keeps whatever the JSON or the
 * last setter call gave it. The class is Serializable and declares no transient fields, so a
 * written-out instance carries every value it holds.
 */
package com.ats.android.jubail.student.app.entity.login;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type argument names this class itself, which matches getProperties returning
 * StudentDetailsEntity rather than a base type. A caller can therefore chain straight onto the
 * parse, for example new StudentDetailsEntity().getProperties(json).getUsername(), without a cast.
 */
public class StudentDetailsEntity extends JsonEntity<StudentDetailsEntity> implements Serializable {

    /**
     * Java serialization compares this fixed value with the one stored in a serialized stream.
     * Because it stays 1L, adding or removing a field still lets older streams load, with new
     * fields left at their defaults. Changing a field's type, say int to String, makes reading
     * older streams fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * String fields are null from construction until getProperties or a setter assigns them. After
     * getProperties they hold the JSON value as text. With Android's bundled org.json, getString
     * turns a JSON number 5 into "5" and a JSON null into the four-letter string "null", so parsed
     * values are never Java null.
     */
    private String username;
    private String userNameWS;
    /**
     * Read from the "password" key exactly like the other strings. Nothing in this class clears,
     * masks or transforms it, and it is part of the serialized state along with every other field.
     */
    private String password;
    /**
     * The remaining string fields up to studyDescS are independent values. Each is read from its
     * own key and has its own getter and setter, and none is computed from another field.
     */
    private String uniNo;
    private String job;
    private String rank;
    private String category;
    private String formCode;
    private String actualWorkDept;
    private String actualWorkDeptDesc;
    private String hireCode;
    private String studyDescS;


    /**
     * Boolean fields stay false until getProperties runs. There getBoolean accepts a JSON true or
     * false, or the strings "true" and "false" in any letter case. Anything else, such as 1 or
     * "yes", throws JSONException.
     */
    private boolean enabled;
    private boolean signOut;
    private boolean showLangLink;
    /**
     * skin is a String among the booleans, so getProperties reads it with getString rather than
     * getBoolean. A JSON true under "skin" would arrive as the text "true".
     */
    private String skin;
    private boolean newStudent;
    private boolean questionnaire;
    private boolean planType3;
    private boolean loginLDAP;
    /**
     * loginType is text, separate from the loginLDAP boolean above. Both are read from their own
     * keys, and the class does not keep them consistent with each other.
     */
    private String loginType;
    private boolean affairsQuestionnaire;
    private boolean graduationQuestionnaire;
    private String actorName;
    private String actorNameEn;
    private String instructor_Name_S;
    /**
     * actorType and degreeCode share one declaration but are separate fields. Each has its own
     * accessors and its own JSON key.
     */
    private String actorType,degreeCode;
    private String contextRoot;
    /**
     * degreeCodeDesc is not looked up from degreeCode. Both come from the JSON independently, so
     * setting one through a setter leaves the other unchanged.
     */
    private String degreeCodeDesc;
    private boolean expectedGraduated;
    /**
     * Read with getInt, so a JSON 2, 2.0 or the string "2" all store 2, and 2.9 is truncated to 2.
     * Text that is not numeric, such as "en", throws JSONException. Before parsing the value is 0.
     */
    private int langId;
    /**
     * langStr, direction, align, align2, imgLang and langBool are stored side by side with no link
     * to langId. Changing langId through its setter does not update any of them.
     */
    private String langStr;
    private String direction;
    private String align;
    private String align2;
    private String imgLang;
    private boolean langBool;
    /**
     * Each code field here has a matching Desc field, such as studyCode with studyDesc and
     * statusCode with statusDesc. Every one is filled from its own key, so a code and its
     * description are only as consistent as the JSON that supplied them.
     */
    private String studyCode;
    private String studyDesc;
    private String statusCode;
    private String statusDesc;
    private String univCode;
    private String univDesc;
    private String univCountry;
    private String studyType;
    private String studyTypeDesc;
    /**
     * superAdmin is held as a String, not a boolean. getProperties reads it with getString, and no
     * comparison or conversion happens in this class.
     */
    private String superAdmin;
    private String campusNo;
    private String regCampusNo;
    /**
     * visitorRegCampus is the one boolean among the campus fields. campusNo and regCampusNo are
     * independent strings, and the class does not compare them.
     */
    private boolean visitorRegCampus;
    private String facultyId;
    private String majorId;
    private String deptId;
    private String facultyName;
    private String majorName;
    /**
     * alarmsNumber and probationCount are stored as text rather than ints, so arithmetic on them
     * needs parsing in the caller. A JSON 3 arrives here as "3".
     */
    private String alarmsNumber;
    private String deptName;
    private String campusName;
    private String regCampusName;
    private String probationCount;
    /**
     * The field keeps the is prefix, but its accessors are isAlarm and setAlarm, so JavaBean-style
     * tools see a property called alarm. getProperties still reads the JSON key "isAlarm". The
     * same split applies to isExpGrad, isEmployee, isSupervisor, isRegValid, isRegValid2,
     * isLoggedIn, isAdvisor and isChangePassword.
     */
    private boolean isAlarm;
    private String probationMsg;
    private boolean isExpGrad;
    private String expGradMsg;
    /**
     * studentGPA is text, so a JSON 3.75 is stored as "3.75". Any rounding or formatting is
     * whatever the JSON source produced.
     */
    private String studentGPA;
    private String planEdition;
    private String planeType;
    /**
     * gender and genderDes share a declaration but use separate keys and separate accessors.
     */
    private String gender,genderDes;
    private String mobile;
    private String email;
    /**
     * academicMail and academicEmail are two distinct fields read from two distinct keys. Neither
     * is filled from the other, and both can differ from email.
     */
    private String academicMail;
    private String academicEmail;

    /**
     * Four int counts, each read independently. The class does not check that planTakenHrs plus
     * planRemainHrs equals planTotalHrs, so values such as 120, 40 and 70 are stored exactly as
     * given.
     */
    private int planTotalHrs;
    private int planRemainHrs;
    private int planTakenHrs;
    private int regHrs;

    /**
     * birthDate and age are both plain strings. age is not computed from birthDate, and no date
     * parsing happens here.
     */
    private String birthDate;
    private String age;
    private String maritalStatus;
    private String maritalStatusDes;
    /**
     * isEmployee is a boolean, while isEmployeeDes next to it is text. For the text field the
     * getter is getIsEmployeeDes, so that property keeps the Is in its bean name.
     */
    private boolean isEmployee;
    private String isEmployeeDes;
    /**
     * Four strings share this declaration, and each has its own key and accessors.
     */
    private String nationalId, nationality, nationalityType,nationalityCode;
    private String advisorName;
    private boolean isSupervisor;
    /**
     * receiveMassege keeps this spelling in its field, its accessors and its JSON key, so renaming
     * any one of them alone breaks the others' match with the incoming data.
     */
    private boolean receiveMassege;

    /**
     * Each semester value here and its Desc partner further down are filled from separate keys. A
     * setter call on one leaves the other unchanged.
     */
    private String prvSemester;
    private String currentSemester;
    private String nextSemester;
    private String regSemester;
    private String marksSemester;
    private String yearlySemester;
    private String prvSemesterDesc;
    private String currentSemesterDesc;
    private String nextSemesterDesc;
    private String regSemesterDesc;
    /**
     * printSemesterDesc has no matching non-Desc field, unlike the other semester descriptions
     * around it.
     */
    private String printSemesterDesc;
    private String marksSemesterDesc;

    /**
     * The field, its accessors and the JSON key all keep the spelling Magor. getProperties depends
     * on the key matching that spelling exactly.
     */
    private boolean stdShouldEnterChoicesOrChangeMagor;
    /**
     * feesLawId and stdAccountingConnection share a declaration and are both read as text.
     */
    private String feesLawId, stdAccountingConnection;
    private String yearlySemesterDesc;
    private String schoolBranch;
    /**
     * studentType and studentlevel share a declaration. The lowercase l in studentlevel is also
     * the JSON key and the accessor spelling.
     */
    private String studentType,studentlevel;
    /**
     * isRegValid and isRegValid2 are two independent booleans read from two keys. Neither is
     * derived from the other.
     */
    private boolean isRegValid;
    private boolean isRegValid2;
    private boolean isLoggedIn;
    private boolean financialValid;
    private boolean visitorStudent;
    private String empId;
    private boolean isAdvisor;
    private boolean markEntry;
    private String advisedStudents;
    /**
     * selectedAdvisedStudent is an int, while advisedStudents above is a String. The class does
     * not check that the selected value refers to anything inside that text.
     */
    private int selectedAdvisedStudent;
    /**
     * active and halted are independent booleans, so the class allows both to be true or both to
     * be false at once.
     */
    private boolean active, halted;
    private String joinSemester, joinSemesterDesc;
    /**
     * postLevelStudy and graduated share a declaration. graduated is separate from
     * expectedGraduated and higtExpectGraduate, and all of them come from their own keys.
     */
    private boolean postLevelStudy, graduated;
    private boolean updateEnglishName;
    private String serialUpdateEnglishName;
    private boolean uploadStudentImage;
    /**
     * enteredServiceId and enteredPageNo are ints read with getInt and are 0 before parsing.
     * enteredServiceTitle is text and may be set without either of them changing.
     */
    private int enteredServiceId;
    private int enteredPageNo;
    private String enteredServiceTitle;
    private boolean entesabStudy;
    private String studentServices;
    private String staffServices;
    /**
     * Five strings declared together, each read from its own key with getString.
     */
    private String divMessage,divMessageClass,divContentOfPage,rankCode,reportMessage;
    /**
     * tempRandomNumber is only stored and returned. This class generates no numbers and reads it
     * as text like any other string.
     */
    private String careerDesc,graduationSemester, tempRandomNumber;
    private boolean activateWarningMsg;
    /**
     * visitorsCount is stored as a String even though its name suggests a count, so a JSON 12
     * becomes "12".
     */
    private String visitorsCount,displaySemesterDesc,admissionSemesterDesc;
    private boolean acadimcDetachedMsg;
    private boolean enableFilter;
    private boolean continuesStudent;
    private boolean specificationActive;
    /**
     * allowedRegCampuses is one String. Any list structure inside it is not split or checked here.
     */
    private String allowedRegCampuses;
    private boolean isChangePassword;
    /**
     * actionRaseBy is an int read with getInt. A missing key or non-numeric text throws
     * JSONException during parsing.
     */
    private int actionRaseBy;
    private String streamCode;
    private boolean hasDuty;
    /**
     * Four int counters read once from the JSON. Nothing in this class increments, caps or resets
     * them, so any counting happens in code that calls the setters.
     */
    private int invalidLogin, invalidCapatch, loginAttempts, capatchAttempts;
    /**
     * capatchaStatus and capatchaValidate are separate booleans. The class does not relate them to
     * the invalidCapatch or capatchAttempts counters above.
     */
    private boolean capatchaStatus, capatchaValidate;
    private boolean hasImage;
    /**
     * lastLoginDate is text in whatever format the JSON supplies, and profileImageName is not
     * checked against hasImage.
     */
    private String profileImageName, lastLoginDate;
    private String bisectPeriod;
    private boolean higtExpectGraduate;
    /**
     * Three independent period booleans. Any combination of true and false is accepted.
     */
    private boolean regAddCoursesPeriod;
    private boolean regDeleteCoursesPeriod;
    private boolean regChangeSectionPeriod;
    private String dutyCode;
    private boolean ssologin;
    private String countryStr;
    /**
     * The last field read by getProperties. Adding a field after it also needs a matching line in
     * that method, or the field stays at its default after parsing.
     */
    private String loginMessageFirstShow;

    /**
     * Getters return the stored value directly. Because String is immutable, a caller cannot alter
     * the stored text through the returned reference.
     */
    public String getUsername() {
        return username;
    }

    /**
     * Setters assign directly with no null, empty or format checks. A later getProperties call
     * overwrites whatever a setter stored.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserNameWS() {
        return userNameWS;
    }

    public void setUserNameWS(String userNameWS) {
        this.userNameWS = userNameWS;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUniNo() {
        return uniNo;
    }

    public void setUniNo(String uniNo) {
        this.uniNo = uniNo;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFormCode() {
        return formCode;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public String getActualWorkDept() {
        return actualWorkDept;
    }

    public void setActualWorkDept(String actualWorkDept) {
        this.actualWorkDept = actualWorkDept;
    }

    public String getActualWorkDeptDesc() {
        return actualWorkDeptDesc;
    }

    public void setActualWorkDeptDesc(String actualWorkDeptDesc) {
        this.actualWorkDeptDesc = actualWorkDeptDesc;
    }

    public String getHireCode() {
        return hireCode;
    }

    public void setHireCode(String hireCode) {
        this.hireCode = hireCode;
    }

    public String getStudyDescS() {
        return studyDescS;
    }

    public void setStudyDescS(String studyDescS) {
        this.studyDescS = studyDescS;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isSignOut() {
        return signOut;
    }

    public void setSignOut(boolean signOut) {
        this.signOut = signOut;
    }

    public boolean isShowLangLink() {
        return showLangLink;
    }

    public void setShowLangLink(boolean showLangLink) {
        this.showLangLink = showLangLink;
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public boolean isNewStudent() {
        return newStudent;
    }

    public void setNewStudent(boolean newStudent) {
        this.newStudent = newStudent;
    }

    public boolean isQuestionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(boolean questionnaire) {
        this.questionnaire = questionnaire;
    }

    public boolean isPlanType3() {
        return planType3;
    }

    public void setPlanType3(boolean planType3) {
        this.planType3 = planType3;
    }

    public boolean isLoginLDAP() {
        return loginLDAP;
    }

    public void setLoginLDAP(boolean loginLDAP) {
        this.loginLDAP = loginLDAP;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public boolean isAffairsQuestionnaire() {
        return affairsQuestionnaire;
    }

    public void setAffairsQuestionnaire(boolean affairsQuestionnaire) {
        this.affairsQuestionnaire = affairsQuestionnaire;
    }

    public boolean isGraduationQuestionnaire() {
        return graduationQuestionnaire;
    }

    public void setGraduationQuestionnaire(boolean graduationQuestionnaire) {
        this.graduationQuestionnaire = graduationQuestionnaire;
    }

    public String getActorName() {
        return actorName;
    }

    public void setActorName(String actorName) {
        this.actorName = actorName;
    }

    public String getActorNameEn() {
        return actorNameEn;
    }

    public void setActorNameEn(String actorNameEn) {
        this.actorNameEn = actorNameEn;
    }

    public String getInstructor_Name_S() {
        return instructor_Name_S;
    }

    public void setInstructor_Name_S(String instructor_Name_S) {
        this.instructor_Name_S = instructor_Name_S;
    }

    public String getActorType() {
        return actorType;
    }

    public void setActorType(String actorType) {
        this.actorType = actorType;
    }

    public String getDegreeCode() {
        return degreeCode;
    }

    public void setDegreeCode(String degreeCode) {
        this.degreeCode = degreeCode;
    }

    public String getContextRoot() {
        return contextRoot;
    }

    public void setContextRoot(String contextRoot) {
        this.contextRoot = contextRoot;
    }

    public String getDegreeCodeDesc() {
        return degreeCodeDesc;
    }

    public void setDegreeCodeDesc(String degreeCodeDesc) {
        this.degreeCodeDesc = degreeCodeDesc;
    }

    public boolean isExpectedGraduated() {
        return expectedGraduated;
    }

    public void setExpectedGraduated(boolean expectedGraduated) {
        this.expectedGraduated = expectedGraduated;
    }

    /**
     * Returns the int read by getProperties, or 0 if neither parsing nor the setter has run.
     */
    public int getLangId() {
        return langId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    public String getLangStr() {
        return langStr;
    }

    public void setLangStr(String langStr) {
        this.langStr = langStr;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getAlign() {
        return align;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public String getAlign2() {
        return align2;
    }

    public void setAlign2(String align2) {
        this.align2 = align2;
    }

    public String getImgLang() {
        return imgLang;
    }

    public void setImgLang(String imgLang) {
        this.imgLang = imgLang;
    }

    public boolean isLangBool() {
        return langBool;
    }

    public void setLangBool(boolean langBool) {
        this.langBool = langBool;
    }

    public String getStudyCode() {
        return studyCode;
    }

    public void setStudyCode(String studyCode) {
        this.studyCode = studyCode;
    }

    public String getStudyDesc() {
        return studyDesc;
    }

    public void setStudyDesc(String studyDesc) {
        this.studyDesc = studyDesc;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getUnivCode() {
        return univCode;
    }

    public void setUnivCode(String univCode) {
        this.univCode = univCode;
    }

    public String getUnivDesc() {
        return univDesc;
    }

    public void setUnivDesc(String univDesc) {
        this.univDesc = univDesc;
    }

    public String getUnivCountry() {
        return univCountry;
    }

    public void setUnivCountry(String univCountry) {
        this.univCountry = univCountry;
    }

    public String getStudyType() {
        return studyType;
    }

    public void setStudyType(String studyType) {
        this.studyType = studyType;
    }

    public String getStudyTypeDesc() {
        return studyTypeDesc;
    }

    public void setStudyTypeDesc(String studyTypeDesc) {
        this.studyTypeDesc = studyTypeDesc;
    }

    public String getSuperAdmin() {
        return superAdmin;
    }

    public void setSuperAdmin(String superAdmin) {
        this.superAdmin = superAdmin;
    }

    public String getCampusNo() {
        return campusNo;
    }

    public void setCampusNo(String campusNo) {
        this.campusNo = campusNo;
    }

    public String getRegCampusNo() {
        return regCampusNo;
    }

    public void setRegCampusNo(String regCampusNo) {
        this.regCampusNo = regCampusNo;
    }

    public boolean isVisitorRegCampus() {
        return visitorRegCampus;
    }

    public void setVisitorRegCampus(boolean visitorRegCampus) {
        this.visitorRegCampus = visitorRegCampus;
    }

    public String getFacultyId() {
        return facultyId;
    }

    public void setFacultyId(String facultyId) {
        this.facultyId = facultyId;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getAlarmsNumber() {
        return alarmsNumber;
    }

    public void setAlarmsNumber(String alarmsNumber) {
        this.alarmsNumber = alarmsNumber;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getRegCampusName() {
        return regCampusName;
    }

    public void setRegCampusName(String regCampusName) {
        this.regCampusName = regCampusName;
    }

    public String getProbationCount() {
        return probationCount;
    }

    public void setProbationCount(String probationCount) {
        this.probationCount = probationCount;
    }

    /**
     * The getter is named after the field, so both the field and the method are called isAlarm.
     * Bean tools report the property as alarm.
     */
    public boolean isAlarm() {
        return isAlarm;
    }

    /**
     * The parameter name differs from the field, so plain assignment without this. reaches the
     * field.
     */
    public void setAlarm(boolean alarm) {
        isAlarm = alarm;
    }

    public String getProbationMsg() {
        return probationMsg;
    }

    public void setProbationMsg(String probationMsg) {
        this.probationMsg = probationMsg;
    }

    public boolean isExpGrad() {
        return isExpGrad;
    }

    public void setExpGrad(boolean expGrad) {
        isExpGrad = expGrad;
    }

    public String getExpGradMsg() {
        return expGradMsg;
    }

    public void setExpGradMsg(String expGradMsg) {
        this.expGradMsg = expGradMsg;
    }

    public String getStudentGPA() {
        return studentGPA;
    }

    public void setStudentGPA(String studentGPA) {
        this.studentGPA = studentGPA;
    }

    public String getPlanEdition() {
        return planEdition;
    }

    public void setPlanEdition(String planEdition) {
        this.planEdition = planEdition;
    }

    public String getPlaneType() {
        return planeType;
    }

    public void setPlaneType(String planeType) {
        this.planeType = planeType;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGenderDes() {
        return genderDes;
    }

    public void setGenderDes(String genderDes) {
        this.genderDes = genderDes;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAcademicMail() {
        return academicMail;
    }

    public void setAcademicMail(String academicMail) {
        this.academicMail = academicMail;
    }

    public String getAcademicEmail() {
        return academicEmail;
    }

    public void setAcademicEmail(String academicEmail) {
        this.academicEmail = academicEmail;
    }

    /**
     * Returns the stored total exactly as parsed or set. It is not recomputed from the taken or
     * remaining hours.
     */
    public int getPlanTotalHrs() {
        return planTotalHrs;
    }

    public void setPlanTotalHrs(int planTotalHrs) {
        this.planTotalHrs = planTotalHrs;
    }

    public int getPlanRemainHrs() {
        return planRemainHrs;
    }

    public void setPlanRemainHrs(int planRemainHrs) {
        this.planRemainHrs = planRemainHrs;
    }

    public int getPlanTakenHrs() {
        return planTakenHrs;
    }

    public void setPlanTakenHrs(int planTakenHrs) {
        this.planTakenHrs = planTakenHrs;
    }

    public int getRegHrs() {
        return regHrs;
    }

    public void setRegHrs(int regHrs) {
        this.regHrs = regHrs;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public String getMaritalStatusDes() {
        return maritalStatusDes;
    }

    public void setMaritalStatusDes(String maritalStatusDes) {
        this.maritalStatusDes = maritalStatusDes;
    }

    public boolean isEmployee() {
        return isEmployee;
    }

    public void setEmployee(boolean employee) {
        isEmployee = employee;
    }

    public String getIsEmployeeDes() {
        return isEmployeeDes;
    }

    public void setIsEmployeeDes(String isEmployeeDes) {
        this.isEmployeeDes = isEmployeeDes;
    }

    public String getNationalId() {
        return nationalId;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNationalityType() {
        return nationalityType;
    }

    public void setNationalityType(String nationalityType) {
        this.nationalityType = nationalityType;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public String getAdvisorName() {
        return advisorName;
    }

    public void setAdvisorName(String advisorName) {
        this.advisorName = advisorName;
    }

    public boolean isSupervisor() {
        return isSupervisor;
    }

    public void setSupervisor(boolean supervisor) {
        isSupervisor = supervisor;
    }

    public boolean isReceiveMassege() {
        return receiveMassege;
    }

    public void setReceiveMassege(boolean receiveMassege) {
        this.receiveMassege = receiveMassege;
    }

    public String getPrvSemester() {
        return prvSemester;
    }

    public void setPrvSemester(String prvSemester) {
        this.prvSemester = prvSemester;
    }

    public String getCurrentSemester() {
        return currentSemester;
    }

    public void setCurrentSemester(String currentSemester) {
        this.currentSemester = currentSemester;
    }

    public String getNextSemester() {
        return nextSemester;
    }

    public void setNextSemester(String nextSemester) {
        this.nextSemester = nextSemester;
    }

    public String getRegSemester() {
        return regSemester;
    }

    public void setRegSemester(String regSemester) {
        this.regSemester = regSemester;
    }

    public String getMarksSemester() {
        return marksSemester;
    }

    public void setMarksSemester(String marksSemester) {
        this.marksSemester = marksSemester;
    }

    public String getYearlySemester() {
        return yearlySemester;
    }

    public void setYearlySemester(String yearlySemester) {
        this.yearlySemester = yearlySemester;
    }

    public String getPrvSemesterDesc() {
        return prvSemesterDesc;
    }

    public void setPrvSemesterDesc(String prvSemesterDesc) {
        this.prvSemesterDesc = prvSemesterDesc;
    }

    public String getCurrentSemesterDesc() {
        return currentSemesterDesc;
    }

    public void setCurrentSemesterDesc(String currentSemesterDesc) {
        this.currentSemesterDesc = currentSemesterDesc;
    }

    public String getNextSemesterDesc() {
        return nextSemesterDesc;
    }

    public void setNextSemesterDesc(String nextSemesterDesc) {
        this.nextSemesterDesc = nextSemesterDesc;
    }

    public String getRegSemesterDesc() {
        return regSemesterDesc;
    }

    public void setRegSemesterDesc(String regSemesterDesc) {
        this.regSemesterDesc = regSemesterDesc;
    }

    public String getPrintSemesterDesc() {
        return printSemesterDesc;
    }

    public void setPrintSemesterDesc(String printSemesterDesc) {
        this.printSemesterDesc = printSemesterDesc;
    }

    public String getMarksSemesterDesc() {
        return marksSemesterDesc;
    }

    public void setMarksSemesterDesc(String marksSemesterDesc) {
        this.marksSemesterDesc = marksSemesterDesc;
    }

    public boolean isStdShouldEnterChoicesOrChangeMagor() {
        return stdShouldEnterChoicesOrChangeMagor;
    }

    public void setStdShouldEnterChoicesOrChangeMagor(boolean stdShouldEnterChoicesOrChangeMagor) {
        this.stdShouldEnterChoicesOrChangeMagor = stdShouldEnterChoicesOrChangeMagor;
    }

    public String getFeesLawId() {
        return feesLawId;
    }

    public void setFeesLawId(String feesLawId) {
        this.feesLawId = feesLawId;
    }

    public String getStdAccountingConnection() {
        return stdAccountingConnection;
    }

    public void setStdAccountingConnection(String stdAccountingConnection) {
        this.stdAccountingConnection = stdAccountingConnection;
    }

    public String getYearlySemesterDesc() {
        return yearlySemesterDesc;
    }

    public void setYearlySemesterDesc(String yearlySemesterDesc) {
        this.yearlySemesterDesc = yearlySemesterDesc;
    }

    public String getSchoolBranch() {
        return schoolBranch;
    }

    public void setSchoolBranch(String schoolBranch) {
        this.schoolBranch = schoolBranch;
    }

    public String getStudentType() {
        return studentType;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public String getStudentlevel() {
        return studentlevel;
    }

    public void setStudentlevel(String studentlevel) {
        this.studentlevel = studentlevel;
    }

    public boolean isRegValid() {
        return isRegValid;
    }

    public void setRegValid(boolean regValid) {
        isRegValid = regValid;
    }

    public boolean isRegValid2() {
        return isRegValid2;
    }

    public void setRegValid2(boolean regValid2) {
        isRegValid2 = regValid2;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    public boolean isFinancialValid() {
        return financialValid;
    }

    public void setFinancialValid(boolean financialValid) {
        this.financialValid = financialValid;
    }

    public boolean isVisitorStudent() {
        return visitorStudent;
    }

    public void setVisitorStudent(boolean visitorStudent) {
        this.visitorStudent = visitorStudent;
    }

    /**
     * empId is text even though it pairs with numeric-looking ids elsewhere, so a JSON 42 is
     * returned as "42".
     */
    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public boolean isAdvisor() {
        return isAdvisor;
    }

    public void setAdvisor(boolean advisor) {
        isAdvisor = advisor;
    }

    public boolean isMarkEntry() {
        return markEntry;
    }

    public void setMarkEntry(boolean markEntry) {
        this.markEntry = markEntry;
    }

    public String getAdvisedStudents() {
        return advisedStudents;
    }

    public void setAdvisedStudents(String advisedStudents) {
        this.advisedStudents = advisedStudents;
    }

    /**
     * Returns 0 by default. That default cannot be told apart from a parsed 0.
     */
    public int getSelectedAdvisedStudent() {
        return selectedAdvisedStudent;
    }

    public void setSelectedAdvisedStudent(int selectedAdvisedStudent) {
        this.selectedAdvisedStudent = selectedAdvisedStudent;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isHalted() {
        return halted;
    }

    public void setHalted(boolean halted) {
        this.halted = halted;
    }

    public String getJoinSemester() {
        return joinSemester;
    }

    public void setJoinSemester(String joinSemester) {
        this.joinSemester = joinSemester;
    }

    public String getJoinSemesterDesc() {
        return joinSemesterDesc;
    }

    public void setJoinSemesterDesc(String joinSemesterDesc) {
        this.joinSemesterDesc = joinSemesterDesc;
    }

    public boolean isPostLevelStudy() {
        return postLevelStudy;
    }

    public void setPostLevelStudy(boolean postLevelStudy) {
        this.postLevelStudy = postLevelStudy;
    }

    public boolean isGraduated() {
        return graduated;
    }

    public void setGraduated(boolean graduated) {
        this.graduated = graduated;
    }

    public boolean isUpdateEnglishName() {
        return updateEnglishName;
    }

    public void setUpdateEnglishName(boolean updateEnglishName) {
        this.updateEnglishName = updateEnglishName;
    }

    public String getSerialUpdateEnglishName() {
        return serialUpdateEnglishName;
    }

    public void setSerialUpdateEnglishName(String serialUpdateEnglishName) {
        this.serialUpdateEnglishName = serialUpdateEnglishName;
    }

    public boolean isUploadStudentImage() {
        return uploadStudentImage;
    }

    public void setUploadStudentImage(boolean uploadStudentImage) {
        this.uploadStudentImage = uploadStudentImage;
    }

    public int getEnteredServiceId() {
        return enteredServiceId;
    }

    public void setEnteredServiceId(int enteredServiceId) {
        this.enteredServiceId = enteredServiceId;
    }

    public int getEnteredPageNo() {
        return enteredPageNo;
    }

    public void setEnteredPageNo(int enteredPageNo) {
        this.enteredPageNo = enteredPageNo;
    }

    public String getEnteredServiceTitle() {
        return enteredServiceTitle;
    }

    public void setEnteredServiceTitle(String enteredServiceTitle) {
        this.enteredServiceTitle = enteredServiceTitle;
    }

    public boolean isEntesabStudy() {
        return entesabStudy;
    }

    public void setEntesabStudy(boolean entesabStudy) {
        this.entesabStudy = entesabStudy;
    }

    public String getStudentServices() {
        return studentServices;
    }

    public void setStudentServices(String studentServices) {
        this.studentServices = studentServices;
    }

    public String getStaffServices() {
        return staffServices;
    }

    public void setStaffServices(String staffServices) {
        this.staffServices = staffServices;
    }

    public String getDivMessage() {
        return divMessage;
    }

    public void setDivMessage(String divMessage) {
        this.divMessage = divMessage;
    }

    public String getDivMessageClass() {
        return divMessageClass;
    }

    public void setDivMessageClass(String divMessageClass) {
        this.divMessageClass = divMessageClass;
    }

    public String getDivContentOfPage() {
        return divContentOfPage;
    }

    public void setDivContentOfPage(String divContentOfPage) {
        this.divContentOfPage = divContentOfPage;
    }

    public String getRankCode() {
        return rankCode;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }

    public String getReportMessage() {
        return reportMessage;
    }

    public void setReportMessage(String reportMessage) {
        this.reportMessage = reportMessage;
    }

    public String getCareerDesc() {
        return careerDesc;
    }

    public void setCareerDesc(String careerDesc) {
        this.careerDesc = careerDesc;
    }

    public String getGraduationSemester() {
        return graduationSemester;
    }

    public void setGraduationSemester(String graduationSemester) {
        this.graduationSemester = graduationSemester;
    }

    public String getTempRandomNumber() {
        return tempRandomNumber;
    }

    public void setTempRandomNumber(String tempRandomNumber) {
        this.tempRandomNumber = tempRandomNumber;
    }

    public boolean isActivateWarningMsg() {
        return activateWarningMsg;
    }

    public void setActivateWarningMsg(boolean activateWarningMsg) {
        this.activateWarningMsg = activateWarningMsg;
    }

    public String getVisitorsCount() {
        return visitorsCount;
    }

    public void setVisitorsCount(String visitorsCount) {
        this.visitorsCount = visitorsCount;
    }

    public String getDisplaySemesterDesc() {
        return displaySemesterDesc;
    }

    public void setDisplaySemesterDesc(String displaySemesterDesc) {
        this.displaySemesterDesc = displaySemesterDesc;
    }

    public String getAdmissionSemesterDesc() {
        return admissionSemesterDesc;
    }

    public void setAdmissionSemesterDesc(String admissionSemesterDesc) {
        this.admissionSemesterDesc = admissionSemesterDesc;
    }

    public boolean isAcadimcDetachedMsg() {
        return acadimcDetachedMsg;
    }

    public void setAcadimcDetachedMsg(boolean acadimcDetachedMsg) {
        this.acadimcDetachedMsg = acadimcDetachedMsg;
    }

    public boolean isEnableFilter() {
        return enableFilter;
    }

    public void setEnableFilter(boolean enableFilter) {
        this.enableFilter = enableFilter;
    }

    public boolean isContinuesStudent() {
        return continuesStudent;
    }

    public void setContinuesStudent(boolean continuesStudent) {
        this.continuesStudent = continuesStudent;
    }

    public boolean isSpecificationActive() {
        return specificationActive;
    }

    public void setSpecificationActive(boolean specificationActive) {
        this.specificationActive = specificationActive;
    }

    public String getAllowedRegCampuses() {
        return allowedRegCampuses;
    }

    public void setAllowedRegCampuses(String allowedRegCampuses) {
        this.allowedRegCampuses = allowedRegCampuses;
    }

    /**
     * Follows the same is-prefix pattern as isAlarm, so bean tools see a property named
     * changePassword.
     */
    public boolean isChangePassword() {
        return isChangePassword;
    }

    public void setChangePassword(boolean changePassword) {
        isChangePassword = changePassword;
    }

    public int getActionRaseBy() {
        return actionRaseBy;
    }

    public void setActionRaseBy(int actionRaseBy) {
        this.actionRaseBy = actionRaseBy;
    }

    public String getStreamCode() {
        return streamCode;
    }

    public void setStreamCode(String streamCode) {
        this.streamCode = streamCode;
    }

    public boolean isHasDuty() {
        return hasDuty;
    }

    public void setHasDuty(boolean hasDuty) {
        this.hasDuty = hasDuty;
    }

    /**
     * Returns the count exactly as last parsed or set. This class never changes it on its own.
     */
    public int getInvalidLogin() {
        return invalidLogin;
    }

    public void setInvalidLogin(int invalidLogin) {
        this.invalidLogin = invalidLogin;
    }

    public int getInvalidCapatch() {
        return invalidCapatch;
    }

    public void setInvalidCapatch(int invalidCapatch) {
        this.invalidCapatch = invalidCapatch;
    }

    public int getLoginAttempts() {
        return loginAttempts;
    }

    public void setLoginAttempts(int loginAttempts) {
        this.loginAttempts = loginAttempts;
    }

    public int getCapatchAttempts() {
        return capatchAttempts;
    }

    public void setCapatchAttempts(int capatchAttempts) {
        this.capatchAttempts = capatchAttempts;
    }

    public boolean isCapatchaStatus() {
        return capatchaStatus;
    }

    public void setCapatchaStatus(boolean capatchaStatus) {
        this.capatchaStatus = capatchaStatus;
    }

    public boolean isCapatchaValidate() {
        return capatchaValidate;
    }

    public void setCapatchaValidate(boolean capatchaValidate) {
        this.capatchaValidate = capatchaValidate;
    }

    public boolean isHasImage() {
        return hasImage;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    public String getProfileImageName() {
        return profileImageName;
    }

    public void setProfileImageName(String profileImageName) {
        this.profileImageName = profileImageName;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public void setLastLoginDate(String lastLoginDate) {
        this.lastLoginDate = lastLoginDate;
    }

    public String getBisectPeriod() {
        return bisectPeriod;
    }

    public void setBisectPeriod(String bisectPeriod) {
        this.bisectPeriod = bisectPeriod;
    }

    public boolean isHigtExpectGraduate() {
        return higtExpectGraduate;
    }

    public void setHigtExpectGraduate(boolean higtExpectGraduate) {
        this.higtExpectGraduate = higtExpectGraduate;
    }

    public boolean isRegAddCoursesPeriod() {
        return regAddCoursesPeriod;
    }

    public void setRegAddCoursesPeriod(boolean regAddCoursesPeriod) {
        this.regAddCoursesPeriod = regAddCoursesPeriod;
    }

    public boolean isRegDeleteCoursesPeriod() {
        return regDeleteCoursesPeriod;
    }

    public void setRegDeleteCoursesPeriod(boolean regDeleteCoursesPeriod) {
        this.regDeleteCoursesPeriod = regDeleteCoursesPeriod;
    }

    public boolean isRegChangeSectionPeriod() {
        return regChangeSectionPeriod;
    }

    public void setRegChangeSectionPeriod(boolean regChangeSectionPeriod) {
        this.regChangeSectionPeriod = regChangeSectionPeriod;
    }

    public String getDutyCode() {
        return dutyCode;
    }

    public void setDutyCode(String dutyCode) {
        this.dutyCode = dutyCode;
    }

    /**
     * The field and accessors use ssologin in lowercase, which also has to match the JSON key
     * exactly.
     */
    public boolean isSsologin() {
        return ssologin;
    }

    public void setSsologin(boolean ssologin) {
        this.ssologin = ssologin;
    }

    public String getCountryStr() {
        return countryStr;
    }

    public void setCountryStr(String countryStr) {
        this.countryStr = countryStr;
    }

    public String getLoginMessageFirstShow() {
        return loginMessageFirstShow;
    }

    public void setLoginMessageFirstShow(String loginMessageFirstShow) {
        this.loginMessageFirstShow = loginMessageFirstShow;
    }

    /**
     * Overwrites this instance's fields in place and returns this, not a new object, so any
     * earlier reference to the entity sees the new values. Every listed key is mandatory. A
     * missing key, or a value the typed getter cannot convert, throws JSONException at that read;
     * fields read before it keep their new values, and the rest keep their old ones. Keys in
     * jsonObject that are not listed are ignored.
     */
    @Override
    public StudentDetailsEntity getProperties(JSONObject jsonObject) throws JSONException {
        // Reads run in field-declaration order. If "enabled" is missing, for example, the twelve
        // string fields read before it have already been replaced when the exception leaves the
        // method.
        username=jsonObject.getString("username");
        userNameWS=jsonObject.getString("userNameWS");
        // getString here returns the JSON value as text. A JSON null under "password" or any other
        // key arrives as the string "null" rather than as Java null.
        password=jsonObject.getString("password");
        uniNo=jsonObject.getString("uniNo");
        job=jsonObject.getString("job");
        rank=jsonObject.getString("rank");
        category=jsonObject.getString("category");
        formCode=jsonObject.getString("formCode");
        actualWorkDept=jsonObject.getString("actualWorkDept");
        actualWorkDeptDesc=jsonObject.getString("actualWorkDeptDesc");
        hireCode=jsonObject.getString("hireCode");
        studyDescS=jsonObject.getString("studyDescS");
        // First getBoolean read. A string "TRUE" is accepted as true, but a number such as 1
        // throws JSONException and stops the parse at this field.
        enabled=jsonObject.getBoolean("enabled");
        signOut=jsonObject.getBoolean("signOut");
        showLangLink=jsonObject.getBoolean("showLangLink");
        // skin sits among the booleans in the JSON order but is read as a String, matching its
        // declared type.
        skin=jsonObject.getString("skin");
        newStudent=jsonObject.getBoolean("newStudent");
        questionnaire=jsonObject.getBoolean("questionnaire");
        planType3=jsonObject.getBoolean("planType3");
        loginLDAP=jsonObject.getBoolean("loginLDAP");
        loginType=jsonObject.getString("loginType");
        affairsQuestionnaire=jsonObject.getBoolean("affairsQuestionnaire");
        graduationQuestionnaire=jsonObject.getBoolean("graduationQuestionnaire");
        actorName=jsonObject.getString("actorName");
        actorNameEn=jsonObject.getString("actorNameEn");
        instructor_Name_S=jsonObject.getString("instructor_Name_S");
        actorType=jsonObject.getString("actorType");
        degreeCode=jsonObject.getString("degreeCode");
        contextRoot=jsonObject.getString("contextRoot");
        degreeCodeDesc=jsonObject.getString("degreeCodeDesc");
        expectedGraduated=jsonObject.getBoolean("expectedGraduated");
        // First getInt read. A JSON 1.0 stores 1, a string "1" stores 1, and a non-numeric string
        // throws.
        langId=jsonObject.getInt("langId");
        langStr=jsonObject.getString("langStr");
        direction=jsonObject.getString("direction");
        align=jsonObject.getString("align");
        align2=jsonObject.getString("align2");
        imgLang=jsonObject.getString("imgLang");
        langBool=jsonObject.getBoolean("langBool");
        studyCode=jsonObject.getString("studyCode");
        studyDesc=jsonObject.getString("studyDesc");
        statusCode=jsonObject.getString("statusCode");
        statusDesc=jsonObject.getString("statusDesc");
        univCode=jsonObject.getString("univCode");
        univDesc=jsonObject.getString("univDesc");
        univCountry=jsonObject.getString("univCountry");
        studyType=jsonObject.getString("studyType");
        studyTypeDesc=jsonObject.getString("studyTypeDesc");
        superAdmin=jsonObject.getString("superAdmin");
        campusNo=jsonObject.getString("campusNo");
        regCampusNo=jsonObject.getString("regCampusNo");
        visitorRegCampus=jsonObject.getBoolean("visitorRegCampus");
        facultyId=jsonObject.getString("facultyId");
        majorId=jsonObject.getString("majorId");
        deptId=jsonObject.getString("deptId");
        facultyName=jsonObject.getString("facultyName");
        majorName=jsonObject.getString("majorName");
        alarmsNumber=jsonObject.getString("alarmsNumber");
        deptName=jsonObject.getString("deptName");
        campusName=jsonObject.getString("campusName");
        regCampusName=jsonObject.getString("regCampusName");
        probationCount=jsonObject.getString("probationCount");
        // The key keeps the is prefix, matching the field name rather than the accessor names
        // setAlarm and isAlarm.
        isAlarm=jsonObject.getBoolean("isAlarm");
        probationMsg=jsonObject.getString("probationMsg");
        isExpGrad=jsonObject.getBoolean("isExpGrad");
        expGradMsg=jsonObject.getString("expGradMsg");
        studentGPA=jsonObject.getString("studentGPA");
        planEdition=jsonObject.getString("planEdition");
        planeType=jsonObject.getString("planeType");
        gender=jsonObject.getString("gender");
        genderDes=jsonObject.getString("genderDes");
        mobile=jsonObject.getString("mobile");
        email=jsonObject.getString("email");
        academicMail=jsonObject.getString("academicMail");
        academicEmail=jsonObject.getString("academicEmail");
        // The four hour counts are read one after another. Any one that is missing or non-numeric
        // aborts the parse before the later fields, starting with birthDate, are touched.
        planTotalHrs=jsonObject.getInt("planTotalHrs");
        planRemainHrs=jsonObject.getInt("planRemainHrs");
        planTakenHrs=jsonObject.getInt("planTakenHrs");
        regHrs=jsonObject.getInt("regHrs");
        birthDate=jsonObject.getString("birthDate");
        age=jsonObject.getString("age");
        maritalStatus=jsonObject.getString("maritalStatus");
        maritalStatusDes=jsonObject.getString("maritalStatusDes");
        // The key "isEmployee" fills the boolean. The key "isEmployeeDes" on the next line is a
        // separate text value.
        isEmployee=jsonObject.getBoolean("isEmployee");
        isEmployeeDes=jsonObject.getString("isEmployeeDes");
        nationalId=jsonObject.getString("nationalId");
        nationality=jsonObject.getString("nationality");
        nationalityType=jsonObject.getString("nationalityType");
        nationalityCode=jsonObject.getString("nationalityCode");
        advisorName=jsonObject.getString("advisorName");
        isSupervisor=jsonObject.getBoolean("isSupervisor");
        receiveMassege=jsonObject.getBoolean("receiveMassege");
        prvSemester=jsonObject.getString("prvSemester");
        currentSemester=jsonObject.getString("currentSemester");
        nextSemester=jsonObject.getString("nextSemester");
        regSemester=jsonObject.getString("regSemester");
        marksSemester=jsonObject.getString("marksSemester");
        yearlySemester=jsonObject.getString("yearlySemester");
        prvSemesterDesc=jsonObject.getString("prvSemesterDesc");
        currentSemesterDesc=jsonObject.getString("currentSemesterDesc");
        nextSemesterDesc=jsonObject.getString("nextSemesterDesc");
        regSemesterDesc=jsonObject.getString("regSemesterDesc");
        printSemesterDesc=jsonObject.getString("printSemesterDesc");
        marksSemesterDesc=jsonObject.getString("marksSemesterDesc");
        // The JSON key keeps the Magor spelling. A server key spelled differently would make this
        // read throw.
        stdShouldEnterChoicesOrChangeMagor=jsonObject.getBoolean("stdShouldEnterChoicesOrChangeMagor");
        feesLawId=jsonObject.getString("feesLawId");
        stdAccountingConnection=jsonObject.getString("stdAccountingConnection");
        yearlySemesterDesc=jsonObject.getString("yearlySemesterDesc");
        schoolBranch=jsonObject.getString("schoolBranch");
        studentType=jsonObject.getString("studentType");
        studentlevel=jsonObject.getString("studentlevel");
        isRegValid=jsonObject.getBoolean("isRegValid");
        isRegValid2=jsonObject.getBoolean("isRegValid2");
        isLoggedIn=jsonObject.getBoolean("isLoggedIn");
        financialValid=jsonObject.getBoolean("financialValid");
        visitorStudent=jsonObject.getBoolean("visitorStudent");
        empId=jsonObject.getString("empId");
        isAdvisor=jsonObject.getBoolean("isAdvisor");
        markEntry=jsonObject.getBoolean("markEntry");
        advisedStudents=jsonObject.getString("advisedStudents");
        // Read as an int, while advisedStudents just above is read as text. The two are not
        // cross-checked.
        selectedAdvisedStudent=jsonObject.getInt("selectedAdvisedStudent");
        active=jsonObject.getBoolean("active");
        halted=jsonObject.getBoolean("halted");
        joinSemester=jsonObject.getString("joinSemester");
        joinSemesterDesc=jsonObject.getString("joinSemesterDesc");
        postLevelStudy=jsonObject.getBoolean("postLevelStudy");
        graduated=jsonObject.getBoolean("graduated");
        updateEnglishName=jsonObject.getBoolean("updateEnglishName");
        serialUpdateEnglishName=jsonObject.getString("serialUpdateEnglishName");
        uploadStudentImage=jsonObject.getBoolean("uploadStudentImage");
        // enteredServiceId and enteredPageNo must both be numeric in the JSON. A numeric string
        // such as "7" is also accepted and stored as 7.
        enteredServiceId=jsonObject.getInt("enteredServiceId");
        enteredPageNo=jsonObject.getInt("enteredPageNo");
        enteredServiceTitle=jsonObject.getString("enteredServiceTitle");
        entesabStudy=jsonObject.getBoolean("entesabStudy");
        studentServices=jsonObject.getString("studentServices");
        staffServices=jsonObject.getString("staffServices");
        divMessage=jsonObject.getString("divMessage");
        divMessageClass=jsonObject.getString("divMessageClass");
        divContentOfPage=jsonObject.getString("divContentOfPage");
        rankCode=jsonObject.getString("rankCode");
        reportMessage=jsonObject.getString("reportMessage");
        careerDesc=jsonObject.getString("careerDesc");
        graduationSemester=jsonObject.getString("graduationSemester");
        // Read as text, so a JSON number such as 48213 is stored as the string "48213".
        tempRandomNumber=jsonObject.getString("tempRandomNumber");
        activateWarningMsg=jsonObject.getBoolean("activateWarningMsg");
        visitorsCount=jsonObject.getString("visitorsCount");
        displaySemesterDesc=jsonObject.getString("displaySemesterDesc");
        admissionSemesterDesc=jsonObject.getString("admissionSemesterDesc");
        acadimcDetachedMsg=jsonObject.getBoolean("acadimcDetachedMsg");
        enableFilter=jsonObject.getBoolean("enableFilter");
        continuesStudent=jsonObject.getBoolean("continuesStudent");
        specificationActive=jsonObject.getBoolean("specificationActive");
        allowedRegCampuses=jsonObject.getString("allowedRegCampuses");
        // The key "isChangePassword" fills the field behind isChangePassword and
        // setChangePassword.
        isChangePassword=jsonObject.getBoolean("isChangePassword");
        actionRaseBy=jsonObject.getInt("actionRaseBy");
        streamCode=jsonObject.getString("streamCode");
        hasDuty=jsonObject.getBoolean("hasDuty");
        // The four counters are copied from the JSON as they are. A value of 0 after parsing means
        // the JSON held 0, since a missing key would have thrown.
        invalidLogin=jsonObject.getInt("invalidLogin");
        invalidCapatch=jsonObject.getInt("invalidCapatch");
        loginAttempts=jsonObject.getInt("loginAttempts");
        capatchAttempts=jsonObject.getInt("capatchAttempts");
        capatchaStatus=jsonObject.getBoolean("capatchaStatus");
        capatchaValidate=jsonObject.getBoolean("capatchaValidate");
        hasImage=jsonObject.getBoolean("hasImage");
        profileImageName=jsonObject.getString("profileImageName");
        lastLoginDate=jsonObject.getString("lastLoginDate");
        bisectPeriod=jsonObject.getString("bisectPeriod");
        higtExpectGraduate=jsonObject.getBoolean("higtExpectGraduate");
        regAddCoursesPeriod=jsonObject.getBoolean("regAddCoursesPeriod");
        regDeleteCoursesPeriod=jsonObject.getBoolean("regDeleteCoursesPeriod");
        regChangeSectionPeriod=jsonObject.getBoolean("regChangeSectionPeriod");
        dutyCode=jsonObject.getString("dutyCode");
        // The key "ssologin" must match this lowercase spelling exactly for the read to succeed.
        ssologin=jsonObject.getBoolean("ssologin");
        countryStr=jsonObject.getString("countryStr");
        loginMessageFirstShow=jsonObject.getString("loginMessageFirstShow");
        // Returning this lets a caller parse and use the entity in one expression. The same object
        // can be refilled later by calling getProperties again with another JSONObject.
        return this;
    }
}
