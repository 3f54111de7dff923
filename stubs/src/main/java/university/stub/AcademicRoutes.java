// Part of the university server's stand-in: the academic record of both apps (plan, transcript, disclaimer...).
package university.stub;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Data: "academicTransactions", "disclaimers" and "equivalentCourses" by college, with "students", "courses",
 * "grades", "gradePoints", "terms", the majors' "registrationPlans" (its groups are the categories) and addDrop's
 * passing points; "academicTexts" holds the texts, the plan types' names and the cumulative gpa under which a
 * semester is on probation. The halted and CRF checks and the CRF update are the schedule's.
 */
final class AcademicRoutes {

    private final State state;
    private final RegistrationRoutes registration;

    AcademicRoutes(State state) {
        this.state = state;
        this.registration = new RegistrationRoutes(state);
    }

    void register(Router router) {
        router.add("transactions/academic", this::transactions);
        router.add("studentPlan/taken", (college, args) -> courses(college, args[0], args[1], args[2], true));
        router.add("studentPlan/remain", (college, args) -> courses(college, args[0], args[1], args[2], false));
        router.add("studentPlan/takenCats", (college, args) -> categories(college, args[0], args[1], true));
        router.add("studentPlan/remainCats", (college, args) -> categories(college, args[0], args[1], false));
        // Najran {studentId}/{studyCode}/{langId}, Jubail {studentId}/{degreeCode}/{langId}/{semester}
        router.add("transcript/checkHalted", (college, args) ->
                registration.halted(college, new String[] {args[0], args[2]}));
        router.add("transcript/checkCRFDate", registration::checkCrf);
        // Najran {studentId}/{studyCode}/{semester}, Jubail {studentId}/{semester}
        router.add("transcript/updateCRFDate", (college, args) ->
                registration.updateCrf(college, new String[] {args[0], args[args.length - 1]}));
        router.add("transcript/all", this::transcript);
        router.add("transcript/getEquivalentCourses", this::equivalentCourses);
        router.add("disclaimer/disclaimerMsg", this::disclaimerMessage);
        router.add("disclaimer/studentDisclaimer", (college, args) ->
                records("disclaimers", college, args[0], args[1]));
    }

    /** {studentId}/{langId}: AcademicEntity, the student's transactions with their semesters' names. */
    private Object transactions(String college, String[] args) {
        JSONArray answer = records("academicTransactions", college, args[0], args[1]);
        for (int i = 0; i < answer.length(); i++) {
            JSONObject transaction = answer.getJSONObject(i);
            transaction.put("semesterDesc", semesterDesc(transaction.getString("semester"), args[1]));
            for (String key : new String[] {"startSemester", "endSemester"}) {
                transaction.put(key, semesterDesc(transaction.getString(key), args[1]));
            }
        }
        return answer;
    }

