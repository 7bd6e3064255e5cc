/*
 * Function object used as a lazy initializer: each call looks up the GalleryPagerAdapter in Koin
 * for the given component, passing along the optional qualifier and parameter supplier.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.ui

import com.obvador.platform.view.product.gallery.base.ui.GalleryPagerAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Provider gallery Pager Adapter.
 */
class GalleryPageAdapterProvider(
    private val view: KoinComponent,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> GalleryPagerAdapter {
    override fun invoke(): GalleryPagerAdapter {
        // A scoped component resolves the adapter from its own scope, so scoped definitions apply;
        // otherwise the lookup goes to the root scope of the component's Koin.
        return if (view is KoinScopeComponent) {
            view.scope.get(GalleryPagerAdapter::class, qualifier, parameters)
        } else {
            view.getKoin().scopeRegistry.rootScope.get(GalleryPagerAdapter::class, qualifier, parameters)
        }
    }
}
