/*
 * Lets Dagger fill the userManager field of an InfosessionAdapter. attach resolves the UserManager
 * binding through the Linker, and getDependencies lists it for member injection. injectMembers
 * then copies that binding's instance into the adapter, so attach must run first.
 */
package com.syravel.expo_app.adapters;

import com.syravel.expo_app.login.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Members-injection binding for {@link com.syravel.expo_app.adapters.InfosessionAdapter}.
 */
public final class InfosessionAdapter$$InjectAdapter extends Binding<com.syravel.expo_app.adapters.InfosessionAdapter> implements MembersInjector<com.syravel.expo_app.adapters.InfosessionAdapter> {
  private Binding<UserManager> userManager;

  public InfosessionAdapter$$InjectAdapter() {
    // The null provide key and false singleton flag mean this binding only injects members into an
    // existing adapter and never creates one.
    super(null, "members/com.syravel.expo_app.adapters.InfosessionAdapter", false, com.syravel.expo_app.adapters.InfosessionAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.syravel.expo_app.login.UserManager", com.syravel.expo_app.adapters.InfosessionAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userManager);
  }

  @Override
  public void injectMembers(com.syravel.expo_app.adapters.InfosessionAdapter object) {
    // This assigns the package-private field directly, so InfosessionAdapter must keep userManager
    // non-private and in this package.
    object.userManager = userManager.get();
  }

}
