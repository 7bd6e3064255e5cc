/*
 * Builds a PreviewMode on every get by passing the BottomNavigationActivity from its Provider into
 * BottomNavigationModule.provideBannerModel.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.presentation.main.view.BottomNavigationActivity;
import com.obvador.platform.component.banner.domain.model.PreviewMode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerModelFactory implements Factory<PreviewMode> {
  private final BottomNavigationModule module;

  /**
   * Read inside get, not in the constructor, so the activity is fetched only when a PreviewMode is
   * actually requested.
   */
  private final Provider<BottomNavigationActivity> activityProvider;

  public BannerModelFactory(BottomNavigationModule module,
      Provider<BottomNavigationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static BannerModelFactory create(BottomNavigationModule module,
      Provider<BottomNavigationActivity> activityProvider) {
    return new BannerModelFactory(module, activityProvider);
  }

  public static PreviewMode provideBannerModel(BottomNavigationModule module,
      BottomNavigationActivity activity) {
    // The result is returned as is, with no checkNotNullFromProvides, so a null from the module
    // reaches the caller unchanged.
    return module.provideBannerModel(activity);
  }

  @Override
  public PreviewMode get() {
    return provideBannerModel(module, activityProvider.get());
  }
}
