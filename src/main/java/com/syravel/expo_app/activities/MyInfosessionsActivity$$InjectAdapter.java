package com.syravel.expo_app.activities;

import com.syravel.expo_app.interfaces.ExpoApi;
import com.syravel.expo_app.login.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Fills the api and userManager fields of MyInfosessionsActivity. Those fields are assigned
 * directly here, so they must keep these names and must not become private.
 */
public final class MyInfosessionsActivity$$InjectAdapter extends Binding<MyInfosessionsActivity> implements Provider<MyInfosessionsActivity>, MembersInjector<MyInfosessionsActivity> {
  private Binding<ExpoApi> api;
  private Binding<UserManager> userManager;

  public MyInfosessionsActivity$$InjectAdapter() {
    // The false argument marks this binding as not a singleton. The second key is the
    // members-injection key.
    super("com.syravel.expo_app.activities.MyInfosessionsActivity", "members/com.syravel.expo_app.activities.MyInfosessionsActivity", false, MyInfosessionsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Bindings are looked up by fully qualified type name, so renaming or moving ExpoApi or
    // UserManager changes these keys.
    api = (Binding<ExpoApi>)linker.requestBinding("com.syravel.expo_app.interfaces.ExpoApi", MyInfosessionsActivity.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>)linker.requestBinding("com.syravel.expo_app.login.UserManager", MyInfosessionsActivity.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members-injection dependencies, since get() uses the no-argument constructor.
    injectMembersBindings.add(api);
    injectMembersBindings.add(userManager);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for 
   * {@code Provider<MyInfosessionsActivity>}.
   */
  @Override
  public MyInfosessionsActivity get() {
    MyInfosessionsActivity result = new MyInfosessionsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(MyInfosessionsActivity object) {
    object.api = api.get();
    object.userManager = userManager.get();
  }

}
