/*
 * Builds Koin parameters with two values in fixed order: the view's navigate function, then a
 * callback or null.
 */
package com.obvador.platform.view.product.gallery.productgallery.ui

import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import org.koin.core.parameter.parametersOf

/**
 * Provides the navigate action and the image ready action as Koin parameters.
 */
internal class ProductGalleryParametersProvider(
    private val view: PoqProductGalleryView
) : () -> org.koin.core.parameter.ParametersHolder {

    /**
     * Without a current nav child fragment, the second parameter is null, so whatever consumes it
     * must handle a missing callback.
     */
    override fun invoke(): org.koin.core.parameter.ParametersHolder =
        view.context.getCurrentNavChildFragment()?.let { fragment ->
            parametersOf(
                view::navigate,
                {
                    // Resumes the postponed enter transition on both the fragment and its activity
                    // when the callback runs.
                    fragment.startPostponedEnterTransition()
                    view.context.requireFragmentActivity().startPostponedEnterTransition()
                }
            )
        } ?: parametersOf(
            view::navigate,
            null
        )
}
