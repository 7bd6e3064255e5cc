/*
 * Sets up the wishlist component's dependencies in Koin for Robolectric tests, backed by a stub
 * server that starts when the object is built, so tests can seed it with addOnServer before
 * calling start. The authentication value is shared: Koin hands it to the wishlist code, and every
 * direct HTTP call sends it as the user id header. That way the component and the test's own
 * checks reach the same server-side wishlist. Call start once, and call stop after each test,
 * because startKoin registers a global container. The tests read tracked and push values into
 * loggedIn while the component runs.
 */
package com.obvador.platform.component.wishlist

import androidx.room.Room
import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.app.platform.domain.interactor.authentication.ObserveAuthenticationInfo
import com.obvador.app.platform.domain.models.AnalyticsEvent
import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.app.platform.presentation.system.SnackBarPresenter
import com.obvador.core.presentation.mapper.PoqResultErrorMapper
import com.obvador.platform.component.data.datasource.local.database.RoomPoqDatabase
import com.obvador.platform.component.wishlistv3.data.datasource.local.dao.WishlistItemIdsDao
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.testing.stubServerModule
import com.obvador.platform.testing.testCountry
import com.obvador.platform.user.domain.interactor.ObserveUserLoggedIn
import com.obvador.platform.user.domain.model.UserId
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

/**
 * The wishlist modules of the app started in Koin against the stub server, with what the app's
 * other modules give them here: the stub server's module, the signed-in user (the login
 * state is a subject the tests switch), an in-memory Room database and an analytics log.
 */
class WishlistTestApp(user: String) {

    /**
     * Its base URL feeds both the Retrofit binding in stubServerModule and the direct calls in
     * call. It is stopped last in stop.
     */
    val server: StubServer = StubServer(0).start()
    /**
     * Each analytics event adds its action, or its screen when the action is null, in the order
     * the component logs them.
     */
    val tracked = mutableListOf<String>()
    /**
     * Starts as false, so subscribers first see a logged-out user. Every later onNext reaches
     * every subscriber of ObserveUserLoggedIn, because that binding returns this same subject.
     */
    val loggedIn: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val authentication = Authentication(testCountry, UserId.UserIdBase.Id(user))
    /**
     * Built on first use only, so tests that never ask for the DAO create no database.
     * allowMainThreadQueries lets the DAO run queries on the Robolectric main thread.
     */
    private val database = lazy {
        Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomPoqDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    private val infrastructure = module {
        single<GetAuthenticationInfo> {
            object : GetAuthenticationInfo {
                override fun invoke() = authentication
            }
        }
        single<ObserveAuthenticationInfo> {
            object : ObserveAuthenticationInfo {
                /**
                 * Emits the fixed authentication once and completes. Login changes come only
                 * through loggedIn, never through this stream.
                 */
                override fun invoke(): Observable<Authentication> = Observable.just(authentication)
            }
        }
        single<ObserveUserLoggedIn> {
            object : ObserveUserLoggedIn {
                override fun invoke(): Observable<Boolean> = loggedIn
            }
        }
        single<AnalyticsRepository> {
            object : AnalyticsRepository {
                override fun logEvent(event: AnalyticsEvent) {
                    tracked += event.action ?: event.screen
                }
            }
        }
        // A factory, but every DAO it returns comes from the one lazy database, so all consumers
        // share the same stored ids.
        factory<WishlistItemIdsDao> { database.value.getWishlistDao() }
        factory<SnackBarDisplay> { SnackBarPresenter(false, 0, 0) }
        // Bound under a qualifier built from the class name, so only consumers that ask for that
        // name get this mapper. It turns an error into its toString text.
        factory<Mapper<String, PoqError>>(named(PoqResultErrorMapper::class.java.name)) {
            object : Mapper<String, PoqError> {
                override fun map(origin: PoqError) = origin.toString()
            }
        }
    }

    /**
     * Modules are listed as the test's own modules, then the stub server module with a Moshi that
     * uses reflection-based Kotlin adapters, then the infrastructure module. The returned Koin is
     * used to resolve the component's classes.
     */
    fun start(vararg modules: Module): Koin = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(modules.toList() + stubServerModule(server, Moshi.Builder().add(KotlinJsonAdapterFactory()).build()) + infrastructure)
    }.koin

    /**
     * Koin stops first so nothing can resolve a DAO from a closing database. The server stops
     * last.
     */
    fun stop() {
        stopKoin()
        if (database.isInitialized()) database.value.close()
        server.stop()
    }

    /** The user's wishlist as the server answers it. */
    fun serverWishlist(): String = call(Request.Builder().url(server.baseUrl() + "wishlist"))

    /** Puts a listing on the user's wishlist on the server, as another device would. */
    fun addOnServer(productId: String, listingId: String? = null) {
        // listOfNotNull drops the listing field when listingId is null. For example, ("1004",
        // "1004-green") posts {"productId":"1004","listingId":"1004-green"}, while ("1001") posts
        // {"productId":"1001"}.
        val ids = listOfNotNull("\"productId\":\"$productId\"", listingId?.let { "\"listingId\":\"$it\"" })
        call(Request.Builder().url(server.baseUrl() + "wishlist/items")
            .post(ids.joinToString(",", "{", "}").toRequestBody("application/json".toMediaType())))
    }

    /**
     * Runs synchronously on the calling thread with a new client each time and adds the user id
     * header from authentication. use closes the response, and body!! throws if the response has
     * no body.
     */
    private fun call(request: Request.Builder): String =
        OkHttpClient().newCall(request.header("Poq-User-Id", authentication.user.poqUserId).build())
            .execute().use { it.body!!.string() }
}
