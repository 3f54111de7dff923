/*
 * Sends the registration calls of the app over Volley and hands each reply to an
 * ApiHandlerListener. Every public method takes the same path: ApiPaths builds a URL from the
 * String arguments, a StringAuthRequest, JsonArrayAuthRequest or JsonObjectAuthRequest is built
 * around a success listener and an error listener, and the request is added to the queue from
 * NetworkSingleton, so each method returns before its reply arrives. Text replies go to onSuccess
 * unchanged, array replies become entity lists one element at a time, and getStudentGPA forwards
 * its object whole. Every network error becomes a plain Exception whose message VolleyErrorHelper
 * builds with the static mContext, which getInstance sets.
 */
package com.ats.android.najran.student.app.util.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ats.android.najran.student.app.entity.registration.adddrop.AttemptedCoursesEntity;
import com.ats.android.najran.student.app.entity.registration.adddrop.OverlapEntity;
import com.ats.android.najran.student.app.entity.registration.adddrop.StudentPlanEntity;
import com.ats.android.najran.student.app.entity.registration.offered.OfferedCoursesEntity;
import com.ats.android.najran.student.app.entity.registration.result.CoursesResultsEntity;
import com.ats.android.najran.student.app.entity.registration.schadule.SchaduleEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that sends the schedule, offered courses, results and add/drop requests, in
 * ApiAcademicHandler's way: list requests turn each array element into one entity, string
 * requests pass the raw body on.
 */
public class ApiRegistrationHandler {

    /**
     * Holds the single instance. It is created lazily in getInstance and nothing in this class
     * resets it, so it lasts for the rest of the process.
     */
    private static ApiRegistrationHandler handler;
    /**
     * Static, so one context serves all callers. It is read when an error arrives, not when the
     * request is sent, so an error message is built with whatever context the latest getInstance
     * call supplied. It is also passed to NetworkSingleton each time a request is queued.
     */
    private static Context mContext;

    /**
     * Private, so getInstance is the only way to get an instance. Any request method is therefore
     * called on an object that getInstance returned, which means mContext has already been
     * assigned.
     */
    private ApiRegistrationHandler() {
    }

    /**
     * Same instance every time; mContext is replaced on every call, as in ApiAcademicHandler.
     */
    public static synchronized ApiRegistrationHandler getInstance(Context context) {
        // Because the method is synchronized, the null check and the creation happen together, so
        // two threads that call at once still share one instance. The request methods below take
        // no lock.
        if (handler == null) {
            handler = new ApiRegistrationHandler();
        }
        // Assigned on every call, not only when the instance is created, so a later caller's
        // context replaces an earlier one. A request that is still in flight and then fails uses
        // the new context.
        mContext = context;
        return handler;
    }

