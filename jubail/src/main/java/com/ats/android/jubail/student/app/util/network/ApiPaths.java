/*
 * Builds the REST URLs for the student services as plain strings. Each static method takes
 * BASE_URL_RESOURCES, adds a controller path and an action name, then appends its arguments one
 * per path segment separated by '/'. Nothing here sends a request or keeps state beyond the two
 * base fields; ApiHandler and other callers pass the returned string to a request object. Because
 * values are joined with '+', the parameter order is the segment order, a null argument appears as
 * the text null, and only getUrlAuthenticate escapes a value.
 */
package com.ats.android.jubail.student.app.util.network;

import android.net.Uri;

/**
 * Every builder prefixes BASE_URL_RESOURCES, which has no initializer, so it has to be assigned
 * before the first URL is built. Builders read it at call time, so a later assignment changes
 * every URL built afterwards but not strings already returned.
 */
public class ApiPaths {

    // ----------------------  Constants BASE_LINK && BASE_URL_RESOURCES  ----------------------
public static String BASE_URL_RESOURCES ;
    /**
     * Evaluated once when the class loads: the system property jubail.base.link if it is set,
     * otherwise the default written here. It is a plain mutable static field, so other code can
     * still reassign it later.
     */
    public static  String BASE_LINK = System.getProperty("jubail.base.link", "http://studentapp.example:8080/");
    // ---------------------------------------------------------------------------------------------

    // ----------------------------------  Controllers Paths  --------------------------------------
    private static final String STUDENT_PLAN = "/studentPlan/";
    /**
     * Controller prefixes begin and end with '/', so builders append the action name with no
     * leading slash; for example STUDENT_PLAN + "taken/" gives /studentPlan/taken/.
     */
    private static final String ENTERED_TRANS = "/enteredTrans/";
    private static final String COURSE_WITHDRAWAL = "/courseWithdrawal/";
    private static final String SCHEDULE = "/schedule/";
    private static final String COURSES_RESULTS = "/coursesResults/";
    private static final String REQUEST_MAJOR_CHANGE = "/requestMajorChange/";
    private static final String REGISTRATION = "/reg/";
    private static final String TRANSCRIPT = "/transcript/";
    private static final String LOANS = "/loans/";
    // ---------------------------------------------------------------------------------------------

    // --------------------------------------  Authentication  -------------------------------------

    public static String getUrlAuthenticate(String userName, String password, String langId, String srcId, String regaddedGoal, String deviceKey){

        // Only the password passes through Uri.encode, so a '/' or '?' inside it stays within one
        // segment; for example a/b is sent as a%2Fb. The last segment is always the literal text
        // null, not a Java null.
        return  BASE_URL_RESOURCES+"/stdInfo/authenticate/"+userName+"/"+Uri.encode(password)+"/"+langId+"/"+srcId +"/"+regaddedGoal +"/"+deviceKey+"/"+"null";
    }

    public static String getUrlservices(String langId){
        // Produces one segment after the action; ApiHandler.getServices passes its statusCode into
        // this slot.
        return  BASE_URL_RESOURCES+"/stdInfo/services/"+langId;
    }


    // -----------------------------------  Student Info Services  ---------------------------------

    public static String studentDetails(String std_id, String lang_id){
        // Example: studentDetails("1001", "2") returns BASE_URL_RESOURCES followed by
        // /stdInfo/studentDetails/1001/2.
        return BASE_URL_RESOURCES+ "/stdInfo/studentDetails/"+std_id+"/"+lang_id;
    }

    public static String semesters(String DEG_CDE, String STUD_STAT_CDE, String lang_id){
        // Degree code, then status code, then language, matching the parameter order.
        return BASE_URL_RESOURCES + "/stdInfo/semesters/"+DEG_CDE+"/"+STUD_STAT_CDE+"/"+lang_id;
    }

    public static String gpa(String std_id, String CUR_SEMSTR_CDE){

        // Has no language segment, unlike most of the stdInfo paths.
        return BASE_URL_RESOURCES + "/stdInfo/gpa/"+std_id+"/"+CUR_SEMSTR_CDE;
    }

    public static String absences(String std_id, String CUR_SEMSTR_CDE, String lang_id){
        // Example: absences("1001", "S1", "1") ends in /absences/absences/1001/S1/1.
        return BASE_URL_RESOURCES + "/absences/absences/"+std_id+"/"+CUR_SEMSTR_CDE+"/"+lang_id;
    }

    public static String studentPunishments(String std_id, String LANG_ID){
        return BASE_URL_RESOURCES + "/punishments/studentPunishments/"+std_id+"/"+LANG_ID;
    }

    public static String allRewards(String std_id, String LANG_ID){
        // Student id then language; allNonRewardsReasons below uses the same two segments under a
        // different action.
        return BASE_URL_RESOURCES + "/rewards/allRewards/"+std_id+"/"+LANG_ID;
    }

