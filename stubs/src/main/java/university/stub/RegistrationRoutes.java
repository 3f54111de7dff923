// Part of the university server's stand-in: the schedule, offered courses and course results of both apps.
package university.stub;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Data: "sections" and "registrations" by college (the sections offered per semester and who is registered
 * in which); "halts" by college (a halted student and the reason); "crfDates" by college (a student's course
 * registration form of a semester, due until confirmed); "registrationTexts"; and "courses", "grades",
 * "gradePoints", "semesters" and "students".
 */
final class RegistrationRoutes {

    private final State state;

    RegistrationRoutes(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("schedule/studentSemesters", this::semesters);
        router.add("schedule/checkHaltedSchedule", this::halted);
        router.add("schedule/checkCRFDate", this::checkCrf);
        router.add("schedule/updateCRFDate", this::updateCrf);
        router.add("schedule/studentSchedule", this::schedule);
        router.add("offeredCourses/getOfferedCourses", this::offered);
        router.add("coursesResults/getCoursesResults", this::results);
        router.add("coursesResults/getStudentGPA", (college, args) -> student(college, args[0]) == null ? null
                : new JSONObject().put("semesterGPA", gpa(college, args[0], args[1], true))
                        .put("cumGPA", gpa(college, args[0], args[1], false)));
    }

    /** {studentId}/{lang}: the current semester, and the registration semester where it differs. */
    private Object semesters(String college, String[] args) {
        if (student(college, args[0]) == null) {
            return null;
        }
        JSONObject semesters = (JSONObject) State.localized(state.get("semesters").getJSONObject(college), args[1]);
        JSONArray answer = new JSONArray();
        for (String key : new String[] {"currentSemester", "regSemester"}) {
            String value = semesters.getString(key);
            if (answer.length() == 0 || !answer.getJSONObject(0).getString("itemValue").equals(value)) {
                answer.put(new JSONObject().put("itemValue", value)
                        .put("itemDesc", semesters.getString(key + "Desc")));
            }
        }
        return answer;
    }

    /** {studentId}/{lang}: the reason the student is halted, or "". */
    Object halted(String college, String[] args) {
        JSONObject halt = state.find("halts", college, "studentId", args[0]);
        return halt == null ? "" : State.localized(halt.get("reason"), args[1]);
    }

    /** {studentId}/{degreeCode}/{currentSemester}/.../{lang}: the question when the form is due, or "". */
    Object checkCrf(String college, String[] args) {
        JSONObject crf = crf(college, args[0], args[2]);
        return crf == null || crf.getBoolean("confirmed") ? "" : text("crfDue", args[args.length - 1]);
    }

    /** {studentId}/{currentSemester}: confirms the form; "true". */
    Object updateCrf(String college, String[] args) {
        if (student(college, args[0]) == null) {
            return null;
        }
        JSONObject crf = crf(college, args[0], args[1]);
        if (crf != null) {
            crf.put("confirmed", true);
        }
        return "true";
    }

    /** Najran {studentId}/{semester}/{studyCode}/{lang}/..., Jubail {studentId}/{semester}/{lang}: SchaduleEntity. */
    private Object schedule(String college, String[] args) {
        JSONObject student = student(college, args[0]);
        if (student == null) {
            return null;
        }
        String lang = args[args.length == 3 ? 2 : 3];
        JSONArray registrations = state.list("registrations", college);
        JSONArray answer = new JSONArray();
        for (int i = 0; i < registrations.length(); i++) {
            JSONObject registration = registrations.getJSONObject(i);
            if (registration.getString("studentId").equals(args[0])
                    && registration.getString("semester").equals(args[1])) {
                JSONObject section = section(college, registration.getString("sectionId"), lang);
                answer.put(common(section)
                        .put("courseNo", section.getString("courseNo"))
                        .put("crdHrs", section.getString("creditHours"))
                        .put("activityDesc", section.getString("activity"))
                        .put("activityCode", section.getString("activityCode"))
                        .put("instructor", section.getString("instructor"))
                        .put("campusNo", section.getString("campusNo"))
                        .put("degreeCode", student.getString("degreeCode"))
                        .put("loadHrs", String.valueOf(section.getInt("loadHrs")))
                        .put("time", section.getString("sectionTimes"))
                        .put("tableIndex", String.valueOf(answer.length() + 1))
                        .put("entryDate", registration.getString("entryDate"))
                        .put("groupTypeDesc", ""));
            }
        }
        return answer;
    }

    /** {studentId}/{degreeCode}/{regSemester}/{facultyId}/{campusNo}/{gender}/.../{lang}: OfferedCoursesEntity. */
    private Object offered(String college, String[] args) {
        if (student(college, args[0]) == null) {
            return null;
        }
        String lang = args[10];
        JSONArray sections = state.list("sections", college);
        JSONArray answer = new JSONArray();
        for (int i = 0; i < sections.length(); i++) {
            JSONObject record = sections.getJSONObject(i);
            if (record.getString("semester").equals(args[2]) && record.getString("campusNo").equals(args[4])
                    && record.getString("gender").equals(args[5])) {
                JSONObject section = section(college, record.getString("id"), lang);
                boolean closed = record.getBoolean("closed")
                        || record.getInt("registered") >= record.getInt("capacity");
                JSONArray times = section.getJSONArray("times");
                answer.put(common(section)
                        .put("courseNumber", section.getString("courseNo"))
                        .put("creditHours", section.getString("creditHours"))
                        .put("activity", section.getString("activity"))
                        .put("buildingName", times.length() == 0 ? "" : times.getJSONObject(0).getString("building"))
                        .put("instructor", section.getString("instructor"))
                        .put("studyCode", "")
                        .put("isClosed", text(closed ? "closed" : "open", lang))
                        .put("detials", record.getInt("registered") + "/" + record.getInt("capacity"))
                        .put("degree", args[1])
                        .put("statusColor", closed ? "red" : "white")
                        .put("sectionTimes", section.getString("sectionTimes"))
                        .put("examPeriod", (section.getString("examDate") + " " + section.getString("examTime")).trim()));
            }
        }
        return answer;
    }

