/*
 * Each get passes the AppCompatActivity from activityProvider to the module, so the DialogDisplay
 * is built for whichever activity the provider yields. The static provideDialogDisplay runs the
 * same provision without a factory instance.
 */
package com.obvador.app.platform.dagger.module.presentation;

import androidx.appcompat.app.AppCompatActivity;

import com.obvador.app.platform.presentation.system.DialogDisplay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides DialogDisplay through PresentationModule.provideDialogDisplay.
 */
public final class SystemFactory implements Factory<DialogDisplay> {
  private final PresentationModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public SystemFactory(PresentationModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static SystemFactory create(PresentationModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new SystemFactory(module, activityProvider);
  }

  public static DialogDisplay provideDialogDisplay(PresentationModule module,
      AppCompatActivity activity) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDialogDisplay(activity));
  }

  @Override
  public DialogDisplay get() {
    // Nothing is cached, so each call makes a new request to the module.
    return provideDialogDisplay(module, activityProvider.get());
  }
}
