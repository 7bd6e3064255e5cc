/*
 * Builds the onboarding page for the account step and wires its two actions to navigation. The
 * base class reads the page from the shared onboarding view model, binds it into the
 * ActionPageViewModel and inflates the layout for the page's template. This class then observes
 * that same view model's primary and secondary events. Each event runs three navigator calls in
 * order: the tutorial, then either login or skip-account, then dismissing the controller. The view
 * model is lazy, so it is first resolved when the base's onCreateView reads pageViewModel, or at
 * the latest in bindNavigationEvents.
 */
package com.obvador.platform.view.content.onboarding.view.onboardingPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.content.onboarding.R
import com.obvador.platform.view.content.onboarding.navigator.OnboardingNavigator
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.ActionPageViewModel
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.OnboardingPageBinder
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

open class AccountOnboardingPageFragment : BaseOnboardingPageFragment<OnboardingPage.AccountPage>() {
    companion object Factory {
        /**
         * Stores the index through the base helper so the key matches what the base's onCreateView
         * reads; arguments survive fragment recreation, unlike constructor parameters.
         */
        fun create(pageIndex: Int): AccountOnboardingPageFragment {
            val fragment = AccountOnboardingPageFragment()
            fragment.arguments = BaseOnboardingPageFragment.createArguments(pageIndex)
            return fragment
        }
    }

    // Resolved from the current navigation child fragment, then the activity, then the root Koin scope.
    protected val viewModel: ActionPageViewModel by lazy {
        val context = requireContext()
        try {
            // With no current navigation child fragment, the !! throws a NullPointerException, and
            // the catch falls through to the activity's store.
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = ActionPageViewModel::class
            val viewModelStore = fragment.viewModelStore
            val creationExtras = fragment.defaultViewModelCreationExtras
            val parameters = contextParameters(context, null)
            val factory = KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, parameters)
            // ViewModelProvider returns the instance already held in this store for the class, so
            // every page hosted under the same navigation fragment shares one ActionPageViewModel.
            ViewModelProvider(viewModelStore, factory, creationExtras)
                .get(viewModelClass.java) as ActionPageViewModel
        } catch (exception: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = ActionPageViewModel::class
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                val parameters = contextParameters(activity, null)
                val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)
                ViewModelProvider(viewModelStore, factory, creationExtras)
                    .get(viewModelClass.java) as ActionPageViewModel
            } catch (fallbackException: Exception) {
                // This last lookup uses no ViewModelStore, so no fragment or activity store clears
                // this instance.
                val koin = KoinJavaComponent.getKoin()
                val parameters = contextParameters(context, null)
                koin.scopeRegistry.rootScope.get<ActionPageViewModel>(
                    ActionPageViewModel::class,
                    null,
                    parameters
                )
            }
        }
    }
    /**
     * The activity parameter is resolved lazily, on first use inside an event callback, when the
     * fragment is attached.
     */
    private val navigator: OnboardingNavigator by inject {
        parametersOf(requireContext().requireFragmentActivity())
    }

    override val layoutId: Int
        get() = R.layout.page_fragment_account
    override val alternateLayoutId: Int
        get() = R.layout.page_fragment_account_alternative

    /**
     * Points at the same lazy instance, so the page the base binds and the events observed below
     * come from one view model.
     */
    override val pageViewModel: OnboardingPageBinder<OnboardingPage.AccountPage> by lazy { viewModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Runs after super, by which time the base has bound the page; the observers are scoped to
        // the view lifecycle owner.
        bindNavigationEvents()
        return view
    }

    private fun bindNavigationEvents() {
        viewModel.primaryEvent.observe(viewLifecycleOwner) {
            // The tutorial is navigated to before login, and dismissal comes last, after both
            // navigations.
            navigator.navigateToTutorial(context)
            navigator.navigateToLogin(context)
            navigator.dismissController(context)
        }
        // Follows the same order as the primary event, with the skip-account route taking the
        // place of login.
        viewModel.secondaryEvent.observe(viewLifecycleOwner) {
            navigator.navigateToTutorial(context)
            navigator.navigateToSkipAccount(context)
            navigator.dismissController(context)
        }
    }
}
