/*
 * Lets Dagger create an InfosessionListFragment and fill its three injected fields, api,
 * userManager and bus. attach asks the linker for each binding by its key, and getDependencies
 * lists all three as members-injection dependencies. injectMembers copies each resolved instance
 * into the fragment, and get builds a new fragment and then injects it. attach has to run before
 * get or injectMembers, because the binding fields are null until then.
 */
package com.syravel.expo_app.fragments;

import com.syravel.expo_app.interfaces.ExpoApi;
import com.syravel.expo_app.login.UserManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing field {@link com.syravel.expo_app.fragments.InfosessionListFragment#api},
 * field {@link com.syravel.expo_app.fragments.InfosessionListFragment#userManager}, field
 * {@link com.syravel.expo_app.fragments.InfosessionListFragment#bus}.
 */
public final class InfosessionListFragment$$InjectAdapter extends Binding<InfosessionListFragment> implements Provider<InfosessionListFragment>, MembersInjector<InfosessionListFragment> {

    private Binding<ExpoApi> api;
    private Binding<UserManager> userManager;
    private Binding<Bus> bus;

    public InfosessionListFragment$$InjectAdapter() {
        // The members/ key names the binding used to inject an existing fragment; NOT_SINGLETON
        // makes each get call create a new one.
        super("com.syravel.expo_app.fragments.InfosessionListFragment", "members/com.syravel.expo_app.fragments.InfosessionListFragment", NOT_SINGLETON,
                InfosessionListFragment.class);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void attach(Linker linker) {
        // Each key is the fully qualified type name; the fragment class is passed as the
        // requester, and this class's loader is used to find the matching binding.
        api = (Binding<ExpoApi>) linker.requestBinding("com.syravel.expo_app.interfaces.ExpoApi", InfosessionListFragment.class, getClass().getClassLoader());
        userManager = (Binding<UserManager>) linker.requestBinding("com.syravel.expo_app.login.UserManager", InfosessionListFragment.class, getClass().getClassLoader());
        bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", InfosessionListFragment.class, getClass().getClassLoader());
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(api);
        injectMembersBindings.add(userManager);
        injectMembersBindings.add(bus);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public InfosessionListFragment get() {
        InfosessionListFragment result = new InfosessionListFragment();
        injectMembers(result);
        return result;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void injectMembers(InfosessionListFragment object) {
        object.api = api.get();
        object.userManager = userManager.get();
        object.bus = bus.get();
    }

}
