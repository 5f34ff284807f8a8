/*
 * Lets the Dagger object graph create a RegistrationFragment and fill its userManager and api
 * fields. The linker first calls attach to resolve the two field bindings by key. getDependencies
 * then reports them as members-injection dependencies. Only after that may get or injectMembers
 * run, because both read the bindings that attach stored.
 */
package com.syravel.expo_app.fragments;

import com.syravel.expo_app.interfaces.AuthApi;
import com.syravel.expo_app.login.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing injections of dependencies into an instance's fields, and an injector that
 * can invoke a default (no arguments) constructor for a class and inject its members.
 */
public final class RegistrationFragment$$InjectAdapter extends Binding<RegistrationFragment>
    implements Provider<RegistrationFragment>, MembersInjector<RegistrationFragment> {
  /**
   * Null until attach runs; injectMembers calls get on it, so using the adapter before linking
   * throws NullPointerException.
   */
  private Binding<UserManager> userManager;
  private Binding<AuthApi> api;

  public RegistrationFragment$$InjectAdapter() {
    // The first key is the provision key served by get, the second the members key served by
    // injectMembers; false marks the binding as not a singleton.
    super("com.syravel.expo_app.fragments.RegistrationFragment", "members/com.syravel.expo_app.fragments.RegistrationFragment", false, RegistrationFragment.class);
  }

  /**
   * Requests the bindings for the injected fields from the linker.
   */
  @Override public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.syravel.expo_app.login.UserManager", RegistrationFragment.class, getClass().getClassLoader());
    api = (Binding<AuthApi>) linker.requestBinding("com.syravel.expo_app.interfaces.AuthApi", RegistrationFragment.class, getClass().getClassLoader());
  }

  /**
   * Adds the bindings of the injected fields to the members-injection dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Only the members set is filled, since the no-argument constructor needs nothing and
    // getBindings is left untouched.
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(api);
  }

  /**
   * Creates a new RegistrationFragment and injects its members.
   */
  @Override public RegistrationFragment get() {
    RegistrationFragment result = new RegistrationFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members of {@code object}.
   */
  @Override public void injectMembers(RegistrationFragment object) {
    // Each call asks the binding for a value, so whether fragments share an instance depends on
    // how UserManager and AuthApi are bound.
    object.userManager = userManager.get();
    object.api = api.get();
  }
}
