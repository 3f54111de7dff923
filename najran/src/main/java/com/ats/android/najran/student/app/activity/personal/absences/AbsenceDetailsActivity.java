/*
 * Shows each absence record it is passed as an expandable group, whose children are labelled text
 * lines. onCreate reads the list from the "DETALS_ENTITY" extra and calls prepareListData. That
 * call builds listDataHeader and listDataChild, and only then is ExpandableListAdapter created
 * with them, so the order matters: before prepareListData both fields are null.
 */
package com.ats.android.najran.student.app.activity.personal.absences;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.ats.android.najran.student.app.R;
import com.ats.android.najran.student.app.activity.BaseFragmentActivity;
import com.ats.android.najran.student.app.entity.login.EnableServiceEntity;
import com.ats.android.najran.student.app.entity.personal.AbsenceDetailsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AbsenceDetailsActivity extends BaseFragmentActivity {
    private FrameLayout frameLayout;

    private ExpandableListAdapter listAdapter;
    private ExpandableListView expListView;
    private List<String> listDataHeader;
    private HashMap<String, List<String>> listDataChild;
    private List<AbsenceDetailsEntity> absenceDetailsEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        frameLayout = (FrameLayout) findViewById(R.id.Fragment_Container);
        frameLayout.addView(LayoutInflater.from(this).inflate(R.layout.punishments, null));
        expListView = (ExpandableListView) findViewById(R.id.lvExp);

        Bundle b = getIntent().getExtras();
        EnableServiceEntity enableEntity = (EnableServiceEntity) b.getSerializable("ENABLE_ENITIY");
        // Comes back as a raw ArrayList because AbsenceActivity stored it that way; it is used
        // unchecked as a list of AbsenceDetailsEntity.
        absenceDetailsEntity = (ArrayList) b.getSerializable("DETALS_ENTITY");

        initViews(enableEntity);
        prepareListData(absenceDetailsEntity);

        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);

    }

    /*
     * Preparing the list data
     */
    private void prepareListData(List<AbsenceDetailsEntity> listOfDetails) {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // i tracks each record's index, which is used both for the header suffix and to look up
        // the header just added.
        int i = 0;
        for (AbsenceDetailsEntity entity : listOfDetails) {

            // Headers are the map keys, so the "$i$" suffix keeps them distinct. For example, two
            // records with day "D" and date "X" give "D  X$0$" and "D  X$1$"; without the index
            // the second put would overwrite the first record's children.
            listDataHeader.add(entity.getDay() + "  " + entity.getDate() + "$" + String.valueOf(i)+"$");

            // Adding child data
            List<String> list = new ArrayList<String>();

            String absent, late;
            // absent holds the yes/no text for isExcused and is shown under the excused label.
            if (entity.isExcused())
                absent = getResources().getString(R.string.yes);
            else
                absent = getResources().getString(R.string.no);

            if (entity.isLate())
                late = getResources().getString(R.string.yes);
            else
                late = getResources().getString(R.string.no);

            // Each group gets eight children in fixed order: activity, section, campus, time,
            // date, hijri date, excused and late.
            list.add(getResources().getString(R.string.activity) + " : " + entity.getActivity());
            list.add(getResources().getString(R.string.section) + " : " + entity.getSection());
            list.add(getResources().getString(R.string.campus) + " : " + entity.getCampus());
            list.add(getResources().getString(R.string.time) + " : " + entity.getTime());
            list.add(getResources().getString(R.string.date) + " : " + entity.getDate());
            list.add(getResources().getString(R.string.hijri_date) + " : " + entity.getHijrahDate());
            list.add(getResources().getString(R.string.excused) + " : " + absent);
            list.add(getResources().getString(R.string.is_late) + " : " + late);
            // listDataHeader.get(i) is the header added at the top of this pass, because i equals
            // its index. An empty input list leaves both collections empty.
            listDataChild.put(listDataHeader.get(i), list); // Header, Child data
            i++;
        }
    }

}
