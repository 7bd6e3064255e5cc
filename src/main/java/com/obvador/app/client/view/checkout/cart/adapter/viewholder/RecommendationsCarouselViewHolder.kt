/*
 * Fills a recommendations carousel in the cart list from an entry whose custom data is a list.
 */
package com.obvador.app.client.view.checkout.cart.adapter.viewholder

import android.view.View
import com.obvador.app.client.domain.model.RecommendationsCarousel
import com.obvador.app.client.view.product.detail.ui.RecommendationsCarouselListView
import com.obvador.platform.view.checkout.cart.adapter.viewholder.CartListViewHolderBase
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.store.liverpoolfc.R

class RecommendationsCarouselViewHolder(private val view: View) : CartListViewHolderBase(view) {

    override fun bind(customCartItem: CartEntry.CustomCartItem) {
        // Data that is not a list becomes an empty list, so setup still runs.
        val items = customCartItem.customData as? List<*> ?: emptyList<Any>()

        val recommendationsView = view.findViewById<RecommendationsCarouselListView>(R.id.car_item_list_recommendation_carousel_list_view)

        // Elements that are not RecommendationsCarousel are dropped, and if the layout lacks the
        // view, nothing happens.
        recommendationsView?.setup(items.filterIsInstance<RecommendationsCarousel>())
    }
}
