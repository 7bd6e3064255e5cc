package com.obvador.platform.view.recentlyviewedv2.viewmodel

import com.obvador.core.presentation.viewmodel.DisposableViewModel

/**
 * The view model that the recently viewed views share, kept in their fragment's or activity's
 * ViewModelStore: the [RecentlyViewedDetailContract] as a ViewModel.
 */
abstract class RecentlyViewedCoordinatorViewModel : DisposableViewModel(), RecentlyViewedDetailContract
