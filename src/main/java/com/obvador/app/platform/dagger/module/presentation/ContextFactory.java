/*
 * Supplies the Context binding on every get by passing the AppCompatActivity from activityProvider
 * to PresentationModule.provideContext and checking the result for null.
 */
package com.obvador.app.platform.dagger.module.presentation;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final PresentationModule module;

  /**
   * Queried on every get, so which activity backs the Context depends on this provider's scoping.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public ContextFactory(PresentationModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ContextFactory create(PresentationModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ContextFactory(module, activityProvider);
  }

  public static Context provideContext(PresentationModule module, AppCompatActivity activity) {
    // A null Context from the module becomes a NullPointerException thrown by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideContext(activity));
  }

  @Override
  public Context get() {
    return provideContext(module, activityProvider.get());
  }
}
