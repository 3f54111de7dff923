/*
 * Builds the full request URLs for the instructor-side endpoints by joining
 * ApiPaths.BASE_URL_RESOURCES with fixed route segments and the caller's values, each separated by
 * "/". Every method is static and keeps no state apart from the prefix fields, so calls can be
 * made in any order. Arguments go into the path exactly as given, with no encoding or checks: a
 * null becomes the text "null", an empty string yields "//", and a value holding "/" adds extra
 * path segments. Absence routes share one prefix and mark routes share another.
 */
package com.ats.android.jubail.student.app.util.network;

public class ApiInstructorPaths {

    /**
     * The prefix carries a slash on both sides, so appending a route name such as
     * "checkAbsencePeriod" gives "/insertAbsence/checkAbsencePeriod" straight after the base
     * without another separator.
     */
    private static String insertAbsence = "/insertAbsence/";
    private static String insertConfirmMarks = "/insertConfirmMarks/";
    private static String sendMail = "/sendEmail/";

    /**
     * Ends with a trailing slash, unlike the routes with parameters below, which end on their last
     * value.
     */
    public static String services() {
        return ApiPaths.BASE_URL_RESOURCES + "/instructorInfo/services/";
    }

    /**
     * Values appear in argument order; for example degreeCode "B", studyCode "1" and langId "2"
     * give the base followed by "/instructorInfo/semesters/B/1/2".
     */
    public static String semesters(String degreeCode, String studyCode, String langId) {
        return ApiPaths.BASE_URL_RESOURCES + "/instructorInfo/semesters/" + degreeCode + "/" + studyCode + "/" + langId;
    }

    public static String instructorDetails(String userId, String langId) {
        return ApiPaths.BASE_URL_RESOURCES + "/instructorInfo/instructorDetails/" + userId + "/" + langId;
    }

    /**
     * The type value comes first under "/sections/", ahead of the instructor number, semester and
     * language.
     */
    public static String getSectionsList(String type, String instructorNo, String currentSemester, String langId) {
        return ApiPaths.BASE_URL_RESOURCES + "/sections/" + type + "/" + instructorNo + "/" + currentSemester + "/" + langId;
    }

    /**
     * Seven values form seven consecutive segments under "/lists/students/", so the server reads
     * them by position and a swapped argument silently addresses a different section.
     */
    public static String getListOfStudents(String currentSemester, String courseNo, String courseEdition, String activityCode, String section, String campusNo, String langId) {
        return ApiPaths.BASE_URL_RESOURCES + "/lists/students/" + currentSemester + "/" + courseNo + "/" + courseEdition + "/" + activityCode + "/" + section + "/" + campusNo + "/" + langId;
    }

    //لعرض الجدول الشخصي للمدرس
    public static String instructorSchedule(String instructorNo, String semester, String langId) {
        return ApiPaths.BASE_URL_RESOURCES + "/instructorSchedule/instructorSchedule/" + instructorNo + "/" + semester + "/" + langId;
    }

    /**
     * Uses the separate "/instInfo/getInfo/" route rather than the instructorInfo routes above.
     */
    public static String instructorInfo(String userId, String langId) {
        return ApiPaths.BASE_URL_RESOURCES + "/instInfo/getInfo/" + userId + "/" + langId;
    }

    /**
     * Takes no arguments and returns a fixed URL under the absence prefix.
     */
    public static String checkAbsencePeriod() {
        return ApiPaths.BASE_URL_RESOURCES + insertAbsence + "checkAbsencePeriod";
    }

    /**
     * Takes both a current semester and a semester, placed one after the other right after the
     * date.
     */
    public static String validateDate(String date, String currentSemester, String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String section, String langId) {
        return ApiPaths.BASE_URL_RESOURCES + insertAbsence + "validateDate/" + date + "/" + currentSemester + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + section + "/" + langId;
    }

    /**
     * Same segment sequence as validateDate with the current semester left out.
     */
    public static String getDateInfo(String date, String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String section, String langId) {
        return ApiPaths.BASE_URL_RESOURCES + insertAbsence + "getDateInfo/" + date + "/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + section + "/" + langId;
    }

    /**
     * Unlike sectionAbsences, this route takes no language identifier, so the date is the final
     * segment.
     */
    public static String sectionTimes(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section, String dayCode, String date) {
        return ApiPaths.BASE_URL_RESOURCES + insertAbsence + "sectionTimes/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + activityCode + "/" + section + "/" + dayCode + "/" + date;
    }

    public static String sectionAbsences(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section, String dayCode, String date, String langId) {
        return ApiPaths.BASE_URL_RESOURCES + insertAbsence + "sectionAbsences/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + activityCode + "/" + section + "/" + dayCode + "/" + date + "/" + langId;
    }

