// Part of the university server's stand-in: add and drop (reg/*) of both apps.
package university.stub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Data: "registrationPlans" by college (a major's minimum and maximum hours and its groups of courses, each
 * course with its prerequisites and co-requisites); "addDrop" (the most exams a day, the points that pass a
 * grade, the texts); with "sections", "registrations", "halts", "crfDates", "students", "courses" and "grades".
 * A section is offered while it is not closed and has seats; registration applies the pending changes to
 * "registrations" and the seats. Najran's paths are the college "campus"'s.
 */
final class AddDropRoutes {

    private final State state;
    private final RegistrationRoutes registration;

    AddDropRoutes(State state) {
        this.state = state;
        this.registration = new RegistrationRoutes(state);
    }

    void register(Router router) {
        router.add("reg/validateStudent", (college, args) -> {
            Object halt = registration.halted(college, new String[] {args[0], args[4]});
            return student(college, args[0]) == null ? null : halt.equals("") ? "pass" : halt;
        });
        router.add("reg/checkCRFDate", (college, args) ->
                registration.checkCrf(college, new String[] {args[0], "", args[1], args[2]}));
        router.add("reg/updateCRFDate", registration::updateCrf);
        router.add("reg/getAttemptedHours", (college, args) -> student(college, args[0]) == null ? null
                : String.valueOf(hours(college, registered(college, args[0], args[1]), null)));
        router.add("reg/getMinMaxHrs", (college, args) -> {
            JSONObject plan = plan(college, args[0]);
            return plan == null ? student(college, args[0]) == null ? null : ""
                    : plan.getInt("minHours") + "_" + plan.getInt("maxHours");
        });
        router.add("reg/getAttemptedCourses", (college, args) -> student(college, args[0]) == null ? null
                : rows(college, args[0], registered(college, args[0], args[1]), args[3]));
        router.add("reg/getOfferedCourses", this::offered);
        router.add("reg/getStdPlanGroupType", this::planGroups);
        router.add("reg/getCourseSections", this::courseSections);
        router.add("reg/getActivityCourses", this::activities);
        router.add("reg/checkOverlap", this::overlap);
        router.add("reg/checkTimeOverlap", (college, args) ->
                answer(clash(sections(college, args[0], args[1], false), false)));
        router.add("reg/checkExamOverlap", (college, args) ->
                answer(clash(sections(college, args[0], args[2], true), true)));
        router.add("reg/checkExceedDailyExams", this::dailyExams);
        router.add("reg/validateCoursesPrerequisites", this::prerequisites);
        router.add("reg/onDeleteValidateCourse", this::deleteValidate);
        router.add("reg/doRegistration", this::doRegistration);
        router.add("reg/deleteAcademicRecord", (college, args) -> student(college, args[0]) == null ? null : "true");
    }

    /**
     * {studentId}/{semester}/{gender}/{campusNo}/../../{courseNos or -1}/{lang}/...: the main sections of the plan's
     * courses that are neither passed nor listed.
     */
    private Object offered(String college, String[] args) {
        JSONObject plan = plan(college, args[0]);
        if (plan == null) {
            return student(college, args[0]) == null ? null : new JSONArray();
        }
        Set<String> taken = new HashSet<>(Arrays.asList(args[6].split(",")));
        List<JSONObject> sections = new ArrayList<>();
        for (JSONObject section : all(college)) {
            String courseNo = section.getString("courseNo");
            if (place(section, args[1], args[3], args[2]) && section.getString("mainId").isEmpty()
                    && group(plan, courseNo) != null && !taken.contains(courseNo)
                    && !passed(college, args[0], courseNo)) {
                sections.add(section);
            }
        }
        return rows(college, args[0], sections, args[7]);
    }

