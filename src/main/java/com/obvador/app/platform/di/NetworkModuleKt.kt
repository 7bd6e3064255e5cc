/*
 * Wires the HTTP stack into Koin: Retrofit is built by a RetrofitFactory from an OkHttpClient and
 * an endpoint read from resources, and the OkHttpClient is built from the shared interceptor list
 * plus an interceptor that swaps each outgoing request for the one the NetworkClientFactory
 * produces. That factory also receives a User-Agent string built from app resources and the SDK
 * level. Each type has an unqualified single and a qualified factory. The factories build a fresh
 * outer object but resolve their dependencies with unqualified get() calls, so they reuse the
 * singles underneath. Koin resolves lazily, so definition order here does not matter.
 */
package com.obvador.app.platform.di

import android.os.Build
import com.obvador.app.platform.data.network.factory.AuthHeaderInterceptor
import com.obvador.app.platform.data.network.factory.OkHttpClientFactoryImpl
import com.obvador.app.platform.data.network.factory.RetrofitFactory
import com.obvador.app.platform.data.network.factory.RetrofitFactoryImpl
import com.obvador.app.platform.data.network.factory.NetworkClientFactory
import com.obvador.app.platform.data.network.factory.OkHttpClientFactory
import com.obvador.app.platform.data.network.security.DefaultRequestBodyConverter
import com.obvador.app.platform.data.network.security.HmacRequestSigner
import com.obvador.app.platform.data.network.security.PbkdfSecretKeyProvider
import com.obvador.app.platform.data.network.security.RequestBodyConverter
import com.obvador.app.platform.data.network.security.RequestSigner
import com.obvador.app.platform.data.network.security.SecretKeyProvider
import com.obvador.app.platform.data.storage.CloudConfigStorage
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * List of interceptors.
 */
val interceptors = ArrayList<Interceptor>()

/**
 * Android Platform Network Module.
 *
 * Defines network Koin Module.
 *
 * It is responsible to provide definitions for api retrofit client and interceptors.
 * Every definition is registered as a single and additionally as a factory
 * under a "Platform"-prefixed qualifier.
 */
