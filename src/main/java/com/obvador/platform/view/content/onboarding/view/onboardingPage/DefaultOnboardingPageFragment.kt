/*
 * Supplies the onboarding page fragment for OnboardingPage.DefaultPage by giving
 * BaseOnboardingPageFragment its layout ids and its page binder. The binder is a
 * ToggleablePageViewModel built on the first read of pageViewModel, so that read needs the
 * fragment attached, because requireContext throws otherwise. Create instances through
 * newInstance, which puts the page index into the arguments.
 */
package com.obvador.platform.view.content.onboarding.view.onboardingPage

import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.content.onboarding.OnboardingResources
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.ToggleablePageViewModel
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.OnboardingPageBinder
import org.koin.android.ext.android.getKoinScope
import org.koin.java.KoinJavaComponent

open class DefaultOnboardingPageFragment : BaseOnboardingPageFragment<OnboardingPage.DefaultPage>() {
    // Resolved from the current navigation child fragment, then the activity, then the global Koin scope
    private val viewModel: ToggleablePageViewModel by lazy {
        val context = requireContext()
        try {
            // The !! turns a missing navigation child into a NullPointerException, which the catch
            // below handles like any other failure by falling back to the activity.
            val fragment = context.getCurrentNavChildFragment()!!
            val kClass = ToggleablePageViewModel::class
            val parameters = contextParameters(context, null)
            val factory = KoinViewModelFactory(kClass, fragment.getKoinScope(), null, parameters)
            // ViewModelProvider hands back the instance already in that store under the class key,
            // so every page resolved through the same child fragment shares one view model.
            ViewModelProvider(fragment.viewModelStore, factory, fragment.defaultViewModelCreationExtras)
                .get(kClass.java)
        } catch (fragmentError: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                val kClass = ToggleablePageViewModel::class
                // Unlike the other two branches, this one passes the activity rather than the
                // fragment's context as the parameter source.
                val parameters = contextParameters(activity, null)
                val factory = KoinViewModelFactory(kClass, activity.getKoinScope(), null, parameters)
                ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
                    .get(kClass.java)
            } catch (activityError: Exception) {
                // The view model from this last fallback is kept in no ViewModelStore, and only
                // this lazy delegate holds it.
                val koin = KoinJavaComponent.getKoin()
                val parameters = contextParameters(context, null)
                koin.get<ToggleablePageViewModel>(null, parameters)
            }
        }
    }
    override val layoutId: Int get() = OnboardingResources.defaultLayoutId

    /**
     * The first read of this property runs the three-step lookup above.
     */
    override val pageViewModel: OnboardingPageBinder<OnboardingPage.DefaultPage> get() = viewModel
    override val alternateLayoutId: Int get() = OnboardingResources.alternateLayoutId

    companion object {
        /**
         * The index is stored in the arguments bundle, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(index: Int): DefaultOnboardingPageFragment {
            val fragmentFirst = DefaultOnboardingPageFragment()
            val args = createArguments(index)
            fragmentFirst.arguments = args
            return fragmentFirst
        }
    }
}
