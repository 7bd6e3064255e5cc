/*
 * Builds the app's splash chain by hand from real repositories over the Robolectric device's
 * default shared preferences, the shipped country list and onboarding JSON read through
 * JsonResourceReader, and a StubServer serving settings and country configs. State kept from one
 * launch to the next within a test lives in fields of the test instance: the preferences, the
 * country list cache, the recorded analytics events and the applied settings. The inner App class
 * builds a fresh chain over that state, launch subscribes its view model and returns the first
 * splash state, and choose switches the country through ProcessCountryConfigChange. The Observable
 * await helper runs the main looper while it waits, because the view model's updates and the
 * chain's callbacks are delivered there.
 */
package com.obvador.app.client.splash

import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import com.obvador.app.client.data.datasource.network.api.CountryConfigApi
import com.obvador.app.client.data.datasource.network.apiservice.CountryConfigServiceImpl
import com.obvador.app.client.data.mapper.CountryConfigMapper
import com.obvador.app.client.data.preferences.AppEventPreferences
import com.obvador.app.client.data.repository.LiverpoolFCCountryConfigRepository
import com.obvador.app.client.data.storage.CountryConfigListCache
import com.obvador.app.client.data.storage.CountryConfigStorage
import com.obvador.app.client.domain.interactor.appevent.ClearAppEvents
import com.obvador.app.client.domain.interactor.appevent.HasAppEvent
import com.obvador.app.client.domain.interactor.splash.SplashDestination
import com.obvador.app.client.view.splash.viewmodel.CustomSplashViewModel
import com.obvador.app.platform.data.memory.JsonResourceReader
import com.obvador.app.platform.data.memory.MemoryCountryConfigMapper
import com.obvador.app.platform.data.network.api.mightybot.apis.MightyBotApi
import com.obvador.app.platform.data.network.deserializer.MoshiDeserializer
import com.obvador.app.platform.data.network.header.HeaderProviderImpl
import com.obvador.app.platform.data.network.mapper.ConfigItemMapperImpl
import com.obvador.app.platform.data.preferences.CountryConfigPreferences
import com.obvador.app.platform.data.preferences.FirstLaunchPreferences
import com.obvador.app.platform.data.preferences.PreferencesCloudConfigStorage
import com.obvador.app.platform.data.preferences.mapper.CloudSettingsMapper
import com.obvador.app.platform.data.repository.AppEventRepositoryImpl
import com.obvador.app.platform.data.repository.FeatureConfigRepositoryImpl
import com.obvador.app.platform.data.repository.MightyBotSettingsRepository
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousAnalyticsTracker
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.ShareActivityNameParserImpl
import com.obvador.app.platform.domain.interactor.appevent.AppEventCommandInteractor
import com.obvador.app.platform.domain.interactor.appevent.AppEventQueryInteractor
import com.obvador.app.platform.domain.interactor.countryconfig.CountryConfigGetter
import com.obvador.app.platform.domain.interactor.countrySwitcher.ProcessCountryConfigChange
import com.obvador.app.platform.domain.interactor.featureconfig.FeatureConfigChecker
import com.obvador.app.platform.domain.interactor.splash.ConfigureCountryUseCase
import com.obvador.app.platform.domain.interactor.splash.CountrySelectionUseCase
import com.obvador.app.platform.domain.interactor.splash.InitialSetUpUseCase
import com.obvador.app.platform.domain.interactor.splash.InitialSetUpWithNewCountryUseCase
import com.obvador.app.platform.domain.interactor.splash.SplashInteractor
import com.obvador.app.platform.domain.interactor.splash.model.SplashState
import com.obvador.app.platform.domain.mightybot.models.ConfigItem
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.app.platform.mapper.ListMapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.app.platform.model.AppConfig
import com.obvador.app.platform.model.DialogMessage
import com.obvador.app.platform.presentation.system.DialogMessageFactory
import com.obvador.platform.component.account.domain.interactor.DeleteAccount
import com.obvador.platform.component.onboarding.data.datasource.local.localstorage.JsonLocalOnboardingStorage
import com.obvador.platform.component.onboarding.data.datasource.local.mapper.LocalOnboardingMapper
import com.obvador.platform.component.onboarding.data.datasource.local.mapper.LocalOnboardingPageMapper
import com.obvador.platform.component.onboarding.data.datasource.local.mapper.OnboardingTemplateMapper
import com.obvador.platform.component.onboarding.data.datasource.local.mapper.OnboardingThemeMapper
import com.obvador.platform.component.onboarding.data.repository.OnboardingRepositoryImpl
import com.obvador.platform.component.onboarding.domain.interactor.GetOnboardingForCountry
import com.obvador.platform.component.onboarding.domain.interactor.IsAndroid13OrHigher
import com.obvador.platform.component.onboarding.domain.interactor.ShouldShowNotificationPageImpl
import com.obvador.platform.component.onboarding.domain.model.OnboardingPage
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import com.obvador.platform.user.domain.interactor.InitialUserSetUp
import com.obvador.platform.user.domain.model.UserId
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer
import com.obvador.app.client.data.repository.AppEventRepositoryImpl as ClientAppEventRepositoryImpl
import com.obvador.app.client.data.repository.CountryConfigRepositoryImpl as ClientCountryConfigRepositoryImpl
import com.obvador.app.platform.data.memory.CountryConfigRepository as ShippedCountryConfigs
import com.obvador.app.platform.data.preferences.FeatureConfigRepository as StoredFeatureConfig

