/*
 * Turns calls from the student screens into queued HTTP requests and reports each result back
 * through an ApiHandlerListener. A public method gets its URL from ApiPaths and wraps it in a
 * JsonObjectAuthRequest, JsonArrayAuthRequest or StringAuthRequest. It adds that request to the
 * queue held by NetworkSingleton, so control returns at once and the outcome arrives later in a
 * callback. Object replies are turned into one entity, array replies into a list built element by
 * element, and text replies go through sendString unchanged. Every request shares the static
 * context set by getInstance and the single failure path in errorListener.
 */
package com.ats.android.jubail.student.app.util.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ats.android.jubail.student.app.entity.login.LoginEntity;
import com.ats.android.jubail.student.app.entity.login.SemesterEntity;
import com.ats.android.jubail.student.app.entity.login.ServicesEntity;
import com.ats.android.jubail.student.app.entity.login.StudentDetailsEntity;
import com.ats.android.jubail.student.app.entity.personal.AbsenceEntity;
import com.ats.android.jubail.student.app.entity.personal.AllNonRewardsReasonsEntity;
import com.ats.android.jubail.student.app.entity.personal.AllRewardsEntity;
import com.ats.android.jubail.student.app.entity.personal.ContactsEntity;
import com.ats.android.jubail.student.app.entity.personal.PunishmentsEntity;
import com.ats.android.jubail.student.app.entity.personal.RewardDetailsEntity;
import com.ats.android.jubail.student.app.entity.personal.voting.VotingEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that sends the sign-in chain and the personal-service requests. Each method queues one
 * request; its listener gets the parsed entity or list, or the raw text of a String request.
 */
public class ApiHandler {

    /**
     * Created on the first getInstance call and then kept; the private constructor means no other
     * code can make a second one.
     */
    private static ApiHandler apiHandler;
    /**
     * Static, so one value serves every request. The queue lookup reads it when a request is sent,
     * while errorListener reads it only when an error arrives, so an error message is built with
     * whichever context was passed to getInstance most recently.
     */
    private static Context mContext;

    private ApiHandler() {
    }

    /**
     * Returns the one instance; every call replaces the context that later requests and errors use.
     */
    public static synchronized ApiHandler getInstance(Context context) {
        // The null check and the creation run inside the synchronized method, so two threads
        // making the first call at the same time still get one shared instance.
        if (apiHandler == null) {
            apiHandler = new ApiHandler();
        }
        // Assigned on every call, even when the instance already exists, so the latest caller's
        // context replaces the earlier one for all later work.
        mContext = context;
        return apiHandler;
    }

