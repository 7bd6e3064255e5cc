/*
 * Turns an adapter view type into a cart list view holder: 0 gives an image banner, 1 a
 * recommendations carousel, and any other value a custom-layout item. Each branch inflates its own
 * layout against the parent and wraps it in the matching holder.
 */
package com.obvador.app.client.view.checkout.cart.adapter.factory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.obvador.app.client.view.checkout.cart.adapter.viewholder.ImageBannerViewHolder
import com.obvador.app.client.view.checkout.cart.adapter.viewholder.RecommendationsCarouselViewHolder
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.checkout.cart.adapter.factory.CartListViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.viewholder.CartListViewHolderBase
import com.obvador.platform.view.checkout.cart.adapter.viewholder.CustomCartItemViewHolder
import com.store.liverpoolfc.R

internal class CartViewHolderFactory : CartListViewHolderFactory {

    /**
     * For example, viewType 7 or a negative value falls to the else branch and gets the custom
     * layout.
     */
    override fun createViewHolder(parent: ViewGroup, viewType: Int): CartListViewHolderBase =
        when (viewType) {
            0 -> createImageBannerViewHolder(parent)
            1 -> createCarouselViewHolder(parent)
            else -> createCustomLayoutViewHolder(parent)
        }

    private fun createCustomLayoutViewHolder(parent: ViewGroup): CartListViewHolderBase {
        // Only this layout id goes through resolveResourceId before inflation; the other two
        // branches inflate their ids directly.
        val layoutRes = parent.context.resources.resolveResourceId(R.layout.itemCartListCustomLayout)
        val view = inflateLayout(parent, layoutRes)
        return CustomCartItemViewHolder(view = view)
    }

    private fun createImageBannerViewHolder(parent: ViewGroup): CartListViewHolderBase {
        val view = inflateLayout(parent = parent, layoutRes = R.layout.item_cart_list_image_banner)
        return ImageBannerViewHolder(view)
    }

    private fun createCarouselViewHolder(parent: ViewGroup): CartListViewHolderBase {
        val view = inflateLayout(parent = parent, layoutRes = R.layout.item_cart_list_recommendation_carousel_list)
        return RecommendationsCarouselViewHolder(view)
    }

    /**
     * Passing parent with attachToRoot false applies the parent's layout params but leaves
     * attachment to the RecyclerView, which adds holder views itself.
     */
    private fun inflateLayout(parent: ViewGroup, @LayoutRes layoutRes: Int): View = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
}
