/*
 * Dagger binding that both constructs a company info session fragment and fills its api field.
 * attach resolves the ExpoApi binding through the linker and must run before get or injectMembers.
 * get creates the fragment with its no-argument constructor and injects it, while injectMembers
 * alone serves fragments created elsewhere, such as one that asks the application to inject
 * itself.
 */
package com.syravel.expo_app.fragments;

import com.syravel.expo_app.interfaces.ExpoApi;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CompanyInfoSessionFragment$$InjectAdapter extends Binding<CompanyInfoSessionFragment> implements Provider<CompanyInfoSessionFragment>, MembersInjector<CompanyInfoSessionFragment> {
  private Binding<ExpoApi> api;

  public CompanyInfoSessionFragment$$InjectAdapter() {
    super("com.syravel.expo_app.fragments.CompanyInfoSessionFragment", "members/com.syravel.expo_app.fragments.CompanyInfoSessionFragment", false, CompanyInfoSessionFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    api = (Binding<ExpoApi>) linker.requestBinding("com.syravel.expo_app.interfaces.ExpoApi", CompanyInfoSessionFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // api is declared only as a members dependency because construction takes no parameters.
    injectMembersBindings.add(api);
  }

  @Override
  public CompanyInfoSessionFragment get() {
    CompanyInfoSessionFragment result = new CompanyInfoSessionFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CompanyInfoSessionFragment object) {
    object.api = api.get();
  }
}
