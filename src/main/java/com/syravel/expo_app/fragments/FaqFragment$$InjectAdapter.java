/*
 * Lets Dagger build a FaqFragment and fill its api field: attach resolves the ExpoApi binding
 * through the linker, getDependencies reports it as a members-injection dependency, and get or
 * injectMembers then copy the resolved instance into the fragment. attach must run before
 * injectMembers, since the api binding stays null until then.
 */
package com.syravel.expo_app.fragments;

import com.syravel.expo_app.interfaces.ExpoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing field {@link com.syravel.expo_app.fragments.FaqFragment#api}.
 */
public final class FaqFragment$$InjectAdapter extends Binding<FaqFragment> implements Provider<FaqFragment>, MembersInjector<FaqFragment> {

    private Binding<ExpoApi> api;

    public FaqFragment$$InjectAdapter() {
        // The plain class name is the key for construction through get, and the members/ key is
        // the key for injecting an existing instance; NOT_SINGLETON means each get call builds a
        // new fragment.
        super("com.syravel.expo_app.fragments.FaqFragment", "members/com.syravel.expo_app.fragments.FaqFragment", NOT_SINGLETON,
                FaqFragment.class);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void attach(Linker linker) {
        api = (Binding<ExpoApi>) linker.requestBinding("com.syravel.expo_app.interfaces.ExpoApi", FaqFragment.class, getClass().getClassLoader());
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(api);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public FaqFragment get() {
        FaqFragment result = new FaqFragment();
        injectMembers(result);
        return result;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void injectMembers(FaqFragment object) {
        object.api = api.get();
    }

}
