/*
 * Supplies MainActivity with the UserManager. attach asks the linker for the UserManager binding
 * by its class-name key, getDependencies lists it as a member dependency, and injectMembers
 * assigns it to the activity's field. get creates the activity through its no-argument constructor
 * and injects it. attach must run first or the binding is null.
 */
package com.syravel.expo_app.activities;

import com.syravel.expo_app.login.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MainActivity$$InjectAdapter extends Binding<MainActivity> implements Provider<MainActivity>, MembersInjector<MainActivity> {
  private Binding<UserManager> userManager;

  public MainActivity$$InjectAdapter() {
    super("com.syravel.expo_app.activities.MainActivity", "members/com.syravel.expo_app.activities.MainActivity", false, MainActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.syravel.expo_app.login.UserManager", MainActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userManager);
  }

  @Override
  public MainActivity get() {
    MainActivity result = new MainActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MainActivity object) {
    object.userManager = userManager.get();
  }

}
