/*
 * Shows the student's academic transactions as an expandable list. onCreate puts the shared
 * punishments layout into the base container, passes the intent's EnableServiceEntity to
 * initViews, shows the progress bar and asks ApiAcademicHandler for the current user's
 * transactions. The listener hides the bar again. On a non-empty result it has prepareListData
 * fill the header list and child map, then binds both to an ExpandableListAdapter. On an empty
 * result or a failure it shows a toast instead. prepareListData must run before the adapter is
 * built, because the adapter receives the two fields it fills.
 */
package com.ats.android.jubail.student.app.activity.academic.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.activity.personal.punishment.ExpandableListAdapter;
import com.ats.android.jubail.student.app.common.session.UserSession;
import com.ats.android.jubail.student.app.entity.academic.transactions.AcademicEntity;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.util.Util;
import com.ats.android.jubail.student.app.util.network.ApiAcademicHandler;
import com.ats.android.jubail.student.app.util.network.ApiHandlerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AcademicActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;
    private ProgressBar progressBar1;
    private UserSession userPref;
    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    /**
     * Group titles, in list order; each title string is also the key of its rows in listDataChild.
     */
    List<String> listDataHeader;
    /**
     * Maps each group title to its five detail lines; rebuilt together with listDataHeader.
     */
    HashMap<String, List<String>> listDataChild;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        userPref = new UserSession(this);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        progressBar1 = (ProgressBar) findViewById(R.id.progressBar1);
        LayoutInflater inflater = LayoutInflater.from(AcademicActivity.this);
        // The inflated layout supplies the lvExp view, so it must be added to the frame before the
        // lookup on the next line can find it.
        frameLayout.addView(inflater.inflate(R.layout.punishments, null));
        expListView = (ExpandableListView) findViewById(R.id.lvExp);
        // Get Enable Service Entity from bundle
        Bundle bundle = getIntent().getExtras();
        // The key must match the sender's spelling exactly, including "ENITIY".
        EnableServiceEntity enableEntity = (EnableServiceEntity) bundle.getSerializable("ENABLE_ENITIY");
        initViews(enableEntity);
        // request to Server to get data
        progressBar1.setVisibility(View.VISIBLE);
        // The request runs with the progress bar already visible; both callbacks hide it. The
        // concatenation turns the stored language value into a String argument.
        ApiAcademicHandler.getInstance(AcademicActivity.this).academicTransactions(userPref.retrieveUserId(),
                "" +userPref.retrieveAppLang(),
                new AcademicTransactionsHandlerListener());
    }

    private class AcademicTransactionsHandlerListener implements ApiHandlerListener<List<AcademicEntity>> {

        @Override
        public void onSuccess(List<AcademicEntity> response) {
            progressBar1.setVisibility(View.GONE);
            // An empty list binds no adapter and only shows the no-transactions message.
            if (response.size() > 0) {
                prepareListData(response);
                // Each successful response builds a new adapter over the freshly rebuilt header
                // list and child map.
                listAdapter =  new ExpandableListAdapter(AcademicActivity.this, listDataHeader, listDataChild);
                expListView.setAdapter(listAdapter);
            } else {
                showToast(R.string.err_msg_no_academic_transactions);
            }
        }

        @Override
        public void onFail(Exception ex) {
            progressBar1.setVisibility(View.GONE);
            // The exception's own message is shown as the toast text.
            showToast(ex.getMessage());
        }
    }

    /**
     * adding Data into Lists
     */
    private void prepareListData(List<AcademicEntity> list) {
        // New collections on every call, so a repeated response replaces the old groups instead of
        // appending to them.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();
        int i = 0;
        // For example, an entity at index 0 with operation "Withdraw" and semester "Fall" becomes
        // the header "Withdraw - Fall$0$".
        for (AcademicEntity entity :list){
            // The header text also serves as the key for its child rows. Its "$i$" suffix, which the
            // adapter hides, keeps equal headers apart.
            listDataHeader.add(entity.getOpreation()+" - "+entity.getSemesterDesc()+"$"+i+"$");
            // Adding child data
            List<String> atList = new ArrayList<String>();
            // Each child line has the form "label : value", with the label taken from string
            // resources so it follows the app language.
            atList.add(getResources().getString(R.string.from_semester)+" : "+entity.getStartSemester());
            atList.add(getResources().getString(R.string.to_semester)+" : "+entity.getEndSemester());
            atList.add(getResources().getString(R.string.note)+" : "+entity.getNote());
            // The activation flag is rendered as a localized yes or no text by Util.getYesNoValue.
            atList.add(getResources().getString(R.string.activate)+" : "+ Util.getYesNoValue(entity.isActivated(),this));
            atList.add(getResources().getString(R.string.reason)+" : "+entity.getReason());
            // i is always the index of the header just added.
            listDataChild.put(listDataHeader.get(i++), atList);
        }
    }

}
