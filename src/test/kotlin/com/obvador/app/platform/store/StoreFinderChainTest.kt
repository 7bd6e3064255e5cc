/*
 * Builds StoreRepositoryImpl by hand over three parts: a Retrofit StoreApi pointed at a local
 * StubServer, FavouriteStorePreferences backed by a named SharedPreferences file, and a
 * RepositoryNetwork that wraps every response as a success. Each call to repository() builds a new
 * repository. The favourite test uses this to show that the stored id lives in the preferences
 * rather than in one instance. RxAndroid's main-thread scheduler is replaced by the trampoline
 * before each test and reset afterwards, so the blocking reads complete on the test thread.
 */
package com.obvador.app.platform.store

import android.app.Application
import android.content.Context
import com.obvador.app.platform.data.network.api.store.apis.StoreApi
import com.obvador.app.platform.data.network.apiservice.StoreRemoteSource
import com.obvador.app.platform.data.network.mapper.NullSerializableMapper
import com.obvador.app.platform.data.network.mapper.StoreMapper
import com.obvador.app.platform.data.preferences.FavouriteStorePreferences
import com.obvador.app.platform.data.repository.RepositoryNetwork
import com.obvador.app.platform.data.repository.StoreRepositoryImpl
import com.obvador.app.platform.domain.interactor.store.GetStoreByIdInteractor
import com.obvador.app.platform.domain.interactor.store.GetStoresByPostalCodeInteractor
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.mapper.SafeListMapper
import com.obvador.app.platform.model.AppConfig
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/**
 * The store finder from its interactors down to StoreApi against the stub server: stores
 * nearest a postcode, a store's details, and the favourite store kept on the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreFinderChainTest {

    /**
     * One server per test instance, stopped in tearDown.
     */
    private val server = StubServer(0).start()
    /**
     * Robolectric gives each test a new application whose preferences start empty, so the
     * favourite test's initial null relies on no earlier test having written here.
     */
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("store-finder-test", Context.MODE_PRIVATE)

    /** Wraps each response in a successful Result, as the app's network wrapper does. */
    private val network = object : RepositoryNetwork {
        // Completes into a single null-bodied success; errors pass through unwrapped.
        override fun executeCompletable(completable: Completable): Observable<Result<Void>> =
            completable.andThen(Observable.just(Result.success<Void>(null)))

        // Each Single value becomes a success; errors pass through as Observable errors.
        override fun <M, T : Single<M>> executeSingle(single: T): Observable<Result<M>> =
            single.toObservable().map { Result.success(it) }
    }

    private fun repository(): StoreRepositoryImpl {
        val api = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(StoreApi::class.java)
        // One StoreMapper serves both list mapping, through SafeListMapper, and single-store
        // mapping.
        val mapper = StoreMapper(NullSerializableMapper())
        val appConfig = AppConfig(1, "", "GB", "%s", "-%s", false, true, 2)
        return StoreRepositoryImpl(FavouriteStorePreferences(preferences), network, StoreRemoteSource(appConfig, api, SafeListMapper(mapper), mapper))
    }

    @Before
    fun mainThread() = RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() {
        // Resets the handler so the trampoline does not carry over into later test classes in the
        // same JVM.
        RxAndroidPlugins.reset()
        server.stop()
    }

    @Test
    fun `a postcode lists the stores nearest first, and a store's details come by its id`() {
        // The postcode goes to the interactor as written; value is the list from the first
        // emission.
        val stores = GetStoresByPostalCodeInteractor(repository()).getStoresByPostalCode("WB2 1AA").blockingFirst().value

        assertEquals("Retail Park Store", stores.first().name)
        // The !! makes the test fail if any store comes back without a distance.
        val distances = stores.map { it.distance!! }
        // Equality with the sorted copy means the distances are ascending, nearest first; equal
        // distances still pass.
        assertEquals(distances.sorted(), distances)
        assertEquals(6, stores.size)

        // The second store is fetched by id through a new repository, so its details come from a
        // separate request and not from the list.
        val store = GetStoreByIdInteractor(repository()).getStoreById(stores[1].id).blockingFirst().value
        assertEquals(stores[1].name, store.name)
        // The detail response carries opening times, which the list check does not look at.
        assertFalse(store.storeOpenTimes.mondayOpenTime.isEmpty())
    }

    @Test
    fun `a store made the favourite is kept for the next screen`() {
        // Nothing has been saved in this test's preferences yet, so the favourite id is null.
        assertNull(repository().getFavouriteStoreId().blockingFirst().value)

        // Only success is checked here; the stored id is read back through another new repository
        // on the next line.
        assertTrue(repository().setFavourite(4).blockingFirst().isSuccess)

        assertEquals(4, repository().getFavouriteStoreId().blockingFirst().value)
    }
}
