/*
 * Each public method builds a URL with ApiPaths from its arguments and wraps it in a
 * JsonArrayAuthRequest, or in a StringAuthRequest through sendString. It then adds the request to
 * the queue that NetworkSingleton returns for the stored context, and returns at once; results
 * arrive later through the listener. A JSON-array reply becomes a list by calling getProperties on
 * a new entity for each element, and a JSONException on any element abandons the whole list for
 * onFail. Errors that Volley reports go through errorListener, which turns them into an Exception
 * carrying a VolleyErrorHelper message. The static mContext, set only by getInstance, is shared by
 * queueing, errorListener, appLang and student.
 */
package com.ats.android.jubail.student.app.util.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.academic.disclaimer.DisclaimerEntity;
import com.ats.android.jubail.student.app.entity.academic.entertransaction.GetEnteredTransactionsEntity;
import com.ats.android.jubail.student.app.entity.academic.entertransaction.ItemsEntity;
import com.ats.android.jubail.student.app.entity.academic.entertransaction.PostponementSemestersEntity;
import com.ats.android.jubail.student.app.entity.academic.entertransaction.ReasonsEntity;
import com.ats.android.jubail.student.app.entity.academic.loans.EnteredLoansAidsEntity;
import com.ats.android.jubail.student.app.entity.academic.loans.EquivalentCoursesEntity;
import com.ats.android.jubail.student.app.entity.academic.loans.LoanTypeDetailEntity;
import com.ats.android.jubail.student.app.entity.academic.loans.LoansDetailsEntity;
import com.ats.android.jubail.student.app.entity.academic.studentplan.TakenCatsEntity;
import com.ats.android.jubail.student.app.entity.academic.studentplan.TakenEntity;
import com.ats.android.jubail.student.app.entity.academic.transactions.AcademicEntity;
import com.ats.android.jubail.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.jubail.student.app.entity.academic.withdrawal.CourseWithdrawalEntity;
import com.ats.android.jubail.student.app.entity.academic.withdrawal.CourseWithdrawalToBeDeletedEntity;
import com.ats.android.jubail.student.app.entity.academic.withdrawal.WithdrawalSemesterEntity;
import com.ats.android.jubail.student.app.entity.login.StudentDetailsEntity;
import com.ats.android.jubail.student.app.entity.major.GetMajorChangeRequestsEntity;
import com.ats.android.jubail.student.app.entity.major.MajorEntity;
import com.ats.android.jubail.student.app.entity.major.SemesterEntity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Singleton that sends the academic requests: study plan, disclaimer, loans and aids, transactions,
 * transcript, entered transactions, course withdrawal and major change. Each method queues one
 * request; its listener gets the parsed list or entity, or the raw text of a String request.
 */
public class ApiAcademicHandler {

    /**
     * Created lazily by getInstance and never cleared, so it lives as long as the class stays
     * loaded.
     */
    private static ApiAcademicHandler academicHandler;
    /**
     * Read when a request is queued and again inside errorListener, appLang and student at the
     * moment those run, so an error can be reported with a context passed by a later caller.
     */
    private static Context mContext;

    /**
     * Private, so getInstance is the only way to obtain the handler, and mContext is therefore set
     * before any request method can run.
     */
    private ApiAcademicHandler() {
    }

    /**
     * Returns the one instance; every call replaces the context that later requests and errors use.
     */
    public static synchronized ApiAcademicHandler getInstance(Context context) {
        // synchronized makes this check run under the class lock, so concurrent first calls still
        // create a single instance.
        if (academicHandler == null) {
            academicHandler = new ApiAcademicHandler();
        }
        // Assigned on every call, not only the first, so the latest caller's context applies to
        // every holder of the handler.
        mContext = context;
        return academicHandler;
    }