    /** {studentId}/{semester}/{degree}/{lang}/...: StudentPlanEntity, the hours of each group of the plan. */
    private Object planGroups(String college, String[] args) {
        JSONObject plan = plan(college, args[0]);
        JSONArray answer = new JSONArray();
        JSONArray groups = plan == null ? new JSONArray() : plan.getJSONArray("groups");
        List<JSONObject> registered = registered(college, args[0], args[1]);
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = (JSONObject) State.localized(groups.getJSONObject(i), args[3]);
            int taken = 0;
            JSONArray courses = group.getJSONArray("courses");
            for (int j = 0; j < courses.length(); j++) {
                String courseNo = courses.getJSONObject(j).getString("courseNo");
                taken += passed(college, args[0], courseNo) ? course(college, courseNo).getInt("creditHours") : 0;
            }
            int remain = Math.max(0, group.getInt("hours") - taken);
            int session = hours(college, registered, group);
            answer.put(new JSONObject().put("categoryCode", group.getInt("categoryCode"))
                    .put("categoryCodeDesc", group.getString("categoryDesc")).put("groupSeq", i + 1)
                    .put("groupType", group.getInt("groupType")).put("groupTypeDesc", group.getString("groupTypeDesc"))
                    .put("remainHrs", remain).put("planGroupTypeHrs", group.getInt("hours"))
                    .put("TokenHrs", taken).put("tokenHrs", taken).put("sumHrs", taken + session)
                    .put("sessionRemainHrs", Math.max(0, remain - session)));
        }
        return answer;
    }

    /**
     * The course's other sections of the activity (update): after {studentId}/{semester}/{gender}/{campusNo}/../..,
     * Najran {courseNo}/{edition}/{activity}/{degree}/{section}/{lang}/..., Jubail
     * {courseNo}/{edition}/{degree}/{section}/{activity}/{lang}/...
     */
    private Object courseSections(String college, String[] args) {
        boolean najran = college.equals("campus");
        String activity = args[najran ? 8 : 10];
        String section = args[najran ? 10 : 9];
        List<JSONObject> sections = new ArrayList<>();
        for (JSONObject record : all(college)) {
            if (place(record, args[1], args[3], args[2]) && record.getString("courseNo").equals(args[6])
                    && record.getString("activityCode").equals(activity)
                    && !record.getString("section").equals(section)) {
                sections.add(record);
            }
        }
        return rows(college, args[0], sections, args[11]);
    }

    /** {studentId}/{semester}/{gender}/{campusNo}/../../{courseNo}/{section}/{lang}/...: the section's activities. */
    private Object activities(String college, String[] args) {
        String mainId = null;
        List<JSONObject> sections = new ArrayList<>();
        for (JSONObject record : all(college)) {
            if (place(record, args[1], args[3], args[2]) && record.getString("courseNo").equals(args[6])) {
                if (record.getString("mainId").isEmpty() && record.getString("section").equals(args[7])) {
                    mainId = record.getString("id");
                }
                sections.add(record);
            }
        }
        List<JSONObject> linked = new ArrayList<>();
        for (JSONObject record : sections) {
            if (record.getString("mainId").equals(mainId)) {
                linked.add(record);
            }
        }
        return rows(college, args[0], linked, args[8]);
    }

    /** Najran {campus,semester,sectionId@...}/{semester}/{studentId}: the first clash and its type (1 time, 2 exam). */
    private Object overlap(String college, String[] args) {
        List<JSONObject> sections = sections(college, args[1], args[0], false);
        JSONObject[] clash = clash(sections, false);
        int type = 1;
        if (clash == null) {
            clash = clash(sections, true);
            type = 2;
        }
        return clash == null ? "" : entry(clash[0]) + "@" + entry(clash[1]) + "#" + type;
    }

    /** Najran {campus,semester,sectionId@...}: the exams of the first day with more courses than allowed, or "". */
    private Object dailyExams(String college, String[] args) {
        Map<String, Map<String, JSONObject>> days = new LinkedHashMap<>();
        for (JSONObject section : sections(college, null, args[0], false)) {
            if (!section.getString("examDate").isEmpty()) {
                days.computeIfAbsent(section.getString("examDate"), day -> new LinkedHashMap<>())
                        .putIfAbsent(section.getString("courseNo"), section);
            }
        }
        for (Map<String, JSONObject> exams : days.values()) {
            if (exams.size() > state.get("addDrop").getInt("maxDailyExams")) {
                StringBuilder answer = new StringBuilder();
                for (JSONObject section : exams.values()) {
                    answer.append(answer.length() == 0 ? "" : "@").append(entry(section)).append(',')
                            .append(section.getString("examDate")).append(',').append(section.getString("examTime"));
                }
                return answer.toString();
            }
        }
        return "";
    }

    /**
     * {courseNos,}/{studentId}/{semester}/...: the first course of the plan whose prerequisite isn't passed; Najran
     * (.../{lang}) the two courses as OverlapEntity, Jubail a message, or "".
     */
    private Object prerequisites(String college, String[] args) {
        boolean najran = college.equals("campus");
        JSONObject plan = plan(college, args[1]);
        if (plan == null) {
            return student(college, args[1]) == null ? null : najran ? new JSONArray() : "";
        }
        String lang = najran ? args[3] : null;
        for (String courseNo : args[0].split(",")) {
            JSONObject course = member(group(plan, courseNo), courseNo);
            JSONArray prerequisites = course == null ? null : course.optJSONArray("prerequisites");
            for (int i = 0; prerequisites != null && i < prerequisites.length(); i++) {
                String prerequisite = prerequisites.getString(i);
                if (!passed(college, args[1], prerequisite)) {
                    return najran ? new JSONArray().put(conflict(college, courseNo, "toRegister", lang))
                            .put(conflict(college, prerequisite, "notPassed", lang))
                            : text("prerequisite", lang, code(college, courseNo), code(college, prerequisite));
                }
            }
        }
        return najran ? new JSONArray() : "";
    }

    /** {studentId}/{semester}/{courseNo}/...[/{lang}]: "" unless a registered course needs it as a co-requisite. */
    private Object deleteValidate(String college, String[] args) {
        JSONObject plan = plan(college, args[0]);
        if (plan == null || passed(college, args[0], args[2])) {
            return student(college, args[0]) == null ? null : "";
        }
        for (JSONObject section : registered(college, args[0], args[1])) {
            JSONObject course = member(group(plan, section.getString("courseNo")), section.getString("courseNo"));
            JSONArray corequisites = course == null ? null : course.optJSONArray("corequisites");
            for (int i = 0; corequisites != null && i < corequisites.length(); i++) {
                if (corequisites.getString(i).equals(args[2])) {
                    return text("corequisite", args.length > 10 ? args[10] : null, code(college, args[2]),
                            code(college, section.getString("courseNo")));
                }
            }
        }
        return "";
    }

    /**
     * {studentId}/{semester}/../../../../../../{courseNo-edition-activity-section-sectionId-campus-operation,...}/..:
     * checks every change, then applies them (1 add, 3 delete the course, 5 put the section in place of the
     * registered one of its activity; others change nothing); "10", or the code of the first change refused.
     */
    private Object doRegistration(String college, String[] args) {
        if (student(college, args[0]) == null) {
            return null;
        }
        List<String[]> changes = new ArrayList<>();
        for (String change : args[8].split(",")) {
            String[] field = change.split("-");
            JSONObject section = state.find("sections", college, "id", field[4]);
            JSONObject registered = registration(college, args[0], args[1], field[0],
                    field[6].equals("3") ? null : field[2]);
            if (field[6].equals("1") && (section == null || registered != null)) {
                return "-1000";
            } else if (field[6].equals("5") && (section == null || registered == null)) {
                return "-1250";
            } else if (field[6].equals("3") && registered == null) {
                return "-1005";
            } else if ((field[6].equals("1") || field[6].equals("5")) && closed(section)) {
                return "-1003";
            }
            changes.add(field);
        }
        JSONArray registrations = state.list("registrations", college);
        for (String[] field : changes) {
            JSONObject old = registration(college, args[0], args[1], field[0], field[6].equals("3") ? null : field[2]);
            if (field[6].equals("5")) {
                seats(college, old.getString("sectionId"), -1);
                old.put("sectionId", field[4]);
            }
            for (; field[6].equals("3") && old != null; old = registration(college, args[0], args[1], field[0], null)) {
                seats(college, old.getString("sectionId"), -1);
                for (int i = registrations.length() - 1; i >= 0; i--) {
                    if (registrations.getJSONObject(i) == old) {
                        registrations.remove(i);
                    }
                }
            }
            if (field[6].equals("1")) {
                registrations.put(old = new JSONObject().put("studentId", args[0]).put("semester", args[1])
                        .put("sectionId", field[4]));
            }
            if (field[6].equals("1") || field[6].equals("5")) {
                seats(college, field[4], 1);
                old.put("entryDate", LocalDate.now().toString());
            }
        }
        return "10";
    }

    /** AttemptedCoursesEntity rows of both apps (Najran's with its plan group); "isClosed" "1" while seats are open. */
    private JSONArray rows(String college, String studentId, List<JSONObject> records, String lang) {
        JSONObject plan = plan(college, studentId);
        JSONArray answer = new JSONArray();
        for (JSONObject record : records) {
            JSONObject section = registration.section(college, record.getString("id"), lang);
            JSONArray times = section.getJSONArray("times");
            StringBuilder days = new StringBuilder();
            for (int i = 0; i < times.length(); i++) {
                days.append(i == 0 ? "" : ",").append(times.getJSONObject(i).getString("day"));
            }
            JSONObject first = times.length() == 0 ? new JSONObject().put("building", "").put("room", "")
                    : times.getJSONObject(0);
            JSONObject group = group(plan, section.getString("courseNo"));
            boolean activities = false;
            for (JSONObject other : all(college)) {
                activities |= other.getString("mainId").equals(section.getString("id"));
            }
            answer.put(new JSONObject().put("campusId", section.getString("campusNo"))
                    .put("courseId", section.getString("courseNo")).put("courseName", section.getString("courseName"))
                    .put("activityDesc", section.getString("activity"))
                    .put("activityCode", section.getString("activityCode"))
                    .put("courseCode", section.getString("courseCode"))
                    .put("courseEdition", section.getString("courseEdition"))
                    .put("courseSection", section.getString("section"))
                    .put("creditHours", Integer.parseInt(section.getString("creditHours")))
                    .put("buildingName", first.getString("building")).put("roomCode", first.getString("room"))
                    .put("roomDesc", first.getString("room")).put("secDays", days.toString())
                    .put("secTimes", section.getString("sectionTimes"))
                    .put("teacherName", section.getString("instructor"))
                    .put("isMain", section.getString("mainId").isEmpty() ? "1" : "0")
                    .put("isClosed", closed(record) ? "0" : "1")
                    .put("sectionSeq", section.getString("id")).put("oldSection", "").put("oldSectionSeq", "")
                    .put("examPeriod", period(section)).put("status", "").put("overlapMsg", "").put("regError", "")
                    .put("containActivity", activities).put("mainSection", section.getString("mainId"))
                    .put("categoryCodeDesc", group == null ? "" : State.localized(group.get("categoryDesc"), lang))
                    .put("groupType", group == null ? 0 : group.getInt("groupType"))
                    .put("timeTable", section.getJSONArray("timeTable")));
        }
        return answer;
    }

    /** The first two sections of different courses whose meetings (or exams) overlap, or null. */
    private static JSONObject[] clash(List<JSONObject> sections, boolean exam) {
        for (int i = 0; i < sections.size(); i++) {
            for (int j = i + 1; j < sections.size(); j++) {
                JSONObject a = sections.get(i);
                JSONObject b = sections.get(j);
                if (!a.getString("courseNo").equals(b.getString("courseNo"))
                        && (exam ? examClash(a, b) : timeClash(a, b))) {
                    return new JSONObject[] {a, b};
                }
            }
        }
        return null;
    }

    private static boolean timeClash(JSONObject a, JSONObject b) {
        JSONArray first = a.getJSONArray("times");
        JSONArray second = b.getJSONArray("times");
        for (int i = 0; i < first.length(); i++) {
            for (int j = 0; j < second.length(); j++) {
                JSONObject x = first.getJSONObject(i);
                JSONObject y = second.getJSONObject(j);
                if (x.getString("dayCode").equals(y.getString("dayCode"))
                        && overlaps(x.getString("from"), x.getString("to"), y.getString("from"), y.getString("to"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean examClash(JSONObject a, JSONObject b) {
        String[] x = a.getString("examTime").split("-");
        String[] y = b.getString("examTime").split("-");
        return !a.getString("examDate").isEmpty() && a.getString("examDate").equals(b.getString("examDate"))
                && overlaps(x[0], x[1], y[0], y[1]);
    }

    /** Whether two periods of "HH:MM" overlap. */
    private static boolean overlaps(String from1, String to1, String from2, String to2) {
        return from1.compareTo(to2) < 0 && from2.compareTo(to1) < 0;
    }

    /**
     * The sections of a stream: Najran's "campus,semester,sectionId@..."; Jubail's times
     * "'courseNo_edition_activity_section_campus',..." of the semester, or exams "courseNo_period,..." (records of
     * the period's date and time; courses without an exam left out).
     */
    private List<JSONObject> sections(String college, String semester, String stream, boolean exams) {
        boolean najran = college.equals("campus");
        List<JSONObject> sections = new ArrayList<>();
        for (String entry : stream.split(najran ? "@" : ",")) {
            String[] field = najran ? entry.split(",") : entry.replace("'", "").split("_", exams ? 2 : 5);
            if (najran) {
                JSONObject section = state.find("sections", college, "id", field[field.length - 1]);
                if (section != null) {
                    sections.add(section);
                }
            } else if (exams && field.length == 2 && field[1].contains("T")) {
                sections.add(new JSONObject().put("courseNo", field[0]).put("period", field[1])
                        .put("examDate", field[1].split("T")[0]).put("examTime", field[1].split("T")[1]));
            }
            for (JSONObject record : najran || exams ? new ArrayList<JSONObject>() : all(college)) {
                if (field.length == 5 && record.getString("semester").equals(semester)
                        && record.getString("courseNo").equals(field[0])
                        && record.getString("courseEdition").equals(field[1])
                        && record.getString("activityCode").equals(field[2])
                        && record.getString("section").equals(field[3])
                        && record.getString("campusNo").equals(field[4])) {
                    sections.add(record);
                }
            }
        }
        return sections;
    }

    /** Jubail's clash answer: "courseNo_edition_activity_section" or "courseNo_period" of each, joined by "@". */
    private static String answer(JSONObject[] clash) {
        StringBuilder answer = new StringBuilder();
        for (int i = 0; clash != null && i < 2; i++) {
            JSONObject section = clash[i];
            answer.append(i == 0 ? "" : "@").append(section.getString("courseNo")).append('_')
                    .append(section.has("period") ? section.getString("period") : section.getString("courseEdition")
                            + "_" + section.getString("activityCode") + "_" + section.getString("section"));
        }
        return answer.toString();
    }

    /** Najran's "campus,semester,sectionId". */
    private static String entry(JSONObject section) {
        return section.getString("campusNo") + "," + section.getString("semester") + "," + section.getString("id");
    }

    /** The exam as one token: "1441-08-20T08:00-10:00"; "" without one. */
    private static String period(JSONObject section) {
        return section.getString("examDate").isEmpty() ? ""
                : section.getString("examDate").replace('/', '-') + "T" + section.getString("examTime");
    }

    private static boolean place(JSONObject section, String semester, String campusNo, String gender) {
        return section.getString("semester").equals(semester) && section.getString("campusNo").equals(campusNo)
                && section.getString("gender").equals(gender);
    }

    private static boolean closed(JSONObject section) {
        return section.getBoolean("closed") || section.getInt("registered") >= section.getInt("capacity");
    }

    private void seats(String college, String sectionId, int change) {
        JSONObject section = state.find("sections", college, "id", sectionId);
        section.put("registered", section.getInt("registered") + change);
    }

    /** The student's registered sections of the semester. */
    private List<JSONObject> registered(String college, String studentId, String semester) {
        List<JSONObject> sections = new ArrayList<>();
        JSONArray registrations = state.list("registrations", college);
        for (int i = 0; i < registrations.length(); i++) {
            JSONObject record = registrations.getJSONObject(i);
            if (record.getString("studentId").equals(studentId) && record.getString("semester").equals(semester)) {
                sections.add(state.find("sections", college, "id", record.getString("sectionId")));
            }
        }
        return sections;
    }

    /** The student's registration of the course in the semester (of the activity, unless null), or null. */
    private JSONObject registration(String college, String studentId, String semester, String courseNo,
            String activity) {
        JSONArray registrations = state.list("registrations", college);
        for (int i = 0; i < registrations.length(); i++) {
            JSONObject record = registrations.getJSONObject(i);
            JSONObject section = state.find("sections", college, "id", record.getString("sectionId"));
            if (record.getString("studentId").equals(studentId) && record.getString("semester").equals(semester)
                    && section.getString("courseNo").equals(courseNo)
                    && (activity == null || section.getString("activityCode").equals(activity))) {
                return record;
            }
        }
        return null;
    }

    /** The credit hours of the main sections, of the plan's group unless null. */
    private int hours(String college, List<JSONObject> sections, JSONObject group) {
        int hours = 0;
        for (JSONObject section : sections) {
            String courseNo = section.getString("courseNo");
            if (section.getString("mainId").isEmpty() && (group == null || member(group, courseNo) != null)) {
                hours += course(college, courseNo).getInt("creditHours");
            }
        }
        return hours;
    }

    /** Whether one of the student's grades of the course reaches the passing points. */
    private boolean passed(String college, String studentId, String courseNo) {
        JSONArray grades = state.list("grades", college);
        for (int i = 0; i < grades.length(); i++) {
            JSONObject grade = grades.getJSONObject(i);
            if (grade.getString("studentId").equals(studentId) && grade.getString("courseNo").equals(courseNo)
                    && state.get("gradePoints").optDouble(grade.getString("grade"), 0)
                    >= state.get("addDrop").getDouble("passPoints")) {
                return true;
            }
        }
        return false;
    }

    /** Najran's OverlapEntity of a course: its name and code, and the status text. */
    private JSONObject conflict(String college, String courseNo, String status, String lang) {
        return new JSONObject().put("courseName", State.localized(course(college, courseNo).get("courseName"), lang))
                .put("sectionSeq", code(college, courseNo)).put("status", text(status, lang, "", ""))
                .put("prerequisiteType", 1);
    }

    /** The plan of the student's major, or null. */
    private JSONObject plan(String college, String studentId) {
        JSONObject student = student(college, studentId);
        return student == null ? null
                : state.find("registrationPlans", college, "majorId", student.getString("majorId"));
    }

    /** The plan's group that holds the course, or null. */
    private static JSONObject group(JSONObject plan, String courseNo) {
        JSONArray groups = plan == null ? new JSONArray() : plan.getJSONArray("groups");
        for (int i = 0; i < groups.length(); i++) {
            if (member(groups.getJSONObject(i), courseNo) != null) {
                return groups.getJSONObject(i);
            }
        }
        return null;
    }

    /** The group's entry of the course (its prerequisites and co-requisites), or null. */
    private static JSONObject member(JSONObject group, String courseNo) {
        JSONArray courses = group == null ? new JSONArray() : group.getJSONArray("courses");
        for (int i = 0; i < courses.length(); i++) {
            if (courses.getJSONObject(i).getString("courseNo").equals(courseNo)) {
                return courses.getJSONObject(i);
            }
        }
        return null;
    }

    private List<JSONObject> all(String college) {
        List<JSONObject> sections = new ArrayList<>();
        JSONArray records = state.list("sections", college);
        for (int i = 0; i < records.length(); i++) {
            sections.add(records.getJSONObject(i));
        }
        return sections;
    }

    private JSONObject course(String college, String courseNo) {
        return state.find("courses", college, "courseNo", courseNo);
    }

    private String code(String college, String courseNo) {
        return course(college, courseNo).getString("courseCode");
    }

    private JSONObject student(String college, String studentId) {
        return state.find("students", college, "username", studentId);
    }

    /** A text of "addDrop" in the language (Arabic without one), with its two values. */
    private String text(String name, String lang, String first, String second) {
        return String.format((String) State.localized(state.get("addDrop").getJSONObject("texts").get(name), lang),
                first, second);
    }
}
