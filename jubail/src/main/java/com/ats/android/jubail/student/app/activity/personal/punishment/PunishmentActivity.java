/*
 * Fetches the logged-in user's punishments in the app language and shows them as an expandable
 * list, with each penalty as a header and its dates and semesters as child lines. onCreate
 * inflates the punishments layout into the fragment container, initialises the base views from the
 * intent's enable-service entity, and shows the progress bar before the request. The success
 * callback builds the header and child collections with prepareListData and only then creates the
 * adapter from those fields. Empty and failed responses show a toast instead. Unlike the absences
 * request, this one passes no semester.
 */
package com.ats.android.jubail.student.app.activity.personal.punishment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.personal.PunishmentsEntity;
import com.ats.android.jubail.student.app.util.Util;
import com.ats.android.jubail.student.app.util.network.ApiHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PunishmentActivity extends BaseFragmentActivity {
    /**
     * These package-private fields are reassigned on each successful response, and the adapter is
     * built from the current pair.
     */
    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;

    private ProgressBar progressBar1;
    private UserSession userPref;
    private FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        final View view = LayoutInflater.from(this).inflate(R.layout.punishments, null);
        frameLayout.addView(view);

        // get the listview
        expListView = (ExpandableListView) findViewById(R.id.lvExp);

        // Get Activation details
        EnableServiceEntity enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");

        // Views initiation
        this.initViews(enableEntity);

        progressBar1.setVisibility(View.VISIBLE);
        // Both callbacks hide the progress bar shown just before this asynchronous request.
        ApiHandler.getInstance(this).getPunishments(userPref.retrieveUserId(), userPref.retrieveAppLang() + "",
                new PunishmentHndlerListener());
    }


    /**
     * Each call replaces both collections, so the adapter built right after it sees only the
     * latest response.
     */
    private void prepareListData(List<PunishmentsEntity> punishmentsEntity) {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        // Adding child data
        int index = 0;
        for (PunishmentsEntity item : punishmentsEntity) {
            // The penalty text is the header and the map key. Its "$index$" suffix, which the
            // adapter hides, keeps equal penalties apart in listDataChild.
            listDataHeader.add(item.getPenalty() + "$" + index + "$");
            List<String> listOfValues = new ArrayList<String>();
            // Each penalty gets four child lines: transaction date, from-semester, transaction
            // semester and to-semester.
            listOfValues.add(getResources().getString(R.string.transaction_date) + " : " + item.getIssueDate());

            // The from- and to-semester descriptions go through Util.replaceEmptyStringWithDashes,
            // while the transaction semester description is used as it is.
            listOfValues.add(getResources().getString(R.string.from_semester)
                    + " : " + Util.replaceEmptyStringWithDashes(item.getFromSemesterDesc()));
            listOfValues.add(getResources().getString(R.string.transaction)
                    + " : " + item.getSemesterDesc());
            listOfValues.add(getResources().getString(R.string.to_semester)
                    + " : " + Util.replaceEmptyStringWithDashes(item.getToSemesterDesc()));

            // index matches the position of the header just added, so each child list is stored
            // under its own suffixed header.
            listDataChild.put(listDataHeader.get(index), listOfValues);
            index++;
        }
    }

    private class PunishmentHndlerListener implements ApiHandlerListener<List<PunishmentsEntity>> {
        @Override
        public void onSuccess(List<PunishmentsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // With an empty response, prepareListData is skipped and no adapter is set, leaving
            // the list blank under the no-punishments message.
            if (response.size() > 0) {
                prepareListData(response);
                listAdapter = new ExpandableListAdapter(PunishmentActivity.this, listDataHeader, listDataChild);
                // setting list adapter
                expListView.setAdapter(listAdapter);
            } else {
                showToast(R.string.err_msg_no_punishments);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // On failure the exception's own message becomes the toast text.
            showToast(ex.getMessage());
        }
    }

}
