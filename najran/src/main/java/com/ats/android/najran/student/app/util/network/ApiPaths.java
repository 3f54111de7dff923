/*
 * Builds the full request URLs for the student service. Each one joins a shared resource root, a
 * controller segment and the caller's values as slash-separated path segments. Every method is a
 * static string builder: it sends nothing, keeps no state beyond the constants fixed when the
 * class loads, and can be called in any order. Arguments go into the path in the order each method
 * lists them. Only the login URL encodes a value (its password), so callers must pass values that
 * already fit in a single path segment.
 */
package com.ats.android.najran.student.app.util.network;

import android.net.Uri;

/**
 * Holds only static members. Every builder below starts from BASE_URL_RESOURCES, so that one
 * constant fixes the host and root for the whole set of requests.
 */
public class ApiPaths {


    /**
     * Read once, when the class initializes, from the system property najran.base.link, falling
     * back to the literal shown here if the property is not set. The field is public and not
     * final, but assigning it later changes none of the URLs below, because BASE_URL_RESOURCES has
     * already copied its value during the same initialization.
     */
    public static String BASE_LINK = System.getProperty("najran.base.link", "http://api.campus.example:8080");
    /**
     * Computed a single time during static initialization by appending /campus/resources to
     * BASE_LINK. Every builder in the class prefixes its path with this value, so the resource
     * root is the same for all requests.
     */
    private static final String BASE_URL_RESOURCES = BASE_LINK + "/campus/resources";

    //*** AccessControllers
    private static final String REGISTRATION = "/reg/";
    /**
     * Controller prefixes carry both a leading and a trailing slash, so the segment appended after
     * one must not start with a slash. For example, COURSE_WITHDRAWAL + "getCourses/" gives
     * /courseWithdrawal/getCourses/ followed by the values.
     */
    private static final String COURSE_WITHDRAWAL = "/courseWithdrawal/";
    private static final String TRANSCRIPT = "/transcript/";
    private static final String SCHEDULE = "/schedule/";
    private static final String COURSES_RESULTS = "/coursesResults/";
    private static final String REQUEST_MAJOR_CHANGE = "/requestMajorChange/";
    private static final String STUDENT_PLAN = "/studentPlan/";
    private static final String ENTERED_TRANS = "/enteredTrans/";
    private static final String LOANS = "/loans/";


    /**
     *
     * @param username, password, langId, tokenId, remember, deviceCode
     * @return /stdInfo/authenticate/{username}/{password}/{langId}/{tokenId}/{remember}/{deviceCode}
     */
    public static String getUrlAuthenticate(String username, String password, String langId, String tokenId, String remember, String deviceCode) {
        // Only the password passes through Uri.encode, which percent-escapes everything except
        // letters, digits and a few unreserved marks. A password such as a/b therefore becomes
        // a%2Fb and stays one segment. The other five values go in raw, so for user u the path
        // reads /stdInfo/authenticate/u/a%2Fb/ and then langId, tokenId, remember and deviceCode.
        return BASE_URL_RESOURCES + "/stdInfo/authenticate/" + username + "/" + Uri.encode(password) + "/" + langId + "/" + tokenId + "/" + remember + "/" + deviceCode;

    }

    /**
     *
     * @param statusCode
     *  /stdInfo/services/{statusCode}
     * @return
     */
    public static String getUrlservices(String statusCode) {
        // statusCode is the final segment with nothing after it. String concatenation turns a null
        // argument into the text null, so a null value produces the literal segment null rather
        // than an exception.
        return BASE_URL_RESOURCES + "/stdInfo/services/" + statusCode;
    }

    /**
     *
     * @param userId
     * @param langId
     * /stdInfo/studentDetails/{userId}/{langId}
     * @return
     */

    public static String studentDetails(String userId, String langId) {
        // Segments follow the parameter order. For example, userId 7 and langId 1 give
        // /stdInfo/studentDetails/7/1 after the resource root.
        return BASE_URL_RESOURCES + "/stdInfo/studentDetails/" + userId + "/" + langId;
    }

    /**
     *  /stdInfo/semesters/{degreeCode}/{studyCode}/{lang}
     * @param degreeCode
     * @param studyCode
     * @param lang
     * @return
     */
    public static String semesters(String degreeCode, String studyCode, String lang) {
        // Three values in parameter order. An empty string for any of them leaves an empty
        // segment, for example /stdInfo/semesters//... when degreeCode is empty, so each value
        // should be non-empty.
        return BASE_URL_RESOURCES + "/stdInfo/semesters/"+ degreeCode + "/" + studyCode + "/" + lang;

    }

    /**
     *  /stdInfo/gpa/{studentId}/{semester}
     * @param studentId
     * @param semester
     * @return
     */

    public static String gpa(String studentId, String semester) {
        // Unlike most neighbouring builders this one takes no language, so the URL ends with the
        // semester value.
        return BASE_URL_RESOURCES + "/stdInfo/gpa/"+ studentId + "/" + semester;

    }


