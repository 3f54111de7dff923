/*
 * Shows the signed-in student's punishments as an expandable list. onCreate places the punishments
 * layout in the base activity's fragment container, shows the progress bar and asks ApiHandler for
 * the records by user id and app language. The reply comes back to PunishmentHndlerListener. On a
 * non-empty reply, prepareListData turns each record into one header string plus four detail
 * lines, and those two collections feed the expandable list adapter. An empty reply or a failure
 * hides the progress bar and passes a message to showToast instead.
 */
package com.ats.android.najran.student.app.activity.personal.punishment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.entity.personal.PunishmentsEntity;
import com.ats.android.najran.student.app.util.Util;
import com.ats.android.najran.student.app.util.network.ApiHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PunishmentActivity extends BaseFragmentActivity {

    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private UserSession userPref;

    ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    /**
     * Group headers in reply order; each header is also the key into listDataChild.
     */
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;


    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.punishments, null));
        // Looked up only after addView, because lvExp belongs to the punishments layout inflated
        // just above.
        expListView = (ExpandableListView) findViewById(R.id.lvExp);
        // getExtras() is dereferenced directly, so this activity must be started with an extras
        // bundle.
        EnableServiceEntity enableEntity = (EnableServiceEntity) getIntent().getExtras().getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);
        progressBar1.setVisibility(View.VISIBLE);

        // The language is turned into a String by concatenating it with an empty string before it
        // is sent.
        ApiHandler.getInstance(this)
                .getPunishments(userPref.retrieveUserId(), "" + userPref.retrieveAppLang(), new PunishmentHndlerListener());
    }

    /**
     * Both collections are rebuilt from scratch on each call, so a later reply replaces the
     * previous data rather than adding to it.
     */
    private void prepareListData(List<PunishmentsEntity> response) {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        // Adding child data
        int i = 0;
        for (PunishmentsEntity entity : response) {
            // The running index is appended so headers stay unique: two records whose penalty text
            // is both P become P$0$ and P$1$, and neither overwrites the other in the HashMap.
            listDataHeader.add(entity.getPenalty() + "$" + i + "$");
            List<String> list = new ArrayList<>();
            // Each child line is a localized label, a colon and the value; only the two semester
            // bounds pass through replaceEmptyStringWithDashes.
            list.add(getResources().getString(R.string.transaction_date) + " : " + entity.getIssueDate());
            list.add(getResources().getString(R.string.from_semester) + " : " + Util.replaceEmptyStringWithDashes(entity.getFromSemesterDesc()));
            list.add(getResources().getString(R.string.transaction) + " : " + entity.getSemesterDesc());
            list.add(getResources().getString(R.string.to_semester) + " : " + Util.replaceEmptyStringWithDashes(entity.getToSemesterDesc()));
            // get(i) is the header just added, because exactly one header is appended per record
            // in this same loop.
            listDataChild.put(listDataHeader.get(i), list);
            i++;
        }
    }

    private class PunishmentHndlerListener implements ApiHandlerListener<List<PunishmentsEntity>> {

        @Override
        public void onSuccess(List<PunishmentsEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // Only a non-empty reply builds the list; with zero records the list keeps whatever
            // adapter it had, which is none on first load.
            if (response.size() > 0) {
                prepareListData(response);
                listAdapter = new com.ats.android.najran.student.app.activity.personal.absences.ExpandableListAdapter(PunishmentActivity.this, listDataHeader, listDataChild);
                expListView.setAdapter(listAdapter);
            } else {
                showToast(R.string.err_msg_no_punishments);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            showToast(ex.getMessage());
        }

    }

}
