/*
 * Acts as a function that, on each call, looks up the shimmer loading view by id inside the
 * wrapped account view.
 */
package com.obvador.app.client.view.account.ui

import com.obvador.platform.view.account.account.ui.ShimmerAccountView
import com.store.liverpoolfc.R

internal class LoadingScreenProvider(private val accountView: LiverpoolFCAccountView) :
    () -> ShimmerAccountView {

    override fun invoke(): ShimmerAccountView =
        accountView.findViewById<ShimmerAccountView>(R.id.loading_screen)
}
