/*
 * Supplies the splash screen's dependencies on top of BaseActivityModule for SplashActivity. The
 * country and navigation use cases are built by hand in a chain: InitialSetUpUseCase feeds
 * InitialSetUpWithNewCountryUseCase, which feeds ConfigureCountryUseCase, which together with
 * InitialSetUpUseCase feeds CountrySelectionUseCase, which in turn feeds SplashNavigationUseCase.
 * Each country step pulls CountryConfigRepository from Koin. The view model contract combines
 * connection status, analytics, the splash view model and a LinksViewModel. The LinksViewModel is
 * looked up in the activity's ViewModelStore, with a fallback to root Koin resolution.
 */
package com.obvador.app.platform.dagger.module.presentation

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.platform.AppConstants
import com.obvador.app.platform.domain.analytics.v2.content.ContentAnalytics
import com.obvador.app.platform.domain.interactor.appevent.AppEventQuery
import com.obvador.app.platform.domain.interactor.connection.ObserveConnectionStatus
import com.obvador.app.platform.domain.interactor.featureconfig.FeatureConfigChecker
import com.obvador.app.platform.domain.interactor.splash.ConfigureCountryUseCase
import com.obvador.app.platform.domain.interactor.splash.CountrySelectionUseCase
import com.obvador.app.platform.domain.interactor.splash.InitialSetUpUseCase
import com.obvador.app.platform.domain.interactor.splash.InitialSetUpWithNewCountryUseCase
import com.obvador.app.platform.domain.interactor.splash.SplashInteractor
import com.obvador.app.platform.domain.interactor.splash.SplashNavigationUseCase
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.domain.repository.FeatureConfigRepository
import com.obvador.app.platform.domain.repository.MightyBotRepository
import com.obvador.app.platform.presentation.splash.view.SplashActivity
import com.obvador.app.platform.presentation.splash.view.SplashViewBinder
import com.obvador.app.platform.presentation.splash.view.shortcut.ShortcutInstaller
import com.obvador.app.platform.presentation.splash.view.shortcut.SplashShortcutInstaller
import com.obvador.app.platform.presentation.splash.viewModel.SplashErrorViewModel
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
import javax.inject.Named
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.java.KoinJavaComponent

/**
 * Splash Activity Module.
 *
 */
class SplashActivityModule : BaseActivityModule<SplashActivity>(), KoinComponent {

  /**
   * The concrete installer is returned as the ShortcutInstaller interface; it is the same
   * instance.
   */
  fun bindsInstallProvider(factory: SplashShortcutInstaller): ShortcutInstaller = factory

  /**
   * Combines the four inputs into one contract object that the splash screen talks to.
   */
  fun provideSplashViewModelContract(
    isConnectedStreamUseCase: ObserveConnectionStatus,
    contentTracker: ContentAnalytics,
    splashViewModel: SplashViewModel,
    linksViewModel: LinksViewModel
  ): SplashViewModelContract {
    // A new SplashViewModelImpl is created per call. The arguments are passed in the constructor's
    // positional order.
    return SplashViewModelImpl(isConnectedStreamUseCase, contentTracker, splashViewModel, linksViewModel)
  }

  /**
   * Takes the country selection step built by provideCountrySelectionUseCase, plus the
   * force-update, first-launch and onboarding checks.
   */
  fun providesInteractor(
    countrySelectionUseCase: CountrySelectionUseCase,
    forceUpdateRequiredUseCase: FeatureConfigChecker,
    firstTimeLaunchUseCase: AppEventQuery,
    isThereOnboardingForCurrentCountry: ShouldShowNotificationPage
  ): SplashNavigationUseCase {
    // A new navigation use case is created per call, with its dependencies passed in the order
    // declared above.
    return SplashNavigationUseCase(
      countrySelectionUseCase,
      forceUpdateRequiredUseCase,
      firstTimeLaunchUseCase,
      isThereOnboardingForCurrentCountry)
  }

  /**
   * The binder instance is exposed as a ContentView that is typed on SplashViewModel.
   */
  fun provideSplashViewBinder(viewBinder: SplashViewBinder): ContentView<SplashViewModel> = viewBinder

  /**
   * SplashErrorViewModel is what callers receive whenever they ask for a SplashViewModel.
   */
  fun provideSplashViewModel(viewModel: SplashErrorViewModel): SplashViewModel = viewModel

