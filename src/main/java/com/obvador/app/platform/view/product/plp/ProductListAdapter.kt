package com.obvador.app.platform.view.product.plp

/**
 * Sort manager of the legacy product list.
 */
interface ProductListAdapter {

    /**
     * The sort type a list starts with (a SortMapper sort constant).
     */
    val initialSort: Int
}
