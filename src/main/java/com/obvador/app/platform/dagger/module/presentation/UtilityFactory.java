/*
 * Supplies an ActivityHelper by passing the AppCompatActivity from activityProvider to
 * PresentationModule.provideActivityHelper; the static create and provideActivityHelper methods
 * let callers build the factory or call the provision directly.
 */
package com.obvador.app.platform.dagger.module.presentation;

import androidx.appcompat.app.AppCompatActivity;

import com.obvador.app.platform.util.ActivityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilityFactory implements Factory<ActivityHelper> {
  private final PresentationModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public UtilityFactory(PresentationModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static UtilityFactory create(PresentationModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new UtilityFactory(module, activityProvider);
  }

  public static ActivityHelper provideActivityHelper(PresentationModule module,
      AppCompatActivity activity) {
    // A null ActivityHelper from the module makes checkNotNullFromProvides throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideActivityHelper(activity));
  }

  @Override
  public ActivityHelper get() {
    // This runs again on every get; no result is stored in this class.
    return provideActivityHelper(module, activityProvider.get());
  }
}
