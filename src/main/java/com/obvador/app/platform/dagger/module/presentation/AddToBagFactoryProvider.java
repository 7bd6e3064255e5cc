/*
 * Supplies an AddToBagViewModelFactory by passing the AppCompatActivity from activityProvider to
 * PresentationModule.provideAddToBagFactory; create builds the provider, and
 * provideAddToBagFactory makes the same call without an instance.
 */
package com.obvador.app.platform.dagger.module.presentation;

import androidx.appcompat.app.AppCompatActivity;

import com.obvador.platform.addtobag.factory.AddToBagViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddToBagFactoryProvider implements Factory<AddToBagViewModelFactory> {
  private final PresentationModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public AddToBagFactoryProvider(PresentationModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static AddToBagFactoryProvider create(PresentationModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new AddToBagFactoryProvider(module, activityProvider);
  }

  public static AddToBagViewModelFactory provideAddToBagFactory(PresentationModule module,
      AppCompatActivity activity) {
    // A null from the module raises NullPointerException here through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideAddToBagFactory(activity));
  }

  @Override
  public AddToBagViewModelFactory get() {
    // Both the activity lookup and the module call repeat on every get, since nothing is cached in
    // this class.
    return provideAddToBagFactory(module, activityProvider.get());
  }
}
