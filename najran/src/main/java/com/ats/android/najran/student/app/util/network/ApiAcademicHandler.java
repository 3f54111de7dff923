/*
 * Sends the student app's academic web calls through a Volley request queue and returns each
 * result through an ApiHandlerListener callback. Every public method follows the same path.
 * ApiPaths builds a URL from the arguments, and an authenticated request is created with one
 * success listener and one error listener: JsonArrayAuthRequest for list results,
 * StringAuthRequest for raw text. The request is then added to the queue from NetworkSingleton,
 * and the method returns at once. Array replies are turned element by element into entity objects
 * through each entity's getProperties, while text replies are passed on as received. The single
 * instance and the Context it uses are static state shared by every caller and set by getInstance,
 * which is the only way to obtain the object.
 */
package com.ats.android.najran.student.app.util.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ats.android.najran.student.app.entity.academic.disclaimer.DisclaimerEntity;
import com.ats.android.najran.student.app.entity.academic.entertransaction.GetEnteredTransactionsEntity;
import com.ats.android.najran.student.app.entity.academic.entertransaction.ItemsEntity;
import com.ats.android.najran.student.app.entity.academic.entertransaction.PostponementSemestersEntity;
import com.ats.android.najran.student.app.entity.academic.entertransaction.ReasonsEntity;
import com.ats.android.najran.student.app.entity.academic.loans.EnteredLoansAidsEntity;
import com.ats.android.najran.student.app.entity.academic.loans.LoanTypeDetailEntity;
import com.ats.android.najran.student.app.entity.academic.loans.LoansDetailsEntity;
import com.ats.android.najran.student.app.entity.academic.studentplan.TakenCatsEntity;
import com.ats.android.najran.student.app.entity.academic.studentplan.TakenEntity;
import com.ats.android.najran.student.app.entity.academic.transactions.AcademicEntity;
import com.ats.android.najran.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.najran.student.app.entity.academic.withdrawal.CourseWithdrawalEntity;
import com.ats.android.najran.student.app.entity.academic.withdrawal.CourseWithdrawalToBeDeletedEntity;
import com.ats.android.najran.student.app.entity.academic.withdrawal.WithdrawalSemesterEntity;
import com.ats.android.najran.student.app.entity.major.GetMajorChangeRequestsEntity;
import com.ats.android.najran.student.app.entity.major.MajorEntity;
import com.ats.android.najran.student.app.entity.major.SemesterEntity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps no per-request state in fields. Each call's data lives in the anonymous listeners created
 * for that call, so concurrent calls from different screens share only mContext and the queue.
 */
public class ApiAcademicHandler {

    /**
     * Created lazily on the first getInstance call and then reused for the life of the process.
     * The private constructor leaves getInstance as the sole way to create it.
     */
    private static ApiAcademicHandler studentHandler;
    /**
     * Replaced on every getInstance call, so it holds the context of the most recent caller, which
     * is not necessarily the caller that started a given request. Error listeners read this field
     * when a failure arrives, not when the request was made. If screen A starts a call and screen
     * B then calls getInstance, A's error text is built with B's context.
     */
    private static Context mContext;

    private ApiAcademicHandler() {
    }

    /**
     * synchronized covers only the lazy creation and the context swap. The request methods below
     * read mContext without taking this lock.
     */
    public static synchronized ApiAcademicHandler getInstance(Context context) {
        if (studentHandler == null) {
            studentHandler = new ApiAcademicHandler();
        }
        // Assigned outside the null check so that every call refreshes the context, including
        // calls that reuse the existing instance. Example: the first call creates the object and
        // stores context X; a second call with context Y returns the same object and overwrites X
        // with Y.
        mContext = context;
        return studentHandler;
    }


