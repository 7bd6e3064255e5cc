/*
 * Registers Koin factory definitions for the onboarding screen's view model, four page view models
 * and the pager adapter. Each view model definition reads a Context from its resolution
 * parameters. It fetches a shared view model through a ViewModelProvider on the current navigation
 * fragment, or on the activity, or from the root Koin container. It then wraps that instance in
 * the concrete class for the requested interface. Page view models resolved under the same
 * ViewModelStore therefore wrap one OnboardingViewModel instance, while the adapter definition
 * only needs a FragmentManager.
 */
package com.obvador.platform.view.content.onboarding.di

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.platform.domain.interactor.appevent.AppEventCommand
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.onboarding.domain.analytics.OnboardingAnalytics
import com.obvador.platform.component.onboarding.domain.interactor.GetOnboarding
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.notifications.domain.interactor.NotificationInteractor
import com.obvador.platform.view.content.links.viewmodel.LinksViewModel
import com.obvador.platform.view.content.onboarding.view.onboardingPage.BaseOnboardingPagerAdapter
import com.obvador.platform.view.content.onboarding.view.onboardingPage.OnboardingPagerAdapter
import com.obvador.platform.view.content.onboarding.viewModel.OnboardingViewModel
import com.obvador.platform.view.content.onboarding.viewModel.PoqOnboardingViewModel
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.ActionPageViewModel
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.ContentPageViewModel
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.DefaultContentPageViewModel
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.NavigablePageViewModel
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.SimplePageViewModel
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.SlidePageViewModel
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.ToggleablePageViewModel
import com.obvador.platform.view.content.onboarding.viewModel.onboardingPage.TrackedActionPageViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

/**
 * Dependency injection module to get the onboarding feature required dependencies.
 *
 * Every type is registered twice as a factory: once without a qualifier and once
 * under the name "Platform" followed by the class name.
 *
 * The onboarding view models are shared from the current navigation fragment,
 * falling back to the activity and then to the root Koin scope.
 */
