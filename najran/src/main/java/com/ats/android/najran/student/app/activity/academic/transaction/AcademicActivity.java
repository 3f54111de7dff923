/*
 * Shows the signed-in student's academic transactions as an expandable list. onCreate inflates the
 * punishments layout into the base container, passes the intent's service entity to initViews,
 * shows the spinner and asks ApiAcademicHandler for the transactions using the stored user id and
 * app language. The listener hides the spinner in both outcomes. On a non-empty result
 * prepareListData fills the header list and child map that the adapter then reads; on an empty
 * result or a failure it only shows a toast.
 */
package com.ats.android.najran.student.app.activity.academic.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.common.session.UserSession;
import com.ats.android.najran.student.app.entity.academic.transactions.AcademicEntity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.util.Util;
import com.ats.android.najran.student.app.util.network.ApiAcademicHandler;
import com.ats.android.najran.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AcademicActivity extends BaseFragmentActivity {

    /**
     * Supplies the user id and the language that are sent with the transactions request.
     */
    private UserSession userPref;

    private FrameLayout frameLayout;
    private ProgressBar progressBar1;

    com.ats.android.najran.student.app.activity.personal.punishment.ExpandableListAdapter listAdapter;
    ExpandableListView expListView;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userPref = new UserSession(this);

        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);

        // The list view is looked up after this inflate because lvExp only exists once the
        // punishments layout is inside the container.
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.punishments, null));

        // get the listview
        expListView = (ExpandableListView) findViewById(R.id.lvExp);

        // The launching intent must carry extras holding an EnableServiceEntity under this exact
        // key, which initViews from the base activity then receives.
        EnableServiceEntity enableEntity = (EnableServiceEntity) this.getIntent().getExtras().
                getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);


        // The spinner stays visible until one of the listener's two callbacks hides it.
        progressBar1.setVisibility(View.VISIBLE);
        ApiAcademicHandler.getInstance(this).academicTransactions(userPref.retrieveUserId(),
                "" + userPref.retrieveAppLang(), new AcademicTransactionsHandlerListener());

    }

    /**
     * Callback pair for the request made in onCreate; both callbacks hide the spinner before
     * reporting anything.
     */
    private class AcademicTransactionsHandlerListener implements ApiHandlerListener<List<AcademicEntity>> {

        @Override
        public void onSuccess(List<AcademicEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // A non-null list is expected here; zero entries leave the list without an adapter and
            // show the no-transactions message instead.
            if (response.size() > 0) {
                // prepareListData must run first, since the adapter is built from the header and
                // child fields it replaces.
                prepareListData(response);
                listAdapter = new com.ats.android.najran.student.app.activity.personal.absences.ExpandableListAdapter(AcademicActivity.this, listDataHeader, listDataChild);
                expListView.setAdapter(listAdapter);
            } else {
                showToast(R.string.err_msg_no_academic_transactions);
            }
        }

        @Override
        public void onFail(Exception e) {
            progressBar1.setVisibility(View.GONE);
            showToast(e.getMessage());
        }
    }

    /**
     * Builds new header and child collections on each call, so a second response replaces the
     * earlier data rather than adding to it.
     */
    private void prepareListData(List<AcademicEntity> response) {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        int i = 0;
        for (AcademicEntity academicEntity : response) {
            // The $index$ suffix keeps each header distinct as a map key: two entries with
            // operation X and semester Y give X - Y$0$ and X - Y$1$, so the second does not
            // overwrite the first one's child rows.
            listDataHeader.add(academicEntity.getOpreation() + " - " + academicEntity.getSemesterDesc() + "$" + i + "$");

            // Adding child data
            List<String> childRows = new ArrayList<String>();
            childRows.add(getResources().getString(R.string.from_semester) + " : " + academicEntity.getStartSemester());
            childRows.add(getResources().getString(R.string.to_semester) + " : " + academicEntity.getEndSemester());
            childRows.add(getResources().getString(R.string.note) + " : " + academicEntity.getNote());
            // The activated flag becomes localized yes/no text through Util.getYesNoValue.
            childRows.add(getResources().getString(R.string.activate) + " : " + Util.getYesNoValue(academicEntity.isActivated(), this));
            childRows.add(getResources().getString(R.string.reason) + " : " + academicEntity.getReason());
            // Index i points at the header just added, because one header is appended per entry
            // and i advances with the loop.
            listDataChild.put(listDataHeader.get(i), childRows); // Header, Child data

            i++;
        }
    }
}
