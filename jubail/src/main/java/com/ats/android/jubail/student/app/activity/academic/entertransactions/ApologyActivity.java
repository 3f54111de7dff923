/*
 * Lets a student enter an academic transaction for the item chosen on the previous screen. The
 * student picks a reason and, for item code 3, a postponement period and a from-semester; the
 * entry is then validated and saved through the server. Requests chain through the listeners: the
 * reasons reply asks for periods when the code is 3, a period selection asks for from-semesters,
 * and a from-semester selection asks for the to-semester. Selections are kept as strings in shared
 * fields, where -1 means nothing chosen. Save sends the validation request first and calls the
 * save request only when validation returns blank text.
 */
package com.ats.android.jubail.student.app.activity.academic.entertransactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.academic.entertransaction.ItemsEntity;
import com.ats.android.jubail.student.app.entity.academic.entertransaction.PostponementSemestersEntity;
import com.ats.android.jubail.student.app.entity.academic.entertransaction.ReasonsEntity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class ApologyActivity extends BaseFragmentActivity {
    private Button buttonSave;
    private Spinner spinnerReason, spinnerFromSemester, spinnerPeriod;
    private EnableServiceEntity enableEntity;
    private ItemsEntity itemEntity;
    private UserSession userPref;
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    /**
     * listOfStrings holds the reason labels shown in spinnerReason, and listOfValues holds the
     * codes at the same indexes, so a spinner position maps straight to a code. Index 0 is a
     * placeholder whose code is -1.
     */
    private List<String> listOfStrings = new ArrayList<>();
    private List<String> listOfValues = new ArrayList<>();
    /**
     * The same label and value pairing for the from-semester spinner, replaced on each
     * from-semester reply.
     */
    private List<String> listOfStringsFrom = new ArrayList<>();
    private List<String> listOfValuesFrom = new ArrayList<>();
    /**
     * Every selection starts as -1, the value the save check treats as not chosen. For item codes
     * other than 3, fromSemester and toSemester are never set to anything else, so they are sent
     * as -1.
     */
    private String fromSemester = "-1", toSemester = "-1", selectedPeriodValue = "-1", selectedSemesterFromValue = "-1", selectedSemesterToValue = "-1";
    private List<String> listOfStringsPeriod = new ArrayList<>();
    private List<String> listOfValuesPeriod = new ArrayList<>();
    /**
     * The listener of the most recent to-semester request. Replies that arrive on an older
     * listener are dropped by an identity check.
     */
    private ToSemesterPostponmentHandlerListener pendingToSemesterListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(ApologyActivity.this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        frameLayout.addView(LayoutInflater.from(this).inflate(
                R.layout.apology_layout, null));

        buttonSave = (Button) findViewById(R.id.buttonSave);
        spinnerReason = (Spinner) findViewById(R.id.spinnerReason);
        spinnerFromSemester = (Spinner) findViewById(R.id.spinnerFromSemester);
        spinnerPeriod = (Spinner) findViewById(R.id.spinnerPeriod);

        Bundle extras = getIntent().getExtras();
        enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        // Both keys must match those ItemsActivity puts in the intent, spelling included.
        itemEntity = (ItemsEntity) extras.getSerializable("ITEM_ENNTITY");

        initViews(enableEntity);

        if(itemEntity != null){
            // Item code 2 needs no semesters, so both semester spinners are hidden and the
            // semester fields stay at -1. Any other code shows the spinners.
            if(itemEntity.getItemCode().trim().equals("2")){
                spinnerFromSemester.setVisibility(View.GONE);
                spinnerPeriod.setVisibility(View.GONE);

                fromSemester = "-1";
                toSemester = "-1";
            } else {
                spinnerFromSemester.setVisibility(View.VISIBLE);
                spinnerPeriod.setVisibility(View.VISIBLE);
            }

            progressBar1.setVisibility(View.VISIBLE);
            // All other loading waits on this reasons reply; for code 3, the period request is
            // sent from its listener.
            ApiAcademicHandler.getInstance(ApologyActivity.this).reasons(itemEntity.getItemCode(), userPref.retrieveAppLang()+"", new ReasonsHandlerListener());
        }

        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For item code "3" the semesters are read when save is pressed. The from-semester
                // comes from the spinner, and the to-semester is whatever the reply to the latest
                // to-semester request stored.
                if(itemEntity.getItemCode().equals("3")){
                    int fromPosition = spinnerFromSemester.getSelectedItemPosition();
                    // A negative position means the spinner has no adapter or no selection, so -1
                    // is used instead of indexing the list. Position 0 is the placeholder and
                    // yields -1 from the list itself.
                    fromSemester = fromPosition < 0 ? "-1" : listOfValuesFrom.get(fromPosition);
                    toSemester = selectedSemesterToValue;
                }
                progressBar1.setVisibility(View.VISIBLE);
                int reasonPosition = spinnerReason.getSelectedItemPosition();
                String reasonCode = reasonPosition < 0 ? "-1" : listOfValues.get(reasonPosition);
                // Validation is requested only when a reason is chosen and, for item code "3", the
                // from- and to-semesters too. Otherwise the progress bar is hidden again and a toast is shown.
                if((!itemEntity.getItemCode().equals("3") || !fromSemester.equals("-1") && !toSemester.equals("-1")) && !reasonCode.equals("-1")) {
                    // Disabling the button stops a second press from starting another
                    // validate-and-save chain. Each failure path turns it back on, and a
                    // successful save closes the screen.
                    buttonSave.setEnabled(false);
                    ApiAcademicHandler.getInstance(ApologyActivity.this).validateEnteredTransaction(
                            userPref.retrieveUserId(),
                            itemEntity.getItemCode(),
                            itemEntity.getSemester(),
                            fromSemester,
                            toSemester,
                            reasonCode,
                            userPref.retrieveAppLang() + "",
                            new ValidateEnteredTransactionHandlerListener(reasonCode));
                } else {
                    //Not All fields filled
                    progressBar1.setVisibility(View.GONE);
                    Toast.makeText(ApologyActivity.this, getResources().getString(R.string.msg_fill_all_fields), Toast.LENGTH_LONG).show();
                }
            }
        });
        spinnerPeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This also fires for the placeholder, which stores -1. The from-semester request
                // does not take the period, but it rebuilds the from list, and a new from-semester
                // selection then asks for the to-semester with the period stored here.
                selectedPeriodValue = listOfValuesPeriod.get(position);
                ApiAcademicHandler.getInstance(ApologyActivity.this).fromPostponementSemesters(itemEntity.getSemester(), userPref.retrieveStudentDetails().getDegreeCode(), userPref.retrieveAppLang()+"", new FromPostponementSemestersHandlerListener());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Each from-semester selection asks for its to-semester, using the current period.
        // selectedSemesterToValue is cleared and set again only when the reply to the latest request arrives.
        spinnerFromSemester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedSemesterFromValue = listOfValuesFrom.get(position);
                selectedSemesterToValue = "-1";
                pendingToSemesterListener = new ToSemesterPostponmentHandlerListener();
                ApiAcademicHandler.getInstance(ApologyActivity.this).toSemestersPostponement(userPref.retrieveAppLang()+"", selectedSemesterFromValue, selectedPeriodValue, pendingToSemesterListener);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    private class ReasonsHandlerListener implements
            ApiHandlerListener<List<ReasonsEntity>> {
        @Override
        public void onSuccess(List<ReasonsEntity> response) {

            // For code 3, the period list is requested only after the reasons have arrived, so the
            // period spinner fills after the reason spinner.
            if (itemEntity.getItemCode().trim().equals("3")) {
                ApiAcademicHandler.getInstance(ApologyActivity.this).postponementPeriod(userPref.retrieveAppLang()+"", new PostponementPeriodHandlerListener());
            }

            // The placeholder at index 0 keeps each spinner position aligned with its code in
            // listOfValues.
            listOfStrings.add(getResources().getString(R.string.reason));
            listOfValues.add("-1");
            for (ReasonsEntity entity : response) {
                listOfStrings.add(entity.getItemDesc());
                listOfValues.add(entity.getItemValue());
            }

            // With an empty reply no adapter is set, so spinnerReason reports position -1. Save
            // then refuses with the fill-all-fields toast.
            if (response.size() > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(ApologyActivity.this, R.layout.custom_spinner_item, listOfStrings);
                spinnerReason.setAdapter(adapter);
            }
            progressBar1.setVisibility(View.GONE);
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    private class ValidateEnteredTransactionHandlerListener implements
            ApiHandlerListener<String> {
        /**
         * The reason code is captured when save is pressed, so changing the spinner while
         * validation runs does not change what is saved.
         */
        private final String reasonCode;

        ValidateEnteredTransactionHandlerListener(String reasonCode) {
            this.reasonCode = reasonCode;
        }

        @Override
        public void onSuccess(String response) {
            // A reply that is blank after trimming means validation passed. Any other text is
            // treated as the error message and shown as it is.
            if(response.trim().equals("")){
                //No validation errors
                // The reason and the semesters are the values fixed when save was pressed.
                ApiAcademicHandler.getInstance(ApologyActivity.this).saveEnteredTransaction(
                        userPref.retrieveUserId(),
                        itemEntity.getSemester(),
                        itemEntity.getItemCode(),
                        reasonCode,
                        userPref.retrieveStudentDetails().getStatusCode(),
                        itemEntity.getEndSemester(),
                        fromSemester,
                        toSemester,
                        userPref.retrieveAppLang()+"",
                        userPref.retrieveStudentDetails().getStudyCode(),
                        new SaveTransactionHandlerListener());
            } else {
                //validation error
                buttonSave.setEnabled(true);
                progressBar1.setVisibility(View.GONE);
                showToast(response);
            }
        }

        @Override
        public void onFail(Exception ex) {
            buttonSave.setEnabled(true);
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    private class SaveTransactionHandlerListener implements
            ApiHandlerListener<String> {
        @Override
        public void onSuccess(String response) {
            progressBar1.setVisibility(View.GONE);
            showToast(response);
            // The screen closes after a successful save, so the button is not re-enabled here.
            finish();
        }

        @Override
        public void onFail(Exception ex) {
            buttonSave.setEnabled(true);
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    private class PostponementPeriodHandlerListener implements
            ApiHandlerListener<List<PostponementSemestersEntity>> {
        @Override
        public void onSuccess(List<PostponementSemestersEntity> response) {
            // New lists are made for each reply, so the period listener reads the same lists that
            // back the adapter just set.
            listOfValuesPeriod = new ArrayList<>();
            listOfStringsPeriod = new ArrayList<>();

            listOfValuesPeriod.add("-1");
            listOfStringsPeriod.add(getResources().getString(R.string.semesters_count));
            for (PostponementSemestersEntity entity : response) {
                listOfValuesPeriod.add(entity.getItemValue());
                listOfStringsPeriod.add(entity.getItemDesc());
            }
            ArrayAdapter<String> adapterPeriod = new ArrayAdapter<>(ApologyActivity.this, R.layout.custom_spinner_item, listOfStringsPeriod);
            spinnerPeriod.setAdapter(adapterPeriod);
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    private class FromPostponementSemestersHandlerListener implements
            ApiHandlerListener<List<PostponementSemestersEntity>> {
        @Override
        public void onSuccess(List<PostponementSemestersEntity> response) {
            // The lists are rebuilt for each reply with the -1 placeholder first. The save handler
            // reads listOfValuesFrom at the spinner's current position, so these lists must stay
            // aligned with adapterFrom.
            listOfStringsFrom = new ArrayList<>();
            listOfValuesFrom = new ArrayList<>();

            listOfStringsFrom.add(getResources().getString(R.string.from_semester));
            listOfValuesFrom.add("-1");
            for (PostponementSemestersEntity entity : response) {
                listOfStringsFrom.add(entity.getItemDesc());
                listOfValuesFrom.add(entity.getItemValue());
            }

            ArrayAdapter<String> adapterFrom = new ArrayAdapter<>(ApologyActivity.this, R.layout.custom_spinner_item, listOfStringsFrom);
            spinnerFromSemester.setAdapter(adapterFrom);
            progressBar1.setVisibility(View.GONE);
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    private class ToSemesterPostponmentHandlerListener implements
            ApiHandlerListener<List<PostponementSemestersEntity>> {
        @Override
        public void onSuccess(List<PostponementSemestersEntity> response) {
            // Only the reply to the newest request may set the to-semester. Otherwise a slower
            // reply for an earlier from-semester could overwrite the current one.
            if (this != pendingToSemesterListener) {
                return;
            }
            // The first returned semester becomes the to-semester. An empty reply leaves -1, which
            // blocks save for code 3. Example: a reply with two semesters gives the first one's
            // value.
            selectedSemesterToValue =  response.isEmpty() ? "-1" : response.get(0).getItemValue();
        }

        @Override
        public void onFail(Exception ex) {
            // A failure never changes selectedSemesterToValue.
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

}