    /**
     * Whether the schedule is halted; blank text when it is not.
     */
    public void checkHaltedSchedule(String studentId, String lang, final ApiHandlerListener<String> responseListener) {
        // Every argument is a plain String, so the compiler cannot catch two swapped values. The
        // order here must match the parameters of ApiPaths.checkHaltedSchedule.
        String url = ApiPaths.checkHaltedSchedule(studentId, lang);
        // The body is not parsed. A blank reply and a reply carrying a reason both arrive through
        // onSuccess, and the caller tells them apart by their content.
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The try wraps only the listener call. An exception thrown inside the caller's
                // onSuccess is printed and swallowed here, onFail is not called for it, and it
                // does not escape into Volley's delivery.
                try {
                    responseListener.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The trace is printed before onFail, so it is logged even if the listener then
                // throws.
                volleyError.printStackTrace();
                // The VolleyError itself is not passed on. The listener receives a new Exception
                // that carries only the text from VolleyErrorHelper, so the HTTP status and the
                // error body are not available to callers.
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        // Adding the request to the queue returns at once, and both listeners run later. Code that
        // follows a call to this method cannot rely on the result yet.
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Checks the course registration form date of the schedule.
     */
    public void checkCRFDateSchadule(String studentId, String degreeCode, String currentSemester, String facultyId, String campusNo, String gender, String studyCode, String lang, final ApiHandlerListener<String> responseListener) {
        // Eight Strings go through in the order that ApiPaths.checkCRFDateSchadule declares them.
        // Nothing here checks them, so an empty or null value reaches the URL builder as it is.
        String url = ApiPaths.checkCRFDateSchadule(studentId, degreeCode, currentSemester, facultyId, campusNo, gender, studyCode, lang);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    responseListener.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                // onFail is reached only when Volley reports a failure. A reply that arrives,
                // whatever it says, always goes to onSuccess above.
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Updates the course registration form date of the schedule.
     */
    public void updateCRFDateSchadule(String studentId, String currentSemester, final ApiHandlerListener<String> responseListener) {
        // checkCRFDateSchadule reads and this method updates through separate requests. Nothing
        // here links the two, so the caller decides their order and must wait for one reply before
        // it sends the other.
        String url = ApiPaths.updateCRFDateSchadule(studentId, currentSemester);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    responseListener.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        // Each call queues a new request. Calling twice sends two updates, because nothing here
        // cancels or merges an earlier request.
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The student's schedule in a semester.
     */
    public void studentSchedule(String studentId, String semester, String studyCode, String lang, String majorNo, String planType, String planEdition, final ApiHandlerListener<List<SchaduleEntity>> responseListener) {
        // Seven arguments go into the URL, and majorNo, planType and planEdition come last in the
        // order ApiPaths expects.
        String url = ApiPaths.studentSchedule(studentId, semester, studyCode, lang, majorNo, planType, planEdition);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                // The whole body is logged at info level before parsing. A long schedule is
                // written to the log in full, and a reply that then fails to parse is still
                // visible there.
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    // A new list is built for each reply, and its order follows the array. For
                    // example, a reply of three objects gives a list of size 3 in the same order.
                    // An empty array gives an empty list, which goes to onSuccess, not onFail.
                    List<SchaduleEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // getJSONObject throws JSONException when an element is not a JSON object.
                        // For a reply of an object, a number and an object, the loop fails at
                        // index 1, the one-entry list built so far is dropped, and onFail receives
                        // the exception.
                        list.add(new SchaduleEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    // onSuccess sits inside the try, but only JSONException is caught. Any other
                    // exception thrown by the listener leaves this callback uncaught, unlike in
                    // the text requests above.
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    // onFail comes before the trace is printed. If the listener throws here, the
                    // parse trace is not printed.
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The courses offered to the student.
     */
    public void getOfferedCourses(String studentId, String degreeCode, String regSemester, String facultyId, String campusNo, String gender, String majorNo, String planType, String planEdition, String deptId, String lang, final ApiHandlerListener<List<OfferedCoursesEntity>> responseListener) {
        // Eleven Strings are passed in the order ApiPaths.getOfferedCourses declares. regSemester
        // and deptId appear here under names that differ from the neighbouring calls, so check
        // that order when adding a parameter.
        String url = ApiPaths.getOfferedCourses(studentId, degreeCode, regSemester, facultyId, campusNo, gender, majorNo, planType, planEdition, deptId, lang);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<OfferedCoursesEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // getProperties is called on a fresh entity, and its return value is what
                        // enters the list, so every element is read into a separate object.
                        list.add(new OfferedCoursesEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    // The listener receives the ArrayList built above, not a copy. Nothing here
                    // keeps a reference to it after this call.
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The student's course results in a semester.
     */
    public void getCoursesResults(String studentId, String semester, String studyCode, String lang, final ApiHandlerListener<List<CoursesResultsEntity>> responseListener) {
        // Only four arguments go into the URL. Unlike studentSchedule, no major or plan values are
        // sent.
        String url = ApiPaths.getCoursesResults(studentId, semester, studyCode, lang);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<CoursesResultsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // The same element-by-element mapping as studentSchedule, with
                        // CoursesResultsEntity as the target type. A non-object element aborts the
                        // whole list.
                        list.add(new CoursesResultsEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                // A failed results request and a failed schedule request reach onFail in the same
                // form. The listener cannot tell which endpoint failed except from the listener
                // object itself.
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The semester and cumulative GPA; the reply object is passed on as it is.
     */
    public void getStudentGPA(String studentId, String semester, final ApiHandlerListener<JSONObject> responseListener) {
        String url = ApiPaths.getStudentGPA(studentId, semester);
        // This is the only request in the class that expects a JSON object at the top level, not
        // an array or text.
        JsonObjectAuthRequest req = new JsonObjectAuthRequest(url
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The object is logged in full before it is forwarded.
                Log.i("RESPONSE", jsonObject.toString());
                // No try surrounds this call, so an exception thrown by the listener leaves the
                // callback uncaught. The object is forwarded without any of its fields being read,
                // so the key names are the caller's concern.
                responseListener.onSuccess(jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Whether the student may register.
     */
    public void validateStudent(String studentId, String regSemester, String statusCode, String degreeCode, String langId, final ApiHandlerListener<String> responseListener) {
        // From here on the add/drop calls take langId where the earlier calls take lang. Both are
        // passed straight to ApiPaths, which builds the URL.
        String url = ApiPaths.validateStudent(studentId, regSemester, statusCode, degreeCode, langId);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The reply is forwarded as text. Whether it means the student may register is
                    // decided by the caller from that text.
                    responseListener.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Checks the course registration form date of the registration semester.
     */
    public void checkCRFDateRegistration(String studentId, String regSemester, String langId, final ApiHandlerListener<String> responseListener) {
        // Three arguments go in the order studentId, regSemester, langId. This is the
        // registration-semester counterpart of checkCRFDateSchadule and uses a different ApiPaths
        // builder.
        String url = ApiPaths.checkCRFDateRegistration(studentId, regSemester, langId);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    responseListener.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Updates the course registration form date of the registration semester.
     */
    public void updateCRFDateRegistration(String studentId, String regSemester, final ApiHandlerListener<String> responseListener) {
        // The update takes no language argument, unlike the check above, so its reply text comes
        // back in whatever form the server chooses.
        String url = ApiPaths.updateCRFDateRegistration(studentId, regSemester);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    responseListener.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The courses the student is registered in.
     */
    public void getAttemptedCourses(String studentId, String regSemester, String degreeCode, String langId, String majorNo, String planType, String planEdition, final ApiHandlerListener<List<AttemptedCoursesEntity>> responseListener) {
        // Seven arguments, with regSemester and degreeCode in second and third place, where
        // studentSchedule has semester and studyCode.
        String url = ApiPaths.getAttemptedCourses(studentId, regSemester, degreeCode, langId, majorNo, planType, planEdition);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<AttemptedCoursesEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // AttemptedCoursesEntity is the target of this method and also of
                        // getOfferedCoursesRegistration, getCourseSections and getActivityCourses.
                        // A change to its getProperties affects all four replies.
                        list.add(new AttemptedCoursesEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The registered hours, as plain text.
     */
    public void getAttemptedHours(String studentId, String regSemester, final ApiHandlerListener<String> responseListener) {
        // Only the student and the registration semester are sent.
        String url = ApiPaths.getAttemptedHours(studentId, regSemester);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The hours arrive as text and are not parsed into a number here. A caller
                    // that needs arithmetic must convert them and handle a blank or non-numeric
                    // reply itself.
                    responseListener.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The minimum and maximum hours, as "min_max".
     */
    public void getMainMaxHours(String studentId, String majorNo, String planType, String planEdition, String studyCode, String regSemester, String facultyNo, String deptNo, final ApiHandlerListener<String> responseListener) {
        // The method is named getMainMaxHours but calls ApiPaths.getMinMaxHrs, so search for the
        // ApiPaths name when tracing the URL. Eight arguments are passed, ending with facultyNo
        // and deptNo.
        String url = ApiPaths.getMinMaxHrs(studentId, majorNo, planType, planEdition, studyCode, regSemester, facultyNo, deptNo);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The reply is passed as one string. Splitting it into the two bounds is left
                    // to the caller.
                    responseListener.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The courses the student may add.
     */
    public void getOfferedCoursesRegistration(String studentId, String regSemester, String gender, String campusNo, String facultyNo, String deptNo, String coursesNoStream, String langId, String degreeCode, String majorNo, final ApiHandlerListener<List<AttemptedCoursesEntity>> responseListener) {
        // coursesNoStream is a single String passed as it is. Nothing here joins or splits course
        // numbers, so the caller builds the stream in the form ApiPaths and the server expect.
        String url = ApiPaths.getOfferedCoursesRegistration(studentId, regSemester, gender, campusNo, facultyNo, deptNo, coursesNoStream, langId, degreeCode, majorNo);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<AttemptedCoursesEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // The offered courses are read into AttemptedCoursesEntity, not
                        // OfferedCoursesEntity, so callers receive the same type as
                        // getAttemptedCourses.
                        list.add(new AttemptedCoursesEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The hours of the student's plan by group type.
     */
    public void getStdPlanGroupType(String studentId, String regSemester, String degreeCode, String langId, String majorNo, String planType, String planEdition, final ApiHandlerListener<List<StudentPlanEntity>> responseListener) {
        // Seven arguments, in the same order as getAttemptedCourses.
        String url = ApiPaths.getStdPlanGroupType(studentId, regSemester, degreeCode, langId, majorNo, planType, planEdition);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<StudentPlanEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element becomes a StudentPlanEntity. As in the other list requests,
                        // the first element that is not an object sends a JSONException to onFail
                        // in place of a partial list.
                        list.add(new StudentPlanEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The sections of a course.
     */
    public void getCourseSections(String studentId, String regSemester, String gender, String campusNo, String facultyNo, String deptNo, String courseNo, String crsEdition, String activityCode, String degreeCode, String section, String langId, String majorNo, String planType, String planEdition, final ApiHandlerListener<List<AttemptedCoursesEntity>> responseListener) {
        // Fifteen Strings, with crsEdition in eighth place and section in eleventh. The number
        // makes a silent swap easy, so match them against ApiPaths.getCourseSections one by one.
        String url = ApiPaths.getCourseSections(studentId, regSemester, gender, campusNo, facultyNo, deptNo, courseNo, crsEdition, activityCode, degreeCode, section, langId, majorNo, planType, planEdition);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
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
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The activities of a course section.
     */
    public void getActivityCourses(String studentId, String regSemester, String gender, String campusNo, String facultyNo, String deptNo, String courseNo, String section, String langId, String update, String majorNo, String planType, String planEdition, String courseEdition, final ApiHandlerListener<List<AttemptedCoursesEntity>> responseListener) {
        // Fourteen Strings. Here courseEdition comes last and section eighth, unlike
        // getCourseSections, so arguments copied between the two calls must be reordered. update
        // is passed through as text.
        String url = ApiPaths.getActivityCourses(studentId, regSemester, gender, campusNo, facultyNo, deptNo, courseNo, section, langId, update, majorNo, planType, planEdition, courseEdition);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<AttemptedCoursesEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Activities use the same entity type as sections, so a list from this
                        // call can be handled by the same code as a list from getCourseSections.
                        list.add(new AttemptedCoursesEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Checks the chosen sections for a time overlap; blank text when there is none.
     */
    public void checkOverlap(String coursesStream, String regSemester, String userId, final ApiHandlerListener<String> responseListener) {
        // This call takes userId where the other calls take studentId. The value is passed on
        // without checks, in third place after coursesStream and regSemester.
        String url = ApiPaths.checkOverlap(coursesStream, regSemester, userId);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The reply is forwarded unexamined, so the caller decides whether the
                    // sections clash by testing whether the text is blank.
                    responseListener.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Checks the chosen sections for too many exams a day; blank text when there are not.
     */
    public void checkExceedDailyExams(String coursesStream, final ApiHandlerListener<String> responseListener) {
        // Only the course stream is sent, with no student or semester, so the check depends
        // entirely on what the stream carries.
        String url = ApiPaths.checkExceedDailyExams(coursesStream);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    responseListener.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The prerequisite conflicts of the chosen courses.
     */
    public void validateCoursesPrerequisites(String mainCoursesNo, String studentId, String regSemester, String langId, final ApiHandlerListener<List<OverlapEntity>> responseListener) {
        // mainCoursesNo comes first, ahead of studentId, unlike most calls here.
        String url = ApiPaths.validateCoursesPrerequisites(mainCoursesNo, studentId, regSemester, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<OverlapEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Prerequisite rows are read into OverlapEntity, while checkOverlap
                        // returns plain text. An empty array means no rows and reaches onSuccess
                        // as an empty list.
                        list.add(new OverlapEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Registers the pending courses; the reply is a registration error code.
     */
    public void doRegistration(String studentId, String regSemester, String facultyNo, String deptNo, String campusNo, String majorNo, String planType, String planEdition, String allCoursesStream, String langId, final ApiHandlerListener<String> responseListener) {
        // Ten arguments, with allCoursesStream ninth. This is the call that carries the whole
        // chosen set, so its stream must contain every course to be registered.
        String url = ApiPaths.doRegistration(studentId, regSemester, facultyNo, deptNo, campusNo, majorNo, planType, planEdition, allCoursesStream, langId);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The code comes back as raw text and is not mapped or compared here. Turning
                    // it into a message is left to the caller.
                    responseListener.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Clears the student's working record of the registration semester.
     */
    public void deleteAcademicRecord(String studentId, String regSemester, final ApiHandlerListener<String> responseListener) {
        // Only the student and the semester are sent. The request is queued like the others, with
        // no confirmation step in this class.
        String url = ApiPaths.deleteAcademicRecord(studentId, regSemester);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    responseListener.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Whether a registered course may be dropped; blank text when it may.
     */
    public void onDeleteValidateCourse(String studentId, String regSemester, String courseNo, String crsEdition, String activityCode, String section, String courseCampusNo, String majorNo, String planType, String planEdition, final ApiHandlerListener<String> responseListener) {
        // Ten arguments. courseCampusNo sits seventh and stands in the place where the other calls
        // send campusNo, so pass the course's campus here, not the student's.
        String url = ApiPaths.onDeleteValidateCourse(studentId, regSemester, courseNo, crsEdition, activityCode, section, courseCampusNo, majorNo, planType, planEdition);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A blank reply and a refusal text both arrive here. An exception thrown by
                    // the listener is printed and dropped, not passed to onFail.
                    responseListener.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        // As with every method in this class, the call returns before the validation reply
        // arrives, so the drop must wait for the listener.
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }
}
