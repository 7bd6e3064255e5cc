/*
 * Finds the ErrorScreen with id ProductListIds.errorScreen inside the view on every call, without
 * caching the result.
 */
package com.obvador.platform.view.product.list.ui

import com.obvador.core.ui.view.screen.ErrorScreen
import com.obvador.platform.view.product.list.ProductListIds

internal class ErrorScreenProvider(
    private val view: PoqProductListView
) : () -> ErrorScreen {
    override fun invoke() =
        view.findViewById<ErrorScreen>(ProductListIds.errorScreen)
}
