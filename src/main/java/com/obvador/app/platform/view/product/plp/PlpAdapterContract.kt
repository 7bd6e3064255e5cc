package com.obvador.app.platform.view.product.plp

import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.domain.product.models.ProductPage

/**
 *  Interface for the product list adapter.
 */
interface PlpAdapterContract {

    /**
     * Unsubscribes from any listener/handler.
     */
    fun clearSubscriptions()

    /**
     * Get the adapter to be used with the RecyclerView
     */
    fun getAdapter(): RecyclerView.Adapter<*>

    /**
     * Set the list of filtered products
     */
    fun updateFilteredProducts(filteredResult: ProductPage)

    /**
     * Return the view type of the item at the position
     */
    fun getViewTypeForPosition(position: Int): Int

    /**
     * Reloads the list.
     */
    fun retry()
}