    public static String allNonRewardsReasons(String std_id, String LANG_ID){
        return BASE_URL_RESOURCES + "/rewards/allNonRewardsReasons/"+std_id+"/"+LANG_ID;
    }

    public static String rewardDetails(String std_id, String RWRD_MTHRSLT_DATE, String RWRD_TYPE_CDE, String RWRD_SEQ_NO, String LANG_ID){
        // Five segments in parameter order; ApiHandler.rewardDetails passes its month and year
        // arguments into the second and third slots.
        return BASE_URL_RESOURCES + "/rewards/rewardDetails/"+std_id+"/"+RWRD_MTHRSLT_DATE+"/"+RWRD_TYPE_CDE+"/"+RWRD_SEQ_NO+"/"+LANG_ID;
    }

    public static String nonRewardReasons(String std_id, String RWRD_MTHRSLT_DATE, String RWRD_TYPE_CDE, String RWRD_SEQ_NO, String LANG_ID){
        // Same five-segment layout as rewardDetails under the nonRewardReasons action.
        return BASE_URL_RESOURCES + "/rewards/nonRewardReasons/" + std_id +"/"+RWRD_MTHRSLT_DATE+"/"+RWRD_TYPE_CDE+"/"+RWRD_SEQ_NO+"/"+LANG_ID;
    }

    public static String getContacts(String stdId){
        // Keyed by the student id alone, with no language segment.
        return BASE_URL_RESOURCES + "/contacts/getContacts/"+stdId;
    }

    // ---------------------------------- Student Plan Services ----------------------------

    @Deprecated
    public static String allPlan(String stdId, String lang_id, String CUR_SEMSTR_CDE){
        // Marked @Deprecated but still builds the full-plan URL, with the language placed before
        // the semester code.
        return BASE_URL_RESOURCES + STUDENT_PLAN+ "all/"+stdId+"/"+lang_id+"/"+CUR_SEMSTR_CDE;
    }

    public static String takenPlan(String stdId, String COURS_CAT_CDE, String lang_id){
        // The category code sits between student id and language; takenPlanCats, which lists
        // categories, leaves that segment out.
        return BASE_URL_RESOURCES + STUDENT_PLAN+ "taken/"+stdId+"/"+COURS_CAT_CDE+"/"+lang_id;
    }

    public static String takenPlanCats(String stdId, String lang_id){
        return BASE_URL_RESOURCES + STUDENT_PLAN+ "takenCats/"+stdId+"/"+lang_id;
    }

    public static String remainPlan(String stdId, String COURS_CAT_CDE, String lang_id){
        // Mirrors takenPlan under the remain action, with the same segment order.
        return BASE_URL_RESOURCES + STUDENT_PLAN+ "remain/"+stdId+"/"+COURS_CAT_CDE+"/"+lang_id;
    }

    public static String remainPlanCats(String stdId, String lang_id){
        return BASE_URL_RESOURCES + STUDENT_PLAN+ "remainCats/"+stdId+"/"+lang_id;
    }

    // ----------------------------------- Disclaimer Services -----------------------------
    public static String studentDisclaimer(String stdId, String LANG_ID){
        // Student id then language; disclaimerMsg instead starts with the disclaimer code.
        return BASE_URL_RESOURCES + "/disclaimer/studentDisclaimer/"+stdId+"/"+LANG_ID;
    }

    public static String disclaimerMsg(String DSCL_CDE, String LANG_ID){
        return BASE_URL_RESOURCES + "/disclaimer/disclaimerMsg/"+DSCL_CDE+"/"+LANG_ID;
    }

    // -------------------------------------- Loans Services ------------------------------
    public static String studentLoans(String stdId, String LANG_ID){
        // Loan builders all hang off LOANS. Example: studentLoans("1001", "1") gives
        // /loans/studentLoans/1001/1 after the base.
        return BASE_URL_RESOURCES + LOANS+ "studentLoans/"+stdId+"/"+LANG_ID;
    }

    public static String studentAids(String stdId, String LANG_ID){
        return BASE_URL_RESOURCES + LOANS+ "studentAids/"+stdId+"/"+LANG_ID;
    }

    public static String enteredLoansAids(String stdId, String LANG_ID){
        return BASE_URL_RESOURCES + LOANS+ "enteredLoansAids/"+stdId+"/"+LANG_ID;
    }

    public static String getLoansDetails(String stdId, String seq, String LANG_ID){
        // seq sits between the student id and the language and picks one entry.
        return BASE_URL_RESOURCES + LOANS+ "getLoansDetails/"+stdId+"/"+seq+"/"+LANG_ID;
    }

