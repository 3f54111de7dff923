/*
 * Holds one instructor's profile, academic context and session flags as read from a single JSON
 * object, and gives each value a plain getter and setter. getProperties is the one method with
 * logic: it pulls keys by exact name from the JSONObject in a fixed order and passes each value to
 * the matching setter, so key strings, fields and accessors must stay in step. Strings, booleans
 * and ints are each read with the JSONObject getter of that type. A missing key, or a value of the
 * wrong type, stops the copy with a JSONException. The instance is changed in place and returned,
 * and since it is Serializable and declares no transient field, all of its state goes with it when
 * serialized.
 */
package com.ats.android.jubail.instructor.app.entity.login;

import com.ats.android.jubail.student.app.entity.base.JsonEntity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passing this class as JsonEntity's type argument lets the getProperties override declare
 * InstructorEntity as its return type, so a caller gets the filled object back without a cast.
 * Implementing Serializable lets the filled object be written out as a whole through Java
 * serialization, with every field below included.
 */
public class InstructorEntity extends JsonEntity<InstructorEntity> implements Serializable {


    /**
     * Identity and employment text fields. The key strings used in getProperties decide which JSON
     * value lands in each field, not the field names. A key renamed in the JSON therefore needs
     * the matching string changed there, and a field can be renamed without touching the key.
     */
    private String userId;
    private String username;
    private String userNameWS;
    /**
     * Held as a plain String like the other text fields. getProperties copies it from the key
     * password, and getPassword hands back that same reference. The field is not transient, so it
     * is written out with the rest of the object under Java serialization.
     */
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
     * This boolean and the ones below are filled with getBoolean. The JSON must therefore carry a
     * value that reads as a boolean under each key. A missing key makes getProperties throw; it
     * does not leave the field false.
     */
    private boolean enabled;


    /**
     * signOut and showLangLink are separate flags copied straight from the JSON. No code in this
     * class derives either one from the other or from enabled.
     */
    private boolean signOut;
    private boolean showLangLink;

    private String skin;
    private boolean newStudent;
    private String questionnaire;
    private boolean planType3;
    private boolean loginLDAP;
    private String loginType;
    private boolean affairsQuestionnaire;
    private boolean graduationQuestionnaire;

    /**
     * Name and role text for the signed-in actor, read from separate keys. instructor_Name_S keeps
     * its underscored spelling in the field, in the JSON key and in the accessor pair
     * getInstructor_Name_S and setInstructor_Name_S, so all three must change together.
     */
    private String actorName;
    private String actorNameEn;
    private String instructor_Name_S;
    private String actorType;
    private String degreeCode;
    private String contextRoot;
    private String degreeCodeDesc;
    private boolean expectedGraduated;
    /**
     * One of the few int fields. getProperties reads it with getInt, so the JSON value must be
     * numeric. A fractional value such as 1.9 is cut down to 1 by the library's int conversion.
     */
    private int langId;
    /**
     * langStr, langBool and langId come from three separate keys. No code here keeps them
     * consistent, so a caller that changes one through its setter has to change the others itself.
     */
    private String langStr;
    private String direction;
    private String align;
    /**
     * align2 is filled from its own key. Nothing in this class ties its value to align.
     */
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
    private String studyTypeDesc;
    /**
     * superAdmin is held as text, not as a boolean. Any check on it has to compare the string it
     * was given, and getProperties applies no conversion or default.
     */
    private String superAdmin;
    private String campusNo;
    private String regCampusNo;
    /**
     * visitorRegCampus is a boolean read next to the text fields regCampusNo and regCampusName.
     * Its value comes from its own key and is not worked out from them.
     */
    private boolean visitorRegCampus;
    private String facultyId;
    private String majorId;
    private String deptId;
    private String facultyName;
    private String majorName;
    /**
     * alarmsNumber is kept as the text received. A caller that needs arithmetic has to parse it,
     * so an empty or non-numeric value fails there, not when getProperties runs.
     */
    private String alarmsNumber;
    private String deptName;
    private String campusName;
    private String regCampusName;



