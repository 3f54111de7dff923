// Part of the university server's stand-in: the Jubail instructor's services.
package university.stub;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Data: "instructors" by college; the "sections" an instructor teaches ("instructorId") and the "registrations"
 * in each; "markPeriods" by college (the semester whose marks a degree's courses take now, and those courses);
 * "instructorTexts"; and "students" and "courses".
 */
final class InstructorRoutes {

    private final State state;
    private final RegistrationRoutes registration;

    InstructorRoutes(State state) {
        this.state = state;
        registration = new RegistrationRoutes(state);
    }

    void register(Router router) {
        router.add("instInfo/getInfo", this::info);
        router.add("instructorSchedule/instructorSchedule", this::schedule);
        router.add("sections/lists", (college, args) -> sections(college, args, false));
        router.add("sections/marks", (college, args) -> sections(college, args, true));
        router.add("lists/students", this::students);
        router.add("insertConfirmMarks/checkMarksPeriod", this::marksPeriod);
    }

    /** {userId}/{langId}: InstructorInfoEntity. */
    private Object info(String college, String[] args) {
        JSONObject record = instructor(college, args[0]);
        if (record == null) {
            return null;
        }
        JSONObject person = (JSONObject) State.localized(record, args[1]);
        return new JSONObject().put("staffNameAr", person.getString("actorName"))
                .put("staffNameEn", person.getString("actorNameEn"))
                .put("staffNo", person.getString("empId"))
                .put("gender", person.getString("genderDes"))
                .put("email", person.getString("email"))
                .put("dept", person.getString("deptName"))
                .put("faculty", person.getString("facultyName"))
                .put("rank", person.getString("rank"))
                .put("nationality", person.getString("nationality"))
                .put("mobile", person.getString("mobile"));
    }

    /** {instructorNo}/{semester}/{langId}: InstructorScheduleEntity, each section taught in the semester. */
    private Object schedule(String college, String[] args) {
        if (instructor(college, args[0]) == null) {
            return null;
        }
        JSONArray answer = new JSONArray();
        for (JSONObject section : taught(college, args[0], args[1], args[2])) {
            answer.put(new JSONObject().put("courseCode", section.getString("courseCode"))
                    .put("courseName", section.getString("courseName"))
                    .put("courseSection", section.getString("section"))
                    .put("activity", section.getString("activityCode"))
                    .put("activityDesc", section.getString("activity"))
                    .put("campus", section.getString("campusName"))
                    .put("time", section.getString("sectionTimes"))
                    .put("sectionSeq", section.getString("id"))
                    .put("showActivity", !section.getString("mainId").isEmpty())
                    .put("crdHrs", section.getString("creditHours"))
                    .put("timeTable", section.getJSONArray("timeTable")));
        }
        return answer;
    }

    /** {instructorNo}/{currentSemester}/{langId}: SectionsListEntity; for marks, the main sections alone. */
    private Object sections(String college, String[] args, boolean marks) {
        JSONObject person = instructor(college, args[0]);
        if (person == null) {
            return null;
        }
        person = (JSONObject) State.localized(person, args[2]);
        JSONArray answer = new JSONArray();
        for (JSONObject section : taught(college, args[0], args[1], args[2])) {
            if (!marks || section.getString("mainId").isEmpty()) {
                answer.put(new JSONObject().put("campusNo", section.getString("campusNo"))
                        .put("degreeCode", person.getString("degreeCode"))
                        .put("courseNo", section.getString("courseNo"))
                        .put("courseEdition", section.getString("courseEdition"))
                        .put("activityCode", section.getString("activityCode"))
                        .put("section", section.getString("section"))
                        .put("courseCode", section.getString("courseCode"))
                        .put("courseName", section.getString("courseName"))
                        .put("degreeDesc", person.getString("degreeCodeDesc"))
                        .put("campusName", section.getString("campusName"))
                        .put("activityDesc", section.getString("activity"))
                        .put("sectionSeq", section.getString("id"))
                        .put("checkType", marks ? "marks" : "lists")
                        .put("courseFacId", person.getString("facultyId"))
                        .put("courseDeptId", person.getString("deptId"))
                        .put("sectionKey", section.getString("semester") + "-" + section.getString("id")));
            }
        }
        return answer;
    }

    /** {semester}/{courseNo}/{courseEdition}/{activityCode}/{section}/{campusNo}/{langId}: StudentListEntity. */
    private Object students(String college, String[] args) {
        String[] fields = {"semester", "courseNo", "courseEdition", "activityCode", "section", "campusNo"};
        JSONArray sections = state.list("sections", college);
        JSONArray answer = new JSONArray();
        for (int i = 0; i < sections.length(); i++) {
            boolean same = true;
            for (int j = 0; j < fields.length; j++) {
                same &= sections.getJSONObject(i).getString(fields[j]).equals(args[j]);
            }
            if (same) {
                JSONArray registrations = state.list("registrations", college);
                for (int k = 0; k < registrations.length(); k++) {
                    JSONObject registration = registrations.getJSONObject(k);
                    if (registration.getString("sectionId").equals(sections.getJSONObject(i).getString("id"))
                            && registration.getString("semester").equals(args[0])) {
                        answer.put(student(college, registration.getString("studentId"), answer.length() + 1, args[6]));
                    }
                }
            }
        }
        return answer;
    }

    private JSONObject student(String college, String studentId, int seqNo, String lang) {
        JSONObject student = (JSONObject) State.localized(state.find("students", college, "username", studentId), lang);
        String status = (String) State.localized(state.get("instructorTexts").get("registered"), lang);
        return new JSONObject().put("seqNo", String.valueOf(seqNo))
                .put("studentId", studentId)
                .put("studentName", student.getString("2".equals(lang) ? "actorNameEn" : "actorName"))
                .put("studentIndex", String.valueOf(seqNo))
                .put("crsStatus", "1")
                .put("crsStatusTxt", status)
                .put("studentFac", student.getString("facultyName"))
                .put("marks", "")
                .put("totalMark", "")
                .put("oldCrsStatus", "1");
    }

    /** {degreeCode}/{courseNo}: the semester whose marks the course takes now, or "" out of the marking period. */
    private Object marksPeriod(String college, String[] args) {
        JSONArray periods = state.list("markPeriods", college);
        for (int i = 0; i < periods.length(); i++) {
            JSONObject period = periods.getJSONObject(i);
            JSONArray courses = period.getJSONArray("courseNos");
            for (int j = 0; j < courses.length(); j++) {
                if (period.getString("degreeCode").equals(args[0]) && courses.getString(j).equals(args[1])) {
                    return period.getString("semester");
                }
            }
        }
        return "";
    }

    /** The instructor's sections of the semester, in the language, as RegistrationRoutes shows a section. */
    private List<JSONObject> taught(String college, String instructorId, String semester, String lang) {
        JSONArray sections = state.list("sections", college);
        List<JSONObject> taught = new ArrayList<>();
        for (int i = 0; i < sections.length(); i++) {
            JSONObject section = sections.getJSONObject(i);
            if (section.getString("instructorId").equals(instructorId) && section.getString("semester").equals(semester)) {
                taught.add(registration.section(college, section.getString("id"), lang));
            }
        }
        return taught;
    }

    private JSONObject instructor(String college, String id) {
        return state.find("instructors", college, "username", id);
    }
}