val networkModule: Module = module {

    single<Retrofit> {
        val apiFactory: RetrofitFactory = get()
        val client: OkHttpClient = get()
        val endpoint: String = get<android.content.res.Resources>().getString(com.obvador.platform.core.R.string.api_endpoint)

        apiFactory.createRetrofit(client, endpoint)
    }

    // Each resolution gives a new Retrofit, but it still wraps the single RetrofitFactory and
    // OkHttpClient, because the get() calls below carry no qualifier.
    factory<Retrofit>(named("Platform" + Retrofit::class.java.name)) {
        val apiFactory: RetrofitFactory = get()
        val client: OkHttpClient = get()
        val endpoint: String = get<android.content.res.Resources>().getString(com.obvador.platform.core.R.string.api_endpoint)

        apiFactory.createRetrofit(client, endpoint)
    }

    single<RetrofitFactory> {
        RetrofitFactoryImpl(get(), get())
    }

    factory<RetrofitFactory>(named("Platform" + RetrofitFactory::class.java.name)) {
        RetrofitFactoryImpl(get(), get())
    }

    single<OkHttpClient> {
        val clientFactory: OkHttpClientFactory = get()
        val builderFactory: NetworkClientFactory = get()

        // The inline interceptor proceeds with whatever request createRequest returns for the
        // chain, so that request, not the original, is what continues down the chain. The second
        // argument is resolved by the parameter type of createClient.
        clientFactory.createClient(
            Interceptor { chain -> chain.proceed(builderFactory.createRequest(chain)) },
            get()
        )
    }

    factory<OkHttpClient>(named("Platform" + OkHttpClient::class.java.name)) {
        val clientFactory: OkHttpClientFactory = get()
        val builderFactory: NetworkClientFactory = get()

        clientFactory.createClient(
            Interceptor { chain -> chain.proceed(builderFactory.createRequest(chain)) },
            get()
        )
    }

    single<OkHttpClientFactory> {
        // This receives the list registered under "listInterceptorName", which is the top-level
        // mutable interceptors object itself.
        OkHttpClientFactoryImpl(get(named("listInterceptorName")))
    }

    factory<OkHttpClientFactory>(named("Platform" + OkHttpClientFactory::class.java.name)) {
        OkHttpClientFactoryImpl(get(named("listInterceptorName")))
    }

    single<List<Interceptor>>(named("listInterceptorName")) {
        interceptors
    }

    // This factory returns the same ArrayList instance as the single above, so entries added to
    // the top-level list are seen through both. Its qualifier follows a different naming pattern
    // from the other "Platform" factories.
    factory<List<Interceptor>>(named("listInterceptorNamePlatform" + List::class.java.name)) {
        interceptors
    }

    // BODY level logs request and response lines, headers and bodies.
    single<HttpLoggingInterceptor> {
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
        }

    factory<HttpLoggingInterceptor>(named("Platform" + HttpLoggingInterceptor::class.java.name)) {
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    // The last argument is the single named "userAgentHeader". The named factory below also takes
    // that single rather than the "userAgentHeaderPlatform" factory.
    single<NetworkClientFactory> {
        AuthHeaderInterceptor(
            get(),
            get(),
            get(),
            get(named("userAgentHeader"))
        )
    }

    factory<NetworkClientFactory>(named("Platform" + NetworkClientFactory::class.java.name)) {
        AuthHeaderInterceptor(
            get(),
            get(),
            get(),
            get(named("userAgentHeader"))
        )
    }

    // Fills user_agent_apis with four arguments, in this order: the app name with its spaces
    // removed, the version name, the version code and Build.VERSION.SDK_INT. For example, "My App"
    // becomes "MyApp". A fifth format specifier would make String.format throw.
    single<String>(named("userAgentHeader")) {
        String.format(
            androidContext().getString(
                com.obvador.platform.core.R.string.user_agent_apis
            ),
            androidContext().getString(com.obvador.platform.core.R.string.app_name)
                .replace(" ", ""),
            androidContext().getString(com.obvador.platform.core.R.string.appVersion),
            androidContext().getString(com.obvador.platform.core.R.string.appVersionCode),
            Build.VERSION.SDK_INT
        )
    }

    factory<String>(named("userAgentHeaderPlatform" + String::class.java.name)) {
        String.format(
            androidContext().getString(
                com.obvador.platform.core.R.string.user_agent_apis
            ),
            androidContext().getString(com.obvador.platform.core.R.string.app_name)
                .replace(" ", ""),
            androidContext().getString(com.obvador.platform.core.R.string.appVersion),
            androidContext().getString(com.obvador.platform.core.R.string.appVersionCode),
            Build.VERSION.SDK_INT
        )
    }

    single<RequestSigner> {
        HmacRequestSigner(
            get(),
            get()
        )
    }

    factory<RequestSigner>(named("Platform" + RequestSigner::class.java.name)) {
        HmacRequestSigner(
            get(),
            get()
        )
    }

    single<RequestBodyConverter> {
        DefaultRequestBodyConverter()
    }

    factory<RequestBodyConverter>(named("Platform" + RequestBodyConverter::class.java.name)) {
        DefaultRequestBodyConverter()
    }

    single<SecretKeyProvider> {
        // CloudConfigStorage is not defined in this module, so it must be registered elsewhere in
        // Koin, or resolving this fails.
        PbkdfSecretKeyProvider(get<CloudConfigStorage>())
    }

    factory<SecretKeyProvider>(named("Platform" + SecretKeyProvider::class.java.name)) {
        PbkdfSecretKeyProvider(get<CloudConfigStorage>())
    }

    // Registers null as the Authenticator, so a consumer that resolves Authenticator? gets no
    // authenticator.
    single<Authenticator?> {
        null
    }

    factory<Authenticator?>(named("Platform" + Authenticator::class.java.name)) {
        null
    }
}
