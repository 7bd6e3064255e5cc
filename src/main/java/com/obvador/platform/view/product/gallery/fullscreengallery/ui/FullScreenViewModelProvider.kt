/*
 * Function object used as a lazy initializer: each call resolves a PageTracker from Koin for the
 * given component, forwarding the optional qualifier and parameter supplier unchanged.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.ui

import com.obvador.platform.view.product.gallery.fullscreengallery.viewmodel.PageTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Provides the full screen gallery view model from Koin.
 */
class FullScreenViewModelProvider(
    private val view: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> PageTracker {
    override fun invoke(): PageTracker {
        // A component with its own Koin scope gets the tracker from that scope; any other
        // component falls back to the root scope of its Koin instance.
        return if (view is KoinScopeComponent) {
            view.scope.get(PageTracker::class, qualifier, parameters)
        } else {
            view.getKoin().scopeRegistry.rootScope.get(PageTracker::class, qualifier, parameters)
        }
    }
}
