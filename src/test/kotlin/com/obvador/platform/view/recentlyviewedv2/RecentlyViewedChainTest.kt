/*
 * Runs the recently viewed feature in Robolectric against an in-memory Room database and a stub
 * server, both created per test instance and released in tearDown. Each test starts the global
 * Koin context once through koin(), which joins the product detail, selection and recently viewed
 * modules with a small module that hands them this test's database, so saves made through
 * SaveRecentlyViewedIds or the local storage are the rows the view model reads. The first test
 * goes from saving to the coordinator view model's card list; the second checks the per-country
 * cap; the third runs the first Room migration on a hand-built version 1 database.
 */
package com.obvador.platform.view.recentlyviewedv2

import android.app.Application
import androidx.room.Room
import com.obvador.app.platform.domain.interactor.prices.PriceCalculator
import com.obvador.app.platform.domain.interactor.prices.PriceCalculatorImpl
import com.obvador.platform.component.data.datasource.local.database.RoomPoqDatabase
import com.obvador.platform.component.product.detail.data.datasource.local.dao.RecentlyViewedProductsDao
import com.obvador.platform.component.product.detail.data.datasource.local.localstorage.RecentlyViewedProductsLocalStorage
import com.obvador.platform.component.product.detail.data.datasource.local.model.LocalRecentlyViewedIds
import com.obvador.platform.component.product.detail.data.di.ProductDetailCacheDi
import com.obvador.platform.component.product.detail.data.di.ProductDetailDataDi
import com.obvador.platform.component.product.detail.domain.di.ProductDetailDomainDi
import com.obvador.platform.component.product.detail.domain.interactor.recentlyviewed.SaveRecentlyViewedIds
import com.obvador.platform.component.product.detail.domain.model.RecentlyViewedIds
import com.obvador.platform.component.product.selection.data.di.SelectionDiModule
import com.obvador.platform.data.network.mapper.StockMapper
import com.obvador.platform.data.network.mapper.StockStatusMapper
import com.obvador.platform.testing.awaitUntil
import com.obvador.platform.testing.stubServerModule
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.recentlyviewedv2.di.recentlyViewedModule
import com.obvador.platform.view.recentlyviewedv2.viewmodel.RecentlyViewedCoordinatorViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.obvador.app.platform.data.storage.CountryConfigMemory
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.data.datasource.local.database.RoomPoqMigrationsImpl

