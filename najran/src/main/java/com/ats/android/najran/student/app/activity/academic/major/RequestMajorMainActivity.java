/*
 * Entry screen for a major change. onCreate runs three chained server checks, and two buttons open
 * the change screen or the view-request screen. checkSemester stores the returned semester list.
 * If that list's first item has an empty value the chain stops; otherwise checkNumOfSemesters
 * runs, and an empty reply from it leads to checkPolicies. Any non-empty reply along the chain
 * becomes the error text and hides the change button, while the view-request button stays visible.
 * The progress bar is shown once before the first call and hidden by whichever listener ends the
 * chain.
 */
package com.ats.android.najran.student.app.activity.academic.major;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.Constant;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.entity.major.SemesterEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestMajorMainActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private EnableServiceEntity enableEntity;
    private ProgressBar progressBar1;
    private UserSession userPref;
    private Button buttonEnterChangeMajor;
    private Button buttonShowMajorChangeRequest;
    private TextView textViewErrorMessge;
    /**
     * Filled by the semester check. Both buttons forward element 0 to the next screen and return
     * early while the list is empty, so taps before the first reply do nothing.
     */
    private List<SemesterEntity> listOfSemester = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.request_major_main_layout, null));

        Bundle extras = getIntent().getExtras();
        // The same entity is passed on unchanged to both child screens under the same key.
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        this.buttonEnterChangeMajor = (Button) findViewById(R.id.buttonEnterChangeMajor);
        this.buttonShowMajorChangeRequest = (Button) findViewById(R.id.buttonShowMajorChangeRequest);
        this.textViewErrorMessge = (TextView) findViewById(R.id.textViewErrorMessge);

        //Listen to the Button to open the Change Major Screen.
        this.buttonEnterChangeMajor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listOfSemester == null || listOfSemester.isEmpty())
                    return;
                Intent intent = new Intent(RequestMajorMainActivity.this, ChangeMajorsActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("SEMESTER_ENITIY", (Serializable) listOfSemester.get(0));
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        //Listen to the Button to open the show the selected request
        this.buttonShowMajorChangeRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listOfSemester == null || listOfSemester.isEmpty())
                    return;
                // Same extras as the change button, so DeleteMajorActivity receives the identical
                // service and semester entities.
                Intent intent = new Intent(RequestMajorMainActivity.this, DeleteMajorActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("SEMESTER_ENITIY", (Serializable) listOfSemester.get(0));
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


        //Check the semester.
        progressBar1.setVisibility(View.VISIBLE);
        // Start of the check chain. The bar stays visible until one of the three listeners ends
        // it.
        ApiAcademicHandler.getInstance(this).checkSemester(userPref.retrieveUserId(),
                "" + userPref.retrieveAppLang(), new CheckSemesterHandlerListener());

    }


    private class CheckSemesterHandlerListener implements ApiHandlerListener<List<SemesterEntity>> {

        @Override
        public void onSuccess(List<SemesterEntity> response) {

            // Replaces the initial empty list, which lets both button handlers proceed from now
            // on.
            listOfSemester = response;

            // An empty item value on entry 0 ends the chain and shows that entry's description as
            // the error. Otherwise the bar stays up while the semester count is checked for that
            // semester value.
            if (response.get(0).getItemValue().equals("")) {
                progressBar1.setVisibility(View.GONE);
                buttonEnterChangeMajor.setVisibility(View.GONE);
                textViewErrorMessge.setText(response.get(0).getItemDesc());
            } else
                ApiAcademicHandler.getInstance(RequestMajorMainActivity.this).checkNumOfSemesters(userPref.retrieveUserId(),
                        listOfSemester.get(0).getItemValue(), ""+userPref.retrieveAppLang(), new CheckNumberOfSemester());
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }

    }

    private class CheckNumberOfSemester implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {

            // A reply that is empty after trimming counts as a pass and leads to the policy check;
            // "   " passes, while any text is shown as the reason. The policy check takes the
            // student's campus, major, plan, edition and study code from the session, plus
            // Constant.STUDENT_GPA.
            if (response.trim().length() == 0)
                ApiAcademicHandler.getInstance(RequestMajorMainActivity.this)
                        .checkPolicies(userPref.retrieveUserId(),                                           //userID
                                listOfSemester.get(0).getItemValue(),                                       //semester
                                userPref.retrieveStudentDetails().getCampusNo(),                            //campusNo
                                userPref.retrieveStudentDetails().getMajorId(),                             //currentMajorNo
                                userPref.retrieveStudentDetails().getPlaneType(),                           //planType
                                userPref.retrieveStudentDetails().getPlanEdition(),                          //planEdition
                                userPref.retrieveStudentDetails().getStudyCode(),                            //degreeCod
                                Constant.STUDENT_GPA, new CheckPolicesHandlerListener());                   //studentGpa
            else {
                // The chain ends here: the bar is hidden, the change button is removed and the
                // server's text is shown as is.
                progressBar1.setVisibility(View.GONE);
                buttonEnterChangeMajor.setVisibility(View.GONE);
                textViewErrorMessge.setText(response);
            }

        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }

    }



    private class CheckPolicesHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {

            // Last step of the chain. An empty trimmed reply only hides the bar and leaves the
            // change button visible. This is the only successful reply that ends the chain with
            // the button kept; the onFail handlers also leave it untouched.
            if (response.trim().length() == 0)
                progressBar1.setVisibility(View.GONE);
            else {
                progressBar1.setVisibility(View.GONE);
                buttonEnterChangeMajor.setVisibility(View.GONE);
                textViewErrorMessge.setText(response);
                // Only the policy refusal is coloured red; the other two refusal texts keep the
                // view's existing colour.
                textViewErrorMessge.setTextColor(getResources().getColor(R.color.red));
            }

        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }

    }








}
