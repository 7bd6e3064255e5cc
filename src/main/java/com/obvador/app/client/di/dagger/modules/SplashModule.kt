/*
 * Builds the splash screen's graph. Most interactors and repositories are fetched from Koin, while
 * the country setup use cases are constructed here as a chain: InitialSetUpUseCase feeds
 * InitialSetUpWithNewCountryUseCase, which feeds ConfigureCountryUseCase, which together with
 * InitialSetUpUseCase feeds CountrySelectionUseCase. Each link in the chain also receives
 * CountryConfigRepository from Koin. SplashDestination builds on that chain and on the app-event
 * and onboarding interactors. SplashViewModelImpl combines the connection stream, content
 * analytics, the custom splash view model and a LinksViewModel held in the activity's
 * ViewModelStore.
 */
package com.obvador.app.client.di.dagger.modules

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.client.domain.interactor.appevent.AppEventCleaner
import com.obvador.app.client.domain.interactor.appevent.HasAppEvent
import com.obvador.app.client.domain.interactor.splash.SplashDestination
import com.obvador.app.client.view.splash.viewmodel.CustomSplashViewModel
import com.obvador.app.platform.domain.analytics.v2.content.ContentAnalytics
import com.obvador.app.platform.domain.interactor.appevent.AppEventQuery
import com.obvador.app.platform.domain.interactor.connection.ObserveConnectionStatus
import com.obvador.app.platform.domain.interactor.featureconfig.FeatureConfigChecker
import com.obvador.app.platform.domain.interactor.splash.ConfigureCountryUseCase
import com.obvador.app.platform.domain.interactor.splash.CountrySelectionUseCase
import com.obvador.app.platform.domain.interactor.splash.InitialSetUpUseCase
import com.obvador.app.platform.domain.interactor.splash.InitialSetUpWithNewCountryUseCase
import com.obvador.app.platform.domain.interactor.splash.SplashInteractor
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.domain.repository.FeatureConfigRepository
import com.obvador.app.platform.domain.repository.MightyBotRepository
import com.obvador.app.platform.presentation.splash.view.SplashActivity
import com.obvador.app.platform.presentation.splash.view.SplashViewBinder
import com.obvador.app.platform.presentation.splash.view.shortcut.ShortcutInstaller
import com.obvador.app.platform.presentation.splash.view.shortcut.SplashShortcutInstaller
import com.obvador.app.platform.presentation.splash.viewModel.SplashViewModel
import com.obvador.app.platform.presentation.splash.viewModel.SplashViewModelContract
import com.obvador.app.platform.presentation.splash.viewModel.SplashViewModelImpl
import com.obvador.app.platform.util.AppSettingsHolder
import com.obvador.app.platform.view.ContentView
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.account.domain.interactor.DeleteAccount
import com.obvador.platform.component.onboarding.domain.interactor.ShouldShowNotificationPage
import com.obvador.platform.core.dagger.BaseActivityModule
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.user.domain.interactor.InitialUserSetUp
import com.obvador.platform.view.content.links.viewmodel.LinksViewModel
import com.store.liverpoolfc.R
import dagger.Module
import dagger.Provides
import javax.inject.Named
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.java.KoinJavaComponent

@Module
class SplashModule : BaseActivityModule<SplashActivity>(), KoinComponent {
    /**
     * Koin-backed providers like this one resolve when Dagger calls them, so a missing Koin
     * definition shows up only at runtime.
     */
    @Provides
    fun provideSplashInteractor(): SplashInteractor = get()

    /**
     * Needs the InitialSetUpWithNewCountryUseCase from provideNewCountrySetUpUseCase further down;
     * Dagger follows the dependency, not the order of declaration.
     */
    @Provides
    fun provideNewCountryConfigurator(
        initialSetUpWithNewCountryUseCase: InitialSetUpWithNewCountryUseCase
    ): ConfigureCountryUseCase =
        ConfigureCountryUseCase(
            get<CountryConfigRepository>(),
            initialSetUpWithNewCountryUseCase
        )

    /**
     * None of the chain providers is scoped, so every CountrySelectionUseCase request builds a
     * fresh ConfigureCountryUseCase and InitialSetUpWithNewCountryUseCase and calls Koin for the
     * repository each time.
     */
    @Provides
    fun provideInitialSetUpFlow(
        initialSetUpUseCase: InitialSetUpUseCase,
        configureCountryUseCase: ConfigureCountryUseCase
    ): CountrySelectionUseCase =
        CountrySelectionUseCase(
            get<CountryConfigRepository>(),
            initialSetUpUseCase,
            configureCountryUseCase
        )

    @Provides
    fun provideSplashRepository(): FeatureConfigRepository = get()

    @Provides
    fun provideNewCountrySetUpUseCase(
        initialSetUpUseCase: InitialSetUpUseCase
    ): InitialSetUpWithNewCountryUseCase =
        InitialSetUpWithNewCountryUseCase(
            get<CountryConfigRepository>(),
            initialSetUpUseCase
        )

