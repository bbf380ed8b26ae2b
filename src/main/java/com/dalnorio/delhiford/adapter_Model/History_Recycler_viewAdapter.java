/*
 * Backs an ExpandableListView with two shared collections. groupList gives the order and text of
 * the group rows, and childMap maps each group's text to its child lines. Every child lookup goes
 * through the group text, so the two collections must agree. Group rows and child rows both use
 * the platform's single-text layouts, filled by one helper.
 */
package com.dalnorio.delhiford.adapter_Model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Expandable list of booking messages; each message opens onto its detail lines from childMap.
 */
public class History_Recycler_viewAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Positions in this list are the group positions, and getGroupId returns the position itself.
     */
    private final List<String> groupList;
    /**
     * Keyed by group text, so two groups with equal text share one child list. A group whose text
     * has no key makes getChildrenCount and getChild throw NullPointerException.
     */
    private final HashMap<String, List<String>> childMap;

    public History_Recycler_viewAdapter(Context context, List<String> groupList, HashMap<String, List<String>> childMap) {
        this.context = context;
        this.groupList = groupList;
        this.childMap = childMap;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: groupList ["A","B"] with childMap {"A":[], "B":[x,y]} gives 0 children for
        // group 0 and 2 for group 1.
        return childMap.get(groupList.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childMap.get(groupList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, not tied to the data, which matches hasStableIds returning
        // false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The cast holds because getGroup returns an element of groupList.
        return row(android.R.layout.simple_expandable_list_item_1, (String) getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(android.R.layout.simple_list_item_1, (String) getChild(groupPosition, childPosition), convertView, parent);
    }

    private View row(int layout, String text, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a missing row is inflated. Either way, its text1
        // view is then overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(text);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child click listeners fire.
        return true;
    }
}