    public static String getLoansTypes( String LANG_ID){
        return BASE_URL_RESOURCES + LOANS+ "getLoansTypes/"+LANG_ID;
    }

    public static String getLoanTypeDetail(String LANG_ID, String TYPE){
        // The language comes before TYPE here, while getConditions puts TYPE first, so each caller
        // must follow its own method's order.
        return BASE_URL_RESOURCES + LOANS+ "getLoanTypeDetail/"+LANG_ID+"/"+TYPE;
    }

    public static String getConditions(String TYPE, String LANG_ID){
        return BASE_URL_RESOURCES + LOANS+ "getConditions/"+TYPE+"/"+LANG_ID;
    }

    public static String insertLoanAid(String stdId, String TYPE, String AMOUNT, String LANG_ID, String ClaimTypeName, String ClaimTypeCode){
        // Six segments in parameter order, ending with the claim type name and then its code.
        return BASE_URL_RESOURCES + LOANS+ "insertLoanAid/"+stdId+"/"+TYPE+"/"+AMOUNT+"/"+LANG_ID+"/"+ClaimTypeName+"/"+ClaimTypeCode;
    }

    public static String deleteEnteredLoansAids(String stdId, String LOAN_SERIAL){
        // Two segments only: student id and LOAN_SERIAL, with no language.
        return BASE_URL_RESOURCES + LOANS+ "deleteEnteredLoansAids/"+stdId+"/"+LOAN_SERIAL;
    }

    // ------------------------------------- Transactions Services ----------------------------------
    public static String academicTransactions(String stdId, String Lang_id){
        // Student id then language under /transactions/academic/.
        return BASE_URL_RESOURCES + "/transactions/academic/"+stdId+"/"+Lang_id;
    }

    // ------------------------------------- Voting Services ----------------------------------
    public static String getActiveVoting(String lang_id, String ACTOR_TYPE){
        // Language comes before ACTOR_TYPE, and no student id is included.
        return BASE_URL_RESOURCES + "/voting/getActiveVoting/"+lang_id+"/"+ACTOR_TYPE;
    }

    public static String voteBefore(String COMSRV_VOTING_SEQ, String STD_ID){
        // Voting sequence then student id; saveVoting inserts the option between them.
        return BASE_URL_RESOURCES + "/voting/voteBefore/"+COMSRV_VOTING_SEQ+"/"+STD_ID;
    }


    public static String saveVoting(String COMSRV_VOTING_SEQ, String OPTION_ID, String STD_ID){
        // Three segments: voting sequence, option, student id, in that order.
        return BASE_URL_RESOURCES + "/voting/saveVoting/"+COMSRV_VOTING_SEQ+"/"+OPTION_ID+"/"+STD_ID;
    }


    // ----------------------------------- Transcript Services ------------------------------
    public static String checkHaltedTranscript(String STDID, String DEGREE_CODE, String LANG_CODE, String CUR_SEMSTR_CDE){
        // Transcript builders share TRANSCRIPT; here the language comes before the semester code,
        // while allTranscript places it before the degree code.
        return BASE_URL_RESOURCES + TRANSCRIPT + "checkHalted/"+STDID+"/"+DEGREE_CODE+"/"+LANG_CODE+"/"+CUR_SEMSTR_CDE;
    }

    public static String checkCRFDateTranscript(String STDID, String DEGREE_CODE, String CUR_SEMSTR_CDE, String FAC_CDE, String CMPS_CDE, String SEX_CDE, String LANG_CDE){
        // Seven segments in parameter order; checkCRFDateSchadule builds the same layout under
        // SCHEDULE.
        return BASE_URL_RESOURCES + TRANSCRIPT + "checkCRFDate/"+STDID+"/"+DEGREE_CODE+"/"+CUR_SEMSTR_CDE+"/"+FAC_CDE+"/"+CMPS_CDE+"/"+SEX_CDE+"/"+LANG_CDE;
    }

    public static String updateCRFDateTranscript(String STDID, String CUR_SEMSTR_CDE){
        // Only student id and semester code, with no language segment.
        return BASE_URL_RESOURCES + TRANSCRIPT + "updateCRFDate/"+STDID+"/"+CUR_SEMSTR_CDE;
    }

    public static String allTranscript(String STDID, String LANG_CODE, String DEGREE_CODE, String CUR_SEMSTR_CDE){
        return BASE_URL_RESOURCES + TRANSCRIPT + "all/"+STDID+"/"+LANG_CODE+"/"+DEGREE_CODE+"/"+CUR_SEMSTR_CDE;
    }

    public static String getEquivalentCourses(String STDID, String sessionLang){
        // Student id then language under the transcript prefix.
        return BASE_URL_RESOURCES + TRANSCRIPT + "getEquivalentCourses/" + STDID + "/" + sessionLang;
    }

    // ------------------------------------- Entered Transactions Services ----------------------------

