/*
 * Wires the event bus into CreateFilterActivity. attach looks up the bus binding through the
 * linker by its class-name key, getDependencies reports it as a member dependency only, and
 * injectMembers copies the bus into the activity's field. attach has to run before injectMembers
 * or get, because the binding is null until then. get builds the activity with its no-argument
 * constructor and then injects it.
 */
package com.syravel.expo_app.activities;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CreateFilterActivity$$InjectAdapter extends Binding<CreateFilterActivity> implements Provider<CreateFilterActivity>, MembersInjector<CreateFilterActivity> {
  private Binding<Bus> bus;

  public CreateFilterActivity$$InjectAdapter() {
    super("com.syravel.expo_app.activities.CreateFilterActivity", "members/com.syravel.expo_app.activities.CreateFilterActivity", false, CreateFilterActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CreateFilterActivity.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
  }

  @Override
  public CreateFilterActivity get() {
    CreateFilterActivity result = new CreateFilterActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CreateFilterActivity object) {
    object.bus = bus.get();
  }

}
