package com.syravel.expo_app.activities;

import com.syravel.expo_app.interfaces.AuthApi;
import com.syravel.expo_app.login.UserManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Fills the api and userManager fields of UpdateProfileActivity. Those fields are assigned
 * directly, so they must stay non-private under these names.
 */
public final class UpdateProfileActivity$$InjectAdapter extends Binding<UpdateProfileActivity> implements Provider<UpdateProfileActivity>, MembersInjector<UpdateProfileActivity> {
  private Binding<AuthApi> api;
  private Binding<UserManager> userManager;

  public UpdateProfileActivity$$InjectAdapter() {
    // false marks the binding as not a singleton. The second string is the members-injection key.
    super("com.syravel.expo_app.activities.UpdateProfileActivity", "members/com.syravel.expo_app.activities.UpdateProfileActivity", false, UpdateProfileActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified type names, so renaming or moving AuthApi or UserManager changes
    // them.
    api = (Binding<AuthApi>)linker.requestBinding("com.syravel.expo_app.interfaces.AuthApi", UpdateProfileActivity.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>)linker.requestBinding("com.syravel.expo_app.login.UserManager", UpdateProfileActivity.class, getClass().getClassLoader());
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as members-injection dependencies since get() uses the no-argument constructor.
    injectMembersBindings.add(api);
    injectMembersBindings.add(userManager);
  }

  /**
   * Returns the fully provisioned instance satisfying the contract for 
   * {@code Provider<UpdateProfileActivity>}.
   */
  @Override
  public UpdateProfileActivity get() {
    UpdateProfileActivity result = new UpdateProfileActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  @Override
  public void injectMembers(UpdateProfileActivity object) {
    object.api = api.get();
    object.userManager = userManager.get();
  }

}
