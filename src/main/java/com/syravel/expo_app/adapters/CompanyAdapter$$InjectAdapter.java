/*
 * Lets Dagger fill the userManager field of a CompanyAdapter. attach asks the Linker for the
 * UserManager binding, and getDependencies reports it as a member-injection need. injectMembers
 * then copies that binding's instance into the adapter, so attach must run first.
 */
package com.syravel.expo_app.adapters;

import com.syravel.expo_app.login.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Members-injection binding for {@link com.syravel.expo_app.adapters.CompanyAdapter}.
 */
public final class CompanyAdapter$$InjectAdapter extends Binding<com.syravel.expo_app.adapters.CompanyAdapter> implements MembersInjector<com.syravel.expo_app.adapters.CompanyAdapter> {
  private Binding<UserManager> userManager;

  public CompanyAdapter$$InjectAdapter() {
    // The null provide key and false singleton flag mean this binding only injects members into an
    // existing adapter and never builds one.
    super(null, "members/com.syravel.expo_app.adapters.CompanyAdapter", false, com.syravel.expo_app.adapters.CompanyAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.syravel.expo_app.login.UserManager", com.syravel.expo_app.adapters.CompanyAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userManager);
  }

  @Override
  public void injectMembers(com.syravel.expo_app.adapters.CompanyAdapter object) {
    // This writes the package-private field directly, so CompanyAdapter must keep userManager
    // non-private and in this package.
    object.userManager = userManager.get();
  }

}
