/*
 * Loads and lists a student's semester transcripts, gated by a chain of network checks. Each step
 * is started from the previous listener's success: halted-transcript check, then CRF date check
 * (optionally confirmed and updated), then equivalent courses, then all transcripts. The progress
 * bar is shown before the chain starts and hidden on every failure and on most terminal branches.
 * The equivalent-courses list is shared between its listener and the button handler, and tapping a
 * transcript row opens TabActivity with that row's entity.
 */
package com.ats.android.jubail.student.app.activity.academic.transcript;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.academic.loans.EquivalentCoursesEntity;
import com.ats.android.jubail.student.app.entity.academic.transcrips.AllTranscriptEntity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.List;

public class TranscriptActivity extends BaseFragmentActivity {
    private UserSession userPref;

    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private ListView listViewAbsences;
    private Button buttonEquevelent;

    private EnableServiceEntity enableEntity;

    private TranscripsAdapter adapter;
    /**
     * Starts empty, so a button click before the courses arrive passes an empty list; it is
     * replaced by the server's list in EquivalentCoursesHandlerListener.
     */
    private List<EquivalentCoursesEntity> listOfEquevelentCourses = new ArrayList<EquivalentCoursesEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //session user
        userPref = new UserSession(this);

        // These two views are looked up before the transcript layout is added, while the list and
        // button further down can only be found after addView puts them into the container.
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent, so the root's layout attributes are not turned into layout
        // params; addView then gives it the container's default params.
        View actionBarButtons = inflater.inflate(R.layout.transcript_layout, null);
        frameLayout.addView(actionBarButtons);

        listViewAbsences = (ListView) findViewById(R.id.listViewAbsences);
        buttonEquevelent = (Button) findViewById(R.id.buttonEquevelent);

        // Precondition: the launching intent must carry extras with an "ENABLE_ENITIY" entry,
        // otherwise getExtras() is null and onCreate throws.
        enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        initViews(enableEntity);

        //Check halted transcript first, then CRF date, equivalent courses and transcripts
        progressBar1.setVisibility(View.VISIBLE);
        // First call of the chain; the remaining requests are issued from the listener classes
        // below, each only after the previous one succeeds. The language value is turned into a
        // string by concatenating with "".
        ApiAcademicHandler.getInstance(this).checkHaltedTranscript(userPref.retrieveUserId(),
                "" + userPref.retrieveAppLang(), userPref.retrieveStudentDetails().getDegreeCode(),
                userPref.retrieveSemesterEntity().getCurrentSemester(), new CheckHaltedHanlderListener());