  @Named("useNewMoreTabAndAccount")
  fun bindsUseAccountService(
    activity: SplashActivity
  ): Boolean = AppSettingsHolder.default.getBoolean(activity, AppConstants.MORE_TAB_ACCOUNT_FEATURE_FLAG)

  /**
   * Provide the Splash Interactor.
   *
   * @return the Splash Interactor.
   */
  fun provideSplashInteractor(): SplashInteractor = get()

  /**
   * Provide the feature config repository.
   *
   * @return the repository.
   */
  fun provideSplashRepository(): FeatureConfigRepository = get()

  /**
   * Provide the use case that configures a country.
   *
   * @return the use case.
   */
  fun provideConfigureCountryUseCase(initialSetUpWithNewCountryUseCase: InitialSetUpWithNewCountryUseCase): ConfigureCountryUseCase =
    ConfigureCountryUseCase(get<CountryConfigRepository>(), initialSetUpWithNewCountryUseCase)

  /**
   * Provide the country selection use case.
   *
   * @return the use case.
   */
  fun provideCountrySelectionUseCase(
    initialSetUpUseCase: InitialSetUpUseCase,
    configureCountryUseCase: ConfigureCountryUseCase
  ): CountrySelectionUseCase = CountrySelectionUseCase(
    get<CountryConfigRepository>(),
    initialSetUpUseCase, configureCountryUseCase
  )

  /**
   * The InitialSetUpUseCase passed here is also needed by provideCountrySelectionUseCase, so one
   * set-up step serves both paths of the chain.
   */
  fun provideInitialSetUpWithNewCountryUseCase(initialSetUpUseCase: InitialSetUpUseCase): InitialSetUpWithNewCountryUseCase =
    InitialSetUpWithNewCountryUseCase(get<CountryConfigRepository>(), initialSetUpUseCase)

  /**
   * Provide the Interactor to handle Users.
   *
   * @return the User Interactor.
   */
  fun provideUserInteractor(): InitialUserSetUp = get()

  /**
   * Fetched from Koin and passed to providesInteractor as the first-launch check.
   */
  fun provideFirstTimeLaunchUseCase(): AppEventQuery = get()

  /**
   * Provides the check if there is an onboarding for current country.
   *
   * @return interactor.
   */
  fun provideOnboardingAvailabilityUseCase(): ShouldShowNotificationPage = get()

  /**
   * Looks up the view model in the activity's ViewModelStore, so repeated calls within one
   * activity return the stored instance instead of creating another.
   */
  fun provideLinksViewModel(activity: AppCompatActivity): LinksViewModel {
    return try {
      // An exception thrown anywhere from here through the provider lookup sends control to the
      // catch block below.
      val componentActivity = activity.requireFragmentActivity()
      val viewModelClass = LinksViewModel::class
      // Using the activity's store ties the view model's lifetime to the activity rather than to
      // this module.
      val viewModelStore = componentActivity.viewModelStore
      // The activity's default creation extras are passed on so the provider can hand them to the
      // factory.
      val creationExtras = componentActivity.defaultViewModelCreationExtras
      val parameters = contextParameters(componentActivity, null)
      // A factory is built on every call, but ViewModelProvider invokes it only when the store
      // holds no LinksViewModel yet.
      val factory = KoinViewModelFactory(viewModelClass, componentActivity.getKoinScope(), null, parameters)
      // The class cast is needed because ViewModelProvider.get takes a Class bounded by ViewModel.
      // The result is then cast back to LinksViewModel.
      ViewModelProvider(viewModelStore, factory, creationExtras).get(viewModelClass.java as Class<ViewModel>) as LinksViewModel
    } catch (e: Exception) {
      // Fall back to resolving the view model from the root Koin scope
      KoinJavaComponent.getKoin().get<LinksViewModel>(null, contextParameters(activity, null))
    }
  }

  /**
   * Provides the repository.
   *
   * @return the repository.
   */
  fun provideAppRepository(): MightyBotRepository = get()

  /**
   * Resolved from Koin for account deletion.
   */
  fun provideAccountInteractor(): DeleteAccount = get()

  /**
   * Provides the connection info provider.
   *
   * @return the use case.
   */
  fun provideConnectionStreamUseCase(): ObserveConnectionStatus = get()
}