/**
 * App start, country selection, onboarding and forced update from the splash
 * destination down to the device's storage, the shipped country list and onboarding asset, and the
 * stub server's settings and country switcher. Each [launch] builds the chain afresh, as a start
 * of the app does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashChainTest {

    /**
     * Started with the test instance; JUnit makes one per test, so each test gets a new server,
     * stopped in tearDown.
     */
    private val server = StubServer(0).start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every store below reads and writes this one preferences file, so what one App writes is what
     * the next launch reads; Robolectric gives each test a new application and so empty
     * preferences.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by reflection, for the
     * Retrofit bodies and the bundled JSON files alike.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.baseUrl())
        .client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    private val reader = JsonResourceReader(app, MoshiDeserializer(moshi))
    /**
     * One instance shared by every App built in a test, over the country list shipped with the
     * app.
     */
    private val memory = CountryConfigListCache(ShippedCountryConfigs(reader, SafeListMapper(MemoryCountryConfigMapper())))
    /**
     * Holds the chosen country in preferences, which is how a choice made through one App is seen
     * by the next launch.
     */
    private val storage = CountryConfigStorage(CountryConfigPreferences(prefs), prefs)
    /**
     * Holds app events such as the first launch in preferences; SplashDestination queries it and
     * finishOnboarding writes to it, which is how finishing onboarding changes the next launch's
     * state.
     */
    private val firstLaunch = AppEventRepositoryImpl(FirstLaunchPreferences(prefs))
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Records each logged event in order instead of sending it, so the country-change report can
     * be checked.
     */
    private val analytics = object : AnalyticsRepository {
        override fun logEvent(event: AnalyticsEvent) {
            events.add(event)
        }
    }
    /**
     * Collects the settings lists from every launch in a test; nothing is cleared between
     * launches.
     */
    private val appliedSettings = mutableListOf<ConfigItem>()

    @After
    fun tearDown() = server.stop()

    /**
     * One start of the app: a new set of use cases and a new view model, all over the test's
     * shared preferences, caches and server.
     */
    private inner class App {
        val countries = ClientCountryConfigRepositoryImpl(storage, memory)
        private val appEvents = ClientAppEventRepositoryImpl(firstLaunch, AppEventPreferences(FirstLaunchPreferences(prefs), prefs))
        private val features = FeatureConfigChecker(
            FeatureConfigRepositoryImpl(StoredFeatureConfig(PreferencesCloudConfigStorage(prefs, app.resources), CloudSettingsMapper()))
        )
        // Reads the onboarding pages from the bundled JSON and picks them for the current country
        // through CountryConfigGetter over the same country repository.
        val onboarding = GetOnboardingForCountry(
            OnboardingRepositoryImpl(
                JsonLocalOnboardingStorage(reader),
                PoqResultMapper(LocalOnboardingMapper(ListMapper(LocalOnboardingPageMapper(OnboardingTemplateMapper(), OnboardingThemeMapper()))))
            ),
            CountryConfigGetter(countries)
        )
        // Fetches the settings from the StubServer through Retrofit, with empty headers and
        // refresh parameters.
        private val settings = MightyBotSettingsRepository(
            retrofit.create(MightyBotApi::class.java),
            AppConfig(1, "", "GB", "%s", "-%s", false, false, 2),
            ConfigItemMapperImpl(),
            object : com.obvador.app.platform.data.network.RequestHeaders {
                override fun getHeaders() = emptyMap<String, String>()
                override fun getRefreshParameterMap() = emptyMap<String, String>()
            },
            com.obvador.app.platform.networkv2.NetworkErrorMapper(MoshiDeserializer(moshi), "timeout", "error")
        )
        private val applier = object : SplashInteractor {
            // Only records the list it receives, taking null as empty; nothing is applied to the
            // app.
            override fun applyMightyBotSettings(configItemList: List<ConfigItem>?) {
                appliedSettings.addAll(configItemList.orEmpty())
            }
        }
        // DeleteAccount and InitialUserSetUp succeed at once, so the set-up result depends on the
        // settings fetch.
        private val initialSetUp = InitialSetUpUseCase(
            settings,
            applier,
            object : DeleteAccount {
                override fun invoke(): Single<Unit> = Single.just(Unit)
            },
            object : InitialUserSetUp {
                override fun invoke(): Completable = Completable.complete()
            },
            false
        )
        private val destination = SplashDestination(
            CountrySelectionUseCase(
                countries,
                initialSetUp,
                ConfigureCountryUseCase(countries, InitialSetUpWithNewCountryUseCase(countries, initialSetUp))
            ),
            features,
            AppEventQueryInteractor(firstLaunch),
            ShouldShowNotificationPageImpl(onboarding, IsAndroid13OrHigher()),
            ClearAppEvents(appEvents),
            HasAppEvent(appEvents)
        )
        // Any dialog the chain asks for throws AssertionError with its message, so an error that
        // would be shown to the user fails the test instead.
        val viewModel = CustomSplashViewModel(destination, object : DialogMessageFactory {
            override fun createDialogMessage(message: String): DialogMessage = throw AssertionError(message)
        })
        val finishOnboarding = AppEventCommandInteractor(firstLaunch)
        // Switching country goes through the analytics tracker as well as the country repository,
        // which is how the test sees the report in events.
        val changeCountry = ProcessCountryConfigChange(MiscellaneousAnalyticsTracker(analytics, ShareActivityNameParserImpl()), countries)
    }

    /**
     * Runs every task queued on Robolectric's paused main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits for the background threads and runs what they hand to the main thread. */
    private fun <T> Observable<T>.await(): T {
        // test() subscribes at once. Each of up to 500 rounds runs the queued main-thread work,
        // then waits up to 10 ms for completion, so the helper gives up after roughly 500 × 10 ms
        // = 5 s of waiting plus the idle time.
        val observer = test()
        repeat(500) {
            idle()
            // A value is enough without completion, because a stream fed from LiveData never
            // completes.
            if (observer.valueCount() > 0 || observer.awaitTerminalEvent(10, TimeUnit.MILLISECONDS)) {
                observer.assertNoErrors()
                // Only the first value is returned; later emissions are ignored.
                return observer.values().first()
            }
        }
        throw AssertionError("no value")
    }

    private fun launch(): SplashState {
        val start = App()
        // observeForever is only called when await subscribes, which is after subscribeToSplash;
        // LiveData hands a new observer its latest value, and later values come as the looper is
        // idled.
        val states = Observable.create<SplashState> { emitter ->
            start.viewModel.splashState.observeForever { emitter.onNext(it) }
        }
        start.viewModel.subscribeToSplash()
        return states.await()
    }

    private fun App.choose(countryIsoCode: String) {
        // Picks the config with this ISO code from the repository's list; first throws if no
        // config has that code.
        val country = countries.getCountryConfigs().await().value.first { it.countryIsoCode == countryIsoCode }
        // The change is a Completable; andThen turns its completion into one value, so await can
        // wait for it and report its errors.
        changeCountry.execute(country).andThen(Observable.just(Unit)).await()
    }

    @Test
    fun `a first launch asks for a country, then shows onboarding once, and the next launches go home with the settings`() {
        // With nothing stored yet, the first launch gives Initial, the state that asks for a
        // country.
        assertEquals(SplashState.Initial, launch())

        App().choose("IE")
        // A chosen country with onboarding not yet finished gives Failure; finishOnboarding then
        // records the event that the next launches read.
        assertEquals(SplashState.Failure, launch())
        App().finishOnboarding.execute()

        // Two launches after onboarding both give Success, so the state doesn't depend on an event
        // used up by the first.
        assertEquals(SplashState.Success, launch())
        assertEquals(SplashState.Success, launch())
        // ForceUpdateButton with value Update is one of the settings the StubServer returns,
        // collected by the recording applier during these launches.
        assertTrue(appliedSettings.any { it.key == "ForceUpdateButton" && it.value == "Update" })
    }

    @Test
    fun `a chosen country is kept, reported and used from the next start`() {
        launch()
        val start = App()
        // Builds the networked country repository by hand; the user id mapper gives null for any
        // user, and mapNotNull drops every entry CountryConfigMapper can't map against the shipped
        // list.
        val offered = LiverpoolFCCountryConfigRepository(
            CountryConfigServiceImpl(lazy { retrofit.create(CountryConfigApi::class.java) }),
            HeaderProviderImpl(object : Mapper<String?, UserId> {
                override fun map(origin: UserId): String? = null
            }),
            object : Mapper<List<CountryConfig>, List<com.obvador.app.client.data.datasource.network.model.LiverpoolFCCountryConfig>> {
                private val mapper = CountryConfigMapper(memory)
                override fun map(origin: List<com.obvador.app.client.data.datasource.network.model.LiverpoolFCCountryConfig>) =
                    origin.mapNotNull(mapper::map)
            },
            memory,
            start.countries
        ).getCountryConfigs(Authentication(CountryConfig.EMPTY, UserId.UserIdBase.Id("splash-test"))).await()
        // The server offers exactly these three codes, in this order.
        assertEquals(listOf("GB", "IE", "US"), offered.value.map { it.countryIsoCode })

        start.choose("US")

        // A new App reads the choice back from the shared preferences, so the currency comes from
        // the stored US config.
        assertEquals("USD", App().countries.getCurrentCountryConfig().currencyCode)
        // The tracker reports the change with the ISO code of the chosen country as the event
        // payload.
        assertTrue(events.any { it.payload == "US" })
        // US is stored but onboarding was never finished in this test, so this launch gives
        // Failure as in the first test.
        assertEquals(SplashState.Failure, launch())
    }

    @Test
    fun `onboarding pages come from the asset of the app`() {
        launch()
        App().choose("GB")
        // invoke gives a Single; the pages are chosen for the current country, GB, through
        // CountryConfigGetter.
        val pages = (App().onboarding().blockingGet() as PoqResult.Success).value.pages

        // The asset gives four pages, with the notifications page second and the account page
        // third.
        assertEquals(4, pages.size)
        assertTrue(pages[1] is OnboardingPage.NotificationsPage)
        assertTrue(pages[2] is OnboardingPage.AccountPage)
    }

    @Test
    fun `stored settings that require a newer version lead to the forced update`() {
        launch()
        App().choose("GB")
        // As the app's cloud settings helper stores forceUpdate_Android from the settings.
        prefs.edit().putBoolean("forceUpdate_Android", true).apply()

        // The stored flag makes this launch give Loading, where a stored country with onboarding
        // pending gives Failure in the other tests.
        assertEquals(SplashState.Loading, launch())
    }
}
