/*
 * Shows the student's major change request and lets the user delete it when the server flags it as
 * deletable. onCreate reuses the save-major layout and reads the service and semester entities
 * from the launching intent. It then starts a fetch of change requests, and that fetch's listener
 * fills the old and new columns from the first returned entry. The delete button sends that
 * entry's sequence number. A "true" reply triggers the same fetch again, so the screen shows what
 * the server now holds. The progress bar is shown before each network call and hidden in each
 * listener callback.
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
import com.ats.android.najran.student.app.entity.major.GetMajorChangeRequestsEntity;
import com.ats.android.najran.student.app.entity.major.SemesterEntity;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.List;

public class DeleteMajorActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    /**
     * Session store that supplies the user id, app language and current semester for every call
     * made here.
     */
    private UserSession userPref;
    private TextView textViewStudyType;
    private TextView textViewCampus;
    private TextView textViewMajor;
    private Button buttonDelete;
    private TextView textViewStudyTypeTo;
    private TextView textViewCampusTo;
    private TextView textViewMajorTo;
    private LinearLayout linearData;

    private EnableServiceEntity enableEntity;
    /**
     * This initial instance is replaced in onCreate by the "SEMESTER_ENITIY" extra, whose item
     * value is the semester sent with a delete.
     */
    private SemesterEntity semesterEntity = new SemesterEntity();

    private ProgressBar progressBar1;
    /**
     * Entry 0 of the most recently fetched list, assigned only by the fetch listener and read by
     * the delete click to get the request sequence number.
     */
    private GetMajorChangeRequestsEntity selectedMajorChangeEntity;
    private TextView textViewRequestStatus;
    private TextView textViewNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        // The layout is the same one SaveMajorActivity inflates, so all view ids below come from
        // it.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.save_major_layout, null));

        this.textViewStudyType = (TextView) findViewById(R.id.textViewStudyType);
        this.textViewCampus = (TextView) findViewById(R.id.textViewCampus);
        this.textViewMajor = (TextView) findViewById(R.id.textViewMajor);

        this.textViewStudyTypeTo = (TextView) findViewById(R.id.textViewStudyTypeTo);
        this.textViewCampusTo = (TextView) findViewById(R.id.textViewCampusTo);
        this.textViewMajorTo = (TextView) findViewById(R.id.textViewMajorTo);
        // The shared layout's save button is reused; only its label and click action change here.
        this.buttonDelete = (Button) findViewById(R.id.buttonSave);
        this.textViewNoData = (TextView) findViewById(R.id.textViewNoData);


        this.linearData = (LinearLayout) findViewById(R.id.linearData);
        this.textViewRequestStatus = (TextView) findViewById(R.id.textViewRequestStatus);

        this.buttonDelete.setText(getResources().getString(R.string.delete));

        Bundle extras = getIntent().getExtras();
        this.enableEntity = (EnableServiceEntity) extras.getSerializable("ENABLE_ENITIY");
        this.semesterEntity = (SemesterEntity) extras.getSerializable("SEMESTER_ENITIY");

        // The description is overwritten before initViews receives the entity, so the caller's
        // description is not what initViews sees.
        enableEntity.setServiceDesc(getString(R.string.show_major_change_req));
        initViews(enableEntity);

        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

//Button the listenr
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar1.setVisibility(View.VISIBLE);

                // Delete uses the semester from the intent extra, while the reload after success
                // uses the session's current semester; the two values come from different sources.
                ApiAcademicHandler.getInstance(DeleteMajorActivity.this).deleteMajorChangeRequest
                        (userPref.retrieveUserId(), semesterEntity.getItemValue(), selectedMajorChangeEntity.getRequestSeq(), new DeleteMajorHandlerListener());
            }
        });

        //Download the changed majors are
        progressBar1.setVisibility(View.VISIBLE);
        // Initial load; its listener decides whether the data block, the delete button or the
        // no-data text ends up visible.
        ApiAcademicHandler.getInstance(this).getMajorChangeRequests(userPref.retrieveUserId(), userPref.retrieveSemesterEntity().getCurrentSemester(),
                "" + userPref.retrieveAppLang(), new GetMajorChangeRequestsHandlerListener());

    }


//The listener of delete the the selected request
    private class DeleteMajorHandlerListener implements ApiHandlerListener<String> {

        @Override
        public void onSuccess(String response) {
            progressBar1.setVisibility(View.GONE);

            // Success only when the trimmed reply is exactly "true": " true\n" passes, while
            // "TRUE" or "1" lead to the failure toast.
            if (response.trim().equals("true")) {
                showToast(R.string.msg_operation_success);
                // The bar is shown again because the reload that follows hides it in its own
                // listener.
                progressBar1.setVisibility(View.VISIBLE);
                //Download the changed majors are
                ApiAcademicHandler.getInstance(DeleteMajorActivity.this).getMajorChangeRequests(userPref.retrieveUserId(), userPref.retrieveSemesterEntity().getCurrentSemester(),
                        "" + userPref.retrieveAppLang(), new GetMajorChangeRequestsHandlerListener());
            } else
                showToast(R.string.msg_operation_failed);

        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }

    }


    //This listener wil received the data of requested Changed majors
    private class GetMajorChangeRequestsHandlerListener implements ApiHandlerListener<List<GetMajorChangeRequestsEntity>> {

        @Override
        public void onSuccess(List<GetMajorChangeRequestsEntity> response) {

            progressBar1.setVisibility(View.GONE);

            // An empty list swaps the data block for the no-data text. A non-empty list shows
            // entry 0 only, and further entries are ignored.
            if (response.size() > 0) {
                linearData.setVisibility(View.VISIBLE);

                //We will fetch only the first index since we are supposed to
                //delete if from this screen in case if it is deleted flag is true
                selectedMajorChangeEntity = response.get(0);

                // Delete is offered only when isDeleted() returns true; otherwise the request is
                // shown read-only.
                if (!selectedMajorChangeEntity.isDeleted())
                    buttonDelete.setVisibility(View.GONE);
                else
                    buttonDelete.setVisibility(View.VISIBLE);

                //Populate the views
                textViewStudyType.setText(selectedMajorChangeEntity.getOldStudyDesc());
                textViewCampus.setText(selectedMajorChangeEntity.getOldCampusName());
                textViewMajor.setText(selectedMajorChangeEntity.getOldMajorName());


                textViewStudyTypeTo.setText(selectedMajorChangeEntity.getNewStudyDesc());
                textViewCampusTo.setText(selectedMajorChangeEntity.getNewCampusName());
                textViewMajorTo.setText(selectedMajorChangeEntity.getNewMajorName());

                textViewRequestStatus.setText(selectedMajorChangeEntity.getRequestStatus());

            } else {
                // This branch is also reached when the reload after a successful delete returns no
                // requests.
                textViewNoData.setVisibility(View.VISIBLE);
                linearData.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }

    }


}