    /** {studentId}/{catCode}/{langId}: TakenEntity, the plan's courses of the category ("-1": all) passed or not. */
    private Object courses(String college, String studentId, String catCode, String langId, boolean passed) {
        JSONArray answer = new JSONArray();
        JSONArray categories = plan(college, studentId);
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            if (!catCode.equals("-1") && !catCode.equals(String.valueOf(category.get("categoryCode")))) {
                continue;
            }
            JSONArray planned = category.getJSONArray("courses");
            for (int j = 0; j < planned.length(); j++) {
                String courseNo = planned.getJSONObject(j).getString("courseNo");
                if (passed(college, studentId, courseNo) == passed) {
                    JSONObject course = state.find("courses", college, "courseNo", courseNo);
                    answer.put(new JSONObject().put("courseCode", course.getString("courseCode"))
                            .put("courseName", State.localized(course.get("courseName"), langId))
                            .put("levelDesc", text("level", langId) + " " + level(course.getString("courseCode")))
                            .put("categoryDesc", State.localized(category.get("categoryDesc"), langId)));
                }
            }
        }
        return answer;
    }

    /** {studentId}/{langId}: TakenCatsEntity, each category of the plan with the hours passed (or left) in it. */
    private Object categories(String college, String studentId, String langId, boolean passed) {
        JSONArray answer = new JSONArray();
        JSONArray categories = plan(college, studentId);
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            JSONArray planned = category.getJSONArray("courses");
            double hours = 0;
            for (int j = 0; j < planned.length(); j++) {
                String courseNo = planned.getJSONObject(j).getString("courseNo");
                if (passed(college, studentId, courseNo) == passed) {
                    hours += state.find("courses", college, "courseNo", courseNo).getDouble("creditHours");
                }
            }
            if (hours > 0) {
                answer.put(new JSONObject().put("categoryCode", String.valueOf(category.get("categoryCode")))
                        .put("categoryDesc", State.localized(category.get("categoryDesc"), langId))
                        .put("hoursLabel", text("hours", langId)).put("categoryHrs", number(hours)));
            }
        }
        return answer;
    }

    /**
     * Najran {studentId}/{studyCode}/{langId}, Jubail {studentId}/{langId}/{degreeCode}/{semester}:
     * AllTranscriptEntity, one for each semester of the student's grades, in order.
     */
    private Object transcript(String college, String[] args) {
        String studentId = args[0];
        String langId = args.length == 3 ? args[2] : args[1];
        JSONObject student = state.find("students", college, "username", studentId);
        if (student == null) {
            return null;
        }
        JSONObject academic = state.get("academicTexts");
        JSONObject points = state.get("gradePoints");
        JSONArray grades = state.list("grades", college);
        TreeSet<String> semesters = new TreeSet<>();
        for (int i = 0; i < grades.length(); i++) {
            if (grades.getJSONObject(i).getString("studentId").equals(studentId)) {
                semesters.add(grades.getJSONObject(i).getString("semester"));
            }
        }
        Object major = State.localized(student.get("majorName"), langId);
        double attemptedTotal = 0;
        double earnedTotal = 0;
        int probations = 0;
        JSONArray answer = new JSONArray();
        for (String semester : semesters) {
            double[] cumulative = SignInRoutes.graded(state, college, studentId, "", semester);
            boolean probation = Double.parseDouble(SignInRoutes.gpa(cumulative)) < academic.getDouble("probationGpa");
            probations += probation ? 1 : 0;
            String desc = semesterDesc(semester, langId);
            String status = text(probation ? "probation" : "regular", langId);
            JSONArray courses = new JSONArray();
            double attempted = 0;
            double earned = 0;
            for (int i = 0; i < grades.length(); i++) {
                JSONObject grade = grades.getJSONObject(i);
                if (grade.getString("studentId").equals(studentId) && grade.getString("semester").equals(semester)) {
                    JSONObject course = state.find("courses", college, "courseNo", grade.getString("courseNo"));
                    double credit = course.getDouble("creditHours");
                    boolean passed = passing(grade.getString("grade"));
                    attempted += credit;
                    earned += passed ? credit : 0;
                    courses.put(new JSONObject().put("semester", semester).put("semesterDesc", desc)
                            .put("semesterStatus", status).put("semesterMajor", major)
                            .put("courseCode", course.getString("courseCode"))
                            .put("courseName", State.localized(course.get("courseName"), langId))
                            .put("gradeDesc", grade.getString("grade")).put("crdtHrs", number(credit))
                            .put("qltyPoints", points.has(grade.getString("grade")) ? String.format(Locale.ROOT,
                                    "%.2f", credit * points.getDouble(grade.getString("grade"))) : "")
                            .put("confirmedMark", grade.getString("grade")).put("courseStatus", passed ? "1" : "0"));
                }
            }
            attemptedTotal += attempted;
            earnedTotal += earned;
            answer.put(new JSONObject()
                    .put("semesterTable", new JSONArray().put(new JSONObject().put("semesterDesc", desc)
                            .put("semesterStatus", status)))
                    .put("probationTable", new JSONArray().put(new JSONObject().put("majorName", major)
                            .put("planType", State.localized(academic.getJSONObject("planTypes")
                                    .get(student.getString("planeType")), langId))
                            .put("probationCount", String.valueOf(probations))))
                    .put("summerizationTable", new JSONArray()
                            .put(summary(text("semester", langId), attempted, earned,
                                    SignInRoutes.graded(state, college, studentId, semester, semester)))
                            .put(summary(text("cumulative", langId), attemptedTotal, earnedTotal, cumulative)))
                    .put("transSemDtlTable", courses));
        }
        return answer;
    }

    /** {studentId}/{langId}: EquivalentCoursesEntity, the student's courses passed by equivalence. */
    private Object equivalentCourses(String college, String[] args) {
        JSONArray answer = records("equivalentCourses", college, args[0], args[1]);
        for (int i = 0; i < answer.length(); i++) {
            JSONObject equivalent = answer.getJSONObject(i);
            JSONObject course = state.find("courses", college, "courseNo", equivalent.getString("courseNo"));
            equivalent.put("semesterDesc", semesterDesc(equivalent.getString("semester"), args[1]))
                    .put("courseCode", course.getString("courseCode"))
                    .put("courseName", State.localized(course.get("courseName"), args[1]))
                    .put("crdHrs", number(course.getDouble("creditHours")));
        }
        return answer;
    }

    /** {studentId}/{langId}: how many of the student's clearance items are not checked yet, or that none is left. */
    private Object disclaimerMessage(String college, String[] args) {
        JSONArray items = records("disclaimers", college, args[0], args[1]);
        int pending = 0;
        for (int i = 0; i < items.length(); i++) {
            pending += items.getJSONObject(i).getBoolean("checked") ? 0 : 1;
        }
        return pending == 0 ? text("disclaimerDone", args[1])
                : String.format(Locale.ROOT, text("disclaimerPending", args[1]), pending);
    }

    /** The student's records of an area, in the language asked. */
    private JSONArray records(String area, String college, String studentId, String langId) {
        JSONArray records = state.list(area, college);
        JSONArray answer = new JSONArray();
        for (int i = 0; i < records.length(); i++) {
            if (records.getJSONObject(i).getString("studentId").equals(studentId)) {
                answer.put(State.localized(records.getJSONObject(i), langId));
            }
        }
        return answer;
    }

    /** The categories (groups) of the plan of the student's major; none without one. */
    private JSONArray plan(String college, String studentId) {
        JSONObject student = state.find("students", college, "username", studentId);
        JSONObject plan = student == null ? null
                : state.find("registrationPlans", college, "majorId", student.getString("majorId"));
        return plan == null ? new JSONArray() : plan.getJSONArray("groups");
    }

    /** A course's level: the first digit of its code's number (CS 311: 3). */
    private static String level(String courseCode) {
        return courseCode.replaceAll("\\D", "").substring(0, 1);
    }

    /** Whether one of the student's grades or equivalences of the course passes. */
    private boolean passed(String college, String studentId, String courseNo) {
        for (String area : new String[] {"grades", "equivalentCourses"}) {
            JSONArray records = state.list(area, college);
            for (int i = 0; i < records.length(); i++) {
                JSONObject record = records.getJSONObject(i);
                if (record.getString("studentId").equals(studentId) && record.getString("courseNo").equals(courseNo)
                        && passing(record.getString("grade"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A grade passes when its points reach the passing points; W and such don't. */
    private boolean passing(String grade) {
        return state.get("gradePoints").optDouble(grade, 0) >= state.get("addDrop").getDouble("passPoints");
    }

    /** A summary row: the hours attempted and earned, the graded hours, their points and gpa. */
    private static JSONObject summary(String header, double attempted, double earned, double[] graded) {
        return new JSONObject().put("header", header).put("attemptedHrs", number(attempted))
                .put("earnedHrs", number(earned)).put("gradedHrs", number(graded[0]))
                .put("semesterPoints", String.format(Locale.ROOT, "%.2f", graded[1]))
                .put("semesterGPA", SignInRoutes.gpa(graded));
    }

    /** A semester's name from its code (year, then term): e.g. 14391 is the first semester of 1439/1440. */
    private String semesterDesc(String code, String langId) {
        if (code.isEmpty()) {
            return "";
        }
        int year = Integer.parseInt(code.substring(0, 4));
        return State.localized(state.get("terms").get(code.substring(4)), langId)
                + " " + year + "/" + (year + 1);
    }

    private String text(String name, String langId) {
        return (String) State.localized(state.get("academicTexts").get(name), langId);
    }

    private static String number(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
