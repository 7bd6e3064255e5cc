package com.obvador.platform.view.recentlyviewedv2;

/**
 * Data binding variable ids used by this module, under the names its code reads.
 */
public final class RecentlyViewedBindings {

    private RecentlyViewedBindings() {
    }

    public static final int viewModel = BR.viewModel;
}
