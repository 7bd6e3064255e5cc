/*
 * Exposes BottomNavigationModule.provideHomeAnalytics as a Factory of HomeAnalyticsTracker; each
 * get asks the module again, and this class caches nothing.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.client.domain.home.analytics.HomeAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory<HomeAnalyticsTracker> {
  private final BottomNavigationModule module;

  public AnalyticsFactory(BottomNavigationModule module) {
    this.module = module;
  }

  public static AnalyticsFactory create(BottomNavigationModule module) {
    return new AnalyticsFactory(module);
  }

  public static HomeAnalyticsTracker provideAnalytics(BottomNavigationModule module) {
    // A null result from the module is turned into a NullPointerException here rather than passed
    // on to the injection point.
    return Preconditions.checkNotNullFromProvides(module.provideHomeAnalytics());
  }

  @Override
  public HomeAnalyticsTracker get() {
    return provideAnalytics(module);
  }
}
