/*
 * Shows the page list inside the bottom navigation. onAttach injects the view binder and navigator
 * through dagger before anything else runs. The view is inflated by the ViewBinder and released
 * again in onDestroyView. Deep links are opened through a navigator that is resolved lazily from
 * Koin.
 */
package com.obvador.app.platform.view.page.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.main.view.BottomNavigationFragment
import com.obvador.app.platform.view.page.viewbinder.ViewBinder
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class PagesFragment : BottomNavigationFragment() {

    //region Companion

    companion object

    //endregion

    //region Variables

    @Inject
    lateinit var viewBinder: ViewBinder

    @Inject
    lateinit var appNavigator: AppNavigator

    /**
     * Resolved on first use with the host activity as a parameter, so it must be first read while
     * the fragment is attached.
     */
    private val navigator: DeepLinkNavigator by inject { parametersOf(requireActivity()) }

    //endregion

    //region Dependency Injection

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the injected fields are set before any later
        // lifecycle call uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    //endregion

    //region Fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinder.inflate(inflater, container)
        // root is read only after inflate has created the binding.
        return viewBinder.root!!
    }

    override fun onReselected() {
        // Runs when the user taps the tab that is already selected.
        viewBinder.scrollToTop()
    }

    /**
     * Passes the fragment's context, which is nullable, straight to the navigator.
     */
    fun openDeepLink(deepLink: DeepLink) = navigator.navigate(context, deepLink)

    override fun onDestroyView() {
        // Releases the binder before the view is torn down.
        viewBinder.onRelease()
        super.onDestroyView()
    }

    //endregion
}
