/*
 * Drives the onboarding screen. It inflates a layout holding a view pager and page indicator,
 * resolves an OnboardingViewModel, and wires that model's live data to the pager, the indicator
 * and two navigators. setupViews is the entry point: it passes any pending deep link result from
 * DeepLinkHolder to the view model, binds the layout, registers every observer and only then calls
 * start. The pager and the view model share the page index both ways. Three observers end the
 * screen, and each of them calls the onboarding navigator's finish.
 */
package com.obvador.platform.view.content.onboarding.view

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.core.ui.view.pageindicator.PoqPageIndicator
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.view.content.links.DeepLinkHolder
import com.obvador.platform.view.content.links.navigator.DeepLinkNavigator
import com.obvador.platform.view.content.onboarding.OnboardingBindings
import com.obvador.platform.view.content.onboarding.OnboardingIds
import com.obvador.platform.view.content.onboarding.OnboardingResources
import com.obvador.platform.view.content.onboarding.OnboardingStrings
import com.obvador.platform.view.content.onboarding.navigator.OnboardingNavigator
import com.obvador.platform.view.content.onboarding.view.onboardingPage.BaseOnboardingPagerAdapter
import com.obvador.platform.view.content.onboarding.viewModel.OnboardingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

open class PoqOnboardingView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    OnboardingView(context, attrs) {

    /**
     * Inflated during construction, so the layout exists before the lazy view lookups and
     * setupViews run.
     */
    protected val binding = inflateBinding(OnboardingResources.layout)

    /**
     * Nullable, and every use goes through a safe call, so a layout without this id skips the
     * pager wiring instead of failing.
     */
    protected val viewPager: ViewPager? by lazy { findViewById(OnboardingIds.viewPager) }

    protected val pageIndicator: PoqPageIndicator? by lazy { findViewById(OnboardingIds.pageIndicator) }

    // Scoped to the current navigation fragment, falling back to the activity and then to the root Koin scope
    protected val onboardingViewModel: OnboardingViewModel by lazy {
        try {
            // The !! turns a missing nav child fragment into an exception, which the catch below
            // handles by trying the activity.
            val fragment = context.getCurrentNavChildFragment()!!
            ViewModelProvider(
                fragment.viewModelStore,
                KoinViewModelFactory(
                    OnboardingViewModel::class,
                    fragment.getKoinScope(),
                    null,
                    contextParameters(context, null)
                ),
                fragment.defaultViewModelCreationExtras
            ).get(OnboardingViewModel::class.java as Class<ViewModel>) as OnboardingViewModel
        } catch (fragmentError: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                ViewModelProvider(
                    activity.viewModelStore,
                    KoinViewModelFactory(
                        OnboardingViewModel::class,
                        activity.getKoinScope(),
                        null,
                        contextParameters(activity, null)
                    ),
                    activity.defaultViewModelCreationExtras
                ).get(OnboardingViewModel::class.java as Class<ViewModel>) as OnboardingViewModel
            } catch (activityError: Exception) {
                // Reached only when both the fragment and activity lookups throw; the instance
                // comes straight from the root scope, not through a ViewModelProvider.
                KoinJavaComponent.getKoin().scopeRegistry.rootScope
                    .get<OnboardingViewModel>(OnboardingViewModel::class, null, contextParameters(context, null))
            }
        }
    }

    /**
     * Koin builds these parameters when the delegate is first read, so the activity lookup happens
     * at first use, not at construction.
     */
    protected val viewPagerAdapter: BaseOnboardingPagerAdapter by inject {
        parametersOf(context.requireFragmentActivity().supportFragmentManager)
    }

    protected val navigator: OnboardingNavigator by inject {
        parametersOf(context.requireFragmentActivity())
    }

    protected val linksNavigator: DeepLinkNavigator by inject {
        parametersOf(context.requireFragmentActivity())
    }

    private fun observeLinksAndErrors() {
        onboardingViewModel.linksViewModel.getDeepLinkResult().observe(context) {
            // Clearing the holder means a later setupViews passes null to setPendingResult rather
            // than the same link again.
            DeepLinkHolder.result = null
            // For a ContentPreviewDeepLink the usual onboarding destination is skipped; any other
            // link opens that destination first, then the link, then onboarding finishes.
            if (it !is DeepLink.ContentPreviewDeepLink) {
                navigator.navigate(context)
            }
            linksNavigator.navigate(context, it)
            navigator.finish(context)
        }
        onboardingViewModel.linksViewModel.error.observe(context) {
            DeepLinkHolder.result = null
            // On a link error the user sees the error message and onboarding still finishes, so it
            // cannot stall on a broken link.
            navigator.showError(context, resources.getString(OnboardingStrings.errorMessage))
            navigator.finish(context)
        }
    }

    /**
     * Finishes first, then navigates, which is the opposite order to the deep link path.
     */
    private fun observeNavigateOnFinish() = onboardingViewModel.finishEvent.observe(context) {
        navigator.finish(context)
        navigator.navigate(context)
    }

    private fun observePagesAndIndex() {
        // Each new page list refills the adapter, reassigns it and re-attaches the indicator, so
        // the indicator always tracks the current adapter.
        onboardingViewModel.pages.observe(context) {
            viewPagerAdapter.setPages(it)
            viewPager?.adapter = viewPagerAdapter
            pageIndicator?.setViewPager(viewPager)
        }
        onboardingViewModel.pageIndex.observe(context) { viewPager?.currentItem = it }

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                // Swipes write back into pageIndex, so the observer above then receives the
                // position the pager already shows; swiping to page 2 sets pageIndex to 2, and the
                // observer sets currentItem to 2.
                onboardingViewModel.pageIndex.value = position
            }
        })
    }

    private fun bindViewModel() {
        binding.setBindingVariable(OnboardingBindings.viewModel, onboardingViewModel)
        binding.executePendingBindings()
        // With a lifecycle owner set, the binding can observe LiveData expressions in the layout.
        binding.lifecycleOwner = context.lifecycleOwner
    }

    override fun setupViews() {
        onboardingViewModel.setPendingResult(DeepLinkHolder.result)
        bindViewModel()
        observePagesAndIndex()
        observeNavigateOnFinish()
        observeLinksAndErrors()
        // Called last, so anything start emits reaches observers that are already registered.
        onboardingViewModel.start()
    }
}
