package com.obvador.app.platform.view.product.size

import com.obvador.app.platform.domain.product.models.ProductSize

/**
 * Representation of a list of sizes.
 * This interface is just a contract abstraction on how to display a list of sizes.
 */
interface SizeSelectorView {
    /**
     * Shows a representation of the given sizes enabled and allowing selection using the listener.
     * @param sizes to represent the available options for the size of a product
     * @param sizeSelectorListener to notify the selection event for a particular size item
     */
    fun showSizeSelector(sizes: List<ProductSize>, sizeSelectorListener: SizeSelectorListener)
    /**
     * Implementations may hold no state; SizeSelectorDialogController leaves clear() empty.
     */
    fun clear()
}
