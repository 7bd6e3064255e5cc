/*
 * Creates a Retrofit instance for a given OkHttpClient and base URL.
 */
package com.obvador.app.platform.data.network.factory

import okhttp3.OkHttpClient

import retrofit2.Retrofit

interface RetrofitFactory {

    fun createRetrofit(okHttpClient: OkHttpClient, baseUrl: String): Retrofit
}
