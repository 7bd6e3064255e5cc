/*
 * Supplies the Activity binding by passing the AppCompatActivity from activityProvider to
 * PresentationModule.provideActivity on each get call, with no caching in this class.
 */
package com.obvador.app.platform.dagger.module.presentation;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityFactory implements Factory<Activity> {
  private final PresentationModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityFactory(PresentationModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ActivityFactory create(PresentationModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityFactory(module, activityProvider);
  }

  public static Activity provideActivity(PresentationModule module, AppCompatActivity activity) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // Activity fails here instead of where it is injected.
    return Preconditions.checkNotNullFromProvides(module.provideActivity(activity));
  }

  @Override
  public Activity get() {
    return provideActivity(module, activityProvider.get());
  }
}
