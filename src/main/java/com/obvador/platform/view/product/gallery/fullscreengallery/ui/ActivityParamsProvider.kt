/*
 * Builds, on every invocation, a Koin parameter holder that carries the fragment activity reached
 * from the full-screen gallery view's context.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.ui

import com.obvador.platform.core.ui.requireFragmentActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

private class ActivityParamsProvider(
  private val view: PoqFullScreenGalleryView
) : (() -> ParametersHolder) {

  override operator fun invoke() = parametersOf(view.context.requireFragmentActivity())
}
