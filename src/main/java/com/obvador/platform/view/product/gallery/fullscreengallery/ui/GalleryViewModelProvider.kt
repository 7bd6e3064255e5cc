/*
 * Supplies the GalleryViewModel, normally from the hosting FragmentActivity's ViewModelStore.
 * Every view in that activity using this provider then gets the same instance, created through
 * Koin on the first request.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.product.gallery.base.viewmodel.GalleryViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.java.KoinJavaComponent

/**
 * Provider gallery view model.
 */
class GalleryViewModelProvider(
    private val context: Context,
    private val qualifier: Qualifier? = null,
    private val parameters: (() -> ParametersHolder)? = null
) : () -> GalleryViewModel {
    /**
     * GalleryViewModel is an interface, not a ViewModel subtype, so its class is cast to
     * Class<ViewModel> for ViewModelProvider.get and the result is cast back.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): GalleryViewModel {
        // Any exception thrown while finding the activity or creating the model is caught. The
        // fallback then takes the model straight from the global Koin root scope, outside any
        // ViewModelStore.
        return try {
            val activity = context.requireFragmentActivity()
            // KoinViewModelFactory is used only when the store has no instance for this class yet.
            // It builds the model from the activity's Koin scope with the parameters wrapped by
            // the activity's contextParameters.
            ViewModelProvider(
                activity.viewModelStore,
                KoinViewModelFactory(
                    GalleryViewModel::class,
                    activity.getKoinScope(),
                    qualifier,
                    activity.contextParameters(parameters)
                ),
                activity.defaultViewModelCreationExtras
            ).get(GalleryViewModel::class.java as Class<ViewModel>) as GalleryViewModel
        } catch (e: Exception) {
            // Falls back to the global Koin instance
            KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(
                GalleryViewModel::class,
                qualifier,
                context.contextParameters(parameters)
            )
        }
    }
}
