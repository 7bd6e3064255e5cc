/*
 * Callback contract reporting a banner action string together with a Compose list scroll state.
 */
package com.obvador.app.platform.presentation.main.banners.model

import androidx.compose.foundation.lazy.LazyListState

interface BannerScrollListener {

    fun onBannerAction(action: String, lazyState: LazyListState)
}
