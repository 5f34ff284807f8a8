package com.syravel.expo_app.activities;

import com.syravel.expo_app.interfaces.AuthApi;
import com.syravel.expo_app.login.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Fills the api (AuthApi here) and userManager fields of MyNotesActivity. Those fields are
 * assigned directly, so they must stay non-private under these names.
 */
public final class MyNotesActivity$$InjectAdapter extends Binding<MyNotesActivity> implements Provider<MyNotesActivity>, MembersInjector<MyNotesActivity> {
  private Binding<AuthApi> api;
  private Binding<UserManager> userManager;

  public MyNotesActivity$$InjectAdapter() {
    // false marks the binding as not a singleton. The second string is the members-injection key.
    super("com.syravel.expo_app.activities.MyNotesActivity", "members/com.syravel.expo_app.activities.MyNotesActivity", false, MyNotesActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified type names, so moving AuthApi or UserManager changes them.
    api = (Binding<AuthApi>)linker.requestBinding("com.syravel.expo_app.interfaces.AuthApi", MyNotesActivity.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>)linker.requestBinding("com.syravel.expo_app.login.UserManager", MyNotesActivity.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as members-injection dependencies because get() uses the no-argument constructor.
    injectMembersBindings.add(api);
    injectMembersBindings.add(userManager);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for 
   * {@code Provider<MyNotesActivity>}.
   */
  @Override
  public MyNotesActivity get() {
    MyNotesActivity result = new MyNotesActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(MyNotesActivity object) {
    object.api = api.get();
    object.userManager = userManager.get();
  }

}
