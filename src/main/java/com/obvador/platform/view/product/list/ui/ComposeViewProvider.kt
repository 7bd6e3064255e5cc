/*
 * Finds the ComposeView with id ProductListIds.composeView inside the view on every call, without
 * caching the result.
 */
package com.obvador.platform.view.product.list.ui

import androidx.compose.ui.platform.ComposeView
import com.obvador.platform.view.product.list.ProductListIds

internal class ComposeViewProvider(
    private val view: PoqProductListView
) : () -> ComposeView {
    override fun invoke() =
        view.findViewById<ComposeView>(ProductListIds.composeView)
}
