/*
 * Supplies the onboarding page fragment for OnboardingPage.GetStartedPage, giving
 * BaseOnboardingPageFragment the get-started layout ids and a ContentPageViewModel as its page
 * binder. That view model is resolved lazily on the first read of pageViewModel, so the fragment
 * must already have a context by then, because requireContext throws otherwise. Build the fragment
 * with newInstance, which records the page index in its arguments.
 */
package com.obvador.platform.view.content.onboarding.view.onboardingPage

import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.content.onboarding.OnboardingResources
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.ContentPageViewModel
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.OnboardingPageBinder
import org.koin.android.ext.android.getKoinScope
import org.koin.java.KoinJavaComponent

open class GetStartedOnboardingPageFragment : BaseOnboardingPageFragment<OnboardingPage.GetStartedPage>() {
    // Resolved from the current navigation child fragment, then the activity, then the global Koin scope
    private val viewModel: ContentPageViewModel by lazy {
        val context = requireContext()
        try {
            // If there is no current navigation child, the !! throws, and the surrounding catch
            // moves on to the activity's store.
            val fragment = context.getCurrentNavChildFragment()!!
            val kClass = ContentPageViewModel::class
            val parameters = contextParameters(context, null)
            val factory = KoinViewModelFactory(kClass, fragment.getKoinScope(), null, parameters)
            // Within a given store, repeated lookups return the same ContentPageViewModel, so
            // get-started pages under one child fragment share state.
            ViewModelProvider(fragment.viewModelStore, factory, fragment.defaultViewModelCreationExtras)
                .get(kClass.java)
        } catch (fragmentError: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                val kClass = ContentPageViewModel::class
                // Here the activity itself, not the fragment's context, is passed to
                // contextParameters.
                val parameters = contextParameters(activity, null)
                val factory = KoinViewModelFactory(kClass, activity.getKoinScope(), null, parameters)
                ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
                    .get(kClass.java)
            } catch (activityError: Exception) {
                // This global Koin lookup puts the result in no ViewModelStore, so no store owns
                // this instance and only this fragment's lazy field refers to it.
                val koin = KoinJavaComponent.getKoin()
                val parameters = contextParameters(context, null)
                koin.get<ContentPageViewModel>(null, parameters)
            }
        }
    }
    override val layoutId: Int get() = OnboardingResources.getStartedLayoutId

    /**
     * Accessing this property triggers the resolution chain above if it has not run yet.
     */
    override val pageViewModel: OnboardingPageBinder<OnboardingPage.GetStartedPage> get() = viewModel
    override val alternateLayoutId: Int get() = OnboardingResources.getStartedAlternateLayoutId

    companion object {
        /**
         * The index goes into the arguments bundle, so it survives when the framework recreates
         * the fragment.
         */
        fun newInstance(index: Int): GetStartedOnboardingPageFragment {
            val fragmentFirst = GetStartedOnboardingPageFragment()
            val args = createArguments(index)
            fragmentFirst.arguments = args
            return fragmentFirst
        }
    }
}