    /**
     *
     * @param studentId
     * @param semester
     * @param lang
     * /absences/absences/{studentId}/{semester}/{lang}
     * @return
     */
    public static String absences(String studentId, String semester, String lang) {
        // The controller and the operation share the name absences, giving /absences/absences/
        // before studentId, semester and lang.
        return BASE_URL_RESOURCES + "/absences/absences/"+ studentId + "/" + semester + "/" + lang;

    }

    /**
     *
     * @param studentId
     * @param lang
     * /punishments/studentPunishments/{studentId}/{lang}
     * @return
     */
    public static String studentPunishments(String studentId, String lang) {
        // Two values, student then language, under the punishments controller.
        return BASE_URL_RESOURCES + "/punishments/studentPunishments/"+ studentId + "/" + lang;

    }

    /**
     *
     * @param studentId
     * @param lang
     * /rewards/allRewards/{studentId}/{lang}
     * @return
     */
    public static String allRewards(String studentId, String lang) {
        // Same student-then-language layout as studentPunishments, under the rewards controller.
        return BASE_URL_RESOURCES + "/rewards/allRewards/"+ studentId + "/" + lang;

    }

    /**
     *
     * @param studentId
     * @param lang
     * /rewards/allNonRewardsReasons/{studentId}/{lang}
     * @return
     */
    public static String allNonRewardsReasons(String studentId, String lang) {
        // Same two-value layout as allRewards, so both can be built from the same studentId and
        // lang pair.
        return BASE_URL_RESOURCES + "/rewards/allNonRewardsReasons/"+ studentId + "/" + lang;

    }


    /**
     * Five segments in the order studentId, month, year, seq, lang. Month and year arrive as
     * strings and are inserted verbatim, so their formatting (such as leading zeros) reaches the
     * server unchanged.
     */
    public static String rewardDetails(String studentId, String month, String year, String seq, String lang) {
        return BASE_URL_RESOURCES + "/rewards/rewardDetails/"+ studentId
                + "/" + month + "/" + year + "/" + seq + "/" + lang;

    }


    /**
     * Takes the same five values in the same order as rewardDetails; only the operation segment
     * differs.
     */
    public static String nonRewardReasons(String studentId, String month, String year, String seq, String lang) {
        return BASE_URL_RESOURCES + "/rewards/nonRewardReasons/"+ studentId
                + "/" + month + "/" + year + "/" + seq +"/" + lang;

    }

    /**
     * The only builder in this group with a single value and no language segment.
     */
    public static String getContacts(String studentId) {
        return BASE_URL_RESOURCES + "/contacts/getContacts/"+ studentId ;

    }

    /**
     *
     * @param studentId
     * @param currentSemester
     * @param lang
     * @Deprecated
     * /studentPlan/all/{studentId}/{currentSemester}/{lang}
     * @return
     */
    @Deprecated
    public static String allPlan(String studentId, String currentSemester, String lang) {
        // Marked deprecated. The takenPlan and remainPlan builders below take a category code
        // where this one takes the current semester.
        return BASE_URL_RESOURCES + "/studentPlan/all/"+ studentId + "/" + currentSemester + "/" + lang;

    }

    /**
     * The category code sits between the student and language segments. For example, student 5,
     * category A and lang 1 give /studentPlan/taken/5/A/1.
     */
    public static String takenPlan(String studentId, String catCode, String lang) {
        return BASE_URL_RESOURCES + "/studentPlan/taken/"+ studentId + "/" + catCode + "/" + lang;

    }

    /**
     * Builds the category list URL for taken courses; it has no category segment, only student and
     * language.
     */
    public static String takenPlanCats(String studentId, String lang) {
        return BASE_URL_RESOURCES + "/studentPlan/takenCats/"+ studentId + "/" + lang;

    }

    /**
     * Same three-segment layout as takenPlan, under the remain operation.
     */
    public static String remainPlan(String studentId, String catCode, String lang) {
        return BASE_URL_RESOURCES + "/studentPlan/remain/"+ studentId + "/" + catCode + "/" + lang;

    }


    /**
     * Mirrors takenPlanCats for the remaining-courses side.
     */
    public static String remainPlanCats(String studentId, String lang) {
        return BASE_URL_RESOURCES + "/studentPlan/remainCats/"+ studentId + "/" + lang;

    }

    /**
     *
     * @param studentId
     * @param lang
     * /disclaimer/studentDisclaimer/{studentId}/{lang}
     * @return
     */
    public static String studentDisclaimer(String studentId, String lang) {
        // Student and language under the disclaimer controller.
        return BASE_URL_RESOURCES + "/disclaimer/studentDisclaimer/"+ studentId + "/" + lang;

    }

    public static String disclaimerMsg(String studentId, String lang) {
        // Same inputs and order as studentDisclaimer; only the operation segment differs.
        return BASE_URL_RESOURCES + "/disclaimer/disclaimerMsg/"+ studentId + "/" + lang;

    }