    @Provides
    fun provideUserInteractor(): InitialUserSetUp = get()

    @Provides
    fun provideAppEventInteractor(): AppEventQuery = get()

    @Provides
    fun provideOnboardingInteractor(): ShouldShowNotificationPage = get()

    // Resolves the view model from the activity's store, falling back to the root Koin scope on failure.
    @Provides
    fun provideLinksViewModel(
        activity: AppCompatActivity
    ): LinksViewModel =
        try {
            // Any exception thrown in this block, including one from this conversion, falls
            // through to the Koin lookup in the catch branch.
            val componentActivity = activity.requireFragmentActivity()
            val viewModelClass = LinksViewModel::class
            val viewModelStore = componentActivity.viewModelStore
            val creationExtras = componentActivity.defaultViewModelCreationExtras
            val parameters = contextParameters(componentActivity, null)
            val javaClass = viewModelClass.java
            // The factory resolves LinksViewModel from the activity's Koin scope, using the
            // context parameters built above.
            val factory = KoinViewModelFactory(
                viewModelClass,
                componentActivity.getKoinScope(),
                null,
                parameters
            )
            // ViewModelProvider returns the instance already in the activity's store when there is
            // one, so repeated injections in this activity share one LinksViewModel, which the
            // store clears when the activity finishes. The casts are needed because the class is
            // passed as Class<ViewModel>.
            ViewModelProvider(viewModelStore, factory, creationExtras).get(javaClass as Class<ViewModel>) as LinksViewModel
        } catch (e: Exception) {
            // This lookup asks the global Koin instance directly, so the result is not kept in the
            // activity's ViewModelStore and is not shared through it.
            KoinJavaComponent.getKoin().get<LinksViewModel>(null, contextParameters(activity, null))
        }

    @Provides
    fun provideAppRepository(): MightyBotRepository = get()

    @Provides
    fun provideAccountInteractor(): DeleteAccount = get()

    @Provides
    fun provideClientAppEventInteractor(): AppEventCleaner = get()

    /**
     * Requests for ShortcutInstaller are served by the Dagger-built SplashShortcutInstaller.
     */
    @Provides
    fun bindShortcutView(factory: SplashShortcutInstaller): ShortcutInstaller = factory

    /**
     * The splash view model arrives as CustomSplashViewModel through bindSplashViewModelInterface,
     * and the links view model comes from provideLinksViewModel above.
     */
    @Provides
    fun provideSplashViewModel(
        isConnectedStreamUseCase: ObserveConnectionStatus,
        contentTracker: ContentAnalytics,
        splashViewModel: SplashViewModel,
        linksViewModel: LinksViewModel
    ): SplashViewModelContract =
        SplashViewModelImpl(
            isConnectedStreamUseCase,
            contentTracker,
            splashViewModel,
            linksViewModel
        )

    /**
     * Every argument except FeatureConfigChecker comes from a binding in this module. The use case
     * comes from provideInitialSetUpFlow, and the app-event query, notification-page, cleaner and
     * has-app-event interactors are fetched from Koin.
     */
    @Provides
    fun provideCountrySelectionInteractor(
        countrySelectionUseCase: CountrySelectionUseCase,
        forceUpdateRequiredUseCase: FeatureConfigChecker,
        firstTimeLaunchUseCase: AppEventQuery,
        isThereOnboardingForCurrentCountry: ShouldShowNotificationPage,
        setCountrySwitcherAsShown: AppEventCleaner,
        wasCountrySwitcherShown: HasAppEvent
    ): SplashDestination =
        SplashDestination(
            countrySelectionUseCase,
            forceUpdateRequiredUseCase,
            firstTimeLaunchUseCase,
            isThereOnboardingForCurrentCountry,
            setCountrySwitcherAsShown,
            wasCountrySwitcherShown
        )

    @Provides
    fun bindSplashViewBinder(viewBinder: SplashViewBinder): ContentView<SplashViewModel> =
        viewBinder

    @Provides
    fun bindSplashViewModelInterface(viewModel: CustomSplashViewModel): SplashViewModel = viewModel

    /**
     * Reads the useNewMoreTabAndAccount boolean resource through AppSettingsHolder.default for
     * this activity. The return type is inferred from getBoolean, and injection sites need the
     * same Named qualifier to receive the value.
     */
    @Provides
    @Named("useNewMoreTabAndAccount")
    fun isNewMoreTabAndAccountEnabled(activity: SplashActivity) =
        AppSettingsHolder.default.getBoolean(
            activity,
            R.bool.useNewMoreTabAndAccount
        )

    @Provides
    fun provideWasCountrySwitcherShownInteractor(): HasAppEvent = get()

    @Provides
    fun provideConnectionStream(): ObserveConnectionStatus = get()
}
