package com.obvador.platform.view.recentlyviewedv2.viewmodel

/**
 * The view model that the recently viewed views share: the [RecentlyViewedDetailContract].
 */
typealias RecentlyViewedCoordinatorViewModel = RecentlyViewedDetailContract
