/*
 * Confirmation screen that shows the student's current study type, campus and major beside the
 * chosen new ones, then submits the change request. onCreate reads the target values from intent
 * extras. It fills the old column from the session's student details and the new column from the
 * passed descriptions. The save click disables the button and sends one insert call. That call
 * combines the new major entity, the passed study type and campus codes, and the old values from
 * the session. On success the server reply is toasted and the screen closes; on failure the button
 * is re-enabled for another try.
 */
package com.ats.android.najran.student.app.activity.academic.major;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.entity.major.MajorEntity;
import com.ats.android.najran.student.app.entity.major.SemesterEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

public class SaveMajorActivity extends BaseFragmentActivity {

    /**
     * The Desc strings feed the new-values column, and the Value strings carry the codes sent to
     * the server.
     */
    private String newStudyTypeDesc;
    private String newStudyTypeValue;
    private String newCampusTypeDesc;
    private String newCampusTypeValue;
    private String newFacuiltyTypeValue;
    private String newFacuiltyTypeDesc;
    private String newMajorTypeDesc;
    private String newMajorTypeValue;

    private FrameLayout frameLayout;
    private UserSession userPref;
    private TextView textViewStudyType;
    private TextView textViewCampus;
    private TextView textViewMajor;
    private Button buttonSave;
    private TextView textViewStudyTypeTo;
    private TextView textViewCampusTo;
    private TextView textViewMajorTo;
    private LinearLayout linearData;

    private EnableServiceEntity enableEntity;
    /**
     * Both initial instances are replaced by the intent extras in onCreate.
     */
    private SemesterEntity semesterEntity = new SemesterEntity();
    private MajorEntity newMajorEntity = new MajorEntity();

    private ProgressBar progressBar1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.save_major_layout, null));

        this.textViewStudyType = (TextView) findViewById(R.id.textViewStudyType);
        this.textViewCampus = (TextView) findViewById(R.id.textViewCampus);
        this.textViewMajor = (TextView) findViewById(R.id.textViewMajor);

        this.textViewStudyTypeTo = (TextView) findViewById(R.id.textViewStudyTypeTo);
        this.textViewCampusTo = (TextView) findViewById(R.id.textViewCampusTo);
        this.textViewMajorTo = (TextView) findViewById(R.id.textViewMajorTo);
        this.buttonSave = (Button) findViewById(R.id.buttonSave);

        this.linearData = (LinearLayout) findViewById(R.id.linearData);

        Bundle extras = getIntent().getExtras();
        this.enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        this.semesterEntity = (SemesterEntity) extras.getSerializable("SEMESTER_ENITIY");
        // Supplies the major number, plan type, plan edition and degree code sent with the insert.
        this.newMajorEntity = (MajorEntity) extras.getSerializable("MAJOR_ENITIY");

        // Each string is read with getSerializable under a fixed key, so the caller must use
        // exactly these key spellings, character for character.
        this.newStudyTypeDesc = (String) extras.getSerializable("STUDY_TYPE_NEW_DESC");
        this.newStudyTypeValue = (String) extras.getSerializable("STUDY_TYPE_NEW_VALUE");
        this.newCampusTypeDesc = (String) extras.getSerializable("CAMPUS_TYPE_NEW_DESC");
        this.newCampusTypeValue = (String) extras.getSerializable("CAMPUS_TYPE_NEW_VALUE");
        this.newFacuiltyTypeDesc = (String) extras.getSerializable("FACUIL_TYTYPE_NEW_DESC");
        this.newFacuiltyTypeValue = (String) extras.getSerializable("FACUILTY_TYPE_NEW_VALUE");
        this.newMajorTypeDesc = (String) extras.getSerializable("MAJOR_TYPE_NEW_DESC");
        this.newMajorTypeValue = (String) extras.getSerializable("MAJOR_TYPE_NEW_VALUE");

        //Populate the old major values
        textViewStudyType.setText(userPref.retrieveStudentDetails().getStudyTypeDesc());
        textViewCampus.setText(userPref.retrieveStudentDetails().getCampusName());
        textViewMajor.setText(userPref.retrieveStudentDetails().getMajorName());

        //Populate the new major values
        textViewStudyTypeTo.setText(newStudyTypeDesc);
        textViewCampusTo.setText(newCampusTypeDesc);
        textViewMajorTo.setText(newMajorTypeDesc);
        // The data block is shown at once from local values, with no server fetch first as in
        // DeleteMajorActivity.
        linearData.setVisibility(View.VISIBLE);

        initViews(enableEntity);

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar1.setVisibility(View.VISIBLE);
                // Disabling the button stops a second tap from sending a duplicate request while
                // the first is still pending.
                buttonSave.setEnabled(false);

                // Arguments run as follows: the new semester, major, plan, campus and degree, then
                // the study type, the session's current semester and the language, and last the
                // six old values from the session. The campus and study type come from the extras'
                // Value strings, not from the MajorEntity.
                ApiAcademicHandler.getInstance(SaveMajorActivity.this)
                        .insertMajorChangeRequest(
                                userPref.retrieveUserId(),                                  //userID
                                semesterEntity.getItemValue(),                              //semester
                                newMajorEntity.getMajorNo(),                                //majorNo
                                newMajorEntity.getPlanType(),                               //planType
                                newMajorEntity.getPlanEdition(),                            //planEdition
                                newCampusTypeValue,                                         //campusNo
                                newMajorEntity.getDegreeCode(),                             //degreeCode
                                newStudyTypeValue,                                          //studyType
                                userPref.retrieveSemesterEntity().getCurrentSemester(),     //currentSemester
                                "" + userPref.retrieveAppLang(),                            //lang
                                userPref.retrieveStudentDetails().getMajorId(),             //oldMajorNo
                                userPref.retrieveStudentDetails().getPlaneType(),           //oldPlanType
                                userPref.retrieveStudentDetails().getPlanEdition(),         //oldPlanEdition
                                userPref.retrieveStudentDetails().getCampusNo(),            //oldCampusNo
                                userPref.retrieveStudentDetails().getDegreeCode(),          //oldDegreeCode
                                userPref.retrieveStudentDetails().getStudyCode(),           //oldStudyCode
                                new SaveMajorHandlerListener());

            }
        });
    }



    private class SaveMajorHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {
            progressBar1.setVisibility(View.GONE);
            // Whatever text the server returns is shown without any success check. The screen then
            // closes, so the button is never re-enabled on this path.
            showToast(response);
            finish();
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // Re-enabled only on failure, which lets the user resubmit the same values.
            buttonSave.setEnabled(true);
            showToast(ex.getMessage());
        }

    }
}
