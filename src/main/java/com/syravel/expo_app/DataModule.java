/*
 * Supplies the app-wide event bus, the user preferences store and a user manager built on that
 * store, each once per object graph. The module keeps the Application it is constructed with,
 * because opening SharedPreferences needs a Context. provideUserManager receives the preferences
 * through injection rather than calling provideSharedPrefs itself, so both share the single cached
 * preferences instance.
 */
package com.syravel.expo_app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.syravel.expo_app.activities.CreateFilterActivity;
import com.syravel.expo_app.activities.MainActivity;
import com.syravel.expo_app.activities.MyCompaniesActivity;
import com.syravel.expo_app.activities.MyInfosessionsActivity;
import com.syravel.expo_app.activities.MyNotesActivity;
import com.syravel.expo_app.activities.UpdateProfileActivity;
import com.syravel.expo_app.adapters.CompanyAdapter;
import com.syravel.expo_app.adapters.InfosessionAdapter;
import com.syravel.expo_app.adapters.MyInfoSessionAdapter;
import com.syravel.expo_app.fragments.CompanyInfoSessionFragment;
import com.syravel.expo_app.fragments.CompanyListFragment;
import com.syravel.expo_app.fragments.ExpoMapFragment;
import com.syravel.expo_app.fragments.FaqFragment;
import com.syravel.expo_app.fragments.InfosessionListFragment;
import com.syravel.expo_app.fragments.LoginFragment;
import com.syravel.expo_app.fragments.RegistrationFragment;
import com.syravel.expo_app.login.UserManager;
import com.syravel.expo_app.services.FilterService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Data module for injecting needed object dependencies.
 */
@Module(
        complete = false,
        injects = {
                MainActivity.class,
                FaqFragment.class,
                CompanyListFragment.class,
                ExpoMapFragment.class,
                MyInfosessionsActivity.class,
                InfosessionListFragment.class,
                CompanyAdapter.class,
                FilterService.class,
                CreateFilterActivity.class,
                CompanyInfoSessionFragment.class,
                MyCompaniesActivity.class,
                MyInfosessionsActivity.class,
                MyNotesActivity.class,
                InfosessionAdapter.class,
                MyInfoSessionAdapter.class,
                RegistrationFragment.class,
                LoginFragment.class,
                UpdateProfileActivity.class,
                //Clean up later
                CompanyInfoSessionFragment.class
        },
        library = true
)
public class DataModule {

    // Set once by the constructor and read only by provideSharedPrefs.
    private Application application;

    public DataModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Bus provideBus() {
        // A single Bus is shared by every injected class, so events posted in one screen reach
        // subscribers registered in another.
        return new Bus();
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPrefs() {
        // MODE_PRIVATE keeps the userPrefs file readable only by this app; asking for the same
        // name returns the same store.
        return application.getSharedPreferences("userPrefs", Context.MODE_PRIVATE);
    }


    @Provides
    @Singleton
    UserManager provideUserManager(SharedPreferences prefs) {
        // A default Gson with no custom adapters, handed to UserManager together with prefs.
        Gson gson = new GsonBuilder()
                .create();
        return new UserManager(prefs, gson);
    }


}