    public static String studentLoans(String studentId, String lang) {
        // Written with the literal /loans/ path. This gives the same shape of URL that the prefix
        // constants produce for other controllers.
        return BASE_URL_RESOURCES + "/loans/studentLoans/"+ studentId + "/" + lang;

    }

    public static String studentAids(String studentId, String lang) {
        // Same student-then-language layout as studentLoans.
        return BASE_URL_RESOURCES + "/loans/studentAids/"+ studentId + "/" + lang;

    }

    public static String enteredLoansAids(String studentId, String lang) {
        // Same two-value layout as the other loan listings.
        return BASE_URL_RESOURCES + "/loans/enteredLoansAids/"+ studentId + "/" + lang;

    }

    public static String getLoansDetails(String studentId,String seq, String lang) {
        // The sequence value sits between the student and the language, so the argument order must
        // be studentId, seq, lang.
        return BASE_URL_RESOURCES + "/loans/getLoansDetails/"+ studentId + "/" + seq + "/" + lang;

    }

    public static String getLoansTypes(String lang) {
        // Takes only the language; the loan types are not tied to a student in this URL.
        return BASE_URL_RESOURCES + "/loans/getLoansTypes/"+ lang;

    }

    public static String getLoanTypeDetail(String lang, String type) {
        // Language comes first and type second here. getConditions below uses the opposite order,
        // type then lang.
        return BASE_URL_RESOURCES + "/loans/getLoanTypeDetail/"+ lang + "/" + type;

    }

    public static String getConditions(String type, String lang) {
        // Type comes before language, the reverse of getLoanTypeDetail. Both take plain Strings,
        // so swapping arguments between the two compiles but puts the values in the wrong
        // segments.
        return BASE_URL_RESOURCES + "/loans/getConditions/"+ type + "/" + lang;

    }

    public static String insertLoanAid(String studentId, String type, String amount, String langId, String reason, String loanCde) {
        // Six raw segments, with amount and reason inserted as given. Reason text must contain no
        // slash or character that needs escaping, or it would add segments and shift loanCde out
        // of the last position.
        return BASE_URL_RESOURCES + "/loans/insertLoanAid/"+ studentId + "/" + type + "/" + amount + "/" + langId + "/" + reason + "/" + loanCde;

    }

    public static String deleteEnteredLoansAids(String studentId, String seq) {
        // Student and sequence only, no language segment.
        return BASE_URL_RESOURCES + "/loans/deleteEnteredLoansAids/"+ studentId + "/" + seq;

    }

    public static String academicTransactions(String studentId, String lang) {
        // Student and language under the transactions/academic path.
        return BASE_URL_RESOURCES + "/transactions/academic/"+ studentId + "/" + lang;

    }



    public static String getActiveVoting(String lang, String actorType) {
        // Language comes first and actor type second, the reverse of most builders here, which end
        // with the language.
        return BASE_URL_RESOURCES + "/voting/getActiveVoting/"+ lang + "/" + actorType;

    }


    public static String voteBefore(String voteId, String userId) {
        // Vote id then user id, with no language segment.
        return BASE_URL_RESOURCES + "/voting/voteBefore/"+ voteId + "/" + userId;

    }


    public static String saveVoting(String voteId, String optionId, String userId) {
        // Three ids in the order vote, option, user. An option id in the wrong slot still
        // compiles, since all three are Strings.
        return BASE_URL_RESOURCES + "/voting/saveVoting/"+ voteId + "/" + optionId + "/" + userId;

    }




    /**
     *
     * @param studentId, studyCode, lang
     * @return
     */

    public static String checkHaltedTranscript(String studentId, String studyCode, String lang) {
        // TRANSCRIPT already ends in a slash, so "checkHalted/" yields /transcript/checkHalted/
        // followed by studentId, studyCode and lang.
        return BASE_URL_RESOURCES + TRANSCRIPT +"checkHalted/"+ studentId + "/" + studyCode + "/" + lang;

    }



    /**
     *
     * @param studentId
     * @param degreeCode
     * @param currentSemester
     * @param facultyId
     * @param campusNo
     * @param gender
     * @param studyCode
     * @param langId
     * @return
     */
    public static String checkCRFDateTranscript(String studentId, String degreeCode, String currentSemester, String facultyId, String campusNo, String gender, String studyCode, String langId) {
        // Eight segments in parameter order, from studentId through langId. For example, the third
        // segment is always currentSemester and the sixth is gender.
        return BASE_URL_RESOURCES + TRANSCRIPT +"checkCRFDate/"+ studentId + "/" + degreeCode + "/" + currentSemester + "/" + facultyId + "/" + campusNo + "/" + gender + "/" + studyCode + "/" + langId;

    }





