package com.syravel.expo_app.services;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link FilterService} instances and injects their fields.
 */
public final class FilterService$$InjectAdapter extends Binding<FilterService> implements Provider<FilterService>, MembersInjector<FilterService> {
  private Binding<Bus> bus;

  public FilterService$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, so each get builds a new service.
    super("com.syravel.expo_app.services.FilterService", "members/com.syravel.expo_app.services.FilterService", false, FilterService.class);
  }

  /**
   * Requests the binding for the injected {@link Bus}.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // The key must match the key the Bus is provided under, or linking fails.
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", FilterService.class, getClass().getClassLoader());
  }

  /**
   * Adds the {@link Bus} binding to {@code injectMembersBindings}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
  }

  /**
   * Creates a new {@link FilterService} and injects its fields.
   */
  @Override
  public FilterService get() {
    FilterService result = new FilterService();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code @Inject}-annotated fields of {@code object}.
   */
  @Override
  public void injectMembers(FilterService object) {
    // bus is set in attach, so attach must run before this.
    object.bus = bus.get();
  }
}
