package com.obvador.platform.view.product.info.poqdefault.ui

/**
 * Interface which provides the product identifiers for the view
 */
interface ProductIdsProvider {

    /**
     * Gets the list of ids needed on the layout
     * @return a list of identifier
     */
    fun getIds(): List<Int>
}
