/*
 * Lazy initializer finding the account view's error screen by id, giving null when the layout
 * lacks it.
 */
package com.obvador.app.client.view.account.ui

import com.obvador.core.ui.view.screen.ErrorScreen
import com.store.liverpoolfc.R

class ErrorScreenProvider(
    private val view: LiverpoolFCAccountView,
) : () -> ErrorScreen? {
    override fun invoke(): ErrorScreen? =
        view.findViewById(R.id.error_screen)
}