    /**
     * Places the six sign-in values into one URL as path segments and expects a JSON object reply,
     * which getProperties turns into a LoginEntity.
     */
    public void loginUser(String userName, String password, String langId, String srcId, String regaddedGoal, String deviceKey, final ApiHandlerListener<LoginEntity> responseListener) {
        String url = ApiPaths.getUrlAuthenticate(userName, password, langId, srcId, regaddedGoal, deviceKey);
        JsonObjectAuthRequest req = new JsonObjectAuthRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The whole reply body is logged under the tag RESPONSE before parsing, so it
                // appears in the log even when parsing then fails.
                Log.i("RESPONSE", jsonObject.toString());
                try {
                    // If getProperties throws JSONException, onSuccess is never reached and the
                    // catch below calls onFail, so the listener hears only one outcome for a parse
                    // failure.
                    responseListener.onSuccess(new LoginEntity().getProperties(jsonObject));
                } catch (JSONException e) {
                    responseListener.onFail(e);
                }
            }
        }, errorListener(responseListener));
        // Adding to the shared queue does not wait for the reply; the listener is called later, so
        // the caller cannot read the result when this method returns.
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Same object-reply pattern as loginUser, for the record identified by userId in the language
     * langId.
     */
    public void studentDetails(String userId, String langId, final ApiHandlerListener<StudentDetailsEntity> responseListener) {
        String url = ApiPaths.studentDetails(userId, langId);
        JsonObjectAuthRequest req = new JsonObjectAuthRequest(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.i("RESPONSE", jsonObject.toString());
                try {
                    responseListener.onSuccess(new StudentDetailsEntity().getProperties(jsonObject));
                } catch (JSONException e) {
                    responseListener.onFail(e);
                }
            }
        }, errorListener(responseListener));
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The three codes go into the URL in the order given, and the single object reply is parsed
     * into a SemesterEntity.
     */
    public void semesters(String degreeCode, String studyCode, String langId, final ApiHandlerListener<SemesterEntity> responseListener) {
        String url = ApiPaths.semesters(degreeCode, studyCode, langId);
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
     * The GPA reply is handed on as raw text with no JSON parsing, so any checking of its format
     * is left to the listener.
     */
    public void gpa(String userId, String currentSemester, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.gpa(userId, currentSemester), responseListener);
    }

    /**
     * statusCode fills the single path segment that ApiPaths.getUrlservices appends; the JSON
     * array reply becomes a list of ServicesEntity.
     */
    public void getServices(String statusCode, final ApiHandlerListener<List<ServicesEntity>> responseListener) {
        String url = ApiPaths.getUrlservices(statusCode);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    // A new list for each reply, filled in array order, so index i of the list
                    // matches element i of the reply.
                    List<ServicesEntity> list = new ArrayList<>();
                    // An empty array skips the loop and onSuccess still runs with an empty list,
                    // so listeners must handle zero items.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // getJSONObject or getProperties can throw; the catch then discards the
                        // partly built list. Example: with three elements where the second is
                        // malformed, one entity is built, then onFail runs and onSuccess is never
                        // called.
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
     * Array reply of absences for one user and semester, parsed element by element like
     * getServices.
     */
    public void getAbsences(String userId, String currentSemester, String langId, final ApiHandlerListener<List<AbsenceEntity>> responseListener) {
        String url = ApiPaths.absences(userId, currentSemester, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<AbsenceEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new AbsenceEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Array reply keyed by userId and langId, each element parsed into a PunishmentsEntity.
     */
    public void getPunishments(String userId, String langId, final ApiHandlerListener<List<PunishmentsEntity>> responseListener) {
        String url = ApiPaths.studentPunishments(userId, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<PunishmentsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new PunishmentsEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Array reply keyed by userId and langId, each element parsed into an AllRewardsEntity.
     */
    public void allRewards(String userId, String langId, final ApiHandlerListener<List<AllRewardsEntity>> responseListener) {
        String url = ApiPaths.allRewards(userId, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<AllRewardsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new AllRewardsEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Array reply keyed by userId and langId, each element parsed into an
     * AllNonRewardsReasonsEntity.
     */
    public void allNonRewardsReasons(String userId, String langId, final ApiHandlerListener<List<AllNonRewardsReasonsEntity>> responseListener) {
        String url = ApiPaths.allNonRewardsReasons(userId, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<AllNonRewardsReasonsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new AllNonRewardsReasonsEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * month, year and sequenceNo are placed between userId and langId in that order; each element
     * of the array reply becomes a RewardDetailsEntity.
     */
    public void rewardDetails(String userId, String month, String year, String sequenceNo, String langId, final ApiHandlerListener<List<RewardDetailsEntity>> responseListener) {
        String url = ApiPaths.rewardDetails(userId, month, year, sequenceNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<RewardDetailsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new RewardDetailsEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Takes the same five values as rewardDetails but uses the nonRewardReasons path, and parses
     * each element as AllNonRewardsReasonsEntity, the same type allNonRewardsReasons returns.
     */
    public void nonRewardReasons(String userId, String month, String year, String sequenceNo, String langId, final ApiHandlerListener<List<AllNonRewardsReasonsEntity>> responseListener) {
        String url = ApiPaths.nonRewardReasons(userId, month, year, sequenceNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<AllNonRewardsReasonsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new AllNonRewardsReasonsEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Contacts are looked up by userId alone, with no language value.
     */
    public void getContacts(String userId, final ApiHandlerListener<List<ContactsEntity>> responseListener) {
        String url = ApiPaths.getContacts(userId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<ContactsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new ContactsEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * The voting list is requested by language and actorType rather than by user; each element
     * becomes a VotingEntity.
     */
    public void getActiveVoting(String langId, String actorType, final ApiHandlerListener<List<VotingEntity>> responseListener) {
        String url = ApiPaths.getActiveVoting(langId, actorType);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<VotingEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new VotingEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * The reply text is handed over by sendString unchanged, so the listener decides what it
     * means.
     */
    public void voteBefore(String voteId, String userId, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.voteBefore(voteId, userId), responseListener);
    }

    /**
     * voteId, optionId and userId go into the URL in that order; the reply text reaches the
     * listener unparsed.
     */
    public void saveVoting(String voteId, String optionId, String userId, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.saveVoting(voteId, optionId, userId), responseListener);
    }

    /**
     * Unlike the JSON methods it neither logs nor parses, and needs no catch because nothing here
     * throws a checked exception.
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
     * Static factory shared by every request method; it captures only the listener and reads
     * mContext at the moment an error arrives.
     */
    private static Response.ErrorListener errorListener(final ApiHandlerListener<?> responseListener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The stack trace goes to standard error before the listener is told.
                volleyError.printStackTrace();
                // Only the message text from VolleyErrorHelper reaches the listener; the
                // VolleyError is not attached as a cause, so its status code and body are not
                // available in onFail.
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        };
    }
}
