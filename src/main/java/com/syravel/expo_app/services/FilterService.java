/*
 * Runs as an Android service that keeps the latest CompanyFilter posted on the Otto bus and hands
 * it to any later subscriber of that type. onCreate must inject the bus before registering,
 * receiveFilter replaces the stored filter, and produceFilter returns it.
 */
package com.syravel.expo_app.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.syravel.expo_app.ExpoApplication;
import com.syravel.expo_app.objects.CompanyFilter;
import com.squareup.otto.Bus;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class FilterService extends Service {

	private final static String TAG = "FilterService";

    @Inject
    Bus bus;

    private CompanyFilter filter;

    public FilterService() {
        filter = new CompanyFilter();
    }

	/**
	 * Returning null means the service cannot be bound; it only runs when started.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
    public void onCreate() {
        super.onCreate();
        ExpoApplication app = (ExpoApplication) getApplication();
        // Fills the bus field, which the register call below needs.
        app.inject(this);
        bus.register(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
        bus.unregister(this);
	}

    @Subscribe
    public void receiveFilter(CompanyFilter filter)
    {
        Log.d(TAG, "FILTER RECEIVED");
        this.filter = filter;
    }

    @Produce
    public CompanyFilter produceFilter()
    {
        return filter;
    }

}
