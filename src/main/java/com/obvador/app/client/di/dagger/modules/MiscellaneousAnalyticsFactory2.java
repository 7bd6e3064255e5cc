/*
 * Dagger factory that obtains a MiscellaneousTracker from
 * CountrySwitcherModule.provideMiscellaneousAnalytics and null-checks it. Unlike the
 * CountrySwitcherModule2 factories beside it, it is bound to CountrySwitcherModule.
 */
package com.obvador.app.client.di.dagger.modules;

import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MiscellaneousTracker from CountrySwitcherModule.provideMiscellaneousAnalytics. It has no
 * dependencies, so get() only delegates.
 */
public final class MiscellaneousAnalyticsFactory2 implements Factory<MiscellaneousTracker> {
    /**
     * The module instance is fixed at construction, and get() reads no other state.
     */
    private final CountrySwitcherModule module;

    public MiscellaneousAnalyticsFactory2(CountrySwitcherModule module) {
        this.module = module;
    }

    public static MiscellaneousAnalyticsFactory2 create(CountrySwitcherModule module) {
        return new MiscellaneousAnalyticsFactory2(module);
    }

    public static MiscellaneousTracker provideMiscellaneousAnalytics(CountrySwitcherModule module) {
        // checkNotNullFromProvides turns a null tracker into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideMiscellaneousAnalytics());
    }

    @Override
    public MiscellaneousTracker get() {
        return provideMiscellaneousAnalytics(module);
    }
}
