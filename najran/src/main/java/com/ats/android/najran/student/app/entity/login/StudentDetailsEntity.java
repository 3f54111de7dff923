/*
 * Holds one account's profile, study, semester, registration and login state as a flat
 * Serializable object of String, int and boolean fields. An instance is created empty, so strings
 * are null, numbers 0 and flags false. getProperties then fills it from a JSONObject by reading
 * every field from the key spelled exactly like the field, overwriting values in place and
 * returning the same instance. Callers may adjust single values through the getters and setters.
 * Neither getProperties nor the setters validate, derive or cross-check values, so related fields
 * such as a code and its description stay consistent only if the JSON and the callers keep them
 * so.
 */
package com.ats.android.najran.student.app.entity.login;

import com.ats.android.najran.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes its own type to JsonEntity, which lines up with getProperties being declared to return
 * StudentDetailsEntity, so callers get this type back without a cast. Every instance field is a
 * String, int or boolean, so default Java serialization writes and reads all of them with no
 * custom hooks.
 */
public class StudentDetailsEntity extends JsonEntity<StudentDetailsEntity> implements Serializable {

    /**
     * Fixed at 1, so a stream written by this class stays readable after fields are added or
     * removed. Added fields read back as null, 0 or false and fields no longer declared are
     * dropped. Changing a field's type still makes the read fail, because the stored type no
     * longer matches.
     */
    private static final long serialVersionUID = 1L;

    /**
     * String fields start as null and stay null until getProperties or their setter runs. On
     * Android, getProperties reads them with getString, which turns a non-string JSON value into
     * its text. A JSON number therefore arrives as its digits, and a JSON null arrives as the
     * four-letter string "null", not as a Java null.
     */
    private String username;
    private String userNameWS;
    private String password;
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
     * Boolean fields start false. getProperties accepts a JSON true or false here, or the strings
     * "true" and "false" in any letter case. Any other value, such as 1 or "yes", makes that read
     * throw and stops the rest of the fill.
     */
    private boolean enabled;
    private boolean signOut;
    private boolean showLangLink;
    private String skin;

    private boolean newStudent;
    private boolean questionnaire;
    private boolean planType3;
    private boolean loginLDAP;
    /**
     * Kept apart from the loginLDAP flag above and ssologin further down. Nothing in this class
     * derives any of the three from another or checks that they agree.
     */
    private String loginType;
    private boolean affairsQuestionnaire;
    private boolean graduationQuestionnaire;
    private String actorName;
    private String actorNameEn;
    private String instructor_Name_S;
    private String actorType;
    private String degreeCode;
    private String contextRoot;
    private String degreeCodeDesc;
    private boolean expectedGraduated;
    /**
     * Int fields start at 0. After getProperties they hold whatever getInt produced, so a JSON 0
     * cannot be told apart from a field that was never filled.
     */
    private int langId;
    private String langStr;
    private String direction;
    private String align;
    private String align2;
    private String imgLang;
    private boolean langBool;
    private String studyCode;
    private String studyDesc;
    private String statusCode;
    private String statusDesc;
    private String univCode;
    private String univDesc;
    private String univCountry;
    private String studyType;

    /**
     * Each code here is paired with a text field read from its own key, such as studyType with
     * studyTypeDesc and campusNo with campusName. Nothing in this class looks one up from the
     * other or checks that they match.
     */
    private String studyTypeDesc;
    private String superAdmin;
    private String campusNo;
    private String regCampusNo;
    private boolean visitorRegCampus;

    private String facultyId;
    private String majorId;
    private String deptId;
    private String facultyName;
    private String majorName;
    private String deptName;
    private String campusName;
    private String regCampusName;

    /**
     * Held as text rather than a number, so a JSON value of 2 arrives as "2" and any arithmetic
     * needs parsing by the caller. probationCount, studentGPA, age and visitorsCount are stored
     * the same way.
     */
    private String alarmsNumber;

    private String probationCount;
    /**
     * The field and its JSON key both keep the is prefix, while the accessors drop it as isAlarm
     * and setAlarm. The same holds for isExpGrad, isEmployee, isSupervisor, isRegValid,
     * isRegValid2, isLoggedIn, isAdvisor and isChangePassword. Tooling that maps properties by
     * JavaBeans accessor names would therefore see alarm rather than the key isAlarm.
     */
    private boolean isAlarm;
    private String probationMsg;

