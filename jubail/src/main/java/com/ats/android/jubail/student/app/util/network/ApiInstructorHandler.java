/*
 * Queues the instructor screens' HTTP requests and reports results through the same
 * ApiHandlerListener callback the student side uses. URLs come from ApiInstructorPaths, are
 * wrapped in JsonObjectAuthRequest, JsonArrayAuthRequest or StringAuthRequest, and are added to
 * the NetworkSingleton queue; replies arrive later in the listener. Object replies become one
 * entity, array replies a list built in array order, and checkMarksPeriod passes raw text through
 * sendString. It keeps its own static instance and context, separate from ApiHandler's, so setting
 * the context on one handler does not change the other.
 */
package com.ats.android.jubail.student.app.util.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ats.android.jubail.instructor.app.entity.instructorinfo.InstructorInfoEntity;
import com.ats.android.jubail.instructor.app.entity.instructorschadual.InstructorScheduleEntity;
import com.ats.android.jubail.instructor.app.entity.login.InstructorEntity;
import com.ats.android.jubail.instructor.app.entity.studentlist.SectionsListEntity;
import com.ats.android.jubail.instructor.app.entity.studentlist.StudentListEntity;
import com.ats.android.jubail.student.app.entity.login.SemesterEntity;
import com.ats.android.jubail.student.app.entity.login.ServicesEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that sends the instructor side's requests, with the URLs of ApiInstructorPaths. Each
 * method queues one request; its listener gets the parsed entity or list, or the raw text of a String
 * request.
 */
public class ApiInstructorHandler {

    /**
     * Lazily created on the first getInstance call and then reused; separate from ApiHandler's
     * instance.
     */
    private static ApiInstructorHandler instructorHandler;
    /**
     * Overwritten on each getInstance call. It is read when a request is queued and again when an
     * error message is built, so an error can use a newer context than the one its request was
     * sent with.
     */
    private static Context mContext;

    private ApiInstructorHandler() {
    }

    /**
     * Returns the one instance; every call replaces the context that later requests and errors use.
     */
    public static synchronized ApiInstructorHandler getInstance(Context context) {
        // The check and the creation run under the method lock, so concurrent first calls receive
        // the same object.
        if (instructorHandler == null) {
            instructorHandler = new ApiInstructorHandler();
        }
        // Set even when the instance already exists, so the most recent caller's context wins.
        mContext = context;
        return instructorHandler;
    }

    /**
     * The JSON object reply becomes one InstructorEntity; a JSONException from getProperties is
     * passed to onFail instead of onSuccess.
     */
    public void instructorDetails(String userId, String langId, final ApiHandlerListener<InstructorEntity> responseListener) {
        String url = ApiInstructorPaths.instructorDetails(userId, langId);
        JsonObjectAuthRequest req = new JsonObjectAuthRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.i("RESPONSE", jsonObject.toString());
                try {
                    responseListener.onSuccess(new InstructorEntity().getProperties(jsonObject));
                } catch (JSONException e) {
                    responseListener.onFail(e);
                }
            }
        }, errorListener(responseListener));
        // Returns as soon as the request is queued; the listener runs later.
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Builds its URL from ApiInstructorPaths but parses into the student side's SemesterEntity, so
     * a change to that entity affects both handlers.
     */
    public void semesters(String degreeCode, String studyCode, String langId, final ApiHandlerListener<SemesterEntity> responseListener) {
        String url = ApiInstructorPaths.semesters(degreeCode, studyCode, langId);
        JsonObjectAuthRequest req = new JsonObjectAuthRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.i("RESPONSE", jsonObject.toString());
                try {
                    responseListener.onSuccess(new SemesterEntity().getProperties(jsonObject));
                } catch (JSONException e) {
                    responseListener.onFail(e);
                }
            }
        }, errorListener(responseListener));
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Takes no argument beyond the listener, unlike ApiHandler.getServices; the whole URL comes
     * from ApiInstructorPaths.services().
     */
    public void getServices(final ApiHandlerListener<List<ServicesEntity>> responseListener) {
        String url = ApiInstructorPaths.services();
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    // Elements are parsed in order. An empty array yields an empty list through
                    // onSuccess, and one bad element discards the whole list and calls onFail.
                    List<ServicesEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new ServicesEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * The single object reply is parsed into an InstructorInfoEntity.
     */
    public void instructorInfo(String userId, String langId, final ApiHandlerListener<InstructorInfoEntity> responseListener) {
        String url = ApiInstructorPaths.instructorInfo(userId, langId);
        JsonObjectAuthRequest req = new JsonObjectAuthRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.i("RESPONSE", jsonObject.toString());
                try {
                    responseListener.onSuccess(new InstructorInfoEntity().getProperties(jsonObject));
                } catch (JSONException e) {
                    responseListener.onFail(e);
                }
            }
        }, errorListener(responseListener));
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Schedule entries for one instructor number and semester, each element parsed into an
     * InstructorScheduleEntity.
     */
    public void instructorSchedule(String instructorNo, String semester, String langId, final ApiHandlerListener<List<InstructorScheduleEntity>> responseListener) {
        String url = ApiInstructorPaths.instructorSchedule(instructorNo, semester, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<InstructorScheduleEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new InstructorScheduleEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * type, instructorNo, currentSemester and langId are handed to ApiInstructorPaths in that
     * order.
     */
    public void getSectionsList(String type, String instructorNo, String currentSemester, String langId, final ApiHandlerListener<List<SectionsListEntity>> responseListener) {
        String url = ApiInstructorPaths.getSectionsList(type, instructorNo, currentSemester, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<SectionsListEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new SectionsListEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Seven values identify one roster and are passed by position, so swapping two String
     * arguments still compiles but requests a different URL.
     */
    public void getListOfStudents(String currentSemester, String courseNo, String courseEdition, String activityCode, String section, String campusNo, String langId, final ApiHandlerListener<List<StudentListEntity>> responseListener) {
        String url = ApiInstructorPaths.getListOfStudents(currentSemester, courseNo, courseEdition, activityCode, section,
                campusNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<StudentListEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new StudentListEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * The reply is raw text and is not parsed here.
     */
    public void checkMarksPeriod(String degreeCode, String courseNo, final ApiHandlerListener<String> responseListener) {
        sendString(ApiInstructorPaths.checkMarksPeriod(degreeCode, courseNo), responseListener);
    }

    /**
     * Neither logs nor parses; the text goes to onSuccess as received.
     */
    private void sendString(String url, final ApiHandlerListener<String> responseListener) {
        StringAuthRequest req = new StringAuthRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.onSuccess(response);
            }
        }, errorListener(responseListener));
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Same conversion as ApiHandler's errorListener, but it reads this class's own mContext.
     */
    private static Response.ErrorListener errorListener(final ApiHandlerListener<?> responseListener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                // Only the message text is kept; the VolleyError is not attached as the cause.
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        };
    }
}
