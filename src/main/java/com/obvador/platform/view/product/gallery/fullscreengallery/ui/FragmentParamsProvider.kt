/*
 * Builds Koin parameters for the full-screen pager. The holder carries an action that starts the
 * current navigation child fragment's postponed enter transition.
 */
package com.obvador.platform.view.product.gallery.fullscreengallery.ui

import androidx.fragment.app.Fragment
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

private class FragmentParamsProvider(
  private val pager: PoqFullScreenGalleryViewPager) : (() -> ParametersHolder) {

  override operator fun invoke() =
    pager.context.getCurrentNavChildFragment()?.let {
      parametersOf(StartPostponedTransitionAction(it))
    } ?: parametersOf(null)

  private class StartPostponedTransitionAction(private val fragment: Fragment) : () -> Unit {

    override fun invoke() {
      fragment.startPostponedEnterTransition()
    }
  }
}
