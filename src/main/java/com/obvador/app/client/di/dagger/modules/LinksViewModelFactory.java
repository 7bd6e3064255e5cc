/*
 * Dagger factory producing LinksViewModel: each get() obtains an AppCompatActivity from its
 * provider and gives it to the SplashModule method, then returns the result once it is known to be
 * non-null.
 */
package com.obvador.app.client.di.dagger.modules;

import androidx.appcompat.app.AppCompatActivity;

import com.obvador.platform.view.content.links.viewmodel.LinksViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds LinksViewModel from an AppCompatActivity via SplashModule.provideLinksViewModel. This is
 * the LinksViewModel type that SplashViewModelFactory takes.
 */
public final class LinksViewModelFactory implements Factory<LinksViewModel> {
  private final SplashModule module;

  /**
   * Supplies the activity at request time, so the view model is built against whichever activity
   * the provider returns when get() runs.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public LinksViewModelFactory(SplashModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static LinksViewModelFactory create(SplashModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new LinksViewModelFactory(module, activityProvider);
  }

  /**
   * A null activity goes to the module unchecked; only the returned view model is null-checked.
   */
  public static LinksViewModel provideLinksViewModel(SplashModule instance,
      AppCompatActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideLinksViewModel(activity));
  }

  @Override
  public LinksViewModel get() {
    return provideLinksViewModel(module, activityProvider.get());
  }
}