    /**
     * Places studentId just before the language to pick one student within the section; this route
     * has no degree code segment.
     */
    public static String studentAbsences(String semester, String campusNo, String courseNo, String courseEdition, String activityCode, String section, String studentId, String langId) {
        return ApiPaths.BASE_URL_RESOURCES + insertAbsence + "studentAbsences/" + semester + "/" + campusNo + "/" + courseNo + "/" + courseEdition + "/" + activityCode + "/" + section + "/" + studentId + "/" + langId;
    }

    /**
     * Fixed URL under the absence prefix with no parameters.
     */
    public static String isAllPresenceLinkEnabled() {
        return ApiPaths.BASE_URL_RESOURCES + insertAbsence + "isAllPresenceLinkEnabled";
    }

    /**
     * Twelve segments; this order puts timeCode and weekNo before dayCode and date, with type
     * last.
     */
    public static String updateAllPresence(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section, String timeCode, String weekNo, String dayCode, String date, String type) {
        return ApiPaths.BASE_URL_RESOURCES + insertAbsence + "updateAllPresence/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + activityCode + "/" + section + "/" + timeCode + "/" + weekNo + "/" + dayCode + "/" + date + "/" + type;
    }

    /**
     * The order differs from updateAllPresence: dayCode, timeCode, date, then weekNo, followed by
     * the three stream values, each inserted as a whole path segment, so any "/" inside them would
     * split them into extra segments.
     */
    public static String insertAbsences(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section, String dayCode, String timeCode, String date, String weekNo, String absenceStream, String lateStream, String deleteStream) {
        return ApiPaths.BASE_URL_RESOURCES + insertAbsence + "insertAbsences/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + activityCode + "/" + section + "/" + dayCode + "/" + timeCode + "/" + date + "/" + weekNo + "/" + absenceStream + "/" + lateStream + "/" + deleteStream;
    }


    /**
     * Switches to the marks prefix; for degreeCode "B" and courseNo "101" the result is the base
     * followed by "/insertConfirmMarks/checkMarksPeriod/B/101".
     */
    public static String checkMarksPeriod(String degreeCode,String courseNo) {
        return ApiPaths.BASE_URL_RESOURCES + insertConfirmMarks + "checkMarksPeriod/" + degreeCode+"/"+courseNo;
    }

    /**
     * No language identifier here; the section value is the last segment.
     */
    public static String getGradeType(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section) {
        return ApiPaths.BASE_URL_RESOURCES + insertConfirmMarks + "getGradeType/" + semester + "/" + campusNo + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + activityCode + "/" + section;
    }

    /**
     * The instructor number precedes the semester here, unlike the other mark routes.
     */
    public static String validateBefore(String instructorNo, String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section, String langId) {
        return ApiPaths.BASE_URL_RESOURCES + insertConfirmMarks + "validateBefore/" + instructorNo + "/" + semester + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + activityCode + "/" + section + "/" + langId;
    }

    public static String isShowCourseStatusEnabled(){
        return ApiPaths.BASE_URL_RESOURCES + insertConfirmMarks + "isShowCourseStatusEnabled";
    }

    public static String getCourseStatuses(String semester,String campusNo,String degreeCode,String courseNo,String courseEdition,String activityCode,String section,String langId){
        return ApiPaths.BASE_URL_RESOURCES + insertConfirmMarks + "getCourseStatuses/" + semester + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + activityCode + "/" + section + "/" + langId;
    }

    public static String getSectionAssessments(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section, String langId){
        return ApiPaths.BASE_URL_RESOURCES + insertConfirmMarks + "getSectionAssessments/" + semester + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + activityCode + "/" + section + "/" + langId;
    }

    public static String getStudentsMarks(String semester, String campusNo, String degreeCode, String courseNo, String courseEdition, String activityCode, String section, String langId){
        return ApiPaths.BASE_URL_RESOURCES +  insertConfirmMarks + "getStudentsMarks/" + semester + "/" + degreeCode + "/" + courseNo + "/" + courseEdition + "/" + activityCode + "/" + section + "/" + langId;
    }

    /**
     * Depends only on the language, not on any course or section.
     */
    public static String getCourseGradingLetters(String langId){
        return ApiPaths.BASE_URL_RESOURCES +  insertConfirmMarks + "getCourseGradingLetters/" + langId;
    }

    /**
     * Both saveMarks and approveMarks return fixed paths with no identifiers in the URL.
     */
    public static String saveMarks(){
        return ApiPaths.BASE_URL_RESOURCES +  insertConfirmMarks + "saveMarks";
    }

    public static String approveMarks(){
        return ApiPaths.BASE_URL_RESOURCES +  insertConfirmMarks + "approveMarks";
    }

}
