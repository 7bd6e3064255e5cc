/*
 * Finds the EmptyScreen with id ProductListIds.emptyScreen inside the view on every call, without
 * caching the result.
 */
package com.obvador.platform.view.product.list.ui

import com.obvador.core.ui.view.screen.EmptyScreen
import com.obvador.platform.view.product.list.ProductListIds

internal class EmptyScreenProvider(
    private val view: PoqProductListView
) : () -> EmptyScreen {
    override fun invoke() =
        view.findViewById<EmptyScreen>(ProductListIds.emptyScreen)
}
