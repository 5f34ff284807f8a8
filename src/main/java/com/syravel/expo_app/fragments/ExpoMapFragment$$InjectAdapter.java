/*
 * Dagger binding for the expo map fragment. attach resolves the ExpoApi binding, get builds a
 * fragment with its no-argument constructor and then injects it, and injectMembers sets api on an
 * existing fragment. attach must be called before get or injectMembers, since both read the
 * resolved binding.
 */
package com.syravel.expo_app.fragments;

import com.syravel.expo_app.interfaces.ExpoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ExpoMapFragment$$InjectAdapter extends Binding<ExpoMapFragment> implements Provider<ExpoMapFragment>, MembersInjector<ExpoMapFragment> {
  private Binding<ExpoApi> api;

  public ExpoMapFragment$$InjectAdapter() {
    super("com.syravel.expo_app.fragments.ExpoMapFragment", "members/com.syravel.expo_app.fragments.ExpoMapFragment", false, ExpoMapFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    api = (Binding<ExpoApi>) linker.requestBinding("com.syravel.expo_app.interfaces.ExpoApi", ExpoMapFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only a members dependency is declared, because construction needs no arguments.
    injectMembersBindings.add(api);
  }

  @Override
  public ExpoMapFragment get() {
    ExpoMapFragment result = new ExpoMapFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ExpoMapFragment object) {
    object.api = api.get();
  }
}
