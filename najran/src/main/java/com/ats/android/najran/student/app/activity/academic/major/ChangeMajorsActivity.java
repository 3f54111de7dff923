/*
 * Walks a student through picking a new study type, campus, faculty and major, then checks the
 * chosen major against the server's policies before handing everything to SaveMajorActivity. Each
 * choose button starts a request through ApiAcademicHandler, built from the stored student details
 * in UserSession plus the selections made so far. Its listener turns the reply into parallel
 * description and value arrays and opens a picker via showAlert, whose tap stores the selection.
 * Picking a major starts the policy check, and an empty reply shows the Next button. The buttons
 * are meant to be used top to bottom, because each later request sends the values chosen earlier,
 * and those fields stay null until chosen.
 */
package com.ats.android.najran.student.app.activity.academic.major;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.ats.android.najran.student.app.entity.major.MajorEntity;
import com.ats.android.najran.student.app.entity.major.SemesterEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state lives in fields shared by the click handlers, the response listeners and the dialog
 * callback, all running on the UI thread.
 */
public class ChangeMajorsActivity extends BaseFragmentActivity {

    /**
     * After a pick, each choose button shows the chosen description. Next is shown or hidden only
     * by the policy check result.
     */
    private Button buttonChooseStudyType, buttonChooseCampus, buttonChooseFaculty, buttonChooseMajor, buttonNext;
    private ProgressBar progressBar1;
    private FrameLayout frameLayout;
    /**
     * Each pair holds the description shown to the user and the value sent to the server for the
     * same option. Both stay null until that level's picker is tapped, and choosing an earlier
     * level again does not reset the later ones.
     */
    private String selectedStudyTypeDesc, selectedStudyTypeValue;
    private String selectedCampusTypeDesc, selectedCampusTypeValue;
    private String selectedFacuiltyTypeDesc, selectedFacuiltyTypeValue;
    private String selectedMajorTypeDesc, selectedMajorTypeValue;
    /**
     * Each array pair is filled side by side, so index i of a Desc array and index i of its Value
     * array describe the same option. Every fetch at that level replaces the pair.
     */
    private String[] studyTypesArrayDesc, studyTypesArrayValue;
    private String[] campusArrayDesc, campusArrayValue;
    private String[] facuiltyArrayDesc, facuiltyArrayValue;
    private String[] majorArrayDesc, majorArrayValue;
    private EnableServiceEntity enableEntity;
    /**
     * This default is replaced in onCreate by the SEMESTER_ENITIY extra. Its item value is the
     * semester sent with every request.
     */
    private SemesterEntity semesterEntity = new SemesterEntity();
    private TextView textViewErrorMessge;
    /**
     * This stays an empty MajorEntity until a major is picked, and that is what Next would forward
     * if no major was chosen.
     */
    private MajorEntity selectedMajorEntity = new MajorEntity();
    /**
     * This keeps the same order as majorArrayDesc, so a dialog position can look up the full
     * entity with the plan type and edition.
     */
    private List<MajorEntity> ListOfMajorEntity = new ArrayList<>();
    private UserSession userPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        // The screen's layout is inflated into the container supplied by the base activity. Every
        // findViewById below runs after addView, so those lookups can reach views from
        // change_major_layout.
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        View contentView = LayoutInflater.from(ChangeMajorsActivity.this).inflate(R.layout.change_major_layout, null);
        frameLayout.addView(contentView);

        // The code expects the starting intent to carry both serialized entities under these keys.
        // They are forwarded unchanged when Next is pressed.
        Bundle extras = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        semesterEntity = (SemesterEntity) extras.getSerializable("SEMESTER_ENITIY");
        initViews(enableEntity);

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        buttonChooseStudyType = (Button) findViewById(R.id.buttonChooseStudyType);
        buttonChooseCampus = (Button) findViewById(R.id.buttonChooseCampus);
        buttonChooseFaculty = (Button) findViewById(R.id.buttonChooseFaculty);
        buttonChooseMajor = (Button) findViewById(R.id.buttonChooseMajor);
        buttonNext = (Button) findViewById(R.id.buttonNext);
        textViewErrorMessge = (TextView) findViewById(R.id.textViewErrorMessge);