public val onboardingModule: Module = module {
    // The lambda destructures its first resolution parameter as a Context, so resolving without
    // parameters, or with a first parameter of another type, fails. The plain dependencies come
    // from the scope running the definition. The LinksViewModel goes through the three-step
    // fallback below.
    val onboardingViewModelDefinition: Definition<OnboardingViewModel> = { (context: Context) ->
        val getOnboarding = get<GetOnboarding>()
        val appEventCommand = get<AppEventCommand>()
        val onboardingAnalytics = get<OnboardingAnalytics>()
        val linksViewModel = try {
            // The `!!` turns a missing navigation child into a NullPointerException, which the
            // catch below handles like any other failure and answers with the activity attempt.
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = LinksViewModel::class
            val viewModelStore = fragment.viewModelStore
            val creationExtras = fragment.defaultViewModelCreationExtras
            // These parameters reach the factory only when the fragment's store holds no
            // LinksViewModel yet. ViewModelProvider calls the factory just on a cache miss.
            val parameters = contextParameters(context, null)
            val modelClass = viewModelClass.java
            val scope = fragment.getKoinScope()
            val factory = KoinViewModelFactory(viewModelClass, scope, null, parameters)
            // ViewModelProvider keys the instance by class inside the fragment's ViewModelStore.
            // Repeated resolutions under the same fragment return the same LinksViewModel until
            // that store is cleared.
            ViewModelProvider(viewModelStore, factory, creationExtras)[modelClass as Class<ViewModel>] as LinksViewModel
        } catch (exception: Exception) {
            // Entered for any Exception from the fragment attempt, not only the null fragment
            // case.
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = LinksViewModel::class
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                // Unlike the fragment branch, the parameters are built from the activity instead
                // of the original context, so a created LinksViewModel sees the activity.
                val parameters = contextParameters(activity, null)
                val modelClass = viewModelClass.java
                val scope = activity.getKoinScope()
                val factory = KoinViewModelFactory(viewModelClass, scope, null, parameters)
                ViewModelProvider(viewModelStore, factory, creationExtras)[modelClass as Class<ViewModel>] as LinksViewModel
            } catch (exception: Exception) {
                // Last resort: the view model comes straight from the root Koin container and is
                // not kept in any ViewModelStore by this code. An exception thrown here is not
                // caught and leaves the definition.
                KoinJavaComponent.getKoin().get<LinksViewModel>(parameters = contextParameters(context, null))
            }
        }
        val notificationInteractor = get<NotificationInteractor>()

        PoqOnboardingViewModel(
            getOnboarding,
            appEventCommand,
            onboardingAnalytics,
            linksViewModel,
            notificationInteractor,
        )
    }
    // As a factory, Koin builds a new PoqOnboardingViewModel on every resolution. Any reuse comes
    // from ViewModelStore lookups like the ones in this module, not from Koin.
    factory(definition = onboardingViewModelDefinition)
    // The qualifier is "Platform" plus the fully qualified class name, e.g.
    // "Platformcom.obvador.platform.view.content.onboarding.viewModel.OnboardingViewModel".
    factory(named("Platform" + OnboardingViewModel::class.java.name), onboardingViewModelDefinition)

    // Resolves the shared OnboardingViewModel with the same fragment, activity, root order and
    // wraps it in SimplePageViewModel. Callers asking for ToggleablePageViewModel get that class.
    val toggleablePageDefinition: Definition<ToggleablePageViewModel> = { (context: Context) ->
        val viewModel = try {
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = OnboardingViewModel::class
            val viewModelStore = fragment.viewModelStore
            val creationExtras = fragment.defaultViewModelCreationExtras
            val parameters = contextParameters(context, null)
            val modelClass = viewModelClass.java
            val factory = KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, parameters)
            // The store key is the OnboardingViewModel class. Every page definition in this module
            // resolved under the same fragment gets this one instance, and so does any other
            // lookup of that class in the same store.
            ViewModelProvider(viewModelStore, factory, creationExtras)[modelClass as Class<ViewModel>] as OnboardingViewModel
        } catch (exception: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = OnboardingViewModel::class
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                // As in the LinksViewModel chain, the activity branch passes activity-based
                // parameters to the factory.
                val parameters = contextParameters(activity, null)
                val modelClass = viewModelClass.java
                val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)
                ViewModelProvider(viewModelStore, factory, creationExtras)[modelClass as Class<ViewModel>] as OnboardingViewModel
            } catch (exception: Exception) {
                // Not cached in a ViewModelStore here. If this lookup throws, the page view model
                // cannot be built and the exception reaches the caller.
                KoinJavaComponent.getKoin().get<OnboardingViewModel>(parameters = contextParameters(context, null))
            }
        }

        SimplePageViewModel(viewModel)
    }
    // Unqualified registration: a plain request for ToggleablePageViewModel runs this definition.
    factory(definition = toggleablePageDefinition)
    // The named registration runs the same definition, so both lookups give a SimplePageViewModel
    // built the same way.
    factory(named("Platform" + ToggleablePageViewModel::class.java.name), toggleablePageDefinition)

    // Same fallback chain as the other pages. This definition also resolves OnboardingAnalytics
    // after the view model lookup and returns a TrackedActionPageViewModel holding both.
    val actionPageDefinition: Definition<ActionPageViewModel> = { (context: Context) ->
        val viewModel = try {
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = OnboardingViewModel::class
            val viewModelStore = fragment.viewModelStore
            val creationExtras = fragment.defaultViewModelCreationExtras
            val parameters = contextParameters(context, null)
            val modelClass = viewModelClass.java
            val factory = KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, parameters)
            // A page built under a fragment that already holds an OnboardingViewModel reuses it,
            // and the factory is not called for it.
            ViewModelProvider(viewModelStore, factory, creationExtras)[modelClass as Class<ViewModel>] as OnboardingViewModel
        } catch (exception: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = OnboardingViewModel::class
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                val parameters = contextParameters(activity, null)
                val modelClass = viewModelClass.java
                val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)
                ViewModelProvider(viewModelStore, factory, creationExtras)[modelClass as Class<ViewModel>] as OnboardingViewModel
            } catch (exception: Exception) {
                KoinJavaComponent.getKoin().get<OnboardingViewModel>(parameters = contextParameters(context, null))
            }
        }
        val analytics = get<OnboardingAnalytics>()

        TrackedActionPageViewModel(viewModel, analytics)
    }
    // Each resolution builds a new TrackedActionPageViewModel, even when the wrapped
    // OnboardingViewModel is shared.
    factory(definition = actionPageDefinition)
    // Named twin of the line above, sharing its definition.
    factory(named("Platform" + ActionPageViewModel::class.java.name), actionPageDefinition)

    // Builds a DefaultContentPageViewModel around the OnboardingViewModel found by the same
    // fragment, activity, root lookup.
    val contentPageDefinition: Definition<ContentPageViewModel> = { (context: Context) ->
        val viewModel = try {
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = OnboardingViewModel::class
            val viewModelStore = fragment.viewModelStore
            val creationExtras = fragment.defaultViewModelCreationExtras
            val parameters = contextParameters(context, null)
            val modelClass = viewModelClass.java
            val factory = KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, parameters)
            // The cast back to OnboardingViewModel throws if the store holds something else under
            // this key. The catch below then tries the activity.
            ViewModelProvider(viewModelStore, factory, creationExtras)[modelClass as Class<ViewModel>] as OnboardingViewModel
        } catch (exception: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = OnboardingViewModel::class
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                val parameters = contextParameters(activity, null)
                val modelClass = viewModelClass.java
                val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)
                ViewModelProvider(viewModelStore, factory, creationExtras)[modelClass as Class<ViewModel>] as OnboardingViewModel
            } catch (exception: Exception) {
                KoinJavaComponent.getKoin().get<OnboardingViewModel>(parameters = contextParameters(context, null))
            }
        }

        DefaultContentPageViewModel(viewModel)
    }
    // Unqualified registration for ContentPageViewModel.
    factory(definition = contentPageDefinition)
    // Qualified registration with the same definition.
    factory(named("Platform" + ContentPageViewModel::class.java.name), contentPageDefinition)

    // Builds a SlidePageViewModel around the OnboardingViewModel found by the same fragment,
    // activity, root lookup.
    val navigablePageDefinition: Definition<NavigablePageViewModel> = { (context: Context) ->
        val viewModel = try {
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = OnboardingViewModel::class
            val viewModelStore = fragment.viewModelStore
            val creationExtras = fragment.defaultViewModelCreationExtras
            val parameters = contextParameters(context, null)
            val modelClass = viewModelClass.java
            val factory = KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, parameters)
            // Shares the store key with the other page definitions, so a slide page and a content
            // page under one fragment wrap the same instance.
            ViewModelProvider(viewModelStore, factory, creationExtras)[modelClass as Class<ViewModel>] as OnboardingViewModel
        } catch (exception: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = OnboardingViewModel::class
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                val parameters = contextParameters(activity, null)
                val modelClass = viewModelClass.java
                val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)
                ViewModelProvider(viewModelStore, factory, creationExtras)[modelClass as Class<ViewModel>] as OnboardingViewModel
            } catch (exception: Exception) {
                // Root fallback, as in the other page definitions; failures here propagate.
                KoinJavaComponent.getKoin().get<OnboardingViewModel>(parameters = contextParameters(context, null))
            }
        }

        SlidePageViewModel(viewModel)
    }
    // Unqualified registration for NavigablePageViewModel.
    factory(definition = navigablePageDefinition)
    // Qualified registration with the same definition.
    factory(named("Platform" + NavigablePageViewModel::class.java.name), navigablePageDefinition)

    // Unlike the view model definitions, this one destructures a FragmentManager as its first
    // parameter, and passing a Context here fails. There is no ViewModelStore lookup, so every
    // resolution creates a new OnboardingPagerAdapter.
    val pagerAdapterDefinition: Definition<BaseOnboardingPagerAdapter> = { (fragmentManager: FragmentManager) ->
        OnboardingPagerAdapter(fragmentManager)
    }
    // Unqualified registration for BaseOnboardingPagerAdapter.
    factory(definition = pagerAdapterDefinition)
    // Qualified registration with the same definition.
    factory(named("Platform" + BaseOnboardingPagerAdapter::class.java.name), pagerAdapterDefinition)
}
