package com.ats.android.najran.student.app.activity.personal.absences;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/**
 * The punishments' expandable list, for absence entries: a header is "day  date$index$", the
 * index only keeping the map's keys apart, so a group shows the header up to its first '$'.
 */
public class ExpandableListAdapter extends com.ats.android.najran.student.app.activity.personal.punishment.ExpandableListAdapter {

    public ExpandableListAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listDataChild) {
        super(context, listDataHeader, listDataChild);
    }

    @Override
    public Object getGroup(int groupPosition) {
        String header = (String) super.getGroup(groupPosition);
        return header.substring(0, header.indexOf('$'));
    }
}