    /**
     * probationCount, studentGPA and the plan hour fields below are text fields too. Each value is
     * stored exactly as the JSON gives it, with no rounding, range check or parsing at load time.
     */
    private String probationCount;
    /**
     * For every field named with an is prefix (isAlarm, isExpGrad, isEmployee, isSupervisor,
     * isRegValid, isRegValid2, isLoggedIn, isAdvisor, isChangePassword), the getter has the same
     * name as the field and the setter is set plus the field name. For example, isAlarm is read
     * with isAlarm() and written with setIsAlarm(boolean).
     */
    private boolean isAlarm;
    private String probationMsg;
    private boolean isExpGrad;
    private String expGradMsg;
    private String studentGPA;
    private String planEdition;
    private String planeType;
    /**
     * gender and genderDes, like maritalStatus with maritalStatusDes and isEmployee with
     * isEmployeeDes, come from separate keys. The description is never computed from the code
     * here, so the two can disagree if the JSON does.
     */
    private String gender;
    private String genderDes;
    private String mobile;
    private String email;
    /**
     * academicMail and academicEmail are two distinct fields read from two distinct keys. The JSON
     * object must contain both, and a value in one is never copied into the other.
     */
    private String academicMail;
    private String academicEmail;
    /**
     * The plan hour values are held as text, and nothing here checks that taken plus remaining
     * equals the total. Given "130", "40" and "90", the object simply stores the three strings as
     * they are.
     */
    private String planTotalHrs;
    private String planRemainHrs;
    private String planTakenHrs;
    private String regHrs;
    /**
     * birthDate and age are both taken as given. age is not computed from birthDate, and neither
     * is parsed into a date or a number.
     */
    private String birthDate;
    private String age;
    private String maritalStatus;
    private String maritalStatusDes;
    private boolean isEmployee;
    private String isEmployeeDes;
    /**
     * The nationality fields are four separate strings from four keys. No code in this class links
     * nationalityCode to nationality or nationalityType.
     */
    private String nationalId;
    private String nationality;
    private String nationalityType;
    private String nationalityCode;
    private String advisorName;
    /**
     * receiveMassege keeps this spelling in the field, the JSON key and the accessors
     * isReceiveMassege and setReceiveMassege, so a rename has to cover all of them.
     */
    private boolean isSupervisor;
    private boolean receiveMassege;


    /**
     * Semester codes. Most have a matching description field further down (prvSemester with
     * prvSemesterDesc, and so on), each filled from its own key. Changing a code through its
     * setter leaves its description as it was.
     */
    private String prvSemester;
    private String currentSemester;
    private String nextSemester;
    private String regSemester;
    private String marksSemester;
    private String yearlySemester;

    /**
     * Descriptions for the semester codes above. yearlySemesterDesc is declared further down but
     * is filled the same way, from its own key in getProperties.
     */
    private String prvSemesterDesc;
    private String currentSemesterDesc;
    private String nextSemesterDesc;
    private String regSemesterDesc;
    private String printSemesterDesc;
    private String marksSemesterDesc;


    /**
     * The field, the key and the accessors all keep the spelling ChangeMagor. A corrected spelling
     * on one side only would make getProperties throw for the missing key.
     */
    private boolean stdShouldEnterChoicesOrChangeMagor;
    private String feesLawId;
    private String stdAccountingConnection;
    private String yearlySemesterDesc;

    private String schoolBranch;
    private String studentType;
    private String studentlevel;
    /**
     * isRegValid and isRegValid2 are two independent flags from two keys. No method here combines
     * them or falls back from one to the other.
     */
    private boolean isRegValid;
    private boolean isRegValid2;
    /**
     * isLoggedIn holds whatever the JSON said when getProperties ran. This class never changes it
     * on its own, so it keeps that value until setIsLoggedIn is called.
     */
    private boolean isLoggedIn;
    private boolean financialValid;
    private boolean visitorStudent;
    private String empId;
    private boolean isAdvisor;
    private boolean markEntry;
    /**
     * advisedStudents is one String, while selectedAdvisedStudent is an int read with getInt. No
     * code here checks that the int points at anything inside that string.
     */
    private String advisedStudents;
    private int selectedAdvisedStudent;


    /**
     * active, halted and graduated are independent flags, each read from its own key. Nothing here
     * stops all three from being true at once.
     */
    private boolean active;
    private boolean halted;
    private String joinSemester;
    private String joinSemesterDesc;
    private boolean postLevelStudy;
    private boolean graduated;


