/*
 * Supplies a LinksViewModel by passing the AppCompatActivity from activityProvider to
 * SplashActivityModule.provideLinksViewModel; the static methods let callers build the factory or
 * run the provision directly.
 */
package com.obvador.app.platform.dagger.module.presentation;

import androidx.appcompat.app.AppCompatActivity;

import com.obvador.platform.view.content.links.viewmodel.LinksViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LinksViewModelFactory implements Factory<LinksViewModel> {
  private final SplashActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public LinksViewModelFactory(SplashActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static LinksViewModelFactory create(SplashActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new LinksViewModelFactory(module, activityProvider);
  }

  public static LinksViewModel provideLinksViewModel(SplashActivityModule module,
      AppCompatActivity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideLinksViewModel(activity));
  }

  @Override
  public LinksViewModel get() {
    // Nothing is cached here, so each get asks the module again, for whatever activity the
    // provider returns at that moment.
    return provideLinksViewModel(module, activityProvider.get());
  }
}
