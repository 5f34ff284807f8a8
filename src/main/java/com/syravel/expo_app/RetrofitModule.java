/*
 * Builds the networking stack for the remote API. An HTTP client and a fixed endpoint feed one
 * RestAdapter, whose Gson converter decodes Expo responses through ExpoDeserializer. That adapter
 * then creates the ExpoApi and AuthApi service proxies. Every provider is a singleton, so both
 * APIs share one client, endpoint and converter.
 */
package com.syravel.expo_app;

import com.syravel.expo_app.activities.MyInfosessionsActivity;
import com.syravel.expo_app.fragments.ExpoMapFragment;
import com.syravel.expo_app.fragments.InfosessionListFragment;
import com.syravel.expo_app.interfaces.AuthApi;
import com.syravel.expo_app.interfaces.ExpoApi;
import com.syravel.expo_app.login.LoginActivity;
import com.syravel.expo_app.objects.Expo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.Endpoint;
import retrofit.Endpoints;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * Module for providing objects that are necessary for providing objects necessary
 * for Retrofit usage.
 */
@Module(
        complete = false,
        injects = {
                LoginActivity.class,
                InfosessionListFragment.class,
                MyInfosessionsActivity.class,
                ExpoMapFragment.class
        },
        library = true
)
public class RetrofitModule {

    // Base URL for every ExpoApi and AuthApi call, through the fixed endpoint below. The system
    // property expo.api.url points the app at another server, such as the stand-in of stubs/.
    private static final String API_URL = "https://career-fair.example";

    @Provides
    @Singleton
    Client provideClient() {
        return new OkClient();
    }

    @Provides
    @Singleton
    Endpoint provideEndpoint() {
        // The property is read only when the Endpoint is first requested; changing it later does
        // not affect the cached endpoint.
        return Endpoints.newFixedEndpoint(System.getProperty("expo.api.url", API_URL));
    }

    @Provides
    @Singleton
    RestAdapter provideRestAdapter(Endpoint endpoint, Client client) {
        // This plain Gson goes to ExpoDeserializer, so nested Company, InfoSession and Layout
        // objects parse by default rules instead of re-entering the Expo adapter.
        Gson gson = new GsonBuilder()
                .create();

        return new RestAdapter.Builder()
                .setClient(client)
                .setEndpoint(endpoint)
                .setConverter(new GsonConverter(new GsonBuilder()
                        .registerTypeAdapter(Expo.class, new ExpoDeserializer(gson))
                        .create()))
                .build();
    }

    @Provides @Singleton
    ExpoApi provideExpoApi(RestAdapter restAdapter) {
        // Both service proxies come from the same cached adapter.
        return restAdapter.create(ExpoApi.class);
    }

    @Provides @Singleton
    AuthApi provideAuthApi(RestAdapter restAdapter) {
        return restAdapter.create(AuthApi.class);
    }
}