    /**
     * updateEnglishName is a boolean and serialUpdateEnglishName is a String from a separate key.
     * Neither is checked against the other.
     */
    private boolean updateEnglishName;
    private String serialUpdateEnglishName;
    private boolean uploadStudentImage;

    /**
     * enteredServiceId and enteredPageNo are ints read with getInt, so both keys need numeric
     * values. enteredServiceTitle beside them is plain text.
     */
    private int enteredServiceId;
    private int enteredPageNo;
    private String enteredServiceTitle;

    private boolean entesabStudy;
    /**
     * studentServices and staffServices are each kept as one whole string. This class does not
     * split or parse them.
     */
    private String studentServices;
    private String staffServices;
    /**
     * The div message fields hold text exactly as received. The class does nothing with their
     * content beyond storing and returning it.
     */
    private String divMessage;
    private String divMessageClass;
    private String divContentOfPage;
    private String rankCode;
    private String reportMessage;
    private String careerDesc;
    private String graduationSemester;
    /**
     * tempRandomNumber is only copied from the JSON key of the same name. This class never
     * generates or changes it.
     */
    private String tempRandomNumber;
    private boolean activateWarningMsg;
    private String visitorsCount;
    private String displaySemesterDesc;
    private String admissionSemesterDesc;
    private String acadimcDetachedMsg;

    private boolean enableFilter;
    private boolean continuesStudent;
    private boolean specificationActive;

    /**
     * allowedRegCampuses is kept as a single string. It is not turned into a list, so matching a
     * campus against it is left to the caller.
     */
    private String allowedRegCampuses;
    private boolean isChangePassword;

    /**
     * actionRaseBy is an int filled with getInt, so the JSON value must be numeric.
     */
    private int actionRaseBy;
    private boolean streamCode;
    private boolean hasDuty;

    /**
     * invalidLogin, invalidCapatch, loginAttempts and capatchAttempts are ints copied from the
     * JSON. No method here increments, resets or compares them, so their values change only
     * through getProperties or their setters.
     */
    private int invalidLogin;
    private int invalidCapatch;
    private int loginAttempts;
    private int capatchAttempts;
    /**
     * capatchaStatus and capatchaValidate are two separate flags from two keys, with no link
     * between them in this class.
     */
    private boolean capatchaStatus;
    private boolean capatchaValidate;
    /**
     * hasImage and profileImageName are read independently. A true hasImage does not guarantee a
     * non-empty profileImageName, or the other way round.
     */
    private boolean hasImage;
    private String profileImageName;
    /**
     * lastLoginDate and bisectPeriod are stored as text. No date parsing takes place, so their
     * format is whatever the JSON used.
     */
    private String lastLoginDate;
    private String bisectPeriod;
    private boolean higtExpectGraduate;

    /**
     * The three registration period flags are read separately, so any mix of true and false values
     * is kept as given.
     */
    private boolean regAddCoursesPeriod;
    private boolean regDeleteCoursesPeriod;
    private boolean regChangeSectionPeriod;
    private String dutyCode;
    private boolean transferStudent;
    /**
     * ssologin is all lower case after the first letter, so its accessors are isSsologin and
     * setSsologin, and the JSON key is spelled the same way.
     */
    private boolean ssologin;
    private String countryStr;
    private String loginMessageFirstShow;

    /**
     * eregisterUserId is the last key getProperties reads. Once it is copied, the whole read has
     * succeeded.
     */
    private String eregisterUserId;