    private boolean isExpGrad;
    private String expGradMsg;

    private String studentGPA;

    private String planEdition;
    private String planeType;

    private String gender;
    private String genderDes;
    private String mobile;
    private String email;
    /**
     * academicMail and academicEmail are two separate fields read from two separate keys. Neither
     * is filled from the other, so they may differ or one may be null or "null".
     */
    private String academicMail;
    private String academicEmail;

    /**
     * The four hour counts are read independently and never reconciled. Remaining plus taken is
     * not checked against total, so values such as 130, 40 and 88 are kept exactly as given. A
     * negative count is also stored unchanged.
     */
    private int planTotalHrs;
    private int planRemainHrs;
    private int planTakenHrs;
    private int regHrs;

    /**
     * Dates here and in lastLoginDate are unparsed text in whatever format the JSON carried. age
     * is its own text field and is not computed from birthDate, so the two can disagree.
     */
    private String birthDate;
    private String age;
    private String maritalStatus;
    private String maritalStatusDes;
    /**
     * This boolean has a separate text companion, isEmployeeDes, read from another key. The same
     * pattern appears in gender with genderDes and maritalStatus with maritalStatusDes. No code
     * here keeps a flag or code in step with its description.
     */
    private boolean isEmployee;
    private String isEmployeeDes;
    private String nationalId;
    private String nationality;
    private String nationalityType;
    private String nationalityCode;

    private String advisorName;
    private boolean isSupervisor;
    private boolean receiveMassege;

    /**
     * Each semester code has a Desc partner in the next group, except yearlySemester, whose text
     * is yearlySemesterDesc further down. printSemesterDesc, displaySemesterDesc and
     * admissionSemesterDesc have no code field. graduationSemester has no Desc field.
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
    private String printSemesterDesc;
    private String marksSemesterDesc;

    private boolean stdShouldEnterChoicesOrChangeMagor;
    private String feesLawId;
    private String stdAccountingConnection;
    private String yearlySemesterDesc;

    private String schoolBranch;
    private String studentType;
    private String studentlevel;
    /**
     * isRegValid and isRegValid2 are independent flags read from their own keys. No code here
     * combines them or lets one override the other.
     */
    private boolean isRegValid;
    private boolean isRegValid2;
    private boolean isLoggedIn;
    private boolean financialValid;
    private boolean visitorStudent;

    private String empId;
    private boolean isAdvisor;
    private boolean markEntry;
    /**
     * advisedStudents is one String, while selectedAdvisedStudent is an int. Nothing here parses
     * the string or checks that the selected value refers to an entry in it.
     */
    private String advisedStudents;
    private int selectedAdvisedStudent;

    private boolean active;
    private boolean halted;
    private String joinSemester;
    private String joinSemesterDesc;
    private boolean postLevelStudy;
    private boolean graduated;

    private boolean updateEnglishName;
    private String serialUpdateEnglishName;
    private boolean uploadStudentImage;

    /**
     * All three entered values start at 0 and null. They change only through their setters or
     * getProperties, and this class never advances or resets them on its own.
     */
    private int enteredServiceId;
    private int enteredPageNo;
    private String enteredServiceTitle;

    private boolean entesabStudy;

    /**
     * Each list-like value is held as a single String. This class never splits, trims or parses
     * it.
     */
    private String studentServices;
    private String staffServices;

    /**
     * The three message and content fields are stored exactly as received, with no escaping,
     * trimming or length limit applied here.
     */
    private String divMessage;
    private String divMessageClass;
    private String divContentOfPage;

    private String rankCode;

    private String reportMessage;

    private String careerDesc;
    private String graduationSemester;

    private String tempRandomNumber;
    private boolean activateWarningMsg;

    private String visitorsCount;
    private String displaySemesterDesc;
    private String admissionSemesterDesc;

    private boolean acadimcDetachedMsg;
    private boolean enableFilter;

    private boolean continuesStudent;
    private boolean specificationActive;

    /**
     * One String, stored as received. Nothing here splits it or checks regCampusNo or campusNo
     * against it.
     */
    private String allowedRegCampuses;

    private boolean isChangePassword;
    private int actionRaseBy;

    private String streamCode;

    private boolean hasDuty;