    public static String getEnteredTransactions(String STDID, String sessionLang){
        // Entered-transaction builders share ENTERED_TRANS; this one takes student id and
        // language.
        return BASE_URL_RESOURCES + ENTERED_TRANS + "getEnteredTransactions/" + STDID + "/" + sessionLang;
    }

    public static String items(String STD_ID, String sessionLang){
        return BASE_URL_RESOURCES + ENTERED_TRANS +"items/"+STD_ID+ "/" + sessionLang;
    }

    public static String reasons(String POSTPONEMENT_TYPE, String LANG_ID){
        // Postponement type first, then language.
        return BASE_URL_RESOURCES + ENTERED_TRANS +"reasons/"+POSTPONEMENT_TYPE+ "/" + LANG_ID;
    }

    public static String postponementPeriod(String LANG_ID){
        return BASE_URL_RESOURCES + ENTERED_TRANS +"postponementPeriod/"+LANG_ID;
    }

    public static String fromPostponementSemesters(String SEM_CDE, String DEGREE_CODE, String LANG_ID){
        // Same three segments as postponementSemesters, in the same order, under a different
        // action name.
        return BASE_URL_RESOURCES + ENTERED_TRANS +"fromPostponementSemesters/"+SEM_CDE+"/"+DEGREE_CODE+"/"+LANG_ID;
    }

    public static String toSemetserPostponement(String LANG_ID, String SEM_CDE, String PST_PRD){
        // The language comes first here, unlike the other postponement builders, followed by the
        // semester code and PST_PRD.
        return BASE_URL_RESOURCES + ENTERED_TRANS +"toSemetserPostponement/"+LANG_ID+"/"+SEM_CDE+"/"+PST_PRD;
    }

    public static String postponementSemesters(String SEM_CDE, String DEGREE_CODE, String LANG_ID){
        return BASE_URL_RESOURCES + ENTERED_TRANS +"postponementSemesters/"+SEM_CDE+"/"+DEGREE_CODE+"/"+LANG_ID;
    }

    public static String validateEnteredTransaction(String STD_ID, String TRANS_DESC, String APLOAGY_END_SEM, String FROM_SEM, String TO_SEM, String REASON_CDE, String LANG_ID){
        // Seven segments in parameter order, from student id to language.
        return BASE_URL_RESOURCES + ENTERED_TRANS +"validateEnteredTransaction/"+STD_ID+"/"+TRANS_DESC+"/"+APLOAGY_END_SEM+"/"+FROM_SEM+"/"+TO_SEM+"/"+REASON_CDE+"/"+LANG_ID;
    }

    public static String saveEnteredTransaction(String STD_ID, String SEM_CDE, String TRANS_DESC, String REASON_CDE, String statusCode, String APLOAGY_END_SEM, String FROM_SEM, String TO_SEM, String LANG_ID, String DEGREE){
        // Ten segments; SEM_CDE comes second and statusCode fifth, so the order differs from
        // validateEnteredTransaction even where both take the same values.
        return BASE_URL_RESOURCES + ENTERED_TRANS +"saveEnteredTransaction/"+STD_ID+"/"+SEM_CDE+"/"+TRANS_DESC+"/"+REASON_CDE+"/"+statusCode+"/"+APLOAGY_END_SEM+"/"+FROM_SEM+"/"+TO_SEM+"/"+LANG_ID+"/"+DEGREE;
    }

    public static String deleteEnteredTransaction(String STD_ID, String LANG_CDE, String SEM_CDE){
        // Language before semester code.
        return BASE_URL_RESOURCES + ENTERED_TRANS +"deleteEnteredTransaction/"+STD_ID+"/"+LANG_CDE+"/"+SEM_CDE;
    }

    // ----------------------------------- CourseWithdrawal Services --------------------------------
    public static String checkHaltedStudent(String STDID, String LANG_CODE){
        // Course-withdrawal builders share COURSE_WITHDRAWAL; this one takes student id and
        // language.
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "checkHaltedStudent/"+STDID+"/"+LANG_CODE;
    }

    public static String getWithdrawalSemester(String STDID, String sessionLang){
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "getWithdrawalSemester/" + STDID + "/" + sessionLang;
    }

    public static String getCourses(String studentId, String LANG_CODE, String SEM_CDE){
        // Language before semester code, after the student id.
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "getCourses/"+studentId+"/"+LANG_CODE + "/" +SEM_CDE;
    }

    public static String saveWithdrawalCourseRequest(String STD_ID, String SEM_CDE, String COURS_NO, String LANG_CODE){
        // Student id, semester, course number, language, in that order.
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL+"saveWithdrawalCourseRequest/"+STD_ID+"/"+SEM_CDE+"/"+COURS_NO+"/"+LANG_CODE;
    }

