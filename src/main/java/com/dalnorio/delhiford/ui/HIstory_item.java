/*
 * Fragment that shows an expandable list of group titles, each with its own list of child strings,
 * drawn by History_Recycler_viewAdapter. The two-argument constructor packs the groups and the
 * child map into the fragment's arguments, and onCreateView reads them back, so the fragment must
 * be built that way before it is shown. prepareListData offers another way to fill the same fields
 * from the groupTitles and childItems arrays.
 */
package com.dalnorio.delhiford.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.dalnorio.delhiford.R;
import com.dalnorio.delhiford.adapter_Model.History_Recycler_viewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HIstory_item extends Fragment {
    ExpandableListView listView;
    ExpandableListAdapter adapter;
    List<String> groupList;
    HashMap<String, List<String>> childMap;
    Context context;
    String[] groupTitles;
    String[] childItems;

    /**
     * The no-argument constructor lets the system re-create the fragment, which then relies on the
     * arguments saved by the other constructor.
     */
    public HIstory_item() {
    }

    public HIstory_item(List<String> groupList, HashMap<String, List<String>> childMap) {
        Bundle args = new Bundle();
        // The group list is copied into an ArrayList because the bundle stores string lists only
        // in that form; the map is stored as Serializable, so its child lists must also be
        // serializable.
        args.putStringArrayList("groupList", new ArrayList<>(groupList));
        args.putSerializable("childMap", childMap);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_item_list, container, false);
        context = getActivity();
        groupList = getArguments().getStringArrayList("groupList");
        childMap = (HashMap<String, List<String>>) getArguments().getSerializable("childMap");
        listView = (ExpandableListView) layout.findViewById(R.id.lvExadwsp);
        adapter = new History_Recycler_viewAdapter(context, groupList, childMap);
        listView.setAdapter(adapter);
        // Each listener returns false or does nothing, so clicking a group keeps the default
        // expand and collapse behaviour and child clicks are not consumed.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });

        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {
                return false;
            }
        });
        return layout;
    }

    /**
     * Each group receives the full childItems list. For example, titles {"A","B"} and items
     * {"x","y"} give A→[x,y] and B→[x,y]. A repeated title adds a second entry to groupList but
     * overwrites the single map entry. Both arrays must be set before this call.
     */
    public void prepareListData() {
        groupList = new ArrayList<>();
        childMap = new HashMap<>();
        for (int i = 0; i < groupTitles.length; i++) {
            groupList.add(groupTitles[i]); //Add Group title
            List<String> childItemList = new ArrayList<>();
            for (int j = 0; j < childItems.length; j++) {
                childItemList.add(childItems[j]); //Add items in Child list
            }
            childMap.put(groupList.get(i), childItemList); // Set keys and Child list in maps
        }
    }
}