/**
 * Recently viewed: the product page's saves go to the shared Room database, and the recently
 * viewed screens' view model shows those products, newest first, fetched from the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecentlyViewedChainTest {

    private val server = StubServer(0).start()
    /**
     * Kept in memory, so its rows last only until tearDown closes it; every Koin lookup of the DAO
     * goes back to this one instance.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomPoqDatabase::class.java).build()

    @After
    fun tearDown() {
        // Comes first because koin() starts a global context, and a second startKoin in the next
        // test fails while one is still running.
        stopKoin()
        database.close()
        server.stop()
    }

    /**
     * Starts Koin globally, so each test may call this only once.
     */
    private fun koin(): Koin = startKoin {
        modules(
            SelectionDiModule.module,
            ProductDetailCacheDi.module,
            ProductDetailDataDi.module,
            ProductDetailDomainDi.module,
            recentlyViewedModule,
            stubServerModule(server),
            module {
                // A factory, but each DAO it makes comes from the same test database, so writers
                // and readers share one store.
                factory<RecentlyViewedProductsDao> { database.getProductDetailDao() }
                single<StockMapper> { StockStatusMapper() }
                factory<PriceCalculator> { PriceCalculatorImpl() }
            }
        )
    }.koin

    @Test
    fun `viewed products show newest first, and the product on show is left out`() {
        val koin = koin()
        val save = koin.get<SaveRecentlyViewedIds>()
        // blockingAwait holds the test until the row is written, so the sleep below separates two
        // stored rows rather than two pending saves.
        save.save(RecentlyViewedIds(listingId = "1001-red", id = "1001")).blockingAwait()
        Thread.sleep(1_100) // the stored time is to the second
        save.save(RecentlyViewedIds(listingId = "1004-green", id = "1004")).blockingAwait()

        // Resolved only after both saves, so its first load already sees both rows.
        val viewModel = koin.get<RecentlyViewedCoordinatorViewModel>()
        val shown = mutableListOf<List<ProductCard>>()
        // Keeps every emission in order; the checks read the newest through shown.last().
        viewModel.productCardList.observeForever { shown.add(it) }
        viewModel.loadForListing(listingId = null, showLoading = true)
        awaitUntil { shown.isNotEmpty() }

        // 1004 was saved over a second after 1001, so its later stored time puts it first.
        assertEquals(listOf("1004", "1001"), shown.last().map { it.productId })
        // Only the text before the last space of each name is compared.
        assertEquals(listOf("Away Shirt Green", "Home Shirt Red"), shown.last().map { it.name.substringBeforeLast(' ') })
        assertEquals(false, viewModel.loading.value)

        // Passing the listing id of the product now on the list first, without the loading state;
        // the next check runs without waiting, so that emission has to arrive during this call.
        viewModel.loadForListing(listingId = shown.last().first().listingId, showLoading = false)

        // The product on show drops out, leaving only the older one.
        assertEquals(listOf("1001"), shown.last().map { it.productId })
    }

    @Test
    fun `only the latest 30 products of a country are kept`() {
        // Goes past the interactor to the storage, so the app identifier and timestamp are set by
        // hand.
        val storage = koin().get<RecentlyViewedProductsLocalStorage>()
        // One row for another identifier, saved first, shows whether trimming one country touches
        // another.
        storage.save(LocalRecentlyViewedIds("9-red", "9", "other", "2026-01-01T00:00:00")).blockingAwait()
        // 31 rows, one more than the cap, with %02d giving seconds from 01 to 31 so the stored
        // times sort in save order.
        for (second in 1..31) {
            storage.save(LocalRecentlyViewedIds("$second-red", "$second", "app", "2026-01-01T00:00:%02d".format(second))).blockingAwait()
        }

        val kept = storage.getByAppIdentifier("app").blockingFirst()

        // 31 down to 2 is 30 ids, newest first; id 1, with the oldest time, is the one dropped.
        assertEquals((31 downTo 2).map { "$it" }, kept.map { it.id })
        // The other country's row is older than all 31 yet stays, so the cap counts each
        // identifier on its own.
        assertEquals(listOf("9"), storage.getByAppIdentifier("other").blockingFirst().map { it.id })
    }

    @Test
    fun `an upgrade from version 1 keeps the known country's products and still opens with an unknown code`() {
        // Knows a single country, GB under identifier app; findCountry always answers null.
        val configs = object : CountryConfigMemory {
            override fun getCountryConfigs(): List<CountryConfig> = listOf(CountryConfig(appIdentifier = "app", countryIsoCode = "GB"))
            override fun getCountriesExcluding(id: String?): List<CountryConfig> = getCountryConfigs()
            override fun findCountry(id: String?): CountryConfig? = null
        }
        // A null name gives an in-memory SQLite database at version 1, and the empty callbacks
        // leave the schema to the statements below.
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {}
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )
        val db = helper.writableDatabase
        // The version 1 table keys rows by country code instead of app identifier.
        db.execSQL("CREATE TABLE recentlyViewedProducts (listing_id TEXT NOT NULL, id TEXT NOT NULL, country_code TEXT, timestamp TEXT NOT NULL)")
        // One row for GB, which the configs know, and one for FR, which they don't.
        db.execSQL("INSERT INTO recentlyViewedProducts VALUES ('1001-red', '1001', 'GB', '2026-01-01T00:00:01'), ('1004-green', '1004', 'FR', '2026-01-01T00:00:02')")

        // Runs the first migration the app declares straight on the raw database, with no Room in
        // between.
        RoomPoqMigrationsImpl(configs).getMigrations().first().migrate(db)

        // After the migration the table has app_identifier; only the GB row is expected, mapped to
        // app, and the FR row is gone.
        db.query("SELECT listing_id, app_identifier FROM recentlyViewedProducts").use { rows ->
            val kept = generateSequence { if (rows.moveToNext()) rows.getString(0) to rows.getString(1) else null }.toList()
            assertEquals(listOf("1001-red" to "app"), kept)
        }
        // Closing the helper discards the in-memory database.
        helper.close()
    }
}