    /**
     * Fetches category entries from the URL built by ApiPaths.takenPlanCats and delivers them as
     * TakenCatsEntity objects. The listener gets either onSuccess with the whole list or onFail,
     * never a partial list.
     */
    public void takenCats(String studentNo, String langId, final ApiHandlerListener<List<TakenCatsEntity>> responseListener) {
        String url = ApiPaths.takenPlanCats(studentNo, langId);
        // Only the URL and the two listeners are passed here, so every value the server needs has
        // to be carried in the URL that ApiPaths produced.
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                // Logs the whole response body under the tag RESPONSE before parsing. Every JSON
                // list method in this class does the same, while the text methods log nothing.
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    // A fresh list per response, so repeated calls never share or append to an
                    // earlier result.
                    List<TakenCatsEntity> serviceList = new ArrayList<>();
                    // Keeps server order. An empty array skips the loop and gives onSuccess an
                    // empty list rather than calling onFail.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // getJSONObject throws when element i is not an object, which jumps to the
                        // catch and drops the items already built. For a reply of [{..},{..},"x"],
                        // two entities are created, then index 2 throws, and onFail receives the
                        // exception.
                        serviceList.add(new TakenCatsEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(serviceList);
                } catch (JSONException e) {
                    // The JSONException itself goes to onFail. Network errors below are instead
                    // wrapped in a new Exception that carries only a message.
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The VolleyError's own message, which may be null, is turned into display text by
                // VolleyErrorHelper using mContext. Callers receive a plain Exception, so the HTTP
                // status and the error subclass are not available to them.
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));
            }
        });
        // Enqueuing is the last step. The method returns before any network work, the listener
        // runs later from Volley's delivery, and two calls issued back to back may answer in
        // either order.
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Identical to takenCats apart from the URL, which comes from ApiPaths.remainPlanCats. Both
     * results are TakenCatsEntity lists, so one display path can take either.
     */
    public void remainCats(String studentNo, String langId, final ApiHandlerListener<List<TakenCatsEntity>> responseListener) {
        String url = ApiPaths.remainPlanCats(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<TakenCatsEntity> serviceList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        serviceList.add(new TakenCatsEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(serviceList);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }
    /**
     * Adds catCode between studentNo and langId and passes all three to ApiPaths.takenPlan in that
     * order. Items are parsed as TakenEntity rather than category entries.
     */
    public void taken(String studentNo, String catCode, String langId, final ApiHandlerListener<List<TakenEntity>> responseListener) {
        String url = ApiPaths.takenPlan(studentNo, catCode, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<TakenEntity> serviceList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        serviceList.add(new TakenEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(serviceList);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }
    /**
     * Mirror of taken using ApiPaths.remainPlan. All three arguments are String and go through by
     * position, so swapping two of them at a call site still compiles and sends the wrong values.
     */
    public void remain(String studentNo, String catCode, String langId, final ApiHandlerListener<List<TakenEntity>> responseListener) {
        String url = ApiPaths.remainPlan(studentNo, catCode, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<TakenEntity> serviceList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        serviceList.add(new TakenEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(serviceList);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }


    /**
     * Parses DisclaimerEntity items from ApiPaths.studentDisclaimer. As in every list method here,
     * one malformed element fails the whole call through onFail.
     */
    public void studentDisclaimer(String studentNo, String langId
            ,  final ApiHandlerListener<List<DisclaimerEntity>> responseListener){
        String url = ApiPaths.studentDisclaimer(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<DisclaimerEntity> serviceList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        serviceList.add(new DisclaimerEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(serviceList);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }




    /**
     * Text variant: the reply body goes to onSuccess as received, with no logging and no parsing,
     * so the caller must interpret it.
     */
    public void disclaimerMsg(String studentNo, String langId,
                               final ApiHandlerListener<String> responseListener){
        String url = ApiPaths.disclaimerMsg(studentNo,langId);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The try catches anything thrown from inside the caller's onSuccess and only
                // prints it. Such an exception reaches neither onFail nor Volley.
                try {
                    responseListener.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only transport or HTTP failures arrive here. A reply the server sends with a
                // success status reaches onSuccess whatever its text says.
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Passes disc and langId to ApiPaths.getConditions. Unlike most text methods in this class,
     * onSuccess is called without a surrounding try, so an exception thrown by the listener
     * propagates into Volley's response delivery.
     */
    public void getCondetions(String disc, String langId,
                               final ApiHandlerListener<String> responseListener){
        String url = ApiPaths.getConditions(disc,langId);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }



    /**
     * Only type is URL-encoded before the URL is built; studentNo, loanCode, amount, langId and
     * seq are passed as given. URLEncoder applies form encoding with UTF-8, so a type of "a b&c"
     * becomes "a+b%26c" before it reaches ApiPaths.insertLoanAid.
     */
    public void insertLoanAids(String studentNo, String loanCode, String amount
            , String langId,String type,String seq, final ApiHandlerListener<String> responseListener){

        // The try spans encoding, URL building, request creation and enqueueing. An exception
        // anywhere in that span, such as the NullPointerException that URLEncoder.encode raises
        // for a null type, is only printed. The method then returns without sending anything and
        // without calling either listener method.
        try {
        String url = ApiPaths.insertLoanAid(studentNo,loanCode,amount,langId,URLEncoder.encode(type, "utf-8"),seq);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // No try guards this call, as in getCondetions, so a listener exception propagates
                // into Volley instead of being caught.
                responseListener.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    } catch (Exception e) {
        // Catches only failures raised while the request is being set up. Failures after the
        // request is queued arrive through the error listener instead.
        e.printStackTrace();
    }
    }


    /**
     * Fetches loan entries through ApiPaths.studentLoans. EnteredLoansAidsEntity is also the
     * element type for studentAids and enteredLoansAids, so a change to its getProperties affects
     * all three lists.
     */
    public void studentLoans(String studentNo, String langId, final ApiHandlerListener<List<EnteredLoansAidsEntity>> responseListener) {
        String url = ApiPaths.studentLoans(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<EnteredLoansAidsEntity> serviceList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        serviceList.add(new EnteredLoansAidsEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(serviceList);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Needs only the language, so the resulting list does not depend on a student. It is parsed
     * into LoanTypeDetailEntity, the same class that getLoanTypeDetail produces.
     */
    public void getLoansTypes(String langId, final ApiHandlerListener<List<LoanTypeDetailEntity>> responseListener) {
        String url = ApiPaths.getLoansTypes(langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<LoanTypeDetailEntity> serviceList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        serviceList.add(new LoanTypeDetailEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(serviceList);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The order here is langId then loancode, the reverse of most methods in this class, where the
     * identifier comes before the language. Both values go to ApiPaths.getLoanTypeDetail in that
     * same order.
     */
    public void getLoanTypeDetail(String langId,String loancode, final ApiHandlerListener<List<LoanTypeDetailEntity>> responseListener) {
        String url = ApiPaths.getLoanTypeDetail(langId,loancode);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<LoanTypeDetailEntity> serviceList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        serviceList.add(new LoanTypeDetailEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(serviceList);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Forwards studentNo, loanCode and langId to ApiPaths.getLoansDetails and parses each element
     * as a LoansDetailsEntity.
     */
    public void loanDetails(String studentNo, String loanCode,String langId
       ,final ApiHandlerListener<List<LoansDetailsEntity>> responseListener){
        String url = ApiPaths.getLoansDetails(studentNo,loanCode,langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<LoansDetailsEntity> serviceList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        serviceList.add(new LoansDetailsEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(serviceList);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Same shape as studentLoans; only the URL builder, ApiPaths.studentAids, differs.
     */
    public void studentAids(String studentNo, String langId, final ApiHandlerListener<List<EnteredLoansAidsEntity>> responseListener) {
        String url = ApiPaths.studentAids(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<EnteredLoansAidsEntity> serviceList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        serviceList.add(new EnteredLoansAidsEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(serviceList);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Third producer of EnteredLoansAidsEntity lists, built from ApiPaths.enteredLoansAids.
     */
    public void enteredLoansAids(String studentNo, String langId, final ApiHandlerListener<List<EnteredLoansAidsEntity>> responseListener) {
        String url = ApiPaths.enteredLoansAids(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<EnteredLoansAidsEntity> serviceList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        serviceList.add(new EnteredLoansAidsEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(serviceList);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Identifies the entry by studentNo and seq only, with no language argument. The reply text is
     * handed over unchanged; this method does not inspect whether the deletion took effect.
     */
    public void deleteEnteredLoansAids(String studentNo, String seq
            ,final ApiHandlerListener<String> responseListener){
        String url = ApiPaths.deleteEnteredLoansAids(studentNo,seq);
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
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }


    /**
     * Parses each element of the ApiPaths.academicTransactions reply as an AcademicEntity, in
     * server order.
     */
    public void academicTransactions(String studentNo, String langId, final ApiHandlerListener<List<AcademicEntity>> responseListener) {
        String url = ApiPaths.academicTransactions(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<AcademicEntity> serviceList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        serviceList.add(new AcademicEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(serviceList);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }


    /**
     * Sends studentNo, studyType and langId and hands back the raw reply. No branch here depends
     * on its content, so any check of the result is the caller's.
     */
    public void checkHaltedTranscript(String studentNo, String studyType, String langId
            ,  final ApiHandlerListener<String> responseListener){
        String url = ApiPaths.checkHaltedTranscript(studentNo, studyType,langId);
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
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Eight strings go to ApiPaths.checkCRFDateTranscript by position. All are String, so a
     * transposed pair such as facultyNo and campusNo compiles and sends the wrong values.
     */
    public void checkCRFDateTranscript(String studentNo, String degreeCode,String currentSemester,String facultyNo
      ,String campusNo,String gender,String studyCode,String lang,final ApiHandlerListener<String> responseListener){
        String url = ApiPaths.checkCRFDateTranscript(studentNo,degreeCode,currentSemester,facultyNo,campusNo,gender,studyCode,lang);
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
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The order here is studentNo, studyCode, currentSemester, which differs from
     * checkCRFDateTranscript, where currentSemester comes right after degreeCode. Take care when
     * copying arguments between the two calls.
     */
    public void updateCRFDateTranscript(String studentNo, String studyCode, String currentSemester
            , final ApiHandlerListener<String> responseListener){
        String url = ApiPaths.updateCRFDateTranscript(studentNo,studyCode, currentSemester);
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
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * studyCode sits between studentNo and langId. Elements are parsed as AllTranscriptEntity.
     */
    public void allTranscript(String studentNo, String studyCode,String langId , final ApiHandlerListener<List<AllTranscriptEntity>> responseListener) {
        String url = ApiPaths.allTranscript(studentNo, studyCode,langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<AllTranscriptEntity> serviceList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        serviceList.add(new AllTranscriptEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(serviceList);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }




    /**
     * Parses each element of the ApiPaths.items reply as an ItemsEntity. An empty array yields an
     * empty list.
     */
    public void items(String studentNo, String langId, final ApiHandlerListener<List<ItemsEntity>> responseListener) {
        String url = ApiPaths.items(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url
                , new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<ItemsEntity> serviceList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        serviceList.add(new ItemsEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(serviceList);
                } catch (JSONException e) {
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));
            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Ten values are forwarded to ApiPaths.saveEnteredTransaction in the order listed. None is
     * encoded here, unlike the type field in insertLoanAids.
     */
    public void saveEnteredTransaction(String studentNo, String currentSemesterCode,
                                       String transactionCode, String reasonCode, String approvalNo,
                                       String approvalSemesterCode, String installmentSesmesterCode,
                                       String extRef, String languageCode,  String studyCode,
                                       final ApiHandlerListener<String> responseListener){
        String url = ApiPaths.saveEnteredTransaction(studentNo,currentSemesterCode,transactionCode, reasonCode,
                approvalNo, approvalSemesterCode, installmentSesmesterCode, extRef, languageCode, studyCode);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Guarded the same way as the other text methods: an exception from the
                    // caller's handler is printed and not forwarded to onFail.
                    responseListener.onSuccess(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Sends the transaction code with a from and to semester and returns the text reply. The class
     * does not tie this call to saveEnteredTransaction, so any validate-then-save order has to be
     * kept by the caller.
     */
    public void validateEnteredTransaction(String studentNo, String currentSemesterCode,String studyCode,String transactionCode
            ,String fromSemester,String toSemester,String langId,final ApiHandlerListener<String> responseListener){
        String url = ApiPaths.validateEnteredTransaction(studentNo,currentSemesterCode,studyCode,transactionCode,
                fromSemester,toSemester,langId);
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
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }



    /**
     * Keyed by transactionCode rather than by a student number. Elements are parsed as
     * ReasonsEntity.
     */
    public void reasons(String transactionCode, String langId, final ApiHandlerListener<List<ReasonsEntity>> responseListener){
        String url = ApiPaths.reasons(transactionCode, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<ReasonsEntity> list = new ArrayList<>();
                    for(int i = 0; i<jsonArray.length(); i++){
                        list.add(new ReasonsEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                }catch (JSONException e){
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Parses each element as a GetEnteredTransactionsEntity, with the same fail-all-on-bad-element
     * rule as the other list calls.
     */
    public void getEnteredTransactions(String studentNo, String langId, final ApiHandlerListener<List<GetEnteredTransactionsEntity>> responseListener){
        String url = ApiPaths.getEnteredTransactions(studentNo,langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<GetEnteredTransactionsEntity> list = new ArrayList<>();
                    for(int i = 0; i<jsonArray.length(); i++){
                        list.add(new GetEnteredTransactionsEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                }catch (JSONException e){
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * transactionCode comes before studentNo here. This method, fromPostponementSemesters and
     * toSemestersPostponement all produce PostponementSemestersEntity lists.
     */
    public void postponementSemesters(String transactionCode, String studentNo, String langId
        , final ApiHandlerListener<List<PostponementSemestersEntity>> responseListener){
    String url = ApiPaths.postponementSemesters(transactionCode,studentNo, langId);
    JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
        @Override
        public void onResponse(JSONArray jsonArray) {
            Log.i("RESPONSE", jsonArray.toString());
            try {
                List<PostponementSemestersEntity> list = new ArrayList<>();
                for(int i = 0; i<jsonArray.length(); i++){
                    list.add(new PostponementSemestersEntity().getProperties(jsonArray.getJSONObject(i)));
                }
                responseListener.onSuccess(list);
            }catch (JSONException e){
                responseListener.onFail(e);
                e.printStackTrace();
            }
        }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            volleyError.printStackTrace();
            responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

        }
    });
    NetworkSingleton.getInstance(mContext).getQueue().add(req);
}
    /**
     * Same arguments, order and element type as postponementSemesters; only the URL builder,
     * ApiPaths.fromPostponementSemesters, differs.
     */
    public void fromPostponementSemesters(String transactionCode, String studentNo, String langId
            , final ApiHandlerListener<List<PostponementSemestersEntity>> responseListener){
        String url = ApiPaths.fromPostponementSemesters(transactionCode,studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<PostponementSemestersEntity> list = new ArrayList<>();
                    for(int i = 0; i<jsonArray.length(); i++){
                        list.add(new PostponementSemestersEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                }catch (JSONException e){
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }
    /**
     * Takes no language argument. The URL comes from ApiPaths.toSemetserPostponement with
     * reasonCode, fromSemCode and studentNo in that order, so the list depends on a chosen reason
     * and starting semester.
     */
    public void toSemestersPostponement(String reasonCode, String fromSemCode, String studentNo
            , final ApiHandlerListener<List<PostponementSemestersEntity>> responseListener){
        String url = ApiPaths.toSemetserPostponement(reasonCode,fromSemCode, studentNo);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<PostponementSemestersEntity> list = new ArrayList<>();
                    for(int i = 0; i<jsonArray.length(); i++){
                        list.add(new PostponementSemestersEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                }catch (JSONException e){
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Identifies the entry by student, current semester and transaction code. The reply text goes
     * to onSuccess unchanged.
     */
    public void deleteEnteredTransaction(String studentNo, String currentSemCode, String transactionCode
              ,final ApiHandlerListener<String> responseListener) {
        String url = ApiPaths.deleteEnteredTransaction(studentNo, currentSemCode, transactionCode);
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
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }


    /**
     * Text call with studentNo and langId. Like checkHaltedTranscript, it leaves any decision
     * about the reply to the caller.
     */
    public void checkHaltedStudent(String studentNo, String langId,
            final ApiHandlerListener<String> responseListener){
        String url = ApiPaths.checkHaltedStudent(studentNo,langId);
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
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Parses WithdrawalSemesterEntity items from ApiPaths.getWithdrawalSemester.
     */
    public void getWithdrawalSemester(String studentNo,String langId, final ApiHandlerListener<List<WithdrawalSemesterEntity>> responseListener){
        String url = ApiPaths.getWithdrawalSemester(studentNo,langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<WithdrawalSemesterEntity> list = new ArrayList<>();
                    for(int i = 0; i<jsonArray.length(); i++){
                        list.add(new WithdrawalSemesterEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                }catch (JSONException e){
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }


    /**
     * Produces CourseWithdrawalToBeDeletedEntity items, a different class from the
     * CourseWithdrawalEntity that getWithdrawalCourse returns, even though both take studentNo,
     * semesterCode and langId.
     */
    public void getCourses(String studentNo,String semesterCode ,String langId
            ,final ApiHandlerListener<List<CourseWithdrawalToBeDeletedEntity>> responseListener){
        String url = ApiPaths.getCourses(studentNo,semesterCode,langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<CourseWithdrawalToBeDeletedEntity> list = new ArrayList<>();
                    for(int i = 0; i<jsonArray.length(); i++){
                        list.add(new CourseWithdrawalToBeDeletedEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                }catch (JSONException e){
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Same three inputs as getCourses but a separate URL builder and element type, so results of
     * the two calls are not interchangeable.
     */
    public void getWithdrawalCourse(String studentNo,String semesterCode,String langId
            ,final ApiHandlerListener<List<CourseWithdrawalEntity>> responseListener){
    String url = ApiPaths.getWithdrawalCourse(studentNo,semesterCode,langId);
    JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
        @Override
        public void onResponse(JSONArray jsonArray) {
            Log.i("RESPONSE", jsonArray.toString());
            try {
                List<CourseWithdrawalEntity> list = new ArrayList<>();
                for(int i = 0; i<jsonArray.length(); i++){
                    list.add(new CourseWithdrawalEntity().getProperties(jsonArray.getJSONObject(i)));
                }
                responseListener.onSuccess(list);
            }catch (JSONException e){
                responseListener.onFail(e);
                e.printStackTrace();
            }
        }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            volleyError.printStackTrace();
            responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

        }
    });
    NetworkSingleton.getInstance(mContext).getQueue().add(req);
}

    /**
     * Passes studentNo, semesterCode, courseNo and langId and returns the server's text reply.
     */
    public void saveWithdrawalCourseRequest(String studentNo,String semesterCode,String courseNo
            ,String langId,final ApiHandlerListener<String> responseListener){
        String url = ApiPaths.saveWithdrawalCourseRequest(studentNo,semesterCode,courseNo,langId);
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
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Adds requestNo after courseNo and takes no language argument. The four values go to
     * ApiPaths.deleteWithdrawalCourseRequest by position.
     */
    public void deleteWithdrawalCourseRequest(String studentNo,String semesterCode
          ,String courseNo,String requestNo,
                                               final ApiHandlerListener<String> responseListener) {
        String url = ApiPaths.deleteWithdrawalCourseRequest(studentNo, semesterCode, courseNo, requestNo);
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
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }



    /**
     * Parses SemesterEntity items. getStudyTypes, getCampuses and getFacuilties also parse into
     * SemesterEntity, so that class's getProperties serves four different replies.
     */
    public void checkSemester(String studentNo, String langId
            ,final ApiHandlerListener<List<SemesterEntity>> responseListener){
        String url = ApiPaths.checkSemester(studentNo,langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url,
                 new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<SemesterEntity> list = new ArrayList<>();
                    for(int i = 0; i<jsonArray.length(); i++){
                        list.add(new SemesterEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    responseListener.onSuccess(list);
                }catch (JSONException e){
                    responseListener.onFail(e);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Sends studentNo, semester and langId and returns the raw text for the caller to interpret.
     */
    public void checkNumOfSemesters(String studentNo,String semester,String langId
        ,final ApiHandlerListener<String> responseListener){
        String url = ApiPaths.checkNumOfSemesters(studentNo,semester,langId);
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
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }


    /**
     * ncradId comes first, and gpa is a String passed as given. Its formatting, for example "3.5"
     * versus "3.50", is whatever the caller supplies.
     */
    public void checkPolicies(String ncradId,String currentSemester,String campusNo,
                              String majorNo ,String planType,String planEdtitin,
                              String studyCode,String gpa,
                              final ApiHandlerListener<String> responseListener){
        String url = ApiPaths.checkPolicies(ncradId,currentSemester,campusNo,majorNo,planType,planEdtitin,studyCode,gpa);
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
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The order starts with gpa, whereas checkPolicies puts gpa last. Each value is handed to
     * ApiPaths.getStudyTypes in the order shown here.
     */
    public void getStudyTypes(String gpa,String currentSemester,String campusNo,
                              String facultyNo,String studyType,String planType,
                              String majorNo,String langId,
                              final ApiHandlerListener<List<SemesterEntity>> responseListener){
        String url = ApiPaths.getStudyTypes(gpa,currentSemester,campusNo,facultyNo,studyType,planType,majorNo,langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        Log.i("RESPONSE", jsonArray.toString());
                        try {
                            List<SemesterEntity> list = new ArrayList<>();
                            for(int i = 0; i<jsonArray.length(); i++){
                                // Each element becomes a SemesterEntity. If the server sends a
                                // non-object at any index, the whole list is dropped and onFail
                                // runs.
                                list.add(new SemesterEntity().getProperties(jsonArray.getJSONObject(i)));
                            }
                            responseListener.onSuccess(list);
                        }catch (JSONException e){
                            responseListener.onFail(e);
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }


    /**
     * The first seven arguments line up by position with getStudyTypes. gender then comes before
     * languageId, and newStudyCode is appended last.
     */
    public void getCampuses(String studentGPA,String currentSemesterNo,String campusNo,
                            String facultyNo,String studyCode,String planType,String majorNo,
                            String gender,String languageId,String newStudyCode,final ApiHandlerListener<List<SemesterEntity>> responseListener){
        String url = ApiPaths.getCampuses(studentGPA,currentSemesterNo,campusNo,facultyNo,studyCode,planType,majorNo,gender,languageId,newStudyCode);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        Log.i("RESPONSE", jsonArray.toString());
                        try {
                            List<SemesterEntity> list = new ArrayList<>();
                            for(int i = 0; i<jsonArray.length(); i++){
                                list.add(new SemesterEntity().getProperties(jsonArray.getJSONObject(i)));
                            }
                            responseListener.onSuccess(list);
                        }catch (JSONException e){
                            responseListener.onFail(e);
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }


    /**
     * Takes the getCampuses arguments in the same order, with the language parameter named langId,
     * and appends newCampusNo at the end.
     */
    public void getFacuilties(String studentGPA,String semester,String campusNo,
                              String facultyNo,String studyCode,String planType,
                              String majorNo,String gender,String langId,String newStudyCode
            ,String newCampusNo ,final ApiHandlerListener<List<SemesterEntity>> responseListener){
        String url = ApiPaths.getFaculties(studentGPA,semester,campusNo,facultyNo,studyCode,
                planType,majorNo,gender,langId,newStudyCode,newCampusNo);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        Log.i("RESPONSE", jsonArray.toString());
                        try {
                            List<SemesterEntity> list = new ArrayList<>();
                            for(int i = 0; i<jsonArray.length(); i++){
                                list.add(new SemesterEntity().getProperties(jsonArray.getJSONObject(i)));
                            }
                            responseListener.onSuccess(list);
                        }catch (JSONException e){
                            responseListener.onFail(e);
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Fourteen strings. degreeCode is inserted before langId, and newStudyCode moves to the very
     * end, after newCampusNo, planEdition and newFacultyNo, so this order does not simply extend
     * getFacuilties.
     */
    public void getMajors(String studentGPA,String semester,String campusNo,
                              String facultyNo,String studyCode,String planType,
                              String majorNo,String gender,String degreeCode,String langId
            ,String newCampusNo ,String planEdition,String newFacultyNo
            ,String newStudyCode,final ApiHandlerListener<List<MajorEntity>> responseListener){
        String url = ApiPaths.getMajors(studentGPA,semester,campusNo,facultyNo,studyCode
                ,planType,majorNo,gender,degreeCode,langId,newCampusNo,planEdition,newFacultyNo,newStudyCode);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        // Logs the full major list before parsing, like every JSON call here.
                        Log.i("RESPONSE", jsonArray.toString());
                        try {
                            List<MajorEntity> list = new ArrayList<>();
                            for(int i = 0; i<jsonArray.length(); i++){
                                list.add(new MajorEntity().getProperties(jsonArray.getJSONObject(i)));
                            }
                            responseListener.onSuccess(list);
                        }catch (JSONException e){
                            responseListener.onFail(e);
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * The first eight arguments match checkPolicies in order. The five new values follow: campus,
     * major, plan type, plan edition and study code.
     */
    public void checkMajorPolicies(String ncradId,String currentSemester,String campusNo,
                              String majorNo ,String planType,String planEdtitin,
                              String studyCode,String gpa,String newCampusNo
            ,String newMajorNo ,String newPlanType,String newPlanEdition
            ,String newStudyCode,final ApiHandlerListener<String> responseListener){
        String url = ApiPaths.checkMajorPolicies(ncradId,currentSemester,campusNo,majorNo,planType,planEdtitin,
                studyCode,gpa,newCampusNo,newMajorNo,newPlanType,newPlanEdition,newStudyCode);
        StringAuthRequest req = new StringAuthRequest(url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An exception thrown by the listener's onSuccess is printed and not forwarded to
                // onFail.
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
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Sixteen strings in a fixed order: the trial campus, major, plan type, plan edition and
     * gender come first, then studyCode, studyType and langId, then the student's current campus,
     * major, plan type, plan edition, gender and acadmieCode.
     */
    public void insertMajorChangeRequest(String ncradId,String currentSemester,String trialcamusNo,
                                   String trialMajorNo,String trialPlanType,String trialPlanEditon,
                                   String trialGender,String studyCode,String studyType,String langId
                                   ,String mainCampusNo,String majorNo,
                                   String plantype,String planEdition,String gender, String acadmieCode
                    ,final ApiHandlerListener<String> responseListener){
        // All sixteen values go to ApiPaths.insertMajorChangeRequest by position, and none is
        // encoded here.
        String url = ApiPaths.insertMajorChangeRequest(ncradId,currentSemester,trialcamusNo,
                trialMajorNo,trialPlanType,trialPlanEditon,trialGender,studyCode,studyType,langId,
                mainCampusNo,majorNo,plantype,planEdition,gender,acadmieCode);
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
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }


    /**
     * Parses GetMajorChangeRequestsEntity items for the given ncradId and semester.
     */
    public void getMajorChangeRequests(String ncradId,String currentSemester,String langId
            ,final ApiHandlerListener<List<GetMajorChangeRequestsEntity>> responseListener){
        String url = ApiPaths.getMajorChangeRequests(ncradId,currentSemester,langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        Log.i("RESPONSE", jsonArray.toString());
                        try {
                            List<GetMajorChangeRequestsEntity> list = new ArrayList<>();
                            for(int i = 0; i<jsonArray.length(); i++){
                                // One entity per element, in server order; a non-object element
                                // sends the JSONException to onFail.
                                list.add(new GetMajorChangeRequestsEntity().getProperties(jsonArray.getJSONObject(i)));
                            }
                            responseListener.onSuccess(list);
                        }catch (JSONException e){
                            responseListener.onFail(e);
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Identifies the request by ncradId, currentSemester and requestNo, with no language argument.
     * The reply text is passed through unchanged.
     */
    public void deleteMajorChangeRequest(String ncradId,String currentSemester,String requestNo
            ,final ApiHandlerListener<String> responseListener){
        String url = ApiPaths.deleteMajorChangeRequest(ncradId,currentSemester,requestNo);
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
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError.getMessage(), mContext)));

            }
        });
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }
}
