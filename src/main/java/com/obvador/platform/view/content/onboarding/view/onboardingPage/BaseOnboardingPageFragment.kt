/*
 * Shared base for onboarding pages that turns a page index in the arguments into an inflated
 * data-binding view. onCreateView reads the index, finds the OnboardingViewModel through a
 * child-fragment, activity, then root-scope lookup, and picks the page from its current pages
 * value. It hands that page to the subclass's pageViewModel and then inflates the layout chosen by
 * the page's template, with the binder set as a binding variable. Subclasses supply both layout
 * ids and the binder. If the view model, its pages or the arguments are missing, a blank View is
 * returned instead.
 */
package com.obvador.platform.view.content.onboarding.view.onboardingPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.component.onboarding.domain.model.PageTemplate
import com.obvador.platform.core.ui.CoreFragment
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.view.content.onboarding.OnboardingBindingIds
import com.obvador.platform.view.content.onboarding.viewModel.OnboardingViewModel
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.OnboardingPageBinder
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

abstract class BaseOnboardingPageFragment<T : OnboardingPage> : CoreFragment(), KoinComponent {
    companion object Holder {
        fun createArguments(pageIndex: Int) = Bundle().apply {
            // This key must match the one read at the start of onCreateView.
            putInt("onboardingPageIndex", pageIndex)
        }
    }

    /**
     * Assigned only when pages and an index are both present; otherwise onCreateView returns an
     * empty view, and reading binding throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: ViewDataBinding
    /**
     * This property is set in onCreateView just before resolveLayoutId reads it, so
     * resolveLayoutId must not run before a page is assigned.
     */
    protected lateinit var onboardingPage: OnboardingPage

    abstract val layoutId: Int
    abstract val alternateLayoutId: Int

    abstract val pageViewModel: OnboardingPageBinder<T>

    /**
     * The when has no else branch, so it covers both templates. For example, a page with
     * PageTemplateSecond inflates alternateLayoutId.
     */
    protected open fun resolveLayoutId() = when (onboardingPage.template) {
        PageTemplate.PageTemplateFirst -> layoutId
        PageTemplate.PageTemplateSecond -> alternateLayoutId
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The result is null only when there are no arguments. If arguments exist without the key,
        // getInt returns 0, and the first page is used.
        val pageIndex: Int? = arguments?.getInt("onboardingPageIndex")

        // Resolved from the current navigation child fragment, then the activity, then the root Koin scope.
        val context = requireContext()
        val onboardingViewModel: OnboardingViewModel? = try {
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = OnboardingViewModel::class
            val viewModelStore = fragment.viewModelStore
            val creationExtras = fragment.defaultViewModelCreationExtras
            val parameters = contextParameters(context, null)
            val factory = KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, parameters)
            ViewModelProvider(viewModelStore, factory, creationExtras)
                .get(viewModelClass.java as Class<ViewModel>) as OnboardingViewModel?
        } catch (exception: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = OnboardingViewModel::class
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                val parameters = contextParameters(activity, null)
                val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)
                ViewModelProvider(viewModelStore, factory, creationExtras)
                    .get(viewModelClass.java as Class<ViewModel>) as OnboardingViewModel?
            } catch (fallbackException: Exception) {
                val koin = KoinJavaComponent.getKoin()
                val parameters = contextParameters(context, null)
                koin.scopeRegistry.rootScope.get<OnboardingViewModel?>(OnboardingViewModel::class, null, parameters)
            }
        }
        // Reads the pages value as it is right now. If it is not yet set, nothing is bound or
        // inflated on this call.
        val pages = onboardingViewModel?.pages?.value
        if (pages != null && pageIndex != null) {
            // The index must be below the list size: for example, index 3 with three pages throws
            // IndexOutOfBoundsException.
            onboardingPage = pages[pageIndex]
            // The page is bound before inflation so that the binder already holds it when the
            // binding executes.
            pageViewModel.bindPage(onboardingPage as T)
            inflateBinding(inflater, container)
        }

        // Returns the blank view when the guard above skipped inflation.
        return if (::binding.isInitialized) binding.root else View(context)
    }

    private fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?) {
        val resources = requireActivity().resources
        // The last argument is false because the fragment manager attaches the returned view to
        // the container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            resources.resolveResourceId(resolveLayoutId()),
            group,
            false
        )

        binding.setBindingVariable(
            OnboardingBindingIds.bindPageVM,
            pageViewModel
        )

        // Applies the bindings immediately, so the returned view is already filled in rather than
        // waiting for the next frame.
        binding.executePendingBindings()
    }
}
