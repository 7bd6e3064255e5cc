package com.obvador.platform.uicomponents.productcarousel.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.uicomponents.productcard.model.ProductCard

/**
 * Base product carousel adapter that keeps the logic shared
 * between product carousel adapters
 */
abstract class BaseProductCarouselAdapter<T, M : RecyclerView.ViewHolder>(diffUtil: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, M>(diffUtil) {

    /**
     * Null until a listener is assigned. Until then, null is what gets handed to view holders.
     */
    private var clickListener: ((ProductCard, View) -> Unit)? = null

    /**
     * Click listener handed to the product card view holder [M] when binding its data with a product card
     */
    var itemClickListener: ((ProductCard, View) -> Unit)?
        get() = clickListener
        set(value) {
            // View holders that are already bound keep the old value. A new listener reaches them
            // only on their next bind.
            clickListener = value
        }
}
