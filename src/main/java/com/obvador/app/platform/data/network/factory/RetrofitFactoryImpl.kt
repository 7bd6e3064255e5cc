/*
 * Assembles Retrofit instances with scalar conversion, a single JSON converter chosen by a core
 * setting, RxJava2 call adaptation and the supplied client.
 */
package com.obvador.app.platform.data.network.factory

import com.google.gson.Gson
import com.obvador.platform.settings.CoreSettingsProvider
import com.squareup.moshi.Moshi

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class RetrofitFactoryImpl @Inject constructor(
    private val gson: Gson,
    private val moshi: Moshi
) : RetrofitFactory {

    override fun createRetrofit(
        okHttpClient: OkHttpClient,
        baseUrl: String
    ): Retrofit {
        return Retrofit.Builder()
            .apply {
                baseUrl(baseUrl)

                // Scalars is registered first because Retrofit tries converters in order, and a
                // JSON converter placed earlier would claim String and primitive bodies too.
                addConverterFactory(ScalarsConverterFactory.create())

                // Only one JSON converter is ever registered. The setting is read each time a
                // Retrofit is built, so instances built at different times may differ if the
                // setting changes.
                if (CoreSettingsProvider.settingsFactory().useMoshi) {
                    addConverterFactory(MoshiConverterFactory.create(moshi))
                } else {
                    addConverterFactory(GsonConverterFactory.create(gson))
                }

                addCallAdapterFactory(RxJava2CallAdapterFactory.create())

                client(okHttpClient)
            }
            .build()
    }
}