        //OnClick
        //Equevelent
        buttonEquevelent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TranscriptActivity.this, EquevelentCoursesActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                // The cast picks the Serializable overload of putExtra, since there is none taking
                // a plain List; ArrayList itself is Serializable.
                intent.putExtra("EQUEVELENT_COURSES", (ArrayList<EquivalentCoursesEntity>) listOfEquevelentCourses);
                startActivity(intent);
            }
        });

        //List View
        listViewAbsences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's getItem result, which is the
                // AllTranscriptEntity at that index.
                AllTranscriptEntity contact = (AllTranscriptEntity) listViewAbsences.getItemAtPosition(position);
                Intent intent = new Intent(TranscriptActivity.this, TabActivity.class);
                intent.putExtra("ENABLE_ENITIY", enableEntity);
                intent.putExtra("ALL_TRANSCRIPT_ENTITY", contact);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

            }
        });

    }

    /**
     * Treats any non-blank response as a halt message: it is shown in a dialog that cannot be
     * dismissed by back, its OK button does nothing, and the chain stops, so no transcripts are
     * loaded. A blank response moves on to the CRF date check.
     */
    private class CheckHaltedHanlderListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String response) {
            // Trimming makes a whitespace-only response count as "not halted".
            if (response.trim().length() > 0) {
                progressBar1.setVisibility(View.GONE);

                //Alert Dialog Show
                AlertDialog.Builder builder = new AlertDialog.Builder(TranscriptActivity.this);
                builder.setMessage(response)
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            } else {
                ApiAcademicHandler.getInstance(TranscriptActivity.this).checkCRFDateTranscript(userPref.retrieveUserId(),
                        userPref.retrieveStudentDetails().getDegreeCode(), userPref.retrieveSemesterEntity().getCurrentSemester(),
                        userPref.retrieveStudentDetails().getFacultyId(), userPref.retrieveStudentDetails().getCampusNo(),
                        userPref.retrieveStudentDetails().getGender(),
                        "" + userPref.retrieveAppLang(), new CheckCRFDateHandlerListener());
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    /**
     * An empty trimmed response means no CRF notice and goes straight to equivalent courses.
     * Otherwise the message is shown and the update runs only when the user presses OK; the
     * progress bar stays visible while the dialog is open.
     */
    private class CheckCRFDateHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String response) {
            if (response.trim().equals("")) {
                ApiAcademicHandler.getInstance(TranscriptActivity.this).getEquivalentCourses(userPref.retrieveUserId(),
                        "" + userPref.retrieveAppLang(), new EquivalentCoursesHandlerListener());
            } else {
                //Alert Dialog Show
                AlertDialog.Builder builder = new AlertDialog.Builder(TranscriptActivity.this);
                builder.setMessage(response)
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                ApiAcademicHandler.getInstance(TranscriptActivity.this).updateCRFDateTranscript(userPref.retrieveUserId(),
                                        userPref.retrieveSemesterEntity().getCurrentSemester(), new UpdateCRFDateHandlerListener());
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    /**
     * Only the exact text "true" (after trimming) continues to equivalent courses; any other text
     * is shown to the user as a toast and ends the chain.
     */
    private class UpdateCRFDateHandlerListener implements ApiHandlerListener<String> {
        @Override
        public void onSuccess(String response) {
            if (response.trim().equals("true")) {
                ApiAcademicHandler.getInstance(TranscriptActivity.this).getEquivalentCourses(userPref.retrieveUserId(),
                        "" + userPref.retrieveAppLang(), new EquivalentCoursesHandlerListener());
            } else {
                progressBar1.setVisibility(View.GONE);
                showToast(response);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    /**
     * Stores the equivalent courses and shows the button only when there is at least one, then
     * requests the transcripts whatever the count was.
     */
    private class EquivalentCoursesHandlerListener implements ApiHandlerListener<List<EquivalentCoursesEntity>> {
        @Override
        public void onSuccess(List<EquivalentCoursesEntity> response) {
            // Replacing the field, not filling the old list, means later button clicks pass
            // exactly this response list.
            listOfEquevelentCourses = response;
            if (response.size() > 0) {
                buttonEquevelent.setVisibility(View.VISIBLE);
            } else {
                buttonEquevelent.setVisibility(View.GONE);
            }
            ApiAcademicHandler.getInstance(TranscriptActivity.this).allTranscript(userPref.retrieveUserId(),
                    "" + userPref.retrieveAppLang(), userPref.retrieveStudentDetails().getDegreeCode(),
                    userPref.retrieveSemesterEntity().getCurrentSemester(), new AllTranscriptHandlerListener());
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    /**
     * Last step of the chain, so the progress bar is hidden before handling the result.
     */
    private class AllTranscriptHandlerListener implements ApiHandlerListener<List<AllTranscriptEntity>> {
        @Override
        public void onSuccess(List<AllTranscriptEntity> response) {
            progressBar1.setVisibility(View.GONE);
            if (response.size() > 0) {
                // A new adapter is built for every successful load instead of updating an existing
                // one.
                adapter = new TranscripsAdapter(TranscriptActivity.this, response);
                listViewAbsences.setAdapter(adapter);
            } else {
                // With an empty response the list keeps whatever adapter it had, which on the
                // first load is none.
                showToast(R.string.err_msg_no_transcript);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }
    }

    //ListTranscripsAdapter
    private class TranscripsAdapter extends BaseAdapter {

        /**
         * Stored only to obtain the inflater in the constructor.
         */
        private Context context;
        List<AllTranscriptEntity> list;
        private LayoutInflater mInflater;

        TranscripsAdapter(Context context, List<AllTranscriptEntity> list) {
            this.context = context;
            this.list = list;
            // The inflater is taken from the context's system service once and reused for every
            // new row.
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they are not stable if the list contents change.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows follow the view-holder pattern: new views get their TextViews looked up once
            // and cached in the tag, recycled views reuse that cached holder.
            final AllTranscriptEntity contact = list.get(position);

            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.cell_transcript_layout, parent, false);
                holder = new ViewHolder();
                holder.textViewSemester = (TextView) convertView.findViewById(R.id.textViewSemester);
                holder.textViewSemesterStatus = (TextView) convertView.findViewById(R.id.textViewSemesterStatus);
                holder.textViewMajor = (TextView) convertView.findViewById(R.id.textViewMajor);
                holder.textViewSemesterGpa = (TextView) convertView.findViewById(R.id.textViewSemesterGpa);
                holder.textViewPlanType = (TextView) convertView.findViewById(R.id.textViewPlanType);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Precondition: each entity's semester, semester-detail, summarization and probation
            // lists must hold at least one entry, because only the first element of each is read
            // for the row.
            holder.textViewSemester.setText(contact.getListOfSemesterTableEntity().get(0).getSemesterDesc());
            holder.textViewSemesterStatus.setText(contact.getListOfSemesterTableEntity().get(0).getSemesterStatus());
            holder.textViewMajor.setText(contact.getListOfTransSemDtlTableEntity().get(0).getSemesterMajor());
            holder.textViewSemesterGpa.setText(contact.getListOfSummerizationTableEntity().get(0).getSemesterGPA());
            holder.textViewPlanType.setText(contact.getListOfProbationTableEntity().get(0).getPlanType());

            return convertView;
        }

        /**
         * Caches the five row TextViews so findViewById is not repeated when a row view is
         * recycled.
         */
        class ViewHolder {
            TextView textViewSemester;
            TextView textViewSemesterStatus;
            TextView textViewMajor;
            TextView textViewSemesterGpa;
            TextView textViewPlanType;
        }
    }


}
