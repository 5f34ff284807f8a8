/*
 * Menu of the user's personal screens: four fixed labels, where tapping a row starts the activity
 * at the same index in SCREENS. Each row gets the app typeface as it is built.
 */
package com.syravel.expo_app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syravel.expo_app.R;
import com.syravel.expo_app.activities.MyCompaniesActivity;
import com.syravel.expo_app.activities.MyInfosessionsActivity;
import com.syravel.expo_app.activities.MyNotesActivity;
import com.syravel.expo_app.activities.UpdateProfileActivity;
import com.syravel.expo_app.utils.ViewUtils;

/**
 * The user's own screens, one entry each; an entry at position i opens SCREENS[i].
 */
public class MyExpoFragment extends Fragment {

    /**
     * ENTRIES and SCREENS are parallel arrays. Adding or reordering an entry needs the same change
     * in SCREENS, or a tap opens the wrong screen or indexes past its end.
     */
    private static final String[] ENTRIES = {"My Companies", "My Info Sessions", "My Notes", "Update Profile"};
    private static final Class<?>[] SCREENS = {MyCompaniesActivity.class, MyInfosessionsActivity.class,
            MyNotesActivity.class, UpdateProfileActivity.class};

    public static MyExpoFragment newInstance() {
        return new MyExpoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be the ListView itself for this cast to hold.
        ListView list = (ListView) inflater.inflate(R.layout.fragment_my_expo, container, false);
        list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, ENTRIES) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Applied on every getView call, because ArrayAdapter may hand back a recycled
                // view.
                ViewUtils.setTypeface(getContext(), view);
                return view;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(getActivity(), SCREENS[position]));
            }
        });
        return list;
    }
}