    /**
     *
     * @param studentId
     * @param studyCode
     * @param currentSemester
     *  transcript/updateCRFDate/{studentId}/{studyCode}/{currentSemester}
     * @return
     */
    public static String updateCRFDateTranscript(String studentId, String studyCode, String currentSemester) {
        // Three segments with no language, in the order studentId, studyCode, currentSemester.
        return BASE_URL_RESOURCES + TRANSCRIPT +"updateCRFDate/"+ studentId + "/" + studyCode + "/" + currentSemester;

    }
    public static String allTranscript(String studentId, String studyCode, String langId) {
        // Student, study code and language under transcript/all.
        return BASE_URL_RESOURCES + TRANSCRIPT +"all/"+ studentId + "/" + studyCode + "/" + langId;

    }

    public static String getEquivalentCourses(String studentId, String lang) {
        // Two segments, student then language.
        return BASE_URL_RESOURCES + TRANSCRIPT +"getEquivalentCourses/"+ studentId+ "/" +lang;

    }

    public static String getEnteredTransactions( String studentId, String lang) {
        // ENTERED_TRANS supplies both slashes around enteredTrans, so the operation name follows
        // directly.
        return BASE_URL_RESOURCES + ENTERED_TRANS +"getEnteredTransactions/"+ studentId + "/" + lang;

    }

    public static String items(String studentId, String lang) {
        // Same student-then-language layout as getEnteredTransactions.
        return BASE_URL_RESOURCES + ENTERED_TRANS +"items/"+ studentId + "/" + lang;

    }

    public static String reasons(String transaction, String lang) {
        // Keyed by the transaction value instead of a student id, followed by the language.
        return BASE_URL_RESOURCES + ENTERED_TRANS +"reasons/"+ transaction + "/" + lang;

    }

    public static String postponementPeriod( String lang) {
        // Language is the only value, so the URL ends right after the operation segment.
        return BASE_URL_RESOURCES + ENTERED_TRANS +"postponementPeriod/" + lang;

    }

    public static String fromPostponementSemesters( String postponementSemester, String degreeCode, String lang) {
        // Three segments: postponement semester, degree code, language.
        return BASE_URL_RESOURCES + ENTERED_TRANS +"fromPostponementSemesters/"+ postponementSemester + "/" + degreeCode + "/" + lang;

    }

    public static String toSemetserPostponement( String lang, String fromSemester, String postPeriod) {
        // Language leads here, followed by fromSemester and postPeriod. This differs from the
        // sibling postponement builders, which end with the language.
        return BASE_URL_RESOURCES + ENTERED_TRANS +"toSemetserPostponement/" + lang  + "/" + fromSemester + "/" + postPeriod;

    }

    public static String postponementSemesters( String postponementSemester, String degreeCode, String lang) {
        // Same inputs and order as fromPostponementSemesters; only the operation segment differs.
        return BASE_URL_RESOURCES + ENTERED_TRANS +"postponementSemesters/"+ postponementSemester + "/" + degreeCode + "/" + lang;

    }

    public static String validateEnteredTransaction( String studentId, String transaction, String aploagySemester,
                                                      String fromSemester, String toSemester, String reasonCode, String lang) {
        // Seven segments in parameter order, ending with lang. fromSemester and toSemester follow
        // the transaction and its end-semester value.
        return BASE_URL_RESOURCES + ENTERED_TRANS +"validateEnteredTransaction/"+
                studentId + "/" +
                transaction + "/" +
                aploagySemester + "/" +
                fromSemester + "/" +
                toSemester + "/" +
                reasonCode + "/" +
                lang;

    }

    public static String saveEnteredTransaction( String studentId, String semester, String transaction,
                                                  String reasonCode, String statusCode, String aploagyEndSemester,
                                                  String fromSemester, String toSemester,
                                                  String lang, String studyCode) {
        // Ten segments in parameter order. lang is ninth and studyCode is last, so unlike most
        // builders here the language is not the final segment.
        return BASE_URL_RESOURCES + ENTERED_TRANS +"saveEnteredTransaction/"+
                studentId + "/" +
                semester + "/" +
                transaction + "/" +
                reasonCode + "/" +
                statusCode + "/" +
                aploagyEndSemester + "/" +
                fromSemester + "/" +
                toSemester + "/" +
                lang + "/" +
                studyCode;
    }


    public static String deleteEnteredTransaction( String studentId, String semester, String transaction) {
        // Three segments with no language: student, semester, transaction.
        return BASE_URL_RESOURCES + ENTERED_TRANS +"deleteEnteredTransaction/"+ studentId + "/" + semester + "/" + transaction;

    }



    /**
     *
     * @param studentId
     * @param lang
     * /courseWithdrawal/checkHaltedStudent/{studentId}/{lang}
     * @return
     */
    public static String checkHaltedStudent( String studentId, String lang) {
        // Student and language under the course withdrawal controller.
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL +"checkHaltedStudent/"+ studentId + "/" + lang;

    }

    /**
     *
     * @param studentId
     * @param lang
     * /courseWithdrawal/getWithdrawalSemester/{studentId}/{lang}
     * @return
     */
    public static String getWithdrawalSemester( String studentId, String lang) {
        // Same two-value layout as checkHaltedStudent.
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL +"getWithdrawalSemester/"+ studentId + "/" + lang;

    }