    public static String getWithdrawalCourse(String STDID, String sessionLang, String sessionSem){
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL + "getWithdrawalCourse/" + STDID + "/" + sessionLang+ "/" + sessionSem;
    }

    public static String deleteWithdrawalCourseRequest(String STD_ID, String LANG_CDE, String SEM_CDE, String COURS_NO){
        // Here the language comes second, before the semester and course number.
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL +"deleteWithdrawalCourseRequest/"+STD_ID+"/"+LANG_CDE+"/"+SEM_CDE+"/"+COURS_NO;
    }

    // ---------------------------------------- Offered Courses Services -------------------------------------------

    public static String getOfferedCourses(String STDID, String DEGREE_CODE, String SEM_CDE, String STD_FAC_CDE, String STD_CMPS_ID, String GENDER, String STD_MAJOR_CDE, String STD_PLAN_CDE, String STD_PLAN_EDTN_CDE, String DEPT_CODE, String LANG_CODE){
        // Eleven segments in parameter order; a null in any of them is sent as the text null.
        return BASE_URL_RESOURCES + "/offeredCourses/getOfferedCourses/" + STDID + "/" + DEGREE_CODE + "/" + SEM_CDE + "/" + STD_FAC_CDE + "/" + STD_CMPS_ID + "/" + GENDER + "/" + STD_MAJOR_CDE + "/" + STD_PLAN_CDE + "/" + STD_PLAN_EDTN_CDE + "/" + DEPT_CODE + "/" +LANG_CODE;
    }

    // ---------------------------------------- Schadual Services -------------------------------------------------
    public static String getSchadualSemesters(String stdId, String LANG_CODE){
        // The action name in the URL is studentSemesters, not the method name.
        return BASE_URL_RESOURCES + SCHEDULE + "studentSemesters/"+stdId+"/"+LANG_CODE;
    }

    public static String checkHaltedSchedule(String STDID, String LANG_CODE){
        // Student id then language under SCHEDULE.
        return BASE_URL_RESOURCES + SCHEDULE + "checkHaltedSchedule/"+STDID+"/"+LANG_CODE;
    }

    public static String checkCRFDateSchadule(String STDID, String DEGREE_CODE, String CUR_SEMSTR_CDE, String FAC_CDE, String CMPS_CDE, String SEX_CDE, String LANG_CODE){
        // Same seven-segment layout as checkCRFDateTranscript, under SCHEDULE.
        return BASE_URL_RESOURCES + SCHEDULE + "checkCRFDate/"+STDID+"/"+DEGREE_CODE+"/"+CUR_SEMSTR_CDE+"/"+FAC_CDE+"/"+CMPS_CDE+"/"+SEX_CDE+"/"+LANG_CODE;
    }


    public static String updateCRFDateSchadule(String STDID, String CUR_SEMSTR_CDE){
        return BASE_URL_RESOURCES + SCHEDULE + "updateCRFDate/"+STDID+"/"+CUR_SEMSTR_CDE;
    }

    public static String studentSchedule( String stdId, String SEM_CDE, String LANG_CODE){
        // Student id, semester code, language.
        return BASE_URL_RESOURCES + SCHEDULE + "studentSchedule/"+stdId+"/"+SEM_CDE+"/"+LANG_CODE;
    }



    // ------------------------------- Courses Results Services --------------------------------

    /**
     * return Courses Results URL for the chosen student
     * @param STDID : Student Id to get Results for him.
     * @param sessionSem : Semester Code Id
     * @param sessionLang : Language Id
     * */
    public static String getCoursesResults(String STDID, String sessionSem, String sessionLang){
        // Example: getCoursesResults("1001", "S1", "2") ends in
        // /coursesResults/getCoursesResults/1001/S1/2.
        return BASE_URL_RESOURCES + COURSES_RESULTS + "getCoursesResults/"+STDID+"/"+sessionSem+"/"+sessionLang;
    }


    /**
     * return Student GPA URL for one semester
     * @param STDID : Student Id to get Results for him.
     * @param sessionSem : Semester Code Id
     * */
    public static String getStudentGPA(String STDID, String sessionSem){
        // Two segments only, with no language.
        return BASE_URL_RESOURCES + COURSES_RESULTS + "getStudentGPA/"+STDID+"/"+sessionSem;
    }

    // ------------------------------- Major Change Request Services --------------------------------
    public static String checkSemester(String STD_ID,String LANG_CDE){
        // Major-change builders share REQUEST_MAJOR_CHANGE; this one takes student id and
        // language.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "checkSemester/"+STD_ID+"/"+LANG_CDE;
    }

    public static String checkNumOfSemesters(String STDID, String sessionSem, String sessionLang){
        // Student id, semester, language.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "checkNumOfSemesters/" + STDID + "/" + sessionSem + "/" + sessionLang;
    }

