/*
 * Exposes CountrySwitcherModule2.getMiscAnalytics as a Factory of MiscellaneousTracker, calling
 * the module again on each get and caching nothing.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiscellaneousAnalyticsFactory implements Factory<MiscellaneousTracker> {
  private final CountrySwitcherModule2 module;

  public MiscellaneousAnalyticsFactory(CountrySwitcherModule2 module) {
    this.module = module;
  }

  public static MiscellaneousAnalyticsFactory create(CountrySwitcherModule2 module) {
    return new MiscellaneousAnalyticsFactory(module);
  }

  public static MiscellaneousTracker provideMiscellaneousAnalytics(CountrySwitcherModule2 module) {
    // A null tracker from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.getMiscAnalytics());
  }

  @Override
  public MiscellaneousTracker get() {
    return provideMiscellaneousAnalytics(module);
  }
}