        // Forwards the received entities, the picked MajorEntity and all eight selected
        // description and value strings. The key strings are the contract with whatever reads
        // these extras and must keep their exact spelling.
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChangeMajorsActivity.this, SaveMajorActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("SEMESTER_ENITIY", semesterEntity);
                intent.putExtra("MAJOR_ENITIY", selectedMajorEntity);
                intent.putExtra("STUDY_TYPE_NEW_DESC", selectedStudyTypeDesc);
                intent.putExtra("STUDY_TYPE_NEW_VALUE", selectedStudyTypeValue);
                intent.putExtra("CAMPUS_TYPE_NEW_DESC", selectedCampusTypeDesc);
                intent.putExtra("CAMPUS_TYPE_NEW_VALUE", selectedCampusTypeValue);
                intent.putExtra("FACUIL_TYTYPE_NEW_DESC", selectedFacuiltyTypeDesc);
                intent.putExtra("FACUILTY_TYPE_NEW_VALUE", selectedFacuiltyTypeValue);
                intent.putExtra("MAJOR_TYPE_NEW_DESC", selectedMajorTypeDesc);
                intent.putExtra("MAJOR_TYPE_NEW_VALUE", selectedMajorTypeValue);
                startActivity(intent);
                // Finishing means Back from the next screen does not return here. The fade
                // transition is applied after startActivity and finish.
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        buttonChooseStudyType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner is shown before each asynchronous request. Its listener hides it on
                // both success and failure.
                progressBar1.setVisibility(View.VISIBLE);
                // Study types depend only on the semester, the language and the student's current
                // record, so this is the first level that can be requested.
                ApiAcademicHandler.getInstance(ChangeMajorsActivity.this)
                        .getStudyTypes(Constant.STUDENT_GPA, semesterEntity.getItemValue(),
                                userPref.retrieveStudentDetails().getCampusNo(), userPref.retrieveStudentDetails().getFacultyId(), userPref.retrieveStudentDetails().getStudyCode(),
                                userPref.retrieveStudentDetails().getPlaneType(), userPref.retrieveStudentDetails().getMajorId(), userPref.retrieveAppLang() + "", new StudyTypesHandlerListener());
            }
        });

        buttonChooseCampus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar1.setVisibility(View.VISIBLE);
                // The campus list also sends selectedStudyTypeValue, so it is narrowed by the
                // study type already chosen.
                ApiAcademicHandler.getInstance(ChangeMajorsActivity.this)
                        .getCampuses(Constant.STUDENT_GPA, semesterEntity.getItemValue(),
                                userPref.retrieveStudentDetails().getCampusNo(), userPref.retrieveStudentDetails().getFacultyId(),
                                userPref.retrieveStudentDetails().getStudyCode(), userPref.retrieveStudentDetails().getPlaneType(),
                                userPref.retrieveStudentDetails().getMajorId(), userPref.retrieveStudentDetails().getGender(),
                                userPref.retrieveAppLang() + "", selectedStudyTypeValue, new CampusesHandlerListener());
            }
        });

        buttonChooseFaculty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar1.setVisibility(View.VISIBLE);
                // The faculty list sends both the chosen study type and the chosen campus.
                ApiAcademicHandler.getInstance(ChangeMajorsActivity.this).getFacuilties(Constant.STUDENT_GPA, semesterEntity.getItemValue(),
                        userPref.retrieveStudentDetails().getCampusNo(), userPref.retrieveStudentDetails().getFacultyId(),
                        userPref.retrieveStudentDetails().getStudyCode(), userPref.retrieveStudentDetails().getPlaneType(),
                        userPref.retrieveStudentDetails().getMajorId(), userPref.retrieveStudentDetails().getGender(),
                        userPref.retrieveAppLang() + "", selectedStudyTypeValue, selectedCampusTypeValue, new FacuiltyHandlerListener());
            }
        });

        buttonChooseMajor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar1.setVisibility(View.VISIBLE);
                // The major request adds the chosen faculty, campus and study type, plus the
                // student's degree code and plan edition.
                ApiAcademicHandler.getInstance(ChangeMajorsActivity.this).getMajors(Constant.STUDENT_GPA, semesterEntity.getItemValue(),
                        userPref.retrieveStudentDetails().getCampusNo(), userPref.retrieveStudentDetails().getFacultyId(),
                        userPref.retrieveStudentDetails().getStudyCode(), userPref.retrieveStudentDetails().getPlaneType(),
                        userPref.retrieveStudentDetails().getMajorId(), userPref.retrieveStudentDetails().getGender(),
                        userPref.retrieveStudentDetails().getDegreeCode(), userPref.retrieveAppLang() + "", selectedCampusTypeValue,
                        userPref.retrieveStudentDetails().getPlanEdition(), selectedFacuiltyTypeValue, selectedStudyTypeValue, new MajorHandlerListener());
            }
        });
    }

    // operationType: 0 study type, 1 campus, 2 faculty, 3 major
    public void showAlert(final int operationType, String[] arr,String message) {

        // Builds a plain list dialog titled with message. The tapped index pos is used against the
        // arrays for operationType. For example, with descriptions ["A","B"], tapping B gives pos
        // 1, which selects the Desc and Value entries at index 1.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(message);


        builder.setItems(arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int pos) {

                // The arrays are read from the fields at tap time. The fetch that just filled them
                // is what makes pos line up with the list the user saw.
                switch (operationType) {
                    case 0:
                        selectedStudyTypeDesc = studyTypesArrayDesc[pos];
                        selectedStudyTypeValue = studyTypesArrayValue[pos];
                        buttonChooseStudyType.setText(selectedStudyTypeDesc);
                        break;

                    case 1:
                        selectedCampusTypeDesc = campusArrayDesc[pos];
                        selectedCampusTypeValue = campusArrayValue[pos];
                        buttonChooseCampus.setText(selectedCampusTypeDesc);
                        break;

                    case 2:
                        selectedFacuiltyTypeDesc = facuiltyArrayDesc[pos];
                        selectedFacuiltyTypeValue = facuiltyArrayValue[pos];
                        buttonChooseFaculty.setText(selectedFacuiltyTypeDesc);
                        break;

                    case 3:
                        selectedMajorTypeDesc = majorArrayDesc[pos];
                        selectedMajorTypeValue = majorArrayValue[pos];
                        buttonChooseMajor.setText(selectedMajorTypeDesc);

                        progressBar1.setVisibility(View.VISIBLE);

                        // This lookup works because MajorHandlerListener built majorArrayDesc from
                        // the same list in the same order.
                        selectedMajorEntity = ListOfMajorEntity.get(pos);
                        // The policy check combines the student's current campus, major, plan and
                        // study code with the new campus, major number, the picked entity's plan
                        // type and edition, and the new study type. Its reply decides whether Next
                        // appears.
                        ApiAcademicHandler.getInstance(ChangeMajorsActivity.this)
                                .checkMajorPolicies(userPref.retrieveUserId(), semesterEntity.getItemValue(),
                                        userPref.retrieveStudentDetails().getCampusNo(), userPref.retrieveStudentDetails().getMajorId(),
                                        userPref.retrieveStudentDetails().getPlaneType(), userPref.retrieveStudentDetails().getPlanEdition(),
                                        userPref.retrieveStudentDetails().getStudyCode(), Constant.STUDENT_GPA, selectedCampusTypeValue,
                                        selectedMajorTypeValue, selectedMajorEntity.getPlanType(), selectedMajorEntity.getPlanEdition(), selectedStudyTypeValue, new CheckMajorPolicesHandlerListener());
                        break;
                }
            }
        });

        builder.show();
    }

    /**
     * Turns the study type reply into the two parallel arrays. An empty list yields a dialog with
     * a title and no items.
     */
    private class StudyTypesHandlerListener implements ApiHandlerListener<List<SemesterEntity>> {

        @Override
        public void onSuccess(List<SemesterEntity> entities) {
            studyTypesArrayDesc = new String[entities.size()];
            studyTypesArrayValue = new String[entities.size()];

            // One counter indexes both arrays, which keeps description and value aligned with the
            // list order.
            int i = 0;
            for (SemesterEntity studyTypeEntity : entities) {
                studyTypesArrayDesc[i] = studyTypeEntity.getItemDesc();
                studyTypesArrayValue[i] = studyTypeEntity.getItemValue();
                i++;
            }

            progressBar1.setVisibility(View.GONE);
            // Operation 0 tells the dialog callback to store into the study type fields.
            showAlert(0, studyTypesArrayDesc,getResources().getString(R.string.choose_study_type));
        }

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            // On failure only a toast is shown, and any earlier study type selection is kept.
            showToast(e.getMessage());

        }
    }


    /**
     * Same as the study type listener, but for campuses, using operation 1.
     */
    private class CampusesHandlerListener implements ApiHandlerListener<List<SemesterEntity>> {

        @Override
        public void onSuccess(List<SemesterEntity> entities) {
            campusArrayDesc = new String[entities.size()];
            campusArrayValue = new String[entities.size()];

            int i = 0;
            for (SemesterEntity campusEntity : entities) {
                campusArrayDesc[i] = campusEntity.getItemDesc();
                campusArrayValue[i] = campusEntity.getItemValue();
                i++;
            }

            progressBar1.setVisibility(View.GONE);
            showAlert(1, campusArrayDesc,getResources().getString(R.string.choose_campus));
        }

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }
    }

    /**
     * Same conversion for faculties, using operation 2 in the picker.
     */
    private class FacuiltyHandlerListener implements ApiHandlerListener<List<SemesterEntity>> {

        @Override
        public void onSuccess(List<SemesterEntity> entities) {
            facuiltyArrayDesc = new String[entities.size()];
            facuiltyArrayValue = new String[entities.size()];

            int i = 0;
            for (SemesterEntity facuiltyEntity : entities) {
                facuiltyArrayDesc[i] = facuiltyEntity.getItemDesc();
                facuiltyArrayValue[i] = facuiltyEntity.getItemValue();
                i++;
            }

            progressBar1.setVisibility(View.GONE);
            showAlert(2, facuiltyArrayDesc,getResources().getString(R.string.choose_faculty));
        }

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }
    }

    /**
     * Besides the name and number arrays, this keeps the full entity list for the policy check
     * after a pick.
     */
    private class MajorHandlerListener implements ApiHandlerListener<List<MajorEntity>> {

        @Override
        public void onSuccess(List<MajorEntity> entities) {
            // The list is replaced each time majors are fetched, so the positions always refer to
            // the latest dialog.
            ListOfMajorEntity = entities;
            majorArrayDesc = new String[entities.size()];
            majorArrayValue = new String[entities.size()];

            int i = 0;
            for (MajorEntity majorEntity : entities) {
                majorArrayDesc[i] = majorEntity.getMajorName();
                // The major number is the value later sent as the new major in the policy check.
                majorArrayValue[i] = majorEntity.getMajorNo();
                i++;
            }

            progressBar1.setVisibility(View.GONE);
            showAlert(3, majorArrayDesc,getResources().getString(R.string.choose_major));
        }

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }
    }

    // An empty result means the selected major passes the policies
    private class CheckMajorPolicesHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String result) {
            progressBar1.setVisibility(View.GONE);
            // Trimming means a reply of only spaces, such as "  ", has length 0 and counts as a
            // pass, so Next is shown.
            if (result.trim().length() == 0) {
                buttonNext.setVisibility(View.VISIBLE);
                textViewErrorMessge.setVisibility(View.GONE);
            } else {
                // Hiding Next prevents forwarding a major the server rejected. The server's text
                // is shown in its place.
                buttonNext.setVisibility(View.GONE);
                textViewErrorMessge.setVisibility(View.VISIBLE);
                textViewErrorMessge.setText(result);
            }
        }

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            // Next is hidden on a failed check, so an earlier pass for a different major cannot be
            // used to continue. The error goes to a toast, not to the error text view.
            buttonNext.setVisibility(View.GONE);

            showToast(e.getMessage());
        }
    }

}