    public static String checkPolicies(String STDID, String sessionSem, String campusID, String studentMajor, String STD_PLAN_CDE, String STD_PLAN_EDTN_CDE, String GPA, String sessionLang){
        // GPA travels as text in the path, so its formatting, such as 3.5 versus 3.50, is whatever
        // the caller passes.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "checkPolicies/" + STDID + "/" + sessionSem + "/" + campusID + "/" + studentMajor + "/" + STD_PLAN_CDE + "/" + STD_PLAN_EDTN_CDE + "/" + GPA + "/" + sessionLang;
    }

    public static String getStudyTypes(String studentGPA, String sessionSem, String campusID, String STD_FAC_CDE, String STD_STDY_TYP, String STD_PLAN_CDE, String studentMajor, String sessionLang){
        // Starts with the GPA rather than the student id; getCampuses, getFaculties and getMajors
        // extend this same prefix with more segments.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getStudyTypes/" + studentGPA + "/" + sessionSem + "/" + campusID + "/" + STD_FAC_CDE + "/" +STD_STDY_TYP +"/" + STD_PLAN_CDE+ "/" + studentMajor + "/" + sessionLang;
    }

    public static String getCampuses(String studentGPA, String sessionSem, String campusID, String STD_FAC_CDE, String STD_STDY_TYP, String STD_PLAN_CDE, String studentMajor, String gender, String sessionLang, String selectedStudyType){
        // Adds gender, language and the selected study type after the eight getStudyTypes
        // segments.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getCampuses/" + studentGPA + "/" + sessionSem + "/" + campusID + "/" + STD_FAC_CDE + "/" +STD_STDY_TYP +"/" + STD_PLAN_CDE+ "/" + studentMajor + "/" + gender + "/" + sessionLang + "/" + selectedStudyType;
    }

    public static String getFaculties(String studentGPA, String sessionSem, String campusID, String STD_FAC_CDE, String STD_STDY_TYP, String STD_PLAN_CDE, String studentMajor, String gender, String sessionLang, String selectedStudyType, String selectedCampus){
        // One more segment than getCampuses: the selected campus at the end.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getFaculties/" + studentGPA + "/" + sessionSem + "/" + campusID + "/" + STD_FAC_CDE + "/" +STD_STDY_TYP +"/" + STD_PLAN_CDE+ "/" + studentMajor + "/" + gender + "/" + sessionLang + "/" + selectedStudyType + "/" + selectedCampus;
    }

    public static String getMajors(String studentGPA, String sessionSem, String campusID, String STD_FAC_CDE, String STD_STDY_TYP, String STD_PLAN_CDE, String studentMajor, String gender, String DEGREE_CODE, String sessionLang, String selectedStudyType, String selectedCampus, String selectedFaculty, String SCH_BRANCH_CDE, String currentPlanEdition){
        // Fifteen segments; DEGREE_CODE is inserted after gender and before language, so from that
        // point on the positions differ from getFaculties.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getMajors/" + studentGPA + "/" + sessionSem + "/" + campusID + "/" + STD_FAC_CDE + "/" +STD_STDY_TYP +"/" +
                STD_PLAN_CDE + "/"
                + studentMajor + "/" + gender + "/" + DEGREE_CODE + "/" + sessionLang + "/" + selectedStudyType + "/" + selectedCampus + "/" +
                selectedFaculty + "/" + SCH_BRANCH_CDE + "/" + currentPlanEdition;
    }

    public static String checkMajorPolicies(String STDID, String sessionSem, String campusID, String studentMajor, String STD_PLAN_CDE, String STD_PLAN_EDTN_CDE, String GPA, String LAST_SEMSTR_CDE, String ENG_LEVEL, String LANG_STAT, String sessionLang){
        // Eleven segments: the eight of checkPolicies with LAST_SEMSTR_CDE, ENG_LEVEL and
        // LANG_STAT inserted after GPA and before the language.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "checkMajorPolicies/" + STDID + "/" + sessionSem + "/" + campusID + "/" + studentMajor + "/" + STD_PLAN_CDE + "/" + STD_PLAN_EDTN_CDE + "/" + GPA + "/" +
                LAST_SEMSTR_CDE + "/" + ENG_LEVEL + "/" + LANG_STAT + "/" + sessionLang;
    }