    /**
     * The four counters and two flags below are plain values copied from JSON. This class never
     * increments, resets or caps them, so they change only through getProperties or their setters.
     */
    private int invalidLogin;
    private int invalidCapatch;
    private int loginAttempts;
    private int capatchAttempts;
    private boolean capatchaStatus;
    private boolean capatchaValidate;

    /**
     * Nothing ties hasImage to profileImageName. A false flag with a non-empty name, or a true
     * flag with a name of "null", are both kept exactly as given.
     */
    private boolean hasImage;
    private String profileImageName;
    private String lastLoginDate;
    private String bisectPeriod;

    private boolean higtExpectGraduate;

    /**
     * Three independent flags. Any of them may be true or false regardless of the others, and
     * nothing here checks them against regSemester.
     */
    private boolean regAddCoursesPeriod;
    private boolean regDeleteCoursesPeriod;
    private boolean regChangeSectionPeriod;

    private String dutyCode;

    private boolean ssologin;

    private String countryStr;

    private String loginMessageFirstShow;

    /**
     * Every accessor returns its field as stored, and every setter assigns its argument as given,
     * with no null check, trimming or range check. A setter call after getProperties replaces the
     * JSON value until a later getProperties call overwrites it again.
     */
    public String getUsername() {
        return username;
    }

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
     * Returns 0 both when the JSON carried 0 and when getProperties has not run. Callers cannot
     * use 0 alone to tell those cases apart.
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
     * Reads the isAlarm field. The matching setter takes its argument as alarm and so assigns
     * without this, because the parameter name does not shadow the field.
     */
    public boolean isAlarm() {
        return isAlarm;
    }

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

    /**
     * Returns the text field isEmployeeDes, which is distinct from the boolean returned by
     * isEmployee.
     */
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
     * Plain int read with getInt. There is no bound check, so a negative value or one beyond the
     * entries in advisedStudents is returned unchanged.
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

    public boolean isChangePassword() {
        return isChangePassword;
    }

    public void setChangePassword(boolean changePassword) {
        isChangePassword = changePassword;
    }

