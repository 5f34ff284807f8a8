package com.syravel.expo_app;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.syravel.expo_app.services.FilterService;

import dagger.ObjectGraph;

/**
 * Application for the Expo app. The application creates the object graph
 * and initiates the services for the application.
 */
public class ExpoApplication extends Application{

    private static final String TAG = ExpoApplication.class.getSimpleName();

    private ObjectGraph objectGraph;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "Starting services");
        // startService only queues the start. The service's onCreate runs after this method
        // returns, by which time the graph below exists.
        Intent filterService = new Intent(this, FilterService.class);
        startService(filterService);

        // build the object graph for dependency injection
        objectGraph = ObjectGraph.create(new RetrofitModule(), new DataModule(this));
    }

    /**
     * Inject a class using the object graph created in the onCreate method.
     *
     * @param object that needs dependencies to be injected.
     */
    public void inject(final Object object){
        // Valid only after onCreate has built the graph. The object's class must appear in the
        // injects list of RetrofitModule or DataModule.
        objectGraph.inject(object);
    }
}