    public static String insertMajorChangeRequest(String STDID, String sessionSem, String selectedMajor, String PLAN_CDE, String PLAN_EDTN_CDE, String selectedCampusId, String selectedDegree, String selectedStudyCode,String currentSemester, String LANG_ID,String STD_MAJOR_CDE, String STD_PLAN_CDE, String STD_PLAN_EDTN_CDE, String STD_CMPS_CDE, String STD_DEG_CDE, String STD_STDY_TYP){
        // Sixteen segments: student id and semester, the six selected values, currentSemester and
        // language, then the six STD_ codes.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "insertMajorChangeRequest/" + STDID + "/" + sessionSem + "/" + selectedMajor + "/" +
                PLAN_CDE + "/" + PLAN_EDTN_CDE + "/" + selectedCampusId + "/" + selectedDegree + "/" + selectedStudyCode + "/" + currentSemester +
                "/" + LANG_ID + "/" +STD_MAJOR_CDE + "/" + STD_PLAN_CDE + "/" + STD_PLAN_EDTN_CDE + "/" + STD_CMPS_CDE + "/" + STD_DEG_CDE +
                "/" + STD_STDY_TYP;
    }

    public static String getMajorChangeRequests(String STDID, String sessionSem, String sessionLang){
        // Student id, semester, language.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getMajorChangeRequests/" + STDID + "/" + sessionSem +"/" + sessionLang;
    }

    public static String deleteMajorChangeRequest(String STDID, String sessionSem, String REQUEST_SEQ){
        // REQUEST_SEQ picks which request is removed.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "deleteMajorChangeRequest/" + STDID + "/" +sessionSem + "/" + REQUEST_SEQ;
    }


    // ------------------------------- Registration Services --------------------------------
    public static String checkCRFDateRegistration(String STDID, String REG_SMSTR_CDE, String LANG_CODE){
        // Registration builders share REGISTRATION and take the registration semester code where
        // other groups take the current one.
        return BASE_URL_RESOURCES + REGISTRATION + "checkCRFDate/"+STDID+"/"+REG_SMSTR_CDE+"/"+LANG_CODE;
    }

    public static String updateCRFDateRegistration(String STDID, String REG_SMSTR_CDE){
        // Student id and registration semester only.
        return BASE_URL_RESOURCES + REGISTRATION + "updateCRFDate/"+STDID+"/"+REG_SMSTR_CDE;
    }

    public static String validateStudent(String STDID, String REG_SMSTR_CDE, String SEX_CDE, String DEGREE_CODE, String LANG_CODE){
        // Five segments in parameter order.
        return BASE_URL_RESOURCES + REGISTRATION + "validateStudent/"+STDID+"/"+REG_SMSTR_CDE+"/"+SEX_CDE+"/"+DEGREE_CODE+"/"+LANG_CODE;
    }

    public static String getAttemptedCourses(String STDID, String sessionSem, String sessionDeg, String sessionLang, String STD_PLAN_CDE, String STD_PLAN_EDTN_CDE, String stdDeptId){
        // Seven segments, ending with the plan code, plan edition and department id.
        return BASE_URL_RESOURCES + REGISTRATION + "getAttemptedCourses/" + STDID + "/" + sessionSem + "/" + sessionDeg + "/" + sessionLang + "/" + STD_PLAN_CDE  + "/" +STD_PLAN_EDTN_CDE + "/" + stdDeptId;
    }

    public static String getAttemptedHours(String STDID, String sessionSem){
        // Student id and semester only.
        return BASE_URL_RESOURCES + REGISTRATION + "getAttemptedHours/" + STDID + "/" + sessionSem;
    }

    public static String getMinMaxHrs(String STDID, String STD_PLAN_CDE, String STD_PLAN_EDTN_CDE, String DEGREE_CODE, String sessionDeg, String sessionSem, String regHoldFaculty, String regHoldDepartment){
        // sessionDeg follows DEGREE_CODE, and the two hold values close the path.
        return BASE_URL_RESOURCES + REGISTRATION + "getMinMaxHrs/" + STDID + "/" + STD_PLAN_CDE + "/" + STD_PLAN_EDTN_CDE + "/" + DEGREE_CODE + "/" + sessionDeg + "/" + sessionSem + "/" + regHoldFaculty + "/" + regHoldDepartment;
    }


    public static String getOfferedCoursesRegistration(String STDID, String sessionSem, String studentGender, String studentCampus, String regHoldFaculty, String regHoldDepartment, String plansCourses, String sessionLang, String STD_MAJOR_CDE){
        // plansCourses fills a single segment, so a '/' inside it would split the path.
        return BASE_URL_RESOURCES + REGISTRATION + "getOfferedCourses/" + STDID + "/" + sessionSem + "/" + studentGender + "/" + studentCampus + "/" + regHoldFaculty + "/" + regHoldDepartment + "/" + plansCourses + "/" + sessionLang + "/"+ STD_MAJOR_CDE;
    }

    public static String getActivityCourses(String STDID, String sessionSem, String studentGender, String studentCampus, String regHoldFaculty, String regHoldDepartment,String courseNo, String blockId, String sessionLang){
        // Nine segments; getCourseSections repeats the first eight and adds more before the
        // language.
        return BASE_URL_RESOURCES + REGISTRATION+ "getActivityCourses/"+STDID+"/"+sessionSem+"/"+studentGender+"/"+studentCampus+"/"+regHoldFaculty+"/"+regHoldDepartment+"/"+courseNo+"/"+blockId+"/"+sessionLang;
    }

