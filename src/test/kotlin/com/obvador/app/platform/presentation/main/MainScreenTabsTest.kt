/*
 * Starts Koin with all of the app's modules plus a test module that supplies a fixed country
 * config repository, a legacy wishlist count of 3, and a newer wishlist item count of 7. It then
 * takes the tab fragment factory from Koin and checks the fragment type made for each tab, and
 * that the tab with no fragment gives null. Because the two counts differ, the wishlist badge's
 * first value shows which source feeds it.
 */
package com.obvador.app.platform.presentation.main

import android.app.Application
import com.obvador.app.platform.PoqApplication
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.repository.CountryConfigRepository
import com.obvador.app.platform.presentation.main.factory.BottomNavigationFragmentFactory
import com.obvador.app.platform.presentation.main.factory.BottomNavigationItemFactory
import com.obvador.app.platform.presentation.main.models.BadgeObservable
import com.obvador.app.platform.presentation.main.view.HomeFragment
import com.obvador.app.platform.view.wishlist.PoqWishlistFragment
import com.obvador.platform.component.wishlist.domain.interactor.WishlistCount
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveWishlistItemCount
import com.obvador.platform.component.wishlistv3.domain.model.ObserveWishlistItemCountRequest
import com.obvador.platform.view.account.account.ui.PoqAccountFragment
import com.obvador.platform.view.catalogue.categoriesv2.ui.PoqCategoriesFragment
import io.reactivex.Observable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The main screen's tabs: the tab fragment and item factories that the main screen takes from
 * the app's Koin modules follow the app's settings (new categories and account tabs, the legacy
 * wishlist), and the wishlist tab's badge counts the list that its tab shows; MainScreenTest runs the
 * tabs in BottomNavigationActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainScreenTabsTest {

    @After
    fun stop() {
        // Koin is stopped after each test so the next test can start it again.
        stopKoin()
    }

    @Test
    fun `the main screen's tabs follow the app's settings`() {
        val app = RuntimeEnvironment.getApplication()
        val koin = startKoin {
            androidContext(app)
            modules(PoqApplication().getModules() + module {
                // Only myAccountEnabled is set; every other field keeps its default.
                factory<CountryConfigRepository> { Country(CountryConfig(myAccountEnabled = true)) }
                factory<WishlistCount> {
                    object : WishlistCount {
                        /**
                         * A single value of 3; the badge is expected to show this one.
                         */
                        override fun invoke(): Observable<Int> = Observable.just(3)
                    }
                }
                factory<ObserveWishlistItemCount> {
                    object : ObserveWishlistItemCount {
                        /**
                         * A different value from the legacy count, so a badge fed from this source
                         * would read 7 instead of 3.
                         */
                        override fun invoke(observeWishlistItemCountRequest: ObserveWishlistItemCountRequest): Observable<Int> =
                            Observable.just(7)
                    }
                }
            })
        }.koin

        val tabs = koin.get<BottomNavigationFragmentFactory>()
        assertTrue(tabs.createHomeFragment() is HomeFragment)
        assertTrue(tabs.createCategoriesFragment() is PoqCategoriesFragment)
        assertTrue(tabs.createWishlistFragment() is PoqWishlistFragment)
        assertTrue(tabs.createAccountFragment() is PoqAccountFragment)
        assertNull(tabs.createNoFragment())

        // The wishlist tab is the legacy one, so its badge counts the legacy wishlist.
        val badge = koin.get<BottomNavigationItemFactory>().createWishlistItem(app).badgeObservable
        // The cast throws if the badge is not a count. first() suspends until the count flow gives
        // its first value, and runBlocking waits for that value.
        assertEquals(3, runBlocking { (badge as BadgeObservable.Count).count.first() })
    }

    /**
     * Returns the given config directly and emits it once when observed. Each other method returns
     * a stream that never emits, so anything waiting on one of them never gets a value.
     */
    private class Country(private val config: CountryConfig) : CountryConfigRepository {
        override fun getCurrentCountryConfig() = config
        override fun getCachedCountryConfigs(): Observable<Result<List<CountryConfig>>> = Observable.never()
        override fun setCurrentCountryConfig(countryConfig: CountryConfig): Observable<Result<Unit>> = Observable.never()
        override fun hasSelectedCountry(): Observable<Result<Boolean>> = Observable.never()
        override fun getOtherCountryConfigs(): Observable<Result<List<CountryConfig>>> = Observable.never()
        override fun observeCurrentCountryConfig(): Observable<CountryConfig> = Observable.just(config)
    }
}