    /**
     *
     * @param studentId
     * @param semester
     * @param lang
     * /courseWithdrawal/getCourses/{studentId}/{semester}/{lang}
     * @return
     */
    public static String getCourses( String studentId, String semester, String lang) {
        // Three segments: student, semester, language.
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL +"getCourses/"+ studentId + "/" + semester + "/" + lang;

    }

    /**
     *
     * @param studentId
     * @param semester
     * @param courseNo
     * @param lang
     * /courseWithdrawal/saveWithdrawalCourseRequest/{studentId}/{semester}/{courseNo}/{lang}
     * @return
     */
    public static String saveWithdrawalCourseRequest( String studentId, String semester, String courseNo, String lang) {
        // Four segments with the course number third, just before the language.
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL +"saveWithdrawalCourseRequest/"+ studentId + "/" + semester + "/" + courseNo + "/" + lang;

    }

    /**
     *
     * @param studentId
     * @param semester
     * @param lang
     * /courseWithdrawal/getWithdrawalCourse/{studentId}/{semester}/{lang}
     * @return
     */
    public static String getWithdrawalCourse( String studentId, String semester, String lang) {
        // Same three-value layout as getCourses, under a different operation.
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL +"getWithdrawalCourse/"+ studentId + "/" + semester + "/" + lang;

    }

    /**
     *
     * @param studentId
     * @param semester
     * @param courseNo
     * @param serialNo
     *  /courseWithdrawal/deleteWithdrawalCourseRequest/{studentId}/{semester}/{courseNo}/{serialNo}
     * @return
     */
    public static String deleteWithdrawalCourseRequest( String studentId, String semester, String courseNo, String serialNo) {
        // Four segments ending in serialNo, with no language segment.
        return BASE_URL_RESOURCES + COURSE_WITHDRAWAL +"deleteWithdrawalCourseRequest/"+ studentId + "/" + semester + "/" + courseNo + "/" + serialNo;

    }






    public static String getOfferedCourses( String studentId, String degreeCode, String regSemester,
                                            String facultyId, String campusNo, String gender, String majorNo,
                                            String planType, String planEdition, String deptId, String lang) {
        // Uses the literal /offeredCourses/ path rather than a prefix constant. It appends eleven
        // values in parameter order, ending with lang.
        return BASE_URL_RESOURCES + "/offeredCourses/getOfferedCourses/"+
                studentId + "/" +
                degreeCode + "/" +
                regSemester + "/" +
                facultyId + "/" +
                campusNo + "/" +
                gender + "/" +
                majorNo + "/" +
                planType+ "/" +
                planEdition + "/" +
                deptId + "/" +
                lang;

    }


    /**
     * /schedule/studentSemesters/{studentId}/{lang}
     * @param studentId
     * @param lang
     * @return
     */
    public static String getSchadualSemesters( String studentId, String lang) {
        // Two segments under SCHEDULE: student, then language.
        return BASE_URL_RESOURCES + SCHEDULE + "studentSemesters/"+ studentId + "/" + lang;

    }


    /**
     * /schedule/checkHaltedSchedule/{studentId}/{lang}
     *
     * @param studentId
     * @param lang
     * @return
     */
    public static String checkHaltedSchedule( String studentId, String lang) {
        // Same layout as getSchadualSemesters, under checkHaltedSchedule.
        return BASE_URL_RESOURCES + SCHEDULE + "checkHaltedSchedule/"+ studentId + "/" + lang;

    }



    public static String checkCRFDateSchadule( String studentId,
                                                String degreeCode, String currentSemester,
                                                String facultyId, String campusNo, String gender,
                                                String studyCode, String lang) {
        // Same eight-value order as the transcript checkCRFDate builder, but placed under the
        // schedule controller.
        return BASE_URL_RESOURCES + SCHEDULE + "checkCRFDate/"+
                studentId + "/" +
                degreeCode + "/" +
                currentSemester + "/" +
                facultyId + "/" +
                campusNo + "/" +
                gender + "/" +
                studyCode + "/" +
                lang;

    }

    public static String updateCRFDateSchadule( String studentId, String currentSemester) {
        // Takes only student and semester, whereas the transcript update variant also places
        // studyCode between them.
        return BASE_URL_RESOURCES + SCHEDULE + "updateCRFDate/"+ studentId + "/" + currentSemester;

    }

    public static String studentSchedule( String studentId, String semester, String studyCode, String lang,
                                           String majorNo, String planType, String planEdition) {
        // Seven segments where lang is fourth, followed by majorNo, planType and planEdition.
        return BASE_URL_RESOURCES + SCHEDULE + "studentSchedule/"+
                studentId + "/" +
                semester + "/" +
                studyCode + "/" +
                lang + "/" +
                majorNo + "/" +
                planType + "/" +
                planEdition;

    }



    public static String getCoursesResults( String studentId, String semester,
                                             String studyCode, String lang) {
        // Four segments: student, semester, study code, language.
        return BASE_URL_RESOURCES + COURSES_RESULTS+ "getCoursesResults/"+
                studentId + "/" +
                semester + "/" +
                studyCode + "/" +
                lang;

    }