    public static String getCourseSections(String STDID, String sessionSem, String studentGender, String studentCampus, String regHoldFaculty, String regHoldDepartment, String courseNo,
                                           String blockId, String sessionDeg, String sessionSemCat, String activityNo, String sessionLang, String STD_MAJOR_CDE, String STD_PLAN_CDE, String STD_PLAN_EDTN_CDE){
        // Fifteen segments: the getActivityCourses ones up to blockId, then degree, semester
        // category, activity number, language and the three plan codes.
        return BASE_URL_RESOURCES + REGISTRATION + "getCourseSections/" + STDID + "/" + sessionSem + "/" + studentGender + "/" + studentCampus + "/" + regHoldFaculty + "/" + regHoldDepartment + "/" + courseNo + "/" + blockId + "/" + sessionDeg + "/" + sessionSemCat + "/" + activityNo + "/" + sessionLang + "/" + STD_MAJOR_CDE+ "/" + STD_PLAN_CDE+ "/" + STD_PLAN_EDTN_CDE;
    }

    public static String checkTimeOverlap(String REG_SMSTR_CDE, String SRVC_NO){
        // No student id; only semester and service number.
        return BASE_URL_RESOURCES + REGISTRATION + "checkTimeOverlap/" + REG_SMSTR_CDE + "/" +SRVC_NO;
    }

    public static String checkExamOverlap(String REG_SMSTR_CDE, String courseCampus, String SRVC_NO){
        // The course campus sits between semester and service number.
        return BASE_URL_RESOURCES + REGISTRATION + "checkExamOverlap/" + REG_SMSTR_CDE + "/" +courseCampus + "/" + SRVC_NO;
    }

    public static String doRegistration(String STDID, String sessionSem, String regHoldFaculty, String regHoldDepartment, String studentCampus, String STD_MAJOR_CDE, String STD_PLAN_CDE, String STD_PLAN_EDTN_CDE, String registrationServices, String sessionLang){
        // registrationServices fills one segment between the plan edition and the language.
        return BASE_URL_RESOURCES + REGISTRATION + "doRegistration/" +STDID + "/" + sessionSem  + "/" + regHoldFaculty + "/" + regHoldDepartment + "/" + studentCampus + "/" + STD_MAJOR_CDE + "/"+STD_PLAN_CDE + "/"+STD_PLAN_EDTN_CDE + "/"+registrationServices + "/"+sessionLang;
    }

    public static String validateCoursesPrerequisites(String allCoursesPlans, String STDID, String sessionSem, String STD_MAJOR_CDE, String STD_PLAN_CDE, String STD_PLAN_EDTN_CDE, String regHoldFaculty, String regHoldDepartment){
        // Starts with allCoursesPlans rather than the student id.
        return BASE_URL_RESOURCES + REGISTRATION + "validateCoursesPrerequisites/" + allCoursesPlans  + "/" + STDID + "/" + sessionSem + "/" + STD_MAJOR_CDE + "/" + STD_PLAN_CDE + "/" + STD_PLAN_EDTN_CDE + "/" + regHoldFaculty + "/" + regHoldDepartment;
    }

    public static String onDeleteValidateCourse(String STDID, String sessionSem, String SRVC_NO, String BLCK_CDE, String ACT_CDE, String CRS_SEC_NO, String CRS_CMPS_NO, String STD_MAJOR_CDE, String STD_PLAN_CDE, String STD_PLAN_EDTN_CDE,String LANG_ID){
        // Eleven segments describing one registered section, ending with the plan codes and
        // language.
        return BASE_URL_RESOURCES + REGISTRATION + "onDeleteValidateCourse/" + STDID + "/" + sessionSem + "/" + SRVC_NO + "/" + BLCK_CDE + "/" + ACT_CDE + "/" + CRS_SEC_NO + "/" + CRS_CMPS_NO + "/" + STD_MAJOR_CDE + "/" + STD_PLAN_CDE + "/" + STD_PLAN_EDTN_CDE + "/" +LANG_ID;
    }

    public static String reValidateStudent(String STDID, String sessionSem, String LANG_CODE){
        return BASE_URL_RESOURCES + REGISTRATION + "onDeleteValidateCourse/" +STDID+"/"+sessionSem+"/"+LANG_CODE;
    }

    public static String deleteAcademicRecord(String STDID, String sessionSem){
        // Student id and semester only.
        return BASE_URL_RESOURCES + REGISTRATION + "deleteAcademicRecord/" +STDID+"/"+sessionSem;
    }
}