    /** Najran {studentId}/{semester}/{studyCode}/{lang}, Jubail {studentId}/{semester}/{lang}: the grades. */
    private Object results(String college, String[] args) {
        if (student(college, args[0]) == null) {
            return null;
        }
        String lang = args[args.length - 1];
        JSONArray grades = state.list("grades", college);
        JSONArray answer = new JSONArray();
        for (int i = 0; i < grades.length(); i++) {
            JSONObject grade = grades.getJSONObject(i);
            if (grade.getString("studentId").equals(args[0]) && grade.getString("semester").equals(args[1])) {
                JSONObject course = course(college, grade.getString("courseNo"), lang);
                answer.put(new JSONObject().put("courseNo", course.getString("courseNo"))
                        .put("courseCode", course.getString("courseCode"))
                        .put("courseName", course.getString("courseName"))
                        .put("activityDesc", "")
                        .put("creditHours", String.valueOf(course.getInt("creditHours")))
                        .put("gradeDesc", grade.getString("grade")));
            }
        }
        return answer;
    }

    /** The gpa of the semester alone or up to it, as text: points times credit hours over the hours; "" with none. */
    private String gpa(String college, String studentId, String semester, boolean semesterOnly) {
        JSONObject points = state.get("gradePoints");
        JSONArray grades = state.list("grades", college);
        double hours = 0;
        double total = 0;
        for (int i = 0; i < grades.length(); i++) {
            JSONObject grade = grades.getJSONObject(i);
            int order = grade.getString("semester").compareTo(semester);
            if (grade.getString("studentId").equals(studentId) && (semesterOnly ? order == 0 : order <= 0)
                    && points.has(grade.getString("grade"))) {
                double credit = state.find("courses", college, "courseNo", grade.getString("courseNo"))
                        .getDouble("creditHours");
                hours += credit;
                total += credit * points.getDouble(grade.getString("grade"));
            }
        }
        return hours == 0 ? "" : String.format(Locale.ROOT, "%.2f", total / hours);
    }

    /** The keys that a schedule row and an offered row share. */
    private JSONObject common(JSONObject section) {
        return new JSONObject().put("courseCode", section.getString("courseCode"))
                .put("courseEdition", section.getString("courseEdition"))
                .put("section", section.getString("section"))
                .put("courseName", section.getString("courseName"))
                .put("campusName", section.getString("campusName"))
                .put("gender", section.getString("gender"))
                .put("sectionSeq", section.getString("id"))
                .put("isMain", section.getString("mainId").isEmpty() ? "1" : "0")
                .put("showActivity", !section.getString("mainId").isEmpty())
                .put("timeTable", section.getJSONArray("timeTable"));
    }

    /**
     * The section in the language, with its course's code and name, its credit hours (a lab's are the lecture's:
     * "0"), its weekly hours ("loadHrs"), its meetings as text ("sectionTimes") and as "timeTable" rows.
     */
    JSONObject section(String college, String id, String lang) {
        JSONObject section = (JSONObject) State.localized(state.find("sections", college, "id", id), lang);
        JSONObject course = course(college, section.getString("courseNo"), lang);
        String credit = section.getString("mainId").isEmpty() ? String.valueOf(course.getInt("creditHours")) : "0";
        section.put("courseCode", course.getString("courseCode")).put("courseName", course.getString("courseName"))
                .put("creditHours", credit);
        JSONArray times = section.getJSONArray("times");
        JSONArray timeTable = new JSONArray();
        StringBuilder text = new StringBuilder();
        int minutes = 0;
        for (int i = 0; i < times.length(); i++) {
            JSONObject time = times.getJSONObject(i);
            String period = time.getString("from") + "-" + time.getString("to");
            timeTable.put(new JSONObject().put("day", time.getString("day")).put("time", period)
                    .put("room", time.getString("room")));
            text.append(i == 0 ? "" : ", ").append(time.getString("day")).append(' ').append(period);
            minutes += minutes(time.getString("to")) - minutes(time.getString("from")) + 10;
        }
        return section.put("timeTable", timeTable).put("sectionTimes", text.toString()).put("loadHrs", minutes / 60);
    }

    private static int minutes(String time) {
        return Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3));
    }

    private JSONObject course(String college, String courseNo, String lang) {
        return (JSONObject) State.localized(state.find("courses", college, "courseNo", courseNo), lang);
    }

    private JSONObject student(String college, String studentId) {
        return state.find("students", college, "username", studentId);
    }

    private JSONObject crf(String college, String studentId, String semester) {
        JSONArray records = state.list("crfDates", college);
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.getJSONObject(i);
            if (record.getString("studentId").equals(studentId) && record.getString("semester").equals(semester)) {
                return record;
            }
        }
        return null;
    }

    private String text(String name, String lang) {
        return (String) State.localized(state.get("registrationTexts").get(name), lang);
    }
}