    public static String getStudentGPA( String studentId, String semester) {
        // Student and semester only, with no language.
        return BASE_URL_RESOURCES + COURSES_RESULTS+ "getStudentGPA/"+ studentId + "/" + semester;

    }




    public static String checkSemester( String studentId, String lang) {
        // Student and language under REQUEST_MAJOR_CHANGE.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "checkSemester/"+  studentId + "/" + lang;

    }

    public static String checkNumOfSemesters( String studentId, String semester, String lang) {
        // The semester sits between student and language.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "checkNumOfSemesters/"+  studentId + "/" + semester + "/" + lang;

    }

    public static String checkPolicies( String studentId, String semester, String campusNo,
                                     String majorNo, String planType, String planEdition, String studyCode, String studentGPA) {
        // Eight segments ending in studentGPA. The GPA is a String inserted verbatim, so a decimal
        // point such as in 3.5 stays inside that one segment.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE+
                "checkPolicies/"+
                studentId + "/" +
                semester + "/" +
                campusNo + "/" +
                majorNo + "/" +
                planType + "/" +
                planEdition + "/" +
                studyCode + "/" +
                studentGPA;

    }
    public static String getStudyTypes( String studentGPA,
                                        String semester,
                                        String campusNo,
                                        String facultyNo,
                                        String studyCode,
                                        String planType,
                                        String majorNo,
                                        String langId
                                        ) {
        // Starts with the GPA rather than a student id, then appends seven more values ending with
        // langId.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getStudyTypes/"+
                studentGPA + "/" +
                semester + "/" +
                campusNo + "/" +
                facultyNo + "/" +
                studyCode + "/" +
                planType + "/" +
                majorNo + "/" +
                langId;

    }

    public static String getCampuses( String studentGPA,
                                      String semester,
                                      String campusNo,
                                      String facultyNo,
                                      String studyCode,
                                      String planType,
                                      String majorNo,
                                      String gender,
                                      String langId,
                                      String newStudyCode
    ) {
        // Repeats getStudyTypes' first seven values, then adds gender, langId and newStudyCode, so
        // here the language is not last.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getCampuses/"+
                studentGPA + "/" +
                semester + "/" +
                campusNo + "/" +
                facultyNo + "/" +
                studyCode + "/" +
                planType + "/" +
                majorNo + "/" +
                gender + "/" +
                langId + "/" +
                newStudyCode;

    }


    public static String getFaculties( String studentGPA,
                                       String semester,
                                       String campusNo,
                                       String facultyNo,
                                       String studyCode,
                                       String planType,
                                       String majorNo,
                                       String gender,
                                       String langId,
                                       String newStudyCode,
                                       String newCampusNo
    ) {
        // Identical to getCampuses with newCampusNo appended as an eleventh segment.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getFaculties/"+
                studentGPA + "/" +
                semester + "/" +
                campusNo + "/" +
                facultyNo + "/" +
                studyCode + "/" +
                planType + "/" +
                majorNo + "/" +
                gender + "/" +
                langId + "/" +
                newStudyCode+ "/" +
                newCampusNo;

    }

    public static String getMajors( String studentGPA,
                                      String semester,
                                      String campusNo,
                                      String facultyNo,
                                      String studyCode,
                                      String planType,
                                      String majorNo,
                                      String gender,
                                      String degreeCode,
                                      String langId,
                                      String newCampusNo,
                                      String planEdition,
                                      String newFacultyNo,
                                      String newStudyCode
    ) {
        // Fourteen segments. degreeCode precedes langId, and the new values follow in the order
        // newCampusNo, planEdition, newFacultyNo, newStudyCode.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getMajors/"+
                studentGPA + "/" +
                semester + "/" +
                campusNo + "/" +
                facultyNo + "/" +
                studyCode + "/" +
                planType + "/" +
                majorNo + "/" +
                gender + "/" +
                degreeCode + "/" +
                langId + "/" +
                newCampusNo+ "/" +
                planEdition+ "/" +
                newFacultyNo+ "/" +
                newStudyCode;

    }

    public static String checkMajorPolicies( String studentId,
                                        String semester,
                                        String campusNo,
                                        String majorNo,
                                        String planType,
                                        String planEdition,
                                        String studyCode,
                                        String studentGPA,
                                        String newCampusNo,
                                        String newMajorNo,
                                        String newPlanType,
                                        String newPlanEdition,
                                        String newStudyCode
    ) {
        // Thirteen segments. The eight current values come first, ending with studentGPA, then the
        // five new values in the same field order.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "checkMajorPolicies/"+
                studentId + "/" +
                semester + "/" +
                campusNo + "/" +
                majorNo + "/" +
                planType + "/" +
                planEdition + "/" +
                studyCode + "/" +
                studentGPA + "/" +
                newCampusNo + "/" +
                newMajorNo + "/" +
                newPlanType + "/" +
                newPlanEdition + "/" +
                newStudyCode;

    }

