/*
 * Turns registration calls into authenticated HTTP requests and hands their results back through
 * ApiHandlerListener callbacks. Each public method builds a URL with ApiPaths, wraps it in a
 * JsonArrayAuthRequest, JsonObjectAuthRequest or StringAuthRequest, and adds it to the Volley
 * queue held by NetworkSingleton. Array bodies are parsed one element at a time into entity
 * objects, and a parse failure goes to onFail instead of onSuccess. Network errors go through one
 * shared error listener that turns the VolleyError into a message. The static mContext is shared
 * by all of this: getInstance must run before any request, because queuing, error messages and the
 * session lookups in student() all read it.
 */
package com.ats.android.jubail.student.app.util.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.StudentDetailsEntity;
import com.ats.android.jubail.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.jubail.student.app.entity.registration.offered.OfferedCoursesEntity;
import com.ats.android.jubail.student.app.entity.registration.result.CoursesResultsEntity;
import com.ats.android.jubail.student.app.entity.registration.schadule.SchadualSemesterEntity;
import com.ats.android.jubail.student.app.entity.registration.schadule.SchaduleEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that sends the registration requests: schedule, offered courses, results and GPA, and
 * add and drop. Each method queues one request; its listener gets the parsed list, the JSON object
 * or the raw text of a String request.
 */
public class ApiRegistrationHandler {

    /**
     * Created lazily on the first getInstance call and then reused for the life of the process.
     */
    private static ApiRegistrationHandler registrationHandler;
    /**
     * Static, so every request reads whichever context the most recent getInstance call stored.
     * Error callbacks read it when they fire, not when the request was made, so a late error uses
     * the newest context.
     */
    private static Context mContext;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private ApiRegistrationHandler() {
    }

    /**
     * Returns the one instance; every call replaces the context that later requests and errors use.
     */
    public static synchronized ApiRegistrationHandler getInstance(Context context) {
        // The method is synchronized, so two threads calling at once cannot both see null and
        // create two instances.
        if (registrationHandler == null) {
            registrationHandler = new ApiRegistrationHandler();
        }
        mContext = context;
        return registrationHandler;
    }