    /**
     * studentNo and langId go to ApiPaths.takenPlanCats. The reply must be a JSON array of
     * objects, each parsed into its own TakenCatsEntity.
     */
    public void takenCats(String studentNo, String langId, final ApiHandlerListener<List<TakenCatsEntity>> responseListener) {
        String url = ApiPaths.takenPlanCats(studentNo, langId);
        // The success listener runs only when Volley delivers the reply; this method has already
        // returned by then.
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                // The whole reply is logged under the tag RESPONSE before parsing, so a reply that
                // then fails to parse still shows in the log.
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    // A new list for each reply; an empty array gives an empty list to onSuccess,
                    // not a failure.
                    List<TakenCatsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // getJSONObject throws if an element is not an object. For example,
                        // [{...}, 5] fails at index 1, and the catch then drops the entity already
                        // parsed from index 0.
                        list.add(new TakenCatsEntity().getProperties(jsonArray.getJSONObject(i)));
                    }
                    // Reached only after every element has parsed, so the caller never receives a
                    // partial list.
                    responseListener.onSuccess(list);
                } catch (JSONException e) {
                    // Any JSONException, whether from getJSONObject or from an entity's
                    // getProperties, ends here; the request is not sent again.
                    responseListener.onFail(e);
                }
            }
        }, errorListener(responseListener));
        // The queue is fetched for the context stored at this moment, and the request runs
        // asynchronously after this line.
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Counterpart of takenCats with the same arguments and entity type; only the path, from
     * ApiPaths.remainPlanCats, differs, so both results can be handled by the same code.
     */
    public void remainCats(String studentNo, String langId, final ApiHandlerListener<List<TakenCatsEntity>> responseListener) {
        String url = ApiPaths.remainPlanCats(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<TakenCatsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new TakenCatsEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * catCode sits between studentNo and langId, both in this signature and in the
     * ApiPaths.takenPlan call.
     */
    public void taken(String studentNo, String catCode, String langId, final ApiHandlerListener<List<TakenEntity>> responseListener) {
        String url = ApiPaths.takenPlan(studentNo, catCode, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<TakenEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new TakenEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Same shape as taken but built with ApiPaths.remainPlan; both fill TakenEntity lists.
     */
    public void remain(String studentNo, String catCode, String langId, final ApiHandlerListener<List<TakenEntity>> responseListener) {
        String url = ApiPaths.remainPlan(studentNo, catCode, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<TakenEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new TakenEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Disclaimer rows become DisclaimerEntity objects; any element that fails getProperties turns
     * the whole reply into onFail.
     */
    public void studentDisclaimer(String studentNo, String langId, final ApiHandlerListener<List<DisclaimerEntity>> responseListener) {
        String url = ApiPaths.studentDisclaimer(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<DisclaimerEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new DisclaimerEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * The reply goes through sendString unparsed, so the listener gets the body as a String and
     * must interpret it itself.
     */
    public void disclaimerMsg(String studentNo, String langId, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.disclaimerMsg(studentNo, langId), responseListener);
    }

    /**
     * The path builder is ApiPaths.getConditions; type and langId pass straight through and the
     * raw text comes back.
     */
    public void getCondetions(String type, String langId, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.getConditions(type, langId), responseListener);
    }

    /**
     * Only reason is encoded; studentNo, loanCode, amount, langId and typeCode go into
     * ApiPaths.insertLoanAid as given, so they must not need encoding.
     */
    public void insertLoanAids(String studentNo, String loanCode, String amount, String langId, String reason, String typeCode, final ApiHandlerListener<String> responseListener) {
        // URLEncoder turns a space into "+", which replace then makes "%20": "late fee" becomes
        // "late+fee" and then "late%20fee". A literal "+" was already "%2B", so replace leaves it
        // intact. A null reason throws NullPointerException out of this method instead of reaching
        // onFail.
        try {
            // The reason is free text: encoded, with spaces as %20, to stay one path segment.
            sendString(ApiPaths.insertLoanAid(studentNo, loanCode, amount, langId,
                    URLEncoder.encode(reason, "utf-8").replace("+", "%20"), typeCode), responseListener);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run; if it did, the failure goes to onFail and nothing is queued.
            responseListener.onFail(e);
        }
    }

    /**
     * Loans are parsed into EnteredLoansAidsEntity. studentAids and enteredLoansAids below use the
     * same entity with other ApiPaths builders, so all three replies share one row type.
     */
    public void studentLoans(String studentNo, String langId, final ApiHandlerListener<List<EnteredLoansAidsEntity>> responseListener) {
        String url = ApiPaths.studentLoans(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<EnteredLoansAidsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new EnteredLoansAidsEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Same parsing as studentLoans, with the path from ApiPaths.studentAids.
     */
    public void studentAids(String studentNo, String langId, final ApiHandlerListener<List<EnteredLoansAidsEntity>> responseListener) {
        String url = ApiPaths.studentAids(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<EnteredLoansAidsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new EnteredLoansAidsEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Rows again become EnteredLoansAidsEntity, this time from the path built by
     * ApiPaths.enteredLoansAids.
     */
    public void enteredLoansAids(String studentNo, String langId, final ApiHandlerListener<List<EnteredLoansAidsEntity>> responseListener) {
        String url = ApiPaths.enteredLoansAids(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<EnteredLoansAidsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new EnteredLoansAidsEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Takes only langId, so no student number goes into the path; each element becomes a
     * LoanTypeDetailEntity.
     */
    public void getLoansTypes(String langId, final ApiHandlerListener<List<LoanTypeDetailEntity>> responseListener) {
        String url = ApiPaths.getLoansTypes(langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<LoanTypeDetailEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new LoanTypeDetailEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * langId comes before type, both here and in ApiPaths.getLoanTypeDetail, and the rows use the
     * same entity as getLoansTypes.
     */
    public void getLoanTypeDetail(String langId, String type, final ApiHandlerListener<List<LoanTypeDetailEntity>> responseListener) {
        String url = ApiPaths.getLoanTypeDetail(langId, type);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<LoanTypeDetailEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new LoanTypeDetailEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * The path comes from ApiPaths.getLoansDetails, with seq passed between studentNo and langId.
     */
    public void loanDetails(String studentNo, String seq, String langId, final ApiHandlerListener<List<LoansDetailsEntity>> responseListener) {
        String url = ApiPaths.getLoansDetails(studentNo, seq, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<LoansDetailsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new LoansDetailsEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * No language is sent; only studentNo and seq form the path, and the text reply goes to
     * onSuccess whatever it says.
     */
    public void deleteEnteredLoansAids(String studentNo, String seq, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.deleteEnteredLoansAids(studentNo, seq), responseListener);
    }

    /**
     * Transactions are parsed into AcademicEntity rows. An error reported by Volley skips parsing
     * and reaches onFail through errorListener.
     */
    public void academicTransactions(String studentNo, String langId, final ApiHandlerListener<List<AcademicEntity>> responseListener) {
        String url = ApiPaths.academicTransactions(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<AcademicEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new AcademicEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * ApiPaths.checkHaltedTranscript takes the degree before the language.
     */
    public void checkHaltedTranscript(String studentNo, String langId, String degreeCode, String currentSemester, final ApiHandlerListener<String> responseListener) {
        // The raw reply text is handed over unchanged, and the listener decides what it means.
        sendString(ApiPaths.checkHaltedTranscript(studentNo, degreeCode, langId, currentSemester), responseListener);
    }

    /**
     * All seven values go to ApiPaths.checkCRFDateTranscript in the order received, with langId
     * last.
     */
    public void checkCRFDateTranscript(String studentNo, String degreeCode, String currentSemester, String facultyId, String campusNo, String gender, String langId, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.checkCRFDateTranscript(studentNo, degreeCode, currentSemester, facultyId, campusNo, gender, langId), responseListener);
    }

    /**
     * Only studentNo and currentSemester are sent. Each call queues a new request, so calling it
     * twice sends the update twice.
     */
    public void updateCRFDateTranscript(String studentNo, String currentSemester, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.updateCRFDateTranscript(studentNo, currentSemester), responseListener);
    }

    /**
     * Equivalent courses become EquivalentCoursesEntity rows under the same loop and failure rules
     * as the other list methods.
     */
    public void getEquivalentCourses(String studentNo, String langId, final ApiHandlerListener<List<EquivalentCoursesEntity>> responseListener) {
        String url = ApiPaths.getEquivalentCourses(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<EquivalentCoursesEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new EquivalentCoursesEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * The argument order to ApiPaths.allTranscript is studentNo, langId, degreeCode,
     * currentSemester; checkHaltedTranscript puts the degree before the language instead.
     */
    public void allTranscript(String studentNo, String langId, String degreeCode, String currentSemester, final ApiHandlerListener<List<AllTranscriptEntity>> responseListener) {
        String url = ApiPaths.allTranscript(studentNo, langId, degreeCode, currentSemester);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<AllTranscriptEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new AllTranscriptEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Items for the given student and language, one ItemsEntity for each array element.
     */
    public void items(String studentNo, String langId, final ApiHandlerListener<List<ItemsEntity>> responseListener) {
        String url = ApiPaths.items(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<ItemsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new ItemsEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Built from itemCode and langId only, with no student number in the path.
     */
    public void reasons(String itemCode, String langId, final ApiHandlerListener<List<ReasonsEntity>> responseListener) {
        String url = ApiPaths.reasons(itemCode, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<ReasonsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new ReasonsEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Takes only a language. Its rows are PostponementSemestersEntity, the type that
     * fromPostponementSemesters and toSemestersPostponement also return.
     */
    public void postponementPeriod(String langId, final ApiHandlerListener<List<PostponementSemestersEntity>> responseListener) {
        String url = ApiPaths.postponementPeriod(langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<PostponementSemestersEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new PostponementSemestersEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * semester, degreeCode and langId go to ApiPaths.fromPostponementSemesters in that order.
     */
    public void fromPostponementSemesters(String semester, String degreeCode, String langId, final ApiHandlerListener<List<PostponementSemestersEntity>> responseListener) {
        String url = ApiPaths.fromPostponementSemesters(semester, degreeCode, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<PostponementSemestersEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new PostponementSemestersEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * The path builder is named toSemetserPostponement; langId comes first there, then
     * fromSemester and period.
     */
    public void toSemestersPostponement(String langId, String fromSemester, String period, final ApiHandlerListener<List<PostponementSemestersEntity>> responseListener) {
        String url = ApiPaths.toSemetserPostponement(langId, fromSemester, period);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<PostponementSemestersEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new PostponementSemestersEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * All seven values go to ApiPaths.validateEnteredTransaction in the order received, and the
     * text reply is passed on without being read.
     */
    public void validateEnteredTransaction(String studentNo, String transaction, String semester, String fromSemester, String toSemester, String reasonCode, String langId, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.validateEnteredTransaction(studentNo, transaction, semester, fromSemester, toSemester, reasonCode, langId), responseListener);
    }

    /**
     * The last segment of ApiPaths.saveEnteredTransaction is the degree; the study code has none.
     */
    public void saveEnteredTransaction(String studentNo, String semester, String transaction, String reasonCode, String statusCode, String endSemester, String fromSemester, String toSemester, String langId, String studyCode, final ApiHandlerListener<String> responseListener) {
        // student() creates a UserSession with mContext and reads the stored details each time
        // this runs, so the degree reflects the session at call time rather than any argument.
        sendString(ApiPaths.saveEnteredTransaction(studentNo, semester, transaction, reasonCode, statusCode, endSemester,
                fromSemester, toSemester, langId, student().getDegreeCode()), responseListener);
    }

    /**
     * Entered transactions arrive as GetEnteredTransactionsEntity rows, with the same
     * all-or-nothing parsing as the other lists.
     */
    public void getEnteredTransactions(String studentNo, String langId, final ApiHandlerListener<List<GetEnteredTransactionsEntity>> responseListener) {
        String url = ApiPaths.getEnteredTransactions(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<GetEnteredTransactionsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new GetEnteredTransactionsEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * ApiPaths.deleteEnteredTransaction takes the student, the language and the semester; the
     * transaction type has no segment.
     */
    public void deleteEnteredTransaction(String studentNo, String semester, String transactionType, final ApiHandlerListener<String> responseListener) {
        // The language comes from appLang(), read through UserSession at call time, not from an
        // argument.
        sendString(ApiPaths.deleteEnteredTransaction(studentNo, appLang(), semester), responseListener);
    }

    /**
     * Text reply only; unlike checkHaltedTranscript, the path needs no degree or semester.
     */
    public void checkHaltedStudent(String studentNo, String langId, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.checkHaltedStudent(studentNo, langId), responseListener);
    }

    /**
     * Yields a list even though a single semester is asked for; an empty array gives an empty
     * list, so check its size before reading element 0.
     */
    public void getWithdrawalSemester(String studentNo, String langId, final ApiHandlerListener<List<WithdrawalSemesterEntity>> responseListener) {
        String url = ApiPaths.getWithdrawalSemester(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<WithdrawalSemesterEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new WithdrawalSemesterEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * ApiPaths.getCourses takes the language before the semester.
     */
    public void getCourses(String studentNo, String semester, String langId, final ApiHandlerListener<List<CourseWithdrawalToBeDeletedEntity>> responseListener) {
        String url = ApiPaths.getCourses(studentNo, langId, semester);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<CourseWithdrawalToBeDeletedEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Rows are CourseWithdrawalToBeDeletedEntity, a different type from the
                        // CourseWithdrawalEntity that getWithdrawalCourse returns, although both
                        // calls take the same arguments.
                        list.add(new CourseWithdrawalToBeDeletedEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * ApiPaths.getWithdrawalCourse takes the language before the semester.
     */
    public void getWithdrawalCourse(String studentNo, String semester, String langId, final ApiHandlerListener<List<CourseWithdrawalEntity>> responseListener) {
        String url = ApiPaths.getWithdrawalCourse(studentNo, langId, semester);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<CourseWithdrawalEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element becomes a CourseWithdrawalEntity; a reply that parses for
                        // getCourses may still fail here if this entity needs other keys.
                        list.add(new CourseWithdrawalEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * studentNo, semester, courseNo and langId go to the builder in the order received, unlike the
     * two course getters above, which reorder semester and language.
     */
    public void saveWithdrawalCourseRequest(String studentNo, String semester, String courseNo, String langId, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.saveWithdrawalCourseRequest(studentNo, semester, courseNo, langId), responseListener);
    }

    /**
     * ApiPaths.deleteWithdrawalCourseRequest takes the student, the language, the semester and the
     * course; the serial number has no segment.
     */
    public void deleteWithdrawalCourseRequest(String studentNo, String semester, String courseNo, String serialNo, final ApiHandlerListener<String> responseListener) {
        // appLang() reads UserSession with mContext as it is now, so the language is the stored
        // app setting rather than one a screen passed in.
        sendString(ApiPaths.deleteWithdrawalCourseRequest(studentNo, appLang(), semester, courseNo), responseListener);
    }

    /**
     * Semester options arrive as SemesterEntity rows of itemDesc and itemValue.
     */
    public void checkSemester(String studentNo, String langId, final ApiHandlerListener<List<SemesterEntity>> responseListener) {
        String url = ApiPaths.checkSemester(studentNo, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<SemesterEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new SemesterEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Text reply passed on unparsed; semester sits between studentNo and langId.
     */
    public void checkNumOfSemesters(String studentNo, String semester, String langId, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.checkNumOfSemesters(studentNo, semester, langId), responseListener);
    }

    /**
     * Eight values, including gpa as text, go to ApiPaths.checkPolicies in the order received;
     * this method does not check them first.
     */
    public void checkPolicies(String studentNo, String semester, String campusNo, String majorId, String planType, String planEdition, String gpa, String langId, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.checkPolicies(studentNo, semester, campusNo, majorId, planType, planEdition, gpa, langId), responseListener);
    }

    /**
     * The path starts with gpa, not studentNo: gpa, semester, campusNo, facultyId, studyCode,
     * planType, majorId and langId, in that order.
     */
    public void getStudyTypes(String gpa, String semester, String campusNo, String facultyId, String studyCode, String planType, String majorId, String langId, final ApiHandlerListener<List<SemesterEntity>> responseListener) {
        String url = ApiPaths.getStudyTypes(gpa, semester, campusNo, facultyId, studyCode, planType, majorId, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<SemesterEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new SemesterEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Adds gender and studyType to the getStudyTypes arguments, gender before langId and studyType
     * after it; the rows are again SemesterEntity.
     */
    public void getCampuses(String gpa, String semester, String campusNo, String facultyId, String studyCode, String planType, String majorId, String gender, String langId, String studyType, final ApiHandlerListener<List<SemesterEntity>> responseListener) {
        String url = ApiPaths.getCampuses(gpa, semester, campusNo, facultyId, studyCode, planType, majorId, gender, langId, studyType);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<SemesterEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new SemesterEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Adds campus after studyType to the getCampuses arguments and builds the path with
     * ApiPaths.getFaculties.
     */
    public void getFacuilties(String gpa, String semester, String campusNo, String facultyId, String studyCode, String planType, String majorId, String gender, String langId, String studyType, String campus, final ApiHandlerListener<List<SemesterEntity>> responseListener) {
        String url = ApiPaths.getFaculties(gpa, semester, campusNo, facultyId, studyCode, planType, majorId, gender, langId,
                studyType, campus);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<SemesterEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new SemesterEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Fifteen path values go in the order received. The rows are MajorEntity, not the
     * SemesterEntity used by the earlier selection lists.
     */
    public void getMajors(String gpa, String semester, String campusNo, String facultyId, String studyCode, String planType, String majorId, String gender, String degreeCode, String langId, String studyType, String campus, String faculty, String schoolBranch, String planEdition, final ApiHandlerListener<List<MajorEntity>> responseListener) {
        String url = ApiPaths.getMajors(gpa, semester, campusNo, facultyId, studyCode, planType, majorId, gender, degreeCode,
                langId, studyType, campus, faculty, schoolBranch, planEdition);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<MajorEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(new MajorEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * Extends the checkPolicies arguments with newCampus, newMajor and newPlanType, placed between
     * gpa and langId.
     */
    public void checkMajorPolicies(String studentNo, String semester, String campusNo, String majorId, String planType, String planEdition, String gpa, String newCampus, String newMajor, String newPlanType, String langId, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.checkMajorPolicies(studentNo, semester, campusNo, majorId, planType, planEdition, gpa,
                newCampus, newMajor, newPlanType, langId), responseListener);
    }

    /**
     * Sixteen values go to the builder in the order received. First come studentNo, semester and
     * the new choices, then currentSemester and langId, then majorId, planType, planEdition,
     * campusNo, degreeCode and studyCode.
     */
    public void insertMajorChangeRequest(String studentNo, String semester, String newMajor, String newPlanType, String newPlanEdition, String newCampus, String newDegree, String newStudyType, String currentSemester, String langId, String majorId, String planType, String planEdition, String campusNo, String degreeCode, String studyCode, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.insertMajorChangeRequest(studentNo, semester, newMajor, newPlanType, newPlanEdition,
                newCampus, newDegree, newStudyType, currentSemester, langId, majorId, planType, planEdition, campusNo,
                degreeCode, studyCode), responseListener);
    }

    public void getMajorChangeRequests(String studentNo, String semester, String langId, final ApiHandlerListener<List<GetMajorChangeRequestsEntity>> responseListener) {
        String url = ApiPaths.getMajorChangeRequests(studentNo, semester, langId);
        JsonArrayAuthRequest req = new JsonArrayAuthRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Log.i("RESPONSE", jsonArray.toString());
                try {
                    List<GetMajorChangeRequestsEntity> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // One element without a required key fails the whole reply, since
                        // GetMajorChangeRequestsEntity.getProperties throws on it; only newMajor
                        // may be absent.
                        list.add(new GetMajorChangeRequestsEntity().getProperties(jsonArray.getJSONObject(i)));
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
     * requestSeq is sent exactly as given, for example the text that getRequestSeq returns.
     */
    public void deleteMajorChangeRequest(String studentNo, String semester, String requestSeq, final ApiHandlerListener<String> responseListener) {
        sendString(ApiPaths.deleteMajorChangeRequest(studentNo, semester, requestSeq), responseListener);
    }

    /**
     * Serves every text request, with no parsing and no catch: whatever body Volley delivers
     * reaches onSuccess, and only errors Volley reports reach onFail.
     */
    private void sendString(String url, final ApiHandlerListener<String> responseListener) {
        StringAuthRequest req = new StringAuthRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.onSuccess(response);
            }
        }, errorListener(responseListener));
        // Goes on the same queue as the list requests, fetched with the context stored at call
        // time.
        NetworkSingleton.getInstance(mContext).getQueue().add(req);
    }

    /**
     * Static, and typed with a wildcard so one helper serves both String and list listeners, since
     * it only ever calls onFail.
     */
    private static Response.ErrorListener errorListener(final ApiHandlerListener<?> responseListener) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The stack trace goes to standard error before the failure is wrapped.
                volleyError.printStackTrace();
                // The VolleyError is not attached as a cause; the listener gets only the message
                // text that VolleyErrorHelper builds with the context current when the error
                // arrives.
                responseListener.onFail(new Exception(VolleyErrorHelper.getMessage(volleyError, mContext)));
            }
        };
    }

    /**
     * The app's language as the screens pass it, for a segment that ApiPaths names a language
     * and that the caller passes no language for.
     */
    private static String appLang() {
        // Concatenating with "" turns the stored value into text whatever its type; a numeric
        // value becomes its decimal digits and a null becomes the text "null".
        return "" + new UserSession(mContext).retrieveAppLang();
    }

    /**
     * The signed-in student as the screens read it, for a segment that ApiPaths names and that the
     * caller fills with a value of another meaning.
     */
    private static StudentDetailsEntity student() {
        // Creates a new UserSession on each call, so the details are read again every time rather
        // than cached in this class.
        return new UserSession(mContext).retrieveStudentDetails();
    }
}
