/*
 * Registers DataModule's three providers with Dagger's object graph under string keys equal to the
 * provided types' fully qualified names. getBindings hands every adapter the same DataModule
 * instance. The graph then calls attach to resolve each adapter's dependencies, getDependencies to
 * validate, and get to produce values. Only the UserManager adapter depends on another binding: a
 * UserManager request first obtains the SharedPreferences and then passes them to
 * provideUserManager.
 */
package com.syravel.expo_app;

import android.content.SharedPreferences;

import com.syravel.expo_app.login.UserManager;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for DataModule.
 */
public final class DataModule$$ModuleAdapter extends ModuleAdapter<DataModule> {
  /**
   * Member-injection keys for the classes in DataModule's injects attribute, each prefixed with
   * members/ so the graph can find their injectable fields.
   */
  private static final String[] INJECTS = { "members/com.syravel.expo_app.activities.MainActivity", "members/com.syravel.expo_app.fragments.FaqFragment", "members/com.syravel.expo_app.fragments.CompanyListFragment", "members/com.syravel.expo_app.fragments.ExpoMapFragment", "members/com.syravel.expo_app.activities.MyInfosessionsActivity", "members/com.syravel.expo_app.fragments.InfosessionListFragment", "members/com.syravel.expo_app.adapters.CompanyAdapter", "members/com.syravel.expo_app.services.FilterService", "members/com.syravel.expo_app.activities.CreateFilterActivity", "members/com.syravel.expo_app.fragments.CompanyInfoSessionFragment", "members/com.syravel.expo_app.activities.MyCompaniesActivity", "members/com.syravel.expo_app.activities.MyInfosessionsActivity", "members/com.syravel.expo_app.activities.MyNotesActivity", "members/com.syravel.expo_app.adapters.InfosessionAdapter", "members/com.syravel.expo_app.adapters.MyInfoSessionAdapter", "members/com.syravel.expo_app.fragments.RegistrationFragment", "members/com.syravel.expo_app.fragments.LoginFragment", "members/com.syravel.expo_app.activities.UpdateProfileActivity", "members/com.syravel.expo_app.fragments.CompanyInfoSessionFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public DataModule$$ModuleAdapter() {
    // The arguments mirror the module annotation: no overrides and no included modules. Complete
    // is false, so bindings may come from other modules such as RetrofitModule. Library is true,
    // so unused bindings are not reported.
    super(DataModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * The module argument is the instance passed to ObjectGraph.create, so every provider calls into
   * that one DataModule.
   */
  @Override public void getBindings(BindingsGroup bindings, DataModule module) {
    bindings.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideBusProvidesAdapter(module));
    bindings.contributeProvidesBinding("android.content.SharedPreferences", new ProvideSharedPrefsProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.syravel.expo_app.login.UserManager", new ProvideUserManagerProvidesAdapter(module));
  }

  /**
   * A {@code Binding<UserManager>} which wraps the method {@code com.syravel.expo_app.DataModule.provideUserManager} and will be used to provide instances for {@code @Inject} annotated elements associated with the key {@code com.syravel.expo_app.login.UserManager}.
   */
  public static final class ProvideUserManagerProvidesAdapter
      extends ProvidesBinding<UserManager>
      implements Provider<UserManager> {
    private final DataModule module;
    /**
     * Set by attach and dereferenced by get, so get must not run before linking.
     */
    private Binding<SharedPreferences> prefs;

    public ProvideUserManagerProvidesAdapter(DataModule module) {
      // The true argument marks the binding as singleton, matching @Singleton, so the graph reuses
      // the first UserManager instead of building one per injection.
      super("com.syravel.expo_app.login.UserManager", true, "com.syravel.expo_app.DataModule", "provideUserManager");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Looks up the SharedPreferences binding by key; DataModule is named as the requester if
      // that key cannot be resolved.
      prefs = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", DataModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting prefs lets graph validation check the dependency chain before any get call.
      getBindings.add(prefs);
    }

    @Override public UserManager get() {
      // prefs.get() runs the preferences provider first, for example opening userPrefs, and its
      // result becomes provideUserManager's only argument.
      return module.provideUserManager(prefs.get());
    }
  }

  /**
   * A {@code Binding<SharedPreferences>} which wraps the method {@code com.syravel.expo_app.DataModule.provideSharedPrefs} and will be used to provide instances for {@code @Inject} annotated elements associated with the key {@code android.content.SharedPreferences}.
   */
  public static final class ProvideSharedPrefsProvidesAdapter
      extends ProvidesBinding<SharedPreferences>
      implements Provider<SharedPreferences> {
    private final DataModule module;

    public ProvideSharedPrefsProvidesAdapter(DataModule module) {
      super("android.content.SharedPreferences", true, "com.syravel.expo_app.DataModule", "provideSharedPrefs");
      this.module = module;
      setLibrary(true);
    }

    @Override public SharedPreferences get() {
      // With no dependencies there is no attach; each call delegates straight to the module, and
      // caching is left to the singleton flag.
      return module.provideSharedPrefs();
    }
  }

  /**
   * A {@code Binding<Bus>} which wraps the method {@code com.syravel.expo_app.DataModule.provideBus} and will be used to provide instances for {@code @Inject} annotated elements associated with the key {@code com.squareup.otto.Bus}.
   */
  public static final class ProvideBusProvidesAdapter
      extends ProvidesBinding<Bus>
      implements Provider<Bus> {
    private final DataModule module;

    public ProvideBusProvidesAdapter(DataModule module) {
      super("com.squareup.otto.Bus", true, "com.syravel.expo_app.DataModule", "provideBus");
      this.module = module;
      setLibrary(true);
    }

    @Override public Bus get() {
      // One Bus per graph comes from the singleton flag, not from this method.
      return module.provideBus();
    }
  }
}
