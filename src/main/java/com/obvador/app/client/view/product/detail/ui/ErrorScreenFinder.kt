/*
 * Looks up the error screen inside the product detail view by id on each call, without caching the
 * result.
 */
package com.obvador.app.client.view.product.detail.ui

import com.obvador.core.ui.view.screen.ErrorScreen
import com.store.liverpoolfc.R

/**
 * Error screen finder
 */
private class ErrorScreenFinder(
    private val view: LiverpoolFCProductDetailView
) : Function0<ErrorScreen> {
    override fun invoke(): ErrorScreen {
        return view.findViewById(R.id.error_screen)
    }
}
