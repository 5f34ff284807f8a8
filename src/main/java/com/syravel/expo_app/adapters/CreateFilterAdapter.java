/*
 * Feeds an ExpandableListView from two parallel structures. The header list fixes the number and
 * order of groups, and the map supplies each group's SearchObject children, keyed by header. Rows
 * are built from recycled views and get the app typeface once, when they are inflated. They are
 * then bound to the header text, or to the choice's name and checked state.
 */
package com.syravel.expo_app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syravel.expo_app.R;
import com.syravel.expo_app.objects.SearchObject;
import com.syravel.expo_app.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Filter categories as groups, in the order of the headers, each with a checkbox row per choice.
 * The children of a group are looked up in the map by its header.
 */
public class CreateFilterAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> headers;
    private HashMap<String, List<SearchObject>> groupMap;

    /**
     * Both collections are kept as given, so later changes to them show after the next
     * notifyDataSetChanged. Every header must be a key of the map, because each child lookup uses
     * the map's result directly.
     */
    public CreateFilterAdapter(Context context, List<String> headers, HashMap<String, List<SearchObject>> groupMap) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.headers = headers;
        this.groupMap = groupMap;
    }

    @Override
    public int getGroupCount() {
        return headers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupMap.get(headers.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return headers.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupMap.get(headers.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are plain positions and hasStableIds is false, so the list cannot keep track of rows by
     * id across data changes.
     */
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
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            // The typeface is applied only on inflation, since a recycled view already carries it.
            ViewUtils.setTypeface(context, convertView);
        }
        ((TextView) convertView).setText(headers.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_filter, parent, false);
            ViewUtils.setTypeface(context, convertView);
        }
        SearchObject object = (SearchObject) getChild(groupPosition, childPosition);
        CheckBox checkbox = (CheckBox) convertView.findViewById(R.id.search_item_checkbox);
        checkbox.setText(object.getItemName());
        // The checked state is set on every bind, because a recycled row would otherwise still
        // show the previous choice's state.
        checkbox.setChecked(object.isChecked());
        return convertView;
    }

    /**
     * Child rows must be selectable for the list to deliver clicks on them.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
