/*
 * Dagger binding that fills the userManager field of an info-session adapter. attach must run
 * first to resolve the UserManager binding through the linker; injectMembers then copies that
 * binding's instance into the adapter. The provider key passed to the constructor is null, and the
 * class does not implement Provider, so it only injects members and never constructs adapters.
 */
package com.syravel.expo_app.adapters;

import com.syravel.expo_app.login.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MyInfoSessionAdapter$$InjectAdapter extends Binding<MyInfoSessionAdapter> implements MembersInjector<MyInfoSessionAdapter> {
  private Binding<UserManager> userManager;

  public MyInfoSessionAdapter$$InjectAdapter() {
    super(null, "members/com.syravel.expo_app.adapters.MyInfoSessionAdapter", false, MyInfoSessionAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding("com.syravel.expo_app.login.UserManager", MyInfoSessionAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userManager);
  }

  @Override
  public void injectMembers(MyInfoSessionAdapter object) {
    object.userManager = userManager.get();
  }
}
