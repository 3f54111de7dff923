/*
 * Turns each call into one Volley request: a URL from ApiPaths, a request object matching the
 * reply's shape, and a pair of listeners. The request is added to the queue from NetworkSingleton
 * and the method returns at once. Results come back only through the ApiHandlerListener passed in,
 * as onSuccess with the parsed value or as onFail with an Exception. The static mContext from
 * getInstance is shared by every call: it is read when a call is made, to find the queue, and
 * again when a failure arrives, to build the error text.
 */
package com.ats.android.najran.student.app.util.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ats.android.najran.student.app.entity.login.LoginEntity;
import com.ats.android.najran.student.app.entity.login.SemesterEntity;
import com.ats.android.najran.student.app.entity.login.ServicesEntity;
import com.ats.android.najran.student.app.entity.login.StudentDetailsEntity;
import com.ats.android.najran.student.app.entity.personal.AbsenceEntity;
import com.ats.android.najran.student.app.entity.personal.AllNonRewardsReasonsEntity;
import com.ats.android.najran.student.app.entity.personal.AllRewardsEntity;
import com.ats.android.najran.student.app.entity.personal.ContactsEntity;
import com.ats.android.najran.student.app.entity.personal.PunishmentsEntity;
import com.ats.android.najran.student.app.entity.personal.RewardDetailsEntity;
import com.ats.android.najran.student.app.entity.personal.voting.VotingEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton that sends the sign-in, personal and voting requests, in ApiAcademicHandler's way:
 * list requests turn each array element into one entity, object requests fill one entity, and
 * string requests pass the raw body on.
 */
public class ApiHandler {

    /**
     * Created on the first getInstance call and kept for the life of the process; nothing here
     * resets it.
     */
    private static ApiHandler handler;
    /**
     * Being static, it holds whatever Context was passed last. The error listeners read it when a
     * failure arrives, which may be after a later getInstance call has replaced it.
     */
    private static Context mContext;

    private ApiHandler() {
    }

    /**
     * Same instance every time; mContext is replaced on every call, as in ApiAcademicHandler.
     */
    public static synchronized ApiHandler getInstance(Context context) {
        // The check and the assignment run under this synchronized method's class lock, so two
        // threads calling at the same time still get a single instance.
        if (handler == null) {
            handler = new ApiHandler();
        }
        // Assigned on every call, not only the first, so the last caller's Context is used by
        // every pending and later request until the next call.
        mContext = context;
        return handler;
    }

