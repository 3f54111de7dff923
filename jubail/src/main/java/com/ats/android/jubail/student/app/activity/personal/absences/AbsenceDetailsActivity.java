/*
 * Shows the individual records behind one course's absence total as an expandable list, reusing
 * the punishments layout and the punishment package's ExpandableListAdapter. onCreate reads the
 * enable-service entity and the detail list that AbsenceActivity put into the intent, then calls
 * initViews. prepareListData then fills the header list and the header-to-children map, which are
 * handed to the adapter. Each record gives one header and seven child lines.
 */
package com.ats.android.jubail.student.app.activity.personal.absences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.ats.android.jubail.student.app.R;
import com.ats.android.jubail.student.app.activity.BaseFragmentActivity;
import com.ats.android.jubail.student.app.activity.personal.punishment.ExpandableListAdapter;
import com.ats.android.jubail.student.app.entity.login.EnableServiceEntity;
import com.ats.android.jubail.student.app.entity.personal.AbsenceDetailsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AbsenceDetailsActivity extends BaseFragmentActivity {
    private ExpandableListAdapter listAdapter;
    private ExpandableListView expListView;
    private FrameLayout frameLayout;
    private List<String> listDataHeader;
    private HashMap<String, List<String>> listDataChild;
    private List<AbsenceDetailsEntity> absenceDetailsEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        final View view = LayoutInflater.from(this).inflate(R.layout.punishments, null);
        frameLayout.addView(view);

        // get the listview
        expListView = (ExpandableListView) findViewById(R.id.lvExp);
        // preparing list data
        Bundle b = getIntent().getExtras();
        EnableServiceEntity enableEntity = (EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");

        // This key must match the one AbsenceActivity uses, and the list is expected to be
        // present, because prepareListData iterates it without a null check.
        absenceDetailsEntity = (ArrayList<AbsenceDetailsEntity>) b.getSerializable("DETALS_ENTITY");

        // Views initiation
        this.initViews(enableEntity);

        // listDataHeader and listDataChild are null until this call assigns them, so it must come
        // before the adapter is built.
        prepareListData(absenceDetailsEntity);
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);
        // setting list adapter
        expListView.setAdapter(listAdapter);

    }

    /*
     * Preparing the list data
     */
    private void prepareListData(List<AbsenceDetailsEntity> absenceDetailsEntity) {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        int index = 0;
        for (AbsenceDetailsEntity item : absenceDetailsEntity) {
            listDataHeader.add(item.getDay() + "  " + item.getDate()
                    + "$" + String.valueOf(index) + "$");
            List<String> listOfValues = new ArrayList<String>();
            String excused = "";
            // The excused and late flags are shown as the localized yes or no strings, not as true
            // or false.
            if (item.isExcused()) {
                excused = getResources().getString(R.string.yes);
            } else {
                excused = getResources().getString(R.string.no);
            }
            String late = "";
            if (item.isLate()) {
                late = getResources().getString(R.string.yes);
            } else {
                late = getResources().getString(R.string.no);
            }

            // Each child line is a localized label, " : ", and the value, in a fixed order:
            // activity, section, time, date, hijri date, excused, late.
            listOfValues.add(getResources().getString(R.string.activity) + " : " + item.getActivity());

            listOfValues.add(getResources().getString(R.string.section) + " : " + item.getSection());
            listOfValues.add(getResources().getString(R.string.time) + " : " + item.getTime());
            listOfValues.add(getResources().getString(R.string.date) + " : " + item.getDate());
            listOfValues.add(getResources().getString(R.string.hijri_date) + " : " + item.getHijrahDate());
            listOfValues.add(getResources().getString(R.string.excused) + " : " + excused);
            listOfValues.add(getResources().getString(R.string.is_late) + " : " + late);

            // index always equals the position of the header just added, so this key is that
            // record's own header.
            listDataChild.put(listDataHeader.get(index), listOfValues);
            index++;
        }
    }
}