    /**
     * Plain int with no range or meaning checked in this class. It defaults to 0 and is set only
     * by getProperties or setActionRaseBy.
     */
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
     * Copies every instance field from the JSON key of the same name and returns this same
     * instance, not a copy. The get methods throw JSONException when a key is missing or its value
     * cannot be converted, so all keys must be present; extra keys are ignored. Reads run top to
     * bottom and assign as they go. If the key "rank" is missing, username through job already
     * hold new values, while rank and every later field keep their earlier values.
     */
    @Override
    public StudentDetailsEntity getProperties(JSONObject jsonObject) throws JSONException {

        // Identity and login strings come first. A failure here leaves the object almost
        // untouched, while a failure near the end leaves nearly every field already replaced.
        this.username = jsonObject.getString("username");
        this.userNameWS = jsonObject.getString("userNameWS");
        this.password = jsonObject.getString("password");
        this.uniNo = jsonObject.getString("uniNo");
        this.job = jsonObject.getString("job");
        this.rank = jsonObject.getString("rank");
        this.category = jsonObject.getString("category");
        this.formCode = jsonObject.getString("formCode");
        this.actualWorkDept = jsonObject.getString("actualWorkDept");
        this.actualWorkDeptDesc = jsonObject.getString("actualWorkDeptDesc");
        this.hireCode = jsonObject.getString("hireCode");
        this.studyDescS = jsonObject.getString("studyDescS");
        // Booleans are read with getBoolean, which accepts JSON true and false or the matching
        // strings in any case. A flag sent as 1 throws here, leaving skin and every later field
        // unchanged.
        this.enabled = jsonObject.getBoolean("enabled");
        this.signOut = jsonObject.getBoolean("signOut");
        this.showLangLink = jsonObject.getBoolean("showLangLink");
        this.skin = jsonObject.getString("skin");

        this.newStudent = jsonObject.getBoolean("newStudent");
        this.questionnaire = jsonObject.getBoolean("questionnaire");
        this.planType3 = jsonObject.getBoolean("planType3");
        this.loginLDAP = jsonObject.getBoolean("loginLDAP");
        this.loginType = jsonObject.getString("loginType");
        this.affairsQuestionnaire = jsonObject.getBoolean("affairsQuestionnaire");
        this.graduationQuestionnaire = jsonObject.getBoolean("graduationQuestionnaire");
        this.actorName = jsonObject.getString("actorName");
        this.actorNameEn = jsonObject.getString("actorNameEn");
        this.instructor_Name_S = jsonObject.getString("instructor_Name_S");
        this.actorType = jsonObject.getString("actorType");
        this.degreeCode = jsonObject.getString("degreeCode");
        this.contextRoot = jsonObject.getString("contextRoot");
        this.degreeCodeDesc = jsonObject.getString("degreeCodeDesc");
        this.expectedGraduated = jsonObject.getBoolean("expectedGraduated");
        // getInt accepts a JSON number or a numeric string, and a fractional value is cut toward
        // zero, so 1.9 and "1.9" both give 1. A JSON null or non-numeric text such as "en" throws
        // at this point.
        this.langId = jsonObject.getInt("langId");
        this.langStr = jsonObject.getString("langStr");
        this.direction = jsonObject.getString("direction");
        this.align = jsonObject.getString("align");
        this.align2 = jsonObject.getString("align2");
        this.imgLang = jsonObject.getString("imgLang");
        this.langBool = jsonObject.getBoolean("langBool");
        this.studyCode = jsonObject.getString("studyCode");
        this.studyDesc = jsonObject.getString("studyDesc");
        this.statusCode = jsonObject.getString("statusCode");
        this.statusDesc = jsonObject.getString("statusDesc");
        this.univCode = jsonObject.getString("univCode");
        this.univDesc = jsonObject.getString("univDesc");
        this.univCountry = jsonObject.getString("univCountry");
        this.studyType = jsonObject.getString("studyType");

        // Campus codes, names and the visitor flag are read one after another, but independently.
        // None of them is derived from or checked against another.
        this.studyTypeDesc = jsonObject.getString("studyTypeDesc");
        this.superAdmin = jsonObject.getString("superAdmin");
        this.campusNo = jsonObject.getString("campusNo");
        this.regCampusNo = jsonObject.getString("regCampusNo");
        this.visitorRegCampus = jsonObject.getBoolean("visitorRegCampus");

        this.facultyId = jsonObject.getString("facultyId");
        this.majorId = jsonObject.getString("majorId");
        this.deptId = jsonObject.getString("deptId");
        this.facultyName = jsonObject.getString("facultyName");
        this.majorName = jsonObject.getString("majorName");
        // Read out of declaration order, between majorName and deptName. The order of reads
        // changes no value; it only decides which fields are already replaced if a later key
        // fails.
        this.alarmsNumber = jsonObject.getString("alarmsNumber");
        this.deptName = jsonObject.getString("deptName");
        this.campusName = jsonObject.getString("campusName");
        this.regCampusName = jsonObject.getString("regCampusName");

        this.probationCount = jsonObject.getString("probationCount");
        // The key keeps the is prefix to match the field, even though the accessors are named
        // isAlarm and setAlarm.
        this.isAlarm = jsonObject.getBoolean("isAlarm");
        this.probationMsg = jsonObject.getString("probationMsg");

        this.isExpGrad = jsonObject.getBoolean("isExpGrad");
        this.expGradMsg = jsonObject.getString("expGradMsg");

        // Read as text, so a JSON number such as 3.25 is stored as "3.25" and a JSON null as
        // "null". A caller parsing it as a number must handle the "null" case.
        this.studentGPA = jsonObject.getString("studentGPA");

        this.planEdition = jsonObject.getString("planEdition");
        this.planeType = jsonObject.getString("planeType");

        this.gender = jsonObject.getString("gender");
        this.genderDes = jsonObject.getString("genderDes");
        this.mobile = jsonObject.getString("mobile");
        this.email = jsonObject.getString("email");
        this.academicMail = jsonObject.getString("academicMail");
        this.academicEmail = jsonObject.getString("academicEmail");

        // All four hour counts go through getInt, so fractional hours are truncated, for example
        // 3.5 becomes 3. Nothing checks that remaining plus taken equals total.
        this.planTotalHrs = jsonObject.getInt("planTotalHrs");
        this.planRemainHrs = jsonObject.getInt("planRemainHrs");
        this.planTakenHrs = jsonObject.getInt("planTakenHrs");
        this.regHrs = jsonObject.getInt("regHrs");

        this.birthDate = jsonObject.getString("birthDate");
        this.age = jsonObject.getString("age");
        this.maritalStatus = jsonObject.getString("maritalStatus");
        this.maritalStatusDes = jsonObject.getString("maritalStatusDes");
        this.isEmployee = jsonObject.getBoolean("isEmployee");
        this.isEmployeeDes = jsonObject.getString("isEmployeeDes");
        this.nationalId = jsonObject.getString("nationalId");
        this.nationality = jsonObject.getString("nationality");
        this.nationalityType = jsonObject.getString("nationalityType");
        this.nationalityCode = jsonObject.getString("nationalityCode");

        this.advisorName = jsonObject.getString("advisorName");
        this.isSupervisor = jsonObject.getBoolean("isSupervisor");
        this.receiveMassege = jsonObject.getBoolean("receiveMassege");

        // Semester codes are read before their descriptions. If a Desc key is missing, the codes
        // are already updated while the descriptions keep their earlier text.
        this.prvSemester = jsonObject.getString("prvSemester");
        this.currentSemester = jsonObject.getString("currentSemester");
        this.nextSemester = jsonObject.getString("nextSemester");
        this.regSemester = jsonObject.getString("regSemester");
        this.marksSemester = jsonObject.getString("marksSemester");
        this.yearlySemester = jsonObject.getString("yearlySemester");

        this.prvSemesterDesc = jsonObject.getString("prvSemesterDesc");
        this.currentSemesterDesc = jsonObject.getString("currentSemesterDesc");
        this.nextSemesterDesc = jsonObject.getString("nextSemesterDesc");
        this.regSemesterDesc = jsonObject.getString("regSemesterDesc");
        this.printSemesterDesc = jsonObject.getString("printSemesterDesc");
        this.marksSemesterDesc = jsonObject.getString("marksSemesterDesc");

        // Read with getBoolean, so this flag must be a JSON boolean or a "true" or "false" string.
        // The text fields after it are not reached if it fails.
        this.stdShouldEnterChoicesOrChangeMagor = jsonObject.getBoolean("stdShouldEnterChoicesOrChangeMagor");
        this.feesLawId = jsonObject.getString("feesLawId");
        this.stdAccountingConnection = jsonObject.getString("stdAccountingConnection");
        this.yearlySemesterDesc = jsonObject.getString("yearlySemesterDesc");

        this.schoolBranch = jsonObject.getString("schoolBranch");
        this.studentType = jsonObject.getString("studentType");
        this.studentlevel = jsonObject.getString("studentlevel");
        // Registration, login and status flags are all read here from their own keys. No flag is
        // computed from the others in this method.
        this.isRegValid = jsonObject.getBoolean("isRegValid");
        this.isRegValid2 = jsonObject.getBoolean("isRegValid2");
        this.isLoggedIn = jsonObject.getBoolean("isLoggedIn");
        this.financialValid = jsonObject.getBoolean("financialValid");
        this.visitorStudent = jsonObject.getBoolean("visitorStudent");

        this.empId = jsonObject.getString("empId");
        this.isAdvisor = jsonObject.getBoolean("isAdvisor");
        this.markEntry = jsonObject.getBoolean("markEntry");
        this.advisedStudents = jsonObject.getString("advisedStudents");
        // Read with getInt, so a numeric string works too. It stays independent of
        // advisedStudents, which is read as plain text just above.
        this.selectedAdvisedStudent = jsonObject.getInt("selectedAdvisedStudent");

        this.active = jsonObject.getBoolean("active");
        this.halted = jsonObject.getBoolean("halted");
        this.joinSemester = jsonObject.getString("joinSemester");
        this.joinSemesterDesc = jsonObject.getString("joinSemesterDesc");
        this.postLevelStudy = jsonObject.getBoolean("postLevelStudy");
        this.graduated = jsonObject.getBoolean("graduated");

        this.updateEnglishName = jsonObject.getBoolean("updateEnglishName");
        this.serialUpdateEnglishName = jsonObject.getString("serialUpdateEnglishName");
        this.uploadStudentImage = jsonObject.getBoolean("uploadStudentImage");

        // Both numbers must be present and numeric. A JSON null or missing key throws here and
        // leaves enteredServiceTitle and everything below unchanged.
        this.enteredServiceId = jsonObject.getInt("enteredServiceId");
        this.enteredPageNo = jsonObject.getInt("enteredPageNo");
        this.enteredServiceTitle = jsonObject.getString("enteredServiceTitle");

        this.entesabStudy = jsonObject.getBoolean("entesabStudy");

        this.studentServices = jsonObject.getString("studentServices");
        this.staffServices = jsonObject.getString("staffServices");

        // Message and content strings are copied verbatim. JSON null becomes the text "null"
        // rather than an empty string or a Java null.
        this.divMessage = jsonObject.getString("divMessage");
        this.divMessageClass = jsonObject.getString("divMessageClass");
        this.divContentOfPage = jsonObject.getString("divContentOfPage");

        this.rankCode = jsonObject.getString("rankCode");

        this.reportMessage = jsonObject.getString("reportMessage");

        this.careerDesc = jsonObject.getString("careerDesc");
        this.graduationSemester = jsonObject.getString("graduationSemester");

        // Read as text like any other string. A numeric JSON value is kept as its digits, not as a
        // number.
        this.tempRandomNumber = jsonObject.getString("tempRandomNumber");
        this.activateWarningMsg = jsonObject.getBoolean("activateWarningMsg");

        this.visitorsCount = jsonObject.getString("visitorsCount");
        this.displaySemesterDesc = jsonObject.getString("displaySemesterDesc");
        this.admissionSemesterDesc = jsonObject.getString("admissionSemesterDesc");

        this.acadimcDetachedMsg = jsonObject.getBoolean("acadimcDetachedMsg");
        this.enableFilter = jsonObject.getBoolean("enableFilter");

        this.continuesStudent = jsonObject.getBoolean("continuesStudent");
        this.specificationActive = jsonObject.getBoolean("specificationActive");

        // Stored as one string, the same as received. This method does not split it or check it
        // against regCampusNo.
        this.allowedRegCampuses = jsonObject.getString("allowedRegCampuses");

        // The flag is read with getBoolean and the following value with getInt. Either failing
        // stops the fill before streamCode.
        this.isChangePassword = jsonObject.getBoolean("isChangePassword");
        this.actionRaseBy = jsonObject.getInt("actionRaseBy");

        this.streamCode = jsonObject.getString("streamCode");

        this.hasDuty = jsonObject.getBoolean("hasDuty");

        // Counters are copied as given with getInt. A fractional value is truncated and no limit
        // is applied, so a count of 7 stays 7 whatever any other field says.
        this.invalidLogin = jsonObject.getInt("invalidLogin");
        this.invalidCapatch = jsonObject.getInt("invalidCapatch");
        this.loginAttempts = jsonObject.getInt("loginAttempts");
        this.capatchAttempts = jsonObject.getInt("capatchAttempts");
        this.capatchaStatus = jsonObject.getBoolean("capatchaStatus");
        this.capatchaValidate = jsonObject.getBoolean("capatchaValidate");

        // hasImage and profileImageName are read independently, so the flag can be false while a
        // name is present. lastLoginDate is kept as unparsed text.
        this.hasImage = jsonObject.getBoolean("hasImage");
        this.profileImageName = jsonObject.getString("profileImageName");
        this.lastLoginDate = jsonObject.getString("lastLoginDate");
        this.bisectPeriod = jsonObject.getString("bisectPeriod");

        this.higtExpectGraduate = jsonObject.getBoolean("higtExpectGraduate");

        // The three period flags are read in turn. A failure on the second leaves the first
        // updated and the third unchanged.
        this.regAddCoursesPeriod = jsonObject.getBoolean("regAddCoursesPeriod");
        this.regDeleteCoursesPeriod = jsonObject.getBoolean("regDeleteCoursesPeriod");
        this.regChangeSectionPeriod = jsonObject.getBoolean("regChangeSectionPeriod");

        this.dutyCode = jsonObject.getString("dutyCode");

        this.ssologin = jsonObject.getBoolean("ssologin");

        this.countryStr = jsonObject.getString("countryStr");

        // This is the last key read. Reaching the return therefore means every key was present and
        // convertible, and every field holds the new JSON value.
        this.loginMessageFirstShow = jsonObject.getString("loginMessageFirstShow");

        // Returns the receiver, so new StudentDetailsEntity().getProperties(json) fills and yields
        // one object in a single expression. The returned reference and the receiver are the same
        // object.
        return this;
    }

}
