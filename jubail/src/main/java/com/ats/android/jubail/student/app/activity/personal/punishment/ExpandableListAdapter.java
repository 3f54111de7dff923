/*
 * Adapts a list of header strings, and a map from each header to its lines, into an expandable
 * list with one group per header. Both group and child rows reuse Android's built-in simple
 * layouts and write their text into text1. Before a header is shown, a trailing "$<digits>$" is
 * stripped from it. Child counts and items are found by looking up the header at a group position
 * in the map, so each header needs an entry there.
 */
package com.ats.android.jubail.student.app.activity.personal.punishment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * One group per header, its children the lines that the map holds under that header.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<String> mListDataHeader;
    /**
     * Keyed by the exact strings in mListDataHeader, suffix included, not by the displayed text.
     */
    private HashMap<String, List<String>> mListDataChild;

    public ExpandableListAdapter(Context context, List<String> listDataHeader,
            HashMap<String, List<String>> listDataChild) {
        this.mContext = context;
        this.mListDataHeader = listDataHeader;
        this.mListDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return mListDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count is the size of the list mapped to the header at this position. For example, a
        // header mapped to four lines gives four children.
        return mListDataChild.get(mListDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mListDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mListDataChild.get(mListDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is returned, so the same ids repeat in every group. hasStableIds
        // returning false fits this.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflate only when the list passes no recycled row. Otherwise the recycled row is reused
        // and its text is overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        // a header may end in "$<index>$", which only keeps equal headers apart as keys
        String header = ((String) getGroup(groupPosition)).replaceAll("\\$\\d+\\$$", "");
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(header);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