    public static String insertMajorChangeRequest( String studentId,
                                             String semester,
                                             String newMajorNo,
                                             String newPlanType,
                                             String newPlanEdition,
                                             String newCampusNo,
                                             String newDegreeCode,
                                             String newStudyCode,
                                             String currentSemester,
                                             String langId,
                                             String oldMajorNo,
                                             String oldPlanType,
                                             String oldPlanEdition,
                                             String oldCampusNo,
                                             String oldDegreeCode,
                                             String oldStudyCode
    ) {
        // Sixteen segments. The new values come first, then currentSemester and langId, then the
        // old values, which is the reverse of checkMajorPolicies' current-then-new order.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "insertMajorChangeRequest/"+
                studentId + "/" +
                semester + "/" +
                newMajorNo + "/" +
                newPlanType + "/" +
                newPlanEdition + "/" +
                newCampusNo + "/" +
                newDegreeCode + "/" +
                newStudyCode + "/" +
                currentSemester + "/" +
                langId + "/" +
                oldMajorNo + "/" +
                oldPlanType + "/" +
                oldPlanEdition + "/" +
                oldCampusNo + "/" +
                oldDegreeCode + "/" +
                oldStudyCode;

    }

    public static String getMajorChangeRequests( String studentId,
                                            String semester,
                                            String langId
    ) {
        // Three segments: student, semester, language.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "getMajorChangeRequests/"+
                studentId + "/" +
                semester + "/" +
                langId;

    }

    public static String deleteMajorChangeRequest( String studentId,
                                                   String semester,
                                                   String requestSeq
    ) {
        // Three segments with no language, ending in the request sequence.
        return BASE_URL_RESOURCES + REQUEST_MAJOR_CHANGE + "deleteMajorChangeRequest/"+
                studentId + "/" +
                semester + "/" +
                requestSeq;

    }


    public static String checkCRFDateRegistration( String studentId, String regSemester, String langId) {
        // REGISTRATION supplies /reg/, giving /reg/checkCRFDate/ followed by student, semester and
        // language.
        return BASE_URL_RESOURCES + REGISTRATION + "checkCRFDate/"+ studentId + "/" + regSemester + "/" + langId;

    }


    public static String updateCRFDateRegistration( String studentId, String regSemester) {
        // Student and registration semester only.
        return BASE_URL_RESOURCES + REGISTRATION + "updateCRFDate/"+ studentId + "/" + regSemester;

    }
    public static String validateStudent( String studentId,String regSemester,String statusCode,String degreeCode,
                                           String langId) {
        // Five segments in parameter order, ending with langId.
        return BASE_URL_RESOURCES + REGISTRATION + "validateStudent/"+
                studentId + "/" +
                regSemester + "/" +
                statusCode + "/" +
                degreeCode + "/" +
                langId;

    }
    public static String getAttemptedCourses( String studentId,
                                               String regSemester, String degreeCode, String langId,
                                               String majorNo, String planType, String planEdition) {

        // Seven segments. langId is fourth, and the three plan values come after it.
        return BASE_URL_RESOURCES + REGISTRATION
                + "getAttemptedCourses/"+
                studentId + "/" +
                regSemester + "/" +
                degreeCode + "/" +
                langId + "/" +
                majorNo + "/" +
                planType + "/" +
                planEdition;

    }
    public static String getAttemptedHours( String studentId,
                                             String regSemester) {

        // Two segments with no language.
        return BASE_URL_RESOURCES + REGISTRATION
                + "getAttemptedHours/"+
                studentId + "/" +
                regSemester;

    }
    public static String getMinMaxHrs( String studentId,
                                        String majorNo, String planType, String planEdition,
                                        String studyCode, String regSemester,
                                        String facultyNo, String deptNo
                                        ) {

        // Eight segments in parameter order, with regSemester sixth rather than second.
        return BASE_URL_RESOURCES + REGISTRATION
                + "getMinMaxHrs/"+
                studentId + "/" +
                majorNo + "/" +
                planType + "/" +
                planEdition + "/" +
                studyCode + "/" +
                regSemester + "/" +
                facultyNo + "/" +
                deptNo;

    }
    public static String getOfferedCoursesRegistration( String studentId,
                                                         String regSemester, String gender, String campusNo,
                                                         String facultyNo, String deptNo, String coursesNoStream,
                                                         String langId, String degreeCode, String majorNo) {

        // Ten segments. coursesNoStream fills exactly one segment, so its contents must not
        // contain a slash or the following values would shift.
        return BASE_URL_RESOURCES + REGISTRATION
                + "getOfferedCourses/"+
                studentId + "/" +
                regSemester + "/" +
                gender + "/" +
                campusNo + "/" +
                facultyNo + "/" +
                deptNo + "/" +
                coursesNoStream + "/" +
                langId+ "/" +
                degreeCode + "/" +
                majorNo;

    }
    public static String getActivityCourses( String studentId,
                                                        String regSemester, String gender, String campusNo,
                                                        String facultyNo, String deptNo, String courseNo,
                                                        String section, String langId, String update,
                                                        String majorNo, String planType, String planEdition,
                                                        String courseEdition) {

        // Fourteen segments. The update flag is a String inserted verbatim after langId.
        return BASE_URL_RESOURCES + REGISTRATION
                + "getActivityCourses/"+
                studentId + "/" +
                regSemester + "/" +
                gender + "/" +
                campusNo + "/" +
                facultyNo + "/" +
                deptNo + "/" +
                courseNo + "/" +
                section+ "/" +
                langId + "/" +
                update+ "/" +
                majorNo + "/" +
                planType + "/" +
                planEdition + "/" +
                courseEdition;

    }

