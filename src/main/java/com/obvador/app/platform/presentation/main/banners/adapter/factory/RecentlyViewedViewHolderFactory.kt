package com.obvador.app.platform.presentation.main.banners.adapter.factory

import android.view.View
import com.obvador.app.platform.presentation.main.banners.adapter.viewholder.RecentlyViewedViewHolder

/**
 * Definition of a factory for recently viewed view holders
 *
 */
interface RecentlyViewedViewHolderFactory {

    /**
     * This receives an already inflated view and returns a holder that wraps it.
     */
    fun createRecentlyViewedViewHolder(
        view: View
    ): RecentlyViewedViewHolder
}
