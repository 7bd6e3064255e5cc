package com.obvador.platform.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.data.network.apiservice.DefaultPoqResultWrapper
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.data.network.header.HeaderProviderImpl
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.interactor.countryconfig.ObserveCountryConfig
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.user.domain.model.UserId
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** The country the tests' app runs in. */
val testCountry = CountryConfig(appId = 1, appIdentifier = "app", currencyCode = "GBP", countryIsoCode = "GB", locale = "en_GB")

/**
 * What the app's data modules take from its network and country modules, for the tests: Retrofit at
 * the stub server, the request headers (a signed-in user's token as its bearer), the result wrapper,
 * and the country.
 */
fun stubServerModule(server: StubServer, moshi: Moshi = Moshi.Builder().build(), country: CountryConfig = testCountry): Module = module {
    single<Retrofit> {
        Retrofit.Builder().baseUrl(server.baseUrl()).client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
    single<HeaderProvider> {
        HeaderProviderImpl(object : Mapper<String?, UserId> {
            override fun map(origin: UserId): String? = (origin as? UserId.NamedUserId.NamedToken)?.let { "Bearer ${it.accessToken}" }
        })
    }
    single<PoqResultWrapper<PoqError>> {
        DefaultPoqResultWrapper(object : Mapper<PoqError, Throwable> {
            override fun map(origin: Throwable): PoqError = PoqError.Unavailable
        })
    }
    single<GetCountryConfig> {
        object : GetCountryConfig {
            override fun invoke() = country
        }
    }
    single<ObserveCountryConfig> {
        object : ObserveCountryConfig {
            override fun invoke(): Observable<CountryConfig> = Observable.just(country)
        }
    }
}

/** Runs the main looper until [done], for at most ten seconds, and fails with [what] if it never is. */
fun awaitUntil(what: String = "in time", done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(what, done())
}

/** The first list in [view]'s tree, depth first. */
fun findList(view: View): RecyclerView? = when (view) {
    is RecyclerView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
    else -> null
}
