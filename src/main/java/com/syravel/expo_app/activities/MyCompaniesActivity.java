/*
 * Shows only the current user's marked companies. onCreate injects the api and user manager, binds
 * an empty CompanyAdapter to the list, then subscribes to the expo feed. The feed arrives on the
 * main thread and goes to updateCompanies, which picks the marked companies, runs the shared
 * filter over them and refreshes the adapter. A failed request shows an alert instead and leaves
 * the list empty. The action bar's Up button just finishes the activity.
 */
package com.syravel.expo_app.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.ListView;

import com.syravel.expo_app.ExpoApplication;
import com.syravel.expo_app.R;
import com.syravel.expo_app.adapters.CompanyAdapter;
import com.syravel.expo_app.holders.DataHolder;
import com.syravel.expo_app.interfaces.ExpoApi;
import com.syravel.expo_app.login.UserManager;
import com.syravel.expo_app.objects.Company;
import com.syravel.expo_app.objects.Expo;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Lists only the companies the current user has marked, picked from the full expo feed and shown
 * as in the company list.
 */
public class MyCompaniesActivity extends ActionBarActivity {

    @Inject ExpoApi api;
    @Inject UserManager userManager;
    CompanyAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_companies);
        ExpoApplication application = (ExpoApplication) getApplication();
        // Injection has to happen before api and userManager are read below; until then both
        // fields are null.
        application.inject(this);

        // The second argument is false here and true in the main company list; what it switches is
        // decided inside CompanyAdapter.
        adapter = new CompanyAdapter(this, false);
        ((ListView) findViewById(R.id.my_companies_list)).setAdapter(adapter);

        // Delivery on the main thread is needed because updateCompanies touches the adapter and
        // the list view.
        api.expo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Expo>() {
                    @Override
                    public void call(Expo expo) {
                        updateCompanies(expo.getCompanies());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Crouton.makeText(MyCompaniesActivity.this, "Could not connect to server", Style.ALERT).show();
                    }
                });

        getSupportActionBar().setTitle("My Companies");
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up arrives as the home item; finishing returns to whichever screen started this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps companies whose id is in the user's preference ids, flagged as favorited and dimmed
     * unless they pass the shared filter.
     */
    public void updateCompanies(List<Company> companies) {
        List<Company> favoriteCompanies = new ArrayList<Company>();
        List<Integer> favoriteIds = userManager.getUser().getCompanyPrefs();
        for (Company company : companies) {
            // contains boxes the int id and compares by value, so a company is added at most once
            // and keeps its place in the feed. Example: prefs [12, 15] over feed ids 11 to 16 keep
            // 12 and 15, in that order.
            if (favoriteIds.contains(company.getId())) {
                company.setFavorited(true);
                favoriteCompanies.add(company);
            }
        }
        DataHolder.getInstance().getCompanyFilter().filterListData(favoriteCompanies);
        // Both steps are needed: setData hands over the new list, and notifyDataSetChanged makes
        // the ListView redraw its rows from it.
        adapter.setData(favoriteCompanies);
        adapter.notifyDataSetChanged();
    }
}