    /**
     * Gets the semesters for which the student has a schedule. The callback gets one
     * SchadualSemesterEntity per array element. An empty array gives an empty list to onSuccess,
     * not a call to onFail.
     */
    public void getSchadualSemester(String studentNo, String langId, final ApiHandlerListener<List<SchadualSemesterEntity>> responseListener) {
        String url = ApiPaths.getSchadualSemesters(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                // Logs the whole response body at info level before parsing, so the raw payload
                // can be seen even when parsing then fails.
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<SchadualSemesterEntity> list = new ArrayList<>();
                    // Keeps the server's order. For example, an array of three objects gives a
                    // list of three entities at indexes 0, 1 and 2.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // The value returned by getProperties is what goes into the list, so that
                        // method must return the filled entity.
                        list.add(new SchadualSemesterEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                }
            }
        }, errorListener(responseListener));
        // Nothing is sent until the request is added to the queue. The callbacks above run later,
        // when the response or error arrives.
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Returns the server's raw text unchanged, so the caller decides what the body means.
     */
    public void checkHaltedSchedule(String studentNo, String langId, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.checkHaltedSchedule(studentNo, langId), responseListener);
    }

    /**
     * Every argument goes straight into the URL in the same order. The reply is raw text for the
     * caller to read.
     */
    public void checkCRFDateSchadule(String studentNo, String degreeCode, String currentSemester, String facultyId, String campusNo, String gender, String langId, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.checkCRFDateSchadule(studentNo, degreeCode, currentSemester, facultyId, campusNo, gender, langId), responseListener);
    }

    /**
     * Same raw-text path as the check above, with only the student and the semester in the URL.
     */
    public void updateCRFDateSchadule(String studentNo, String currentSemester, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.updateCRFDateSchadule(studentNo, currentSemester), responseListener);
    }

    /**
     * Loads the class schedule for one semester as SchaduleEntity objects, using the same
     * parse-or-fail steps as getSchadualSemester.
     */
    public void studentSchedule(String studentNo, String semester, String langId, final ApiHandlerListener<List<SchaduleEntity>> responseListener) {
        String url = ApiPaths.studentSchedule(studentNo, semester, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<SchaduleEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new SchaduleEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                }
            }
        }, errorListener(responseListener));
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The eleven arguments are passed to ApiPaths in the order they are declared. The result is a
     * list of OfferedCoursesEntity, which is empty when the server sends an empty array.
     */
    public void getOfferedCourses(String studentNo, String degreeCode, String semester, String facultyId, String campusNo, String gender, String majorId, String planType, String planEdition, String deptId, String langId, final ApiHandlerListener<List<OfferedCoursesEntity>> responseListener) {
        String url = ApiPaths.getOfferedCourses(studentNo, degreeCode, semester, facultyId, campusNo, gender, majorId, planType,
                planEdition, deptId, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<OfferedCoursesEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new OfferedCoursesEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                }
            }
        }, errorListener(responseListener));
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Course results for one semester, parsed into CoursesResultsEntity objects. A non-object
     * element ends in onFail, not in a partial list.
     */
    public void getCoursesResults(String studentNo, String semester, String langId, final ApiHandlerListener<List<CoursesResultsEntity>> responseListener) {
        String url = ApiPaths.getCoursesResults(studentNo, semester, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<CoursesResultsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new CoursesResultsEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                }
            }
        }, errorListener(responseListener));
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The server answers with a single object, so there is no loop and no JSONException path. The
     * JSONObject is handed to the listener as received, and the caller reads its fields.
     */
    public void getStudentGPA(String studentNo, String semester, final ApiHandlerListener<JSONObject> responseListener) {
        String url = ApiPaths.getStudentGPA(studentNo, semester);
        JsonObjectAuthRequest req = new JsonObjectAuthRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.i("RESPONSE", jsonObject.toString());
                responseListener.onSuccess(jsonObject);
            }
        }, errorListener(responseListener));
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Raw text again, here keyed by the registration semester instead of the current one.
     */
    public void checkCRFDateRegistration(String studentNo, String regSemester, String langId, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.checkCRFDateRegistration(studentNo, regSemester, langId), responseListener);
    }

    /**
     * Updates through the same raw-text path and passes no language id.
     */
    public void updateCRFDateRegistration(String studentNo, String regSemester, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.updateCRFDateRegistration(studentNo, regSemester), responseListener);
    }

    /**
     * The third segment of ApiPaths.validateStudent is the gender; the status code has none.
     */
    public void validateStudent(String studentNo, String regSemester, String statusCode, String degreeCode, String langId, final ApiHandlerListener<String> responseListener) {
        // student() reads the session at call time, so the gender in the URL is whatever the
        // session holds now, not a value the caller passes.
        sendString(ApiPaths.validateStudent(studentNo, regSemester, student().getGender(), degreeCode, langId), responseListener);
    }

    /**
     * ApiPaths.getAttemptedCourses ends with the plan type, the plan edition and the department; the
     * major has no segment.
     */
    public void getAttemptedCourses(String studentNo, String regSemester, String degreeCode, String langId, String majorId, String planType, String planEdition, final ApiHandlerListener<List<AttemptedCoursesEntity>> responseListener) {
        // The department comes from the stored session, not from an argument, so changing what the
        // caller passes has no effect on that segment.
        String url = ApiPaths.getAttemptedCourses(studentNo, regSemester, degreeCode, langId, planType, planEdition,
                student().getDeptId());
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<AttemptedCoursesEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new AttemptedCoursesEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                }
            }
        }, errorListener(responseListener));
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Reply is raw text, as with every call that goes through sendString.
     */
    public void getAttemptedHours(String studentNo, String regSemester, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.getAttemptedHours(studentNo, regSemester), responseListener);
    }

    /**
     * ApiPaths.getMinMaxHrs takes the plan type and edition, then the degree twice (DEGREE_CODE and
     * sessionDeg); the major and the study code have no segment.
     */
    public void getMainMaxHours(String studentNo, String majorId, String planType, String planEdition, String studyCode, String regSemester, String facultyId, String deptId, final ApiHandlerListener<String> responseListener) {
        // student() is called twice here, and each call builds a new UserSession and reads the
        // stored details again.
        sendString(ApiPaths.getMinMaxHrs(studentNo, planType, planEdition, student().getDegreeCode(),
                student().getDegreeCode(), regSemester, facultyId, deptId), responseListener);
    }

    /**
     * The reply items have the same shape as attempted courses, so they are parsed into
     * AttemptedCoursesEntity as well.
     */
    public void getOfferedCoursesRegistration(String studentNo, String regSemester, String gender, String campusNo, String facultyId, String deptId, String coursesStream, String langId, String majorId, final ApiHandlerListener<List<AttemptedCoursesEntity>> responseListener) {
        String url = ApiPaths.getOfferedCoursesRegistration(studentNo, regSemester, gender, campusNo, facultyId, deptId,
                coursesStream, langId, majorId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<AttemptedCoursesEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new AttemptedCoursesEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                }
            }
        }, errorListener(responseListener));
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Same parsing path as getOfferedCoursesRegistration, narrowed by course number and section.
     */
    public void getActivityCourses(String studentNo, String regSemester, String gender, String campusNo, String facultyId, String deptId, String courseNo, String courseSection, String langId, final ApiHandlerListener<List<AttemptedCoursesEntity>> responseListener) {
        String url = ApiPaths.getActivityCourses(studentNo, regSemester, gender, campusNo, facultyId, deptId, courseNo,
                courseSection, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<AttemptedCoursesEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new AttemptedCoursesEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                }
            }
        }, errorListener(responseListener));
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * ApiPaths.getCourseSections names its 9th segment the degree (sessionDeg) and its 11th the activity
     * (activityNo); the edition and the section keep the 8th and the 10th.
     */
    public void getCourseSections(String studentNo, String regSemester, String gender, String campusNo, String facultyId, String deptId, String courseNo, String courseEdition, String activityCode, String degreeCode, String section, String langId, String majorId, String planType, String planEdition, final ApiHandlerListener<List<AttemptedCoursesEntity>> responseListener) {
        // The argument order here is not the declaration order. For example, with courseEdition
        // "E", degreeCode "D", section "S" and activityCode "A", segments 8 to 11 read E, D, S, A.
        // Moving these arguments would silently send values in the wrong segments.
        String url = ApiPaths.getCourseSections(studentNo, regSemester, gender, campusNo, facultyId, deptId, courseNo,
                courseEdition, degreeCode, section, activityCode, langId, majorId, planType, planEdition);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<AttemptedCoursesEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new AttemptedCoursesEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                }
            }
        }, errorListener(responseListener));
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Takes no student number. The semester and the course stream are the only inputs, and the
     * reply is raw text.
     */
    public void checkTimeOverlap(String regSemester, String coursesStream, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.checkTimeOverlap(regSemester, coursesStream), responseListener);
    }

    /**
     * Like checkTimeOverlap, with the campus number added between the semester and the stream.
     */
    public void checkExamOverlap(String regSemester, String campusNo, String coursesStream, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.checkExamOverlap(regSemester, campusNo, coursesStream), responseListener);
    }

    /**
     * All eleven values go to ApiPaths in the declared order, and the reply text is passed on
     * unread.
     */
    public void onDeleteValidateCourse(String studentNo, String regSemester, String courseNo, String courseEdition, String activityCode, String section, String campusNo, String majorId, String planType, String planEdition, String langId, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.onDeleteValidateCourse(studentNo, regSemester, courseNo, courseEdition, activityCode, section,
                campusNo, majorId, planType, planEdition, langId), responseListener);
    }

    /**
     * The course stream comes first here, unlike the other calls that start with the student
     * number.
     */
    public void validateCoursesPrerequisites(String coursesStream, String studentNo, String regSemester, String majorId, String planType, String planEdition, String facultyId, String deptId, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.validateCoursesPrerequisites(coursesStream, studentNo, regSemester, majorId, planType,
                planEdition, facultyId, deptId), responseListener);
    }

    /**
     * The registration itself is submitted as a single request carrying the whole course stream.
     * The caller reads the outcome from the returned text.
     */
    public void doRegistration(String studentNo, String regSemester, String facultyId, String deptId, String campusNo, String majorId, String planType, String planEdition, String coursesStream, String langId, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.doRegistration(studentNo, regSemester, facultyId, deptId, campusNo, majorId, planType, planEdition,
                coursesStream, langId), responseListener);
    }

    /**
     * Raw text reply, using only the student number and the registration semester.
     */
    public void deleteAcademicRecord(String studentNo, String regSemester, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.deleteAcademicRecord(studentNo, regSemester), responseListener);
    }

    /**
     * Shared by every call that returns text. Unlike the JSON calls it does not log the body, and
     * since nothing is parsed the only failure path is the error listener.
     */
    private void sendString(String url, final ApiHandlerListener<String> responseListener) {
        StringAuthRequest req = new StringAuthRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The body is handed over exactly as received, including an empty string.
                responseListener.onSuccess(response);
            }
        }, errorListener(responseListener));
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Static, and built fresh for each request, so every endpoint reports errors the same way
     * through its own listener.
     */
    private static Response.ErrorListener errorListener(final ApiHandlerListener<?> responseListener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Prints the full Volley stack trace before the error is reduced to text.
                volleyError.printStackTrace();
                // The listener gets a plain Exception whose message comes from VolleyErrorHelper.
                // The VolleyError is not attached as the cause, so callers see only the text,
                // worded using the current mContext.
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        };
    }

    /**
     * The signed-in student as the screens read it, for a segment that ApiPaths names and that the
     * caller fills with a value of another meaning.
     */
    private static StudentDetailsEntity student() {
        // A new UserSession is built on each call, so the values always reflect what is stored at
        // that moment.
        return new UserSession(mContext).retrieveStudentDetails();
    }
}
