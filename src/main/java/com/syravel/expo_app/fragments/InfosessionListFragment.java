/*
 * Lists the expo's info sessions and lets the user pick one of two days from a spinner in the
 * options menu. onCreateView injects the dependencies and requests the expo. On the main thread,
 * each session whose id is among the current user's saved preferences is flagged as a favorite,
 * and then updateInfosessions stores the sessions and attaches the adapter. Picking a day rebuilds
 * the adapter's data from the stored list, keeping only the sessions whose date string matches
 * that day. The fragment is registered on the event bus only between onResume and onPause.
 */
package com.syravel.expo_app.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.syravel.expo_app.ExpoApplication;
import com.syravel.expo_app.R;
import com.syravel.expo_app.adapters.InfosessionAdapter;
import com.syravel.expo_app.adapters.SpinnerAdapter;
import com.syravel.expo_app.interfaces.ExpoApi;
import com.syravel.expo_app.login.UserManager;
import com.syravel.expo_app.objects.Expo;
import com.syravel.expo_app.objects.InfoSession;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class InfosessionListFragment extends Fragment {
    private final static String TAG = "InfosessionListFragment";

    @Inject ExpoApi api;
    @Inject UserManager userManager;
    @Inject Bus bus;

    @InjectView(R.id.infosession_list) StickyListHeadersListView infosessionList;

    /**
     * Holds the full, unfiltered list from the latest expo; both spinner branches filter from this
     * list, so switching days never loses sessions.
     */
    private List<InfoSession> infoSessions = new ArrayList<>();
    InfosessionAdapter adapter;

    public static InfosessionListFragment newInstance() {
        return new InfosessionListFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_infosession_list, null);
        ButterKnife.inject(this, view);

        ExpoApplication app = (ExpoApplication) getActivity().getApplication();
        app.inject(this);
        api.expo().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Expo>() {
            @Override
            public void call(Expo expo) {
                List<InfoSession> infoSessions = expo.getInfoSessions();
                // Mark the sessions the user has saved as favorites
                ArrayList<Integer> favoriteIds = userManager.getUser().getInfosessionPrefs();
                // The nested scan makes favorites-times-sessions comparisons; for example, 3 saved
                // ids against 40 sessions is 120 checks. A saved id that matches no session is
                // ignored, and a duplicate id just sets the flag again.
                for (int id : favoriteIds) {
                    for (InfoSession session : infoSessions) {
                        if (session.getId() == id) {
                            session.setFavorited(true);
                        }
                    }
                }
                updateInfosessions(infoSessions);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });

        // Created after subscribing; the expo result arrives through a main-thread post, so it
        // runs after onCreateView returns and finds the adapter ready.
        adapter = new InfosessionAdapter(this.getActivity());

        return view;
    }

    public void updateInfosessions(List<InfoSession> infoSessions) {
        this.infoSessions = infoSessions;
        adapter.setData(infoSessions);
        // Because the adapter is set here and not in onCreateView, the list has no adapter until
        // the first expo arrives.
        infosessionList.setAdapter(adapter);
        Log.d(TAG, "Setting infosessions: " + infoSessions.size());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering only while resumed keeps bus events from reaching a paused fragment; onPause
        // undoes the registration.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.infosession, menu);
        MenuItem item = menu.findItem(R.id.infosession_spinner);
        Spinner spinner = (Spinner) MenuItemCompat.getActionView(item);
        initializeSpinner(spinner);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void initializeSpinner(Spinner spinner) {
        // These are the labels for the two spinner positions: position 0 maps to the first date
        // string tested below, and any other position maps to the second.
        CharSequence[] days = {"Wed 02/17", "Thu 02/18"};

        ArrayAdapter<CharSequence> spinnerAdapter = new SpinnerAdapter(this.getActivity(), R.layout.support_simple_spinner_dropdown_item, days);
        spinnerAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);

        // Filter the list by the selected day
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Filtering reads only the stored full list; if the expo has not arrived yet, that
                // list is empty and the adapter is given an empty list.
                if (position == 0) {
                    ArrayList<InfoSession> filteredList = new ArrayList<>();
                    for (InfoSession infoSession : infoSessions) {
                        Log.d(TAG, "ASDFASDFASDF: " + infoSession.getName());
                        if (infoSession.getDate().equals("02/17/2016")) {
                            filteredList.add(infoSession);
                        }
                    }
                    adapter.setData(filteredList);
                } else {
                    ArrayList<InfoSession> filteredList = new ArrayList<>();
                    for (InfoSession infoSession : infoSessions) {
                        if (infoSession.getDate().equals("02/18/2016")) {
                            filteredList.add(infoSession);
                        }
                    }
                    adapter.setData(filteredList);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
