package com.syravel.expo_app;

import com.syravel.expo_app.interfaces.AuthApi;
import com.syravel.expo_app.interfaces.ExpoApi;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.Endpoint;
import retrofit.RestAdapter;
import retrofit.client.Client;

/**
 * A manifest of {@code @Provides} methods for RetrofitModule.
 */
public final class RetrofitModule$$ModuleAdapter extends ModuleAdapter<RetrofitModule> {
  /**
   * Each key is "members/" plus a fully qualified class name, in the same order as the injects
   * list on RetrofitModule.
   */
  private static final String[] INJECTS = { "members/com.syravel.expo_app.login.LoginActivity", "members/com.syravel.expo_app.fragments.InfosessionListFragment", "members/com.syravel.expo_app.activities.MyInfosessionsActivity", "members/com.syravel.expo_app.fragments.ExpoMapFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public RetrofitModule$$ModuleAdapter() {
    // After the arrays come overrides false, complete false and library true, matching the
    // RetrofitModule annotation.
    super(RetrofitModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * RetrofitModule has a no-argument constructor, so the graph could build one itself.
   * ExpoApplication passes an instance anyway.
   */
  @Override public RetrofitModule newModule() {
    return new RetrofitModule();
  }

  @Override public void getBindings(BindingsGroup bindings, RetrofitModule module) {
    bindings.contributeProvidesBinding("retrofit.client.Client", new ProvideClientProvidesAdapter(module));
    bindings.contributeProvidesBinding("retrofit.Endpoint", new ProvideEndpointProvidesAdapter(module));
    bindings.contributeProvidesBinding("retrofit.RestAdapter", new ProvideRestAdapterProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.syravel.expo_app.interfaces.ExpoApi", new ProvideExpoApiProvidesAdapter(module));
    bindings.contributeProvidesBinding("com.syravel.expo_app.interfaces.AuthApi", new ProvideAuthApiProvidesAdapter(module));
  }

  /**
   * A {@code Binding<AuthApi>} which wraps the method {@code com.syravel.expo_app.RetrofitModule.provideAuthApi} and will be used to provide instances for {@code @Inject} annotated elements associated with the key {@code com.syravel.expo_app.interfaces.AuthApi}.
   */
  public static final class ProvideAuthApiProvidesAdapter
      extends ProvidesBinding<AuthApi>
      implements Provider<AuthApi> {
    private final RetrofitModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideAuthApiProvidesAdapter(RetrofitModule module) {
      // The true marks the binding as singleton, so the graph keeps one AuthApi.
      super("com.syravel.expo_app.interfaces.AuthApi", true, "com.syravel.expo_app.RetrofitModule", "provideAuthApi");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // This is resolved while the graph links, before get() is called. get() relies on this field
      // being set.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", RetrofitModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the RestAdapter dependency lets graph validation check that it can be resolved.
      getBindings.add(restAdapter);
    }

    @Override public AuthApi get() {
      // restAdapter.get() returns the shared singleton adapter, so AuthApi uses the same endpoint
      // and converter as ExpoApi.
      return module.provideAuthApi(restAdapter.get());
    }
  }

  /**
   * A {@code Binding<ExpoApi>} which wraps the method {@code com.syravel.expo_app.RetrofitModule.provideExpoApi} and will be used to provide instances for {@code @Inject} annotated elements associated with the key {@code com.syravel.expo_app.interfaces.ExpoApi}.
   */
  public static final class ProvideExpoApiProvidesAdapter
      extends ProvidesBinding<ExpoApi>
      implements Provider<ExpoApi> {
    private final RetrofitModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideExpoApiProvidesAdapter(RetrofitModule module) {
      // The true marks the binding as singleton, so the graph keeps one ExpoApi.
      super("com.syravel.expo_app.interfaces.ExpoApi", true, "com.syravel.expo_app.RetrofitModule", "provideExpoApi");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // This is linked at graph setup, like the AuthApi binding, and must be set before get()
      // runs.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", RetrofitModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override public ExpoApi get() {
      // ExpoApi is created from the same singleton RestAdapter as AuthApi.
      return module.provideExpoApi(restAdapter.get());
    }
  }

  /**
   * A {@code Binding<RestAdapter>} which wraps the method {@code com.syravel.expo_app.RetrofitModule.provideRestAdapter} and will be used to provide instances for {@code @Inject} annotated elements associated with the key {@code retrofit.RestAdapter}.
   */
  public static final class ProvideRestAdapterProvidesAdapter
      extends ProvidesBinding<RestAdapter>
      implements Provider<RestAdapter> {
    private final RetrofitModule module;
    private Binding<Endpoint> endpoint;
    private Binding<Client> client;

    public ProvideRestAdapterProvidesAdapter(RetrofitModule module) {
      // The true marks the binding as singleton, so provideRestAdapter runs once per graph.
      super("retrofit.RestAdapter", true, "com.syravel.expo_app.RetrofitModule", "provideRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Both endpoint and client must resolve before get(). Both are listed in getDependencies
      // below so validation sees them.
      endpoint = (Binding<Endpoint>) linker.requestBinding("retrofit.Endpoint", RetrofitModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", RetrofitModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(endpoint);
      getBindings.add(client);
    }

    @Override public RestAdapter get() {
      // Both arguments are singletons, and so is this binding, so the adapter is built once from
      // one endpoint and one client.
      return module.provideRestAdapter(endpoint.get(), client.get());
    }
  }

  /**
   * A {@code Binding<Endpoint>} which wraps the method {@code com.syravel.expo_app.RetrofitModule.provideEndpoint} and will be used to provide instances for {@code @Inject} annotated elements associated with the key {@code retrofit.Endpoint}.
   */
  public static final class ProvideEndpointProvidesAdapter
      extends ProvidesBinding<Endpoint>
      implements Provider<Endpoint> {
    private final RetrofitModule module;

    public ProvideEndpointProvidesAdapter(RetrofitModule module) {
      super("retrofit.Endpoint", true, "com.syravel.expo_app.RetrofitModule", "provideEndpoint");
      this.module = module;
      setLibrary(true);
    }

    @Override public Endpoint get() {
      // This binding has no dependencies, so it needs no attach or getDependencies override.
      return module.provideEndpoint();
    }
  }

  /**
   * A {@code Binding<Client>} which wraps the method {@code com.syravel.expo_app.RetrofitModule.provideClient} and will be used to provide instances for {@code @Inject} annotated elements associated with the key {@code retrofit.client.Client}.
   */
  public static final class ProvideClientProvidesAdapter
      extends ProvidesBinding<Client>
      implements Provider<Client> {
    private final RetrofitModule module;

    public ProvideClientProvidesAdapter(RetrofitModule module) {
      super("retrofit.client.Client", true, "com.syravel.expo_app.RetrofitModule", "provideClient");
      this.module = module;
      setLibrary(true);
    }

    @Override public Client get() {
      // This binding has no dependencies. Its singleton flag means one OkClient is shared by the
      // whole graph.
      return module.provideClient();
    }
  }
}