    /**
     * Fills this instance from one JSONObject and returns it. Each setter runs in the order shown,
     * with a typed getter per key: getString for text, getBoolean for flags, getInt for counters
     * and ids. There is no try or catch, so the first missing key or mistyped value throws
     * JSONException out to the caller. Every setter called before that point has already changed
     * the object, so after a failure the instance is only partly filled. Extra keys in the JSON
     * that are not named here are ignored.
     */
    @Override
    public InstructorEntity getProperties(JSONObject object) throws JSONException {

        // Order matters when the read fails. For example, if the JSON has no "rank" key, the six
        // values from userId through job are set, getString("rank") then throws, and rank plus
        // every later field keep their earlier values (null, false or 0 on a new instance).
        setUserId(object.getString("userId"));
        setUsername(object.getString("username"));
        setUserNameWS(object.getString("userNameWS"));
        // The password is copied like any other string key, with no change to its value.
        setPassword(object.getString("password"));
        setUniNo(object.getString("uniNo"));
        setJob(object.getString("job"));
        setRank(object.getString("rank"));
        setCategory(object.getString("category"));
        setFormCode(object.getString("formCode"));
        setActualWorkDept(object.getString("actualWorkDept"));
        setActualWorkDeptDesc(object.getString("actualWorkDeptDesc"));
        setHireCode(object.getString("hireCode"));
        setStudyDescS(object.getString("studyDescS"));

        // The first getBoolean call. A value that cannot be read as a boolean throws here, just as
        // a missing key would.
        setEnabled(object.getBoolean("enabled"));

        setSignOut(object.getBoolean("signOut"));
        setShowLangLink(object.getBoolean("showLangLink"));
        setSkin(object.getString("skin"));
        setNewStudent(object.getBoolean("newStudent"));
        setQuestionnaire(object.getString("questionnaire"));
        setPlanType3(object.getBoolean("planType3"));
        setLoginLDAP(object.getBoolean("loginLDAP"));
        setLoginType(object.getString("loginType"));
        setAffairsQuestionnaire(object.getBoolean("affairsQuestionnaire"));
        setGraduationQuestionnaire(object.getBoolean("graduationQuestionnaire"));
        setActorName(object.getString("actorName"));
        setActorNameEn(object.getString("actorNameEn"));
        // The key keeps the underscored spelling instructor_Name_S, so the JSON must use exactly
        // that name.
        setInstructor_Name_S(object.getString("instructor_Name_S"));
        setActorType(object.getString("actorType"));
        setDegreeCode(object.getString("degreeCode"));
        setContextRoot(object.getString("contextRoot"));
        setDegreeCodeDesc(object.getString("degreeCodeDesc"));
        setExpectedGraduated(object.getBoolean("expectedGraduated"));
        // The first getInt call. A non-numeric value throws, and a fractional number is cut to its
        // whole part before setLangId stores it.
        setLangId(object.getInt("langId"));
        setLangStr(object.getString("langStr"));
        setDirection(object.getString("direction"));
        setAlign(object.getString("align"));
        setAlign2(object.getString("align2"));
        setImgLang(object.getString("imgLang"));
        setLangBool(object.getBoolean("langBool"));
        setStudyCode(object.getString("studyCode"));
        setStudyDesc(object.getString("studyDesc"));
        setStatusCode(object.getString("statusCode"));
        setStatusDesc(object.getString("statusDesc"));
        setUnivCode(object.getString("univCode"));
        setUnivDesc(object.getString("univDesc"));
        setUnivCountry(object.getString("univCountry"));
        setStudyType(object.getString("studyType"));
        setStudyTypeDesc(object.getString("studyTypeDesc"));
        setSuperAdmin(object.getString("superAdmin"));
        setCampusNo(object.getString("campusNo"));
        setRegCampusNo(object.getString("regCampusNo"));
        setVisitorRegCampus(object.getBoolean("visitorRegCampus"));
        setFacultyId(object.getString("facultyId"));
        setMajorId(object.getString("majorId"));
        setDeptId(object.getString("deptId"));
        setFacultyName(object.getString("facultyName"));
        setMajorName(object.getString("majorName"));
        setAlarmsNumber(object.getString("alarmsNumber"));
        setDeptName(object.getString("deptName"));
        setCampusName(object.getString("campusName"));
        setRegCampusName(object.getString("regCampusName"));
        setProbationCount(object.getString("probationCount"));
        // The setter for an is-prefixed field is named set plus the whole field name. Here that is
        // setIsAlarm, reading the key "isAlarm".
        setIsAlarm(object.getBoolean("isAlarm"));
        setProbationMsg(object.getString("probationMsg"));
        setIsExpGrad(object.getBoolean("isExpGrad"));
        setExpGradMsg(object.getString("expGradMsg"));
        setStudentGPA(object.getString("studentGPA"));
        setPlanEdition(object.getString("planEdition"));
        setPlaneType(object.getString("planeType"));
        setGender(object.getString("gender"));
        setGenderDes(object.getString("genderDes"));
        setMobile(object.getString("mobile"));
        setEmail(object.getString("email"));
        // academicMail and academicEmail are both required keys. Without either one, the read
        // stops at that point.
        setAcademicMail(object.getString("academicMail"));
        setAcademicEmail(object.getString("academicEmail"));
        setPlanTotalHrs(object.getString("planTotalHrs"));
        setPlanRemainHrs(object.getString("planRemainHrs"));
        setPlanTakenHrs(object.getString("planTakenHrs"));
        setRegHrs(object.getString("regHrs"));
        setBirthDate(object.getString("birthDate"));
        setAge(object.getString("age"));
        setMaritalStatus(object.getString("maritalStatus"));
        setMaritalStatusDes(object.getString("maritalStatusDes"));
        // isEmployee is a boolean, while the next key, isEmployeeDes, is read as text. The two
        // calls use different typed getters even though their names are alike.
        setIsEmployee(object.getBoolean("isEmployee"));
        setIsEmployeeDes(object.getString("isEmployeeDes"));
        setNationalId(object.getString("nationalId"));
        setNationality(object.getString("nationality"));
        setNationalityType(object.getString("nationalityType"));
        setNationalityCode(object.getString("nationalityCode"));
        setAdvisorName(object.getString("advisorName"));
        setIsSupervisor(object.getBoolean("isSupervisor"));
        setReceiveMassege(object.getBoolean("receiveMassege"));
        setPrvSemester(object.getString("prvSemester"));
        setCurrentSemester(object.getString("currentSemester"));
        setNextSemester(object.getString("nextSemester"));
        setRegSemester(object.getString("regSemester"));
        setMarksSemester(object.getString("marksSemester"));
        setYearlySemester(object.getString("yearlySemester"));
        setPrvSemesterDesc(object.getString("prvSemesterDesc"));
        setCurrentSemesterDesc(object.getString("currentSemesterDesc"));
        setNextSemesterDesc(object.getString("nextSemesterDesc"));
        setRegSemesterDesc(object.getString("regSemesterDesc"));
        setPrintSemesterDesc(object.getString("printSemesterDesc"));
        setMarksSemesterDesc(object.getString("marksSemesterDesc"));
        // The key must match the field spelling exactly, ChangeMagor included, or getBoolean
        // throws for a missing key.
        setStdShouldEnterChoicesOrChangeMagor(object.getBoolean("stdShouldEnterChoicesOrChangeMagor"));
        setFeesLawId(object.getString("feesLawId"));
        setStdAccountingConnection(object.getString("stdAccountingConnection"));
        setYearlySemesterDesc(object.getString("yearlySemesterDesc"));
        setSchoolBranch(object.getString("schoolBranch"));
        setStudentType(object.getString("studentType"));
        setStudentlevel(object.getString("studentlevel"));
        setIsRegValid(object.getBoolean("isRegValid"));
        setIsRegValid2(object.getBoolean("isRegValid2"));
        setIsLoggedIn(object.getBoolean("isLoggedIn"));
        setFinancialValid(object.getBoolean("financialValid"));
        setVisitorStudent(object.getBoolean("visitorStudent"));
        setEmpId(object.getString("empId"));
        setIsAdvisor(object.getBoolean("isAdvisor"));
        setMarkEntry(object.getBoolean("markEntry"));
        setAdvisedStudents(object.getString("advisedStudents"));
        // selectedAdvisedStudent is read as an int, even though advisedStudents, read just before
        // it, is a string.
        setSelectedAdvisedStudent(object.getInt("selectedAdvisedStudent"));
        setActive(object.getBoolean("active"));
        setHalted(object.getBoolean("halted"));
        setJoinSemester(object.getString("joinSemester"));
        setJoinSemesterDesc(object.getString("joinSemesterDesc"));
        setPostLevelStudy(object.getBoolean("postLevelStudy"));
        setGraduated(object.getBoolean("graduated"));
        setUpdateEnglishName(object.getBoolean("updateEnglishName"));
        setSerialUpdateEnglishName(object.getString("serialUpdateEnglishName"));
        setUploadStudentImage(object.getBoolean("uploadStudentImage"));
        // enteredServiceId and enteredPageNo are both read with getInt. A value such as 2.9 would
        // be stored as 2.
        setEnteredServiceId(object.getInt("enteredServiceId"));
        setEnteredPageNo(object.getInt("enteredPageNo"));
        setEnteredServiceTitle(object.getString("enteredServiceTitle"));
        setEntesabStudy(object.getBoolean("entesabStudy"));
        setStudentServices(object.getString("studentServices"));
        setStaffServices(object.getString("staffServices"));
        setDivMessage(object.getString("divMessage"));
        setDivMessageClass(object.getString("divMessageClass"));
        setDivContentOfPage(object.getString("divContentOfPage"));
        setRankCode(object.getString("rankCode"));
        setReportMessage(object.getString("reportMessage"));
        setCareerDesc(object.getString("careerDesc"));
        setGraduationSemester(object.getString("graduationSemester"));
        setTempRandomNumber(object.getString("tempRandomNumber"));
        setActivateWarningMsg(object.getBoolean("activateWarningMsg"));
        setVisitorsCount(object.getString("visitorsCount"));
        setDisplaySemesterDesc(object.getString("displaySemesterDesc"));
        setAdmissionSemesterDesc(object.getString("admissionSemesterDesc"));
        setAcadimcDetachedMsg(object.getString("acadimcDetachedMsg"));
        setEnableFilter(object.getBoolean("enableFilter"));
        setContinuesStudent(object.getBoolean("continuesStudent"));
        setSpecificationActive(object.getBoolean("specificationActive"));
        setAllowedRegCampuses(object.getString("allowedRegCampuses"));
        setIsChangePassword(object.getBoolean("isChangePassword"));
        setActionRaseBy(object.getInt("actionRaseBy"));
        setActionRaseBy(object.getInt("actionRaseBy"));
        setHasDuty(object.getBoolean("hasDuty"));
        // The four counters are copied as the JSON reports them. Nothing here adjusts them.
        setInvalidLogin(object.getInt("invalidLogin"));
        setInvalidCapatch(object.getInt("invalidCapatch"));
        setLoginAttempts(object.getInt("loginAttempts"));
        setCapatchAttempts(object.getInt("capatchAttempts"));
        setCapatchaStatus(object.getBoolean("capatchaStatus"));
        setCapatchaValidate(object.getBoolean("capatchaValidate"));
        setHasImage(object.getBoolean("hasImage"));
        setProfileImageName(object.getString("profileImageName"));
        setLastLoginDate(object.getString("lastLoginDate"));
        setBisectPeriod(object.getString("bisectPeriod"));
        // The key higtExpectGraduate is spelled exactly as the field, so both must change
        // together.
        setHigtExpectGraduate(object.getBoolean("higtExpectGraduate"));
        setRegAddCoursesPeriod(object.getBoolean("regAddCoursesPeriod"));
        setRegDeleteCoursesPeriod(object.getBoolean("regDeleteCoursesPeriod"));
        setRegChangeSectionPeriod(object.getBoolean("regChangeSectionPeriod"));
        setDutyCode(object.getString("dutyCode"));
        setTransferStudent(object.getBoolean("transferStudent"));
        // The key ssologin is all lower case after the first letter, as in the field name.
        setSsologin(object.getBoolean("ssologin"));
        setCountryStr(object.getString("countryStr"));
        setLoginMessageFirstShow(object.getString("loginMessageFirstShow"));
        // This is the last key read. Reaching the return below means every named key was present
        // and of the right type.
        setEregisterUserId(object.getString("eregisterUserId"));


        // Returning this, not a new object, lets a caller chain the call onto a constructor and
        // use the result directly. It also means the caller's own reference already sees every
        // change.
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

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

    /**
     * Returns the stored reference as is, with no masking or copy.
     */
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

    public String getQuestionnaire() {
        return questionnaire;
    }

    public void setQuestionnaire(String questionnaire) {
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
     * Returns the int from getInt. On a new instance that never went through getProperties, this
     * is 0.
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
     * Named like the field, not getIsAlarm, so code using it reads isAlarm().
     */
    public boolean isAlarm() {
        return isAlarm;
    }

    /**
     * The parameter is named alarm, so the plain assignment to isAlarm is not hidden by it and
     * needs no this.
     */
    public void setIsAlarm(boolean alarm) {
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

    public void setIsExpGrad(boolean expGrad) {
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

    public String getPlanTotalHrs() {
        return planTotalHrs;
    }

    public void setPlanTotalHrs(String planTotalHrs) {
        this.planTotalHrs = planTotalHrs;
    }

    public String getPlanRemainHrs() {
        return planRemainHrs;
    }

    public void setPlanRemainHrs(String planRemainHrs) {
        this.planRemainHrs = planRemainHrs;
    }

    public String getPlanTakenHrs() {
        return planTakenHrs;
    }

    public void setPlanTakenHrs(String planTakenHrs) {
        this.planTakenHrs = planTakenHrs;
    }

    public String getRegHrs() {
        return regHrs;
    }

    public void setRegHrs(String regHrs) {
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

    /**
     * The getter shares its name with the field isEmployee. The text field isEmployeeDes has its
     * own getter, getIsEmployeeDes.
     */
    public boolean isEmployee() {
        return isEmployee;
    }

    /**
     * Here the parameter has the same name as the field, so this. is needed for the assignment to
     * reach the field.
     */
    public void setIsEmployee(boolean isEmployee) {
        this.isEmployee = isEmployee;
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

    public void setIsSupervisor(boolean supervisor) {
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

    /**
     * isRegValid() and isRegValid2() read two separate fields. Neither falls back to the other.
     */
    public boolean isRegValid() {
        return isRegValid;
    }

    public void setIsRegValid(boolean isRegValid) {
        this.isRegValid = isRegValid;
    }

    public boolean isRegValid2() {
        return isRegValid2;
    }

    public void setIsRegValid2(boolean isRegValid2) {
        this.isRegValid2 = isRegValid2;
    }

    /**
     * Returns the value set last, either by getProperties from the JSON or by setIsLoggedIn.
     */
    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    /**
     * The parameter is named loggedIn, so the plain assignment reaches the field isLoggedIn.
     */
    public void setIsLoggedIn(boolean loggedIn) {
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

    public void setIsAdvisor(boolean advisor) {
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
     * Returns the int read with getInt. It is not checked against advisedStudents.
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

    /**
     * Returns the int from the JSON key enteredServiceId, or 0 if getProperties never reached that
     * key.
     */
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

    public String getAcadimcDetachedMsg() {
        return acadimcDetachedMsg;
    }

    public void setAcadimcDetachedMsg(String acadimcDetachedMsg) {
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
     * Named like the field isChangePassword. The setter is setIsChangePassword.
     */
    public boolean isChangePassword() {
        return isChangePassword;
    }

    public void setIsChangePassword(boolean changePassword) {
        isChangePassword = changePassword;
    }

    /**
     * Returns the int read from the key actionRaseBy.
     */
    public int getActionRaseBy() {
        return actionRaseBy;
    }

    public void setActionRaseBy(int actionRaseBy) {
        this.actionRaseBy = actionRaseBy;
    }

    public boolean isStreamCode() {
        return streamCode;
    }

    public void setStreamCode(boolean streamCode) {
        this.streamCode = streamCode;
    }

    public boolean isHasDuty() {
        return hasDuty;
    }

    public void setHasDuty(boolean hasDuty) {
        this.hasDuty = hasDuty;
    }

    /**
     * The counter is returned exactly as loaded or set. Nothing here caps or resets it.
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

    /**
     * This may be empty or null even when isHasImage() returns true, since the two values are
     * loaded independently.
     */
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

    public boolean isTransferStudent() {
        return transferStudent;
    }

    public void setTransferStudent(boolean transferStudent) {
        this.transferStudent = transferStudent;
    }

    /**
     * The getter keeps the lower-case spelling of the field ssologin.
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
     * Returns the value copied last by getProperties, or null if the read never got that far.
     */
    public String getEregisterUserId() {
        return eregisterUserId;
    }

    /**
     * Plain assignment, with no check against userId or the other id fields.
     */
    public void setEregisterUserId(String eregisterUserId) {
        this.eregisterUserId = eregisterUserId;
    }
}
