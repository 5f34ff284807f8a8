/*
 * Main-screen list of every company in the expo feed. onCreateView injects dependencies, binds a
 * CompanyAdapter and subscribes to the feed. updateCompanies then ticks the user's preferred
 * companies, applies the filter stored in DataHolder, refreshes the adapter and stores the list in
 * DataHolder for the map. While the fragment is resumed it is registered on the bus, so onFilter
 * re-filters those same list objects in place. Tapping a row starts CompanyActivity, with the
 * company's fields sent as extras.
 */
package com.syravel.expo_app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.syravel.expo_app.ExpoApplication;
import com.syravel.expo_app.R;
import com.syravel.expo_app.activities.CompanyActivity;
import com.syravel.expo_app.adapters.CompanyAdapter;
import com.syravel.expo_app.holders.DataHolder;
import com.syravel.expo_app.interfaces.ExpoApi;
import com.syravel.expo_app.login.UserManager;
import com.syravel.expo_app.objects.Company;
import com.syravel.expo_app.objects.CompanyFilter;
import com.syravel.expo_app.objects.Expo;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Lists the companies of the expo feed with the user's favorites ticked. Rows that do not pass
 * the shared filter are dimmed, and a filter posted on the bus filters the list again.
 */
public class CompanyListFragment extends Fragment {
    @Inject ExpoApi api;
    @Inject UserManager userManager;
    @Inject Bus bus;

    /**
     * Null until the feed arrives; onFilter checks for this, so a filter delivered earlier is
     * ignored.
     */
    private List<Company> companies;
    private CompanyAdapter adapter;

    public static CompanyListFragment newInstance() {
        return new CompanyListFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The main menu carries the filter item, handled by MainActivity.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items that were already added, so the main menu is not inflated
        // twice.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
        // The map choice is hidden while this page owns the menu.
        menu.findItem(R.id.map_spinner).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_list, container, false);
        ListView companyList = (ListView) view.findViewById(R.id.company_list);

        ExpoApplication app = (ExpoApplication) getActivity().getApplication();
        // Injection happens here rather than earlier, so api, userManager and bus can be used only
        // from this point on. onResume, which comes later, relies on bus being set.
        app.inject(this);

        // true here and false in MyCompaniesActivity; what the flag switches is decided inside
        // CompanyAdapter.
        adapter = new CompanyAdapter(getActivity(), true);
        companyList.setAdapter(adapter);
        companyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight to the adapter item, because the list has no header
                // views.
                openCompany((Company) adapter.getItem(position));
            }
        });

        // Each onCreateView subscribes again, so rebuilding the view reloads the feed. Results are
        // moved to the main thread because they touch the adapter.
        api.expo().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Expo>() {
            @Override
            public void call(Expo expo) {
                updateCompanies(expo.getCompanies());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });

        return view;
    }

    /**
     * Ticks the favorites, filters with the stored filter and hands the companies to the map.
     */
    public void updateCompanies(List<Company> companies) {
        this.companies = companies;
        // This costs one comparison for each pair of pref and company. A pref id with no matching
        // company is skipped, and flags are only ever set here, never cleared.
        for (int id : userManager.getUser().getCompanyPrefs()) {
            for (Company company : companies) {
                if (company.getId() == id) {
                    company.setFavorited(true);
                }
            }
        }
        DataHolder holder = DataHolder.getInstance();
        // Filtering happens before the adapter gets the list, so rows are dimmed from their very
        // first draw.
        holder.getCompanyFilter().filterListData(companies);
        adapter.setData(companies);
        adapter.notifyDataSetChanged();
        // Handed on only once sorted: the map reads the list while it draws in the background.
        holder.setCompanyData(companies);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so a paused fragment receives no filters.
        bus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    /**
     * Called with each new filter, and with the latest one when registering.
     */
    @Subscribe
    public void onFilter(CompanyFilter filter) {
        if (companies != null) {
            // The filter marks the same Company objects the adapter was given, so
            // notifyDataSetChanged is enough and no new list is set.
            filter.filterListData(companies);
            adapter.notifyDataSetChanged();
        }
    }

    private void openCompany(Company company) {
        // The company is sent as separate extras under fixed keys, for example its id under "id"
        // and its name under "title"; the receiving screen must read the same keys.
        Intent intent = new Intent(getActivity(), CompanyActivity.class);
        intent.putExtra("id", company.getId());
        intent.putExtra("title", company.getName());
        intent.putExtra("days", company.getDays());
        intent.putExtra("description", company.getDescription());
        intent.putExtra("majors", company.getMajors());
        intent.putExtra("positions", company.getPositions());
        intent.putExtra("classes", company.getClasses());
        intent.putExtra("regions", company.getRegions());
        intent.putExtra("workauth", company.getWorkauth());
        intent.putExtra("website", company.getWebsite());
        startActivity(intent);
    }
}