    /**
     * Signs the student in; the reply object becomes a LoginEntity.
     */
    public void loginUser(String username, String password, String langId, String tokenId, String remember, String deviceCode, final ApiHandlerListener<LoginEntity> responseListener) {
        // Every sign-in value, the password included, is passed to ApiPaths.getUrlAuthenticate to
        // build the URL string.
        String url = ApiPaths.getUrlAuthenticate(username, password, langId, tokenId, remember, deviceCode);
        JsonObjectAuthRequest req = new JsonObjectAuthRequest(url
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The whole reply is logged at info level under the tag RESPONSE before parsing,
                // so a reply that then fails to parse still shows in the log.
                Log.i("RESPONSE", jsonObject.toString());
                try {
                    // getProperties fills a new LoginEntity and returns it. Any JSONException it
                    // throws goes to onFail instead, so the listener never receives a half-filled
                    // entity.
                    responseListener.onSuccess(new LoginEntity().getProperties(jsonObject));
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                // A network or HTTP failure becomes a plain Exception carrying only the text
                // VolleyErrorHelper gives for mContext. The VolleyError itself, with its status
                // and cause, reaches only the stack trace.
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        // The request runs only once it is added here, and the method returns before any reply, so
        // callers must act inside the listener, not after the call.
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The signed-in student's details, one object.
     */
    public void studentDetails(String userId, String langId, final ApiHandlerListener<StudentDetailsEntity> responseListener) {
        // Follows the same flow as loginUser: one reply object becomes one StudentDetailsEntity,
        // and a parse error goes to onFail.
        String url = ApiPaths.studentDetails(userId, langId);
        JsonObjectAuthRequest req = new JsonObjectAuthRequest(url
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.i("RESPONSE", jsonObject.toString());
                try {
                    responseListener.onSuccess(new StudentDetailsEntity().getProperties(jsonObject));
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
     * The current, previous, registration, marks and year semesters, one object.
     */
    public void semesters(String degreeCode, String studyCode, String lang, final ApiHandlerListener<SemesterEntity> responseListener) {
        // The reply must be a single JSON object. A key missing for SemesterEntity.getProperties
        // ends in onFail rather than a partial result.
        String url = ApiPaths.semesters(degreeCode, studyCode, lang);
        JsonObjectAuthRequest req = new JsonObjectAuthRequest(url
                , new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.i("RESPONSE", jsonObject.toString());
                try {
                    responseListener.onSuccess(new SemesterEntity().getProperties(jsonObject));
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
     * The student's GPA as plain text.
     */
    public void gpa(String studentId, String semester, final ApiHandlerListener<String> responseListener) {
        // The reply body is passed on as sent, without parsing, so the caller must read the GPA
        // out of the text itself.
        String url = ApiPaths.gpa(studentId, semester);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The catch covers only the listener's own onSuccess. An exception thrown
                    // there is printed and dropped and onFail is not called, unlike the JSON
                    // calls, where a parse error reaches onFail.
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
     * The services of a student status.
     */
    public void getServices(String statusCode, final ApiHandlerListener<List<ServicesEntity>> responseListener) {
        // Every list call has the same shape: the reply must be a JSON array of objects, and each
        // element becomes a new entity, kept in array order.
        String url = ApiPaths.getUrlservices(statusCode);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<ServicesEntity> list = new ArrayList<>();
                    // getJSONObject throws if an element is not an object, and each entity's
                    // getProperties throws on a missing key. Either one ends the loop, drops the
                    // list built so far and sends the JSONException to onFail. An empty array
                    // gives onSuccess an empty list, not a failure.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // A fresh entity is made for each element because getProperties writes
                        // into and returns the instance it is called on. Reusing one instance
                        // would fill the list with the same object, holding the last element's
                        // values.
                        list.add(new ServicesEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * The student's absences in a semester, one entity per course.
     */
    public void getAbsences(String studentId, String semester, String lang, final ApiHandlerListener<List<AbsenceEntity>> responseListener) {
        // One AbsenceEntity per array element, in the order the server sent them, so an array of
        // three courses gives a list of size three.
        String url = ApiPaths.absences(studentId, semester, lang);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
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
     * The student's punishments.
     */
    public void getPunishments(String studentId, String lang, final ApiHandlerListener<List<PunishmentsEntity>> responseListener) {
        // Uses the same array-to-list flow, with one PunishmentsEntity per element.
        String url = ApiPaths.studentPunishments(studentId, lang);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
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
     * The student's reward periods.
     */
    public void allRewards(String studentId, String lang, final ApiHandlerListener<List<AllRewardsEntity>> responseListener) {
        // Each element becomes an AllRewardsEntity whose amounts and dates all stay as text.
        String url = ApiPaths.allRewards(studentId, lang);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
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
     * Why the student gets no reward.
     */
    public void allNonRewardsReasons(String studentId, String lang, final ApiHandlerListener<List<AllNonRewardsReasonsEntity>> responseListener) {
        // Builds the same type that nonRewardReasons builds, filled from the same three keys:
        // month, year and reasonDesc.
        String url = ApiPaths.allNonRewardsReasons(studentId, lang);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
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
     * The items of one reward period.
     */
    public void rewardDetails(String studentId, String month, String year, String seq, String lang, final ApiHandlerListener<List<RewardDetailsEntity>> responseListener) {
        // Five values go into the URL. Unlike allRewards, one period is chosen by month, year and
        // seq, and the reply array maps to one RewardDetailsEntity per item.
        String url = ApiPaths.rewardDetails(studentId, month, year, seq, lang);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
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
     * Why one reward period paid nothing.
     */
    public void nonRewardReasons(String studentId, String month, String year, String seq, String lang, final ApiHandlerListener<List<AllNonRewardsReasonsEntity>> responseListener) {
        // Parses replies the same way as allNonRewardsReasons; only the URL differs, narrowed by
        // month, year and seq.
        String url = ApiPaths.nonRewardReasons(studentId, month, year, seq, lang);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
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
     * The student's contacts.
     */
    public void getContacts(String studentId, final ApiHandlerListener<List<ContactsEntity>> responseListener) {
        // Unlike most list calls, this one takes no language argument. The reply array maps to one
        // ContactsEntity per element.
        String url = ApiPaths.getContacts(studentId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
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
     * The votings open to an actor type.
     */
    public void getActiveVoting(String lang, String actorType, final ApiHandlerListener<List<VotingEntity>> responseListener) {
        // Both lang and actorType go into the URL. Each element goes through
        // VotingEntity.getProperties, and an empty array gives an empty list.
        String url = ApiPaths.getActiveVoting(lang, actorType);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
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
     * Whether the user has voted in a voting already, as plain text.
     */
    public void voteBefore(String voteId, String userId, final ApiHandlerListener<String> responseListener) {
        // The answer is not parsed here; the caller must read the plain text to tell the result.
        String url = ApiPaths.voteBefore(voteId, userId);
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
     * Saves the user's vote; the reply is plain text.
     */
    public void saveVoting(String voteId, String optionId, String userId, final ApiHandlerListener<String> responseListener) {
        // voteId, optionId and userId are all put into the URL by ApiPaths.saveVoting. As with gpa
        // and voteBefore, the reply text goes to onSuccess unparsed, and an exception thrown
        // inside onSuccess is printed, not passed to onFail.
        String url = ApiPaths.saveVoting(voteId, optionId, userId);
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
                // A failed save reaches onFail only as VolleyErrorHelper's text, the same as in
                // the other two string calls.
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }
}
