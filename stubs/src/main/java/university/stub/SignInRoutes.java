// Part of the university server's stand-in: the sign-in chain of both apps (stdInfo/*, instructorInfo/*).
package university.stub;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Data: "students" and "instructors" by college (each person's own fields, found by "username", which is
 * also the user id), laid over "personDefaults", the college's "colleges" and "semesters" entries;
 * "services"; "grades" by college with "courses" and "gradePoints" for the gpa; "messages".
 */
final class SignInRoutes {

    private static final String STUDENTS = "students";
    private static final String INSTRUCTORS = "instructors";

    private final State state;

    SignInRoutes(State state) {
        this.state = state;
    }

    void register(Router router) {
        router.add("stdInfo/authenticate", this::authenticate);
        router.add("stdInfo/services", this::studentServices);
        router.add("stdInfo/studentDetails", (college, args) -> details(STUDENTS, college, args));
        router.add("stdInfo/semesters", this::semesters);
        router.add("stdInfo/gpa", (college, args) ->
                state.find(STUDENTS, college, "username", args[0]) == null ? null : gpa(college, args[0], args[1]));
        router.add("instructorInfo/instructorDetails", (college, args) -> details(INSTRUCTORS, college, args));
        router.add("instructorInfo/semesters", this::semesters);
        router.add("instructorInfo/services", this::instructorServices);
    }

    /** {username}/{password}/{langId}/...: LoginEntity; checks it with the college's students, then instructors. */
    private Object authenticate(String college, String[] args) {
        JSONObject person = profile(STUDENTS, college, args[0]);
        if (person == null) {
            person = profile(INSTRUCTORS, college, args[0]);
        }
        boolean valid = person != null && person.getString("password").equals(args[1]);
        return new JSONObject()
                .put("status", valid)
                .put("msg", valid ? "" : state.message("wrongLogin", args[2]))
                .put("userId", valid ? person.getString("username") : "")
                .put("actorType", valid ? person.getString("actorType") : "")
                .put("latestVersion", state.get("colleges").getJSONObject(college).getString("latestVersion"));
    }

    /** {username}/{langId}: StudentDetailsEntity or InstructorEntity, in the language asked. */
    private Object details(String area, String college, String[] args) {
        JSONObject person = profile(area, college, args[0]);
        if (person == null) {
            return null;
        }
        person.put("langId", Integer.parseInt(args[1]));
        if (area.equals(STUDENTS)) {
            person.put("studentGPA", gpa(college, args[0], person.getString("currentSemester")));
        }
        return State.localized(person, args[1]);
    }

    /** {degreeCode}/{studyCode}/{langId}: entity.login.SemesterEntity, the college's semesters. */
    private Object semesters(String college, String[] args) {
        return State.localized(state.get("semesters").getJSONObject(college), args[2]);
    }

    /** {statusCode}: every student service, enabled ("1") where its statuses hold the student's status. */
    private Object studentServices(String college, String[] args) {
        JSONArray services = state.get("services").getJSONArray("student");
        JSONArray answer = new JSONArray();
        for (int i = 0; i < services.length(); i++) {
            JSONArray statuses = services.getJSONObject(i).getJSONArray("statuses");
            boolean enabled = false;
            for (int j = 0; j < statuses.length(); j++) {
                enabled |= statuses.getString(j).equals(args[0]);
            }
            answer.put(new JSONObject().put("serviceId", services.getJSONObject(i).getString("serviceId"))
                    .put("enabled", enabled ? "1" : "0"));
        }
        return answer;
    }

    /** The instructor's services, all enabled. */
    private Object instructorServices(String college, String[] args) {
        JSONArray services = state.get("services").getJSONArray("instructor");
        JSONArray answer = new JSONArray();
        for (int i = 0; i < services.length(); i++) {
            answer.put(new JSONObject().put("serviceId", services.getString(i)).put("enabled", "1"));
        }
        return answer;
    }

    /** The cumulative gpa up to the semester, as text. */
    private String gpa(String college, String studentId, String semester) {
        return gpa(graded(state, college, studentId, "", semester));
    }

    /**
     * The graded credit hours and their points (points times credit hours) of the student's grades from one
     * semester to another; W and such skipped.
     */
    static double[] graded(State state, String college, String studentId, String from, String to) {
        JSONObject points = state.get("gradePoints");
        JSONArray grades = state.list("grades", college);
        double hours = 0;
        double total = 0;
        for (int i = 0; i < grades.length(); i++) {
            JSONObject grade = grades.getJSONObject(i);
            String semester = grade.getString("semester");
            if (grade.getString("studentId").equals(studentId) && semester.compareTo(from) >= 0
                    && semester.compareTo(to) <= 0 && points.has(grade.getString("grade"))) {
                double credit = state.find("courses", college, "courseNo", grade.getString("courseNo"))
                        .getDouble("creditHours");
                hours += credit;
                total += credit * points.getDouble(grade.getString("grade"));
            }
        }
        return new double[] {hours, total};
    }

    /** The gpa of graded hours and points, as text: the points over the hours. */
    static String gpa(double[] graded) {
        return String.format(Locale.ROOT, "%.2f", graded[0] == 0 ? 0 : graded[1] / graded[0]);
    }

    /** A new object: personDefaults, the college's "colleges" and "semesters" entries, then the record; or null. */
    private JSONObject profile(String area, String college, String username) {
        JSONObject record = state.find(area, college, "username", username);
        if (record == null) {
            return null;
        }
        JSONObject profile = new JSONObject();
        JSONObject[] layers = {state.get("personDefaults"), state.get("colleges").getJSONObject(college),
                state.get("semesters").getJSONObject(college), record};
        for (JSONObject layer : layers) {
            for (Iterator<String> keys = layer.keys(); keys.hasNext(); ) {
                String key = keys.next();
                profile.put(key, layer.get(key));
            }
        }
        return profile;
    }
}