    public static String getCourseSections( String studentId,
                                            String regSemester, String gender, String campusNo,
                                            String facultyNo, String deptNo, String courseNo, String crsEdition,
                                            String activityCode, String degreeCode, String section, String langId,
                                            String majorNo, String planType, String planEdition) {

        // Fifteen segments. crsEdition follows courseNo, and section comes after degreeCode.
        return BASE_URL_RESOURCES + REGISTRATION
                + "getCourseSections/"+
                studentId + "/" +
                regSemester + "/" +
                gender + "/" +
                campusNo + "/" +
                facultyNo + "/" +
                deptNo + "/" +
                courseNo + "/" +
                crsEdition+ "/" +
                activityCode + "/" +
                degreeCode+ "/" +
                section + "/"+
                langId + "/"+
                majorNo + "/"+
                planType + "/"+
                planEdition;

    }

    public static String checkOverlap( String coursesStream, String regSemester, String userId) {

        // The course stream comes first here, ahead of the semester and user id.
        return BASE_URL_RESOURCES + REGISTRATION
                + "checkOverlap/"+
                coursesStream + "/" +
                regSemester + "/" +
                userId;

    }
    public static String checkExceedDailyExams( String coursesStream) {

        // The course stream is the only value and forms the final segment.
        return BASE_URL_RESOURCES + REGISTRATION + "checkExceedDailyExams/"+ coursesStream;

    }

    public static String doRegistration( String studentId, String regSemester,
                                          String facultyNo,
                                          String deptNo,
                                          String campusNo,
                                          String majorNo,
                                          String planType,
                                          String planEdition,
                                          String allCoursesStream,
                                          String langId
    ) {

        // Ten segments. allCoursesStream sits just before langId and must stay a single segment
        // for langId to remain last.
        return BASE_URL_RESOURCES + REGISTRATION
                + "doRegistration/"+
                studentId + "/" +
                regSemester + "/" +
                facultyNo + "/" +
                deptNo + "/" +
                campusNo + "/" +
                majorNo + "/" +
                planType+ "/" +
                planEdition + "/" +
                allCoursesStream + "/" +
                langId;

    }


    public static String validateCoursesPrerequisites( String mainCoursesNo,
                                           String studentId, String regSemester,
                                           String langId) {

        // The main course numbers come before studentId, which differs from most registration
        // builders, where the student comes first.
        return BASE_URL_RESOURCES + REGISTRATION
                + "validateCoursesPrerequisites/"+
                mainCoursesNo + "/" +
                studentId + "/" +
                regSemester + "/" +
                langId;

    }



    public static String onDeleteValidateCourse(String studentId, String regSemester, String courseNo,
                                                String crsEdition, String activityCode, String section,
                                                String courseCampusNo, String majorNo, String planType,
                                                String planEdition
    ) {

        // Ten segments in parameter order. courseCampusNo sits between section and majorNo.
        return BASE_URL_RESOURCES + REGISTRATION
                + "onDeleteValidateCourse/"+
                studentId + "/" +
                regSemester + "/" +
                courseNo + "/" +
                crsEdition + "/" +
                activityCode + "/" +
                section + "/" +
                courseCampusNo + "/" +
                majorNo + "/" +
                planType + "/" +
                planEdition;

    }
    public static String reValidateStudent(String username, String password, String langId) {

        return BASE_URL_RESOURCES + REGISTRATION
                + "onDeleteValidateCourse/"+
                username + "/" +
                password + "/" +
                langId;

    }


    public static String deleteAcademicRecord(String studentId, String regSemester) {

        // Two segments, student then semester, with no language.
        return BASE_URL_RESOURCES + REGISTRATION
                + "deleteAcademicRecord/"+
                studentId + "/" +
                regSemester;

    }

    public static String getStdPlanGroupType( String studentId,
                                                  String regSemester, String degreeCode, String langId,
                                                  String majorNo, String planType, String planEdition) {

        // Same seven-value layout as getAttemptedCourses, so both can be built from the same set
        // of student and plan values.
        return BASE_URL_RESOURCES + REGISTRATION
                + "getStdPlanGroupType/"+
                studentId + "/" +
                regSemester + "/" +
                degreeCode + "/" +
                langId + "/" +
                majorNo + "/" +
                planType + "/" +
                planEdition;

    }






}
