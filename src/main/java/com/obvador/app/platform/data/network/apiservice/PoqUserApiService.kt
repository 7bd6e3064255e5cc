package com.obvador.app.platform.data.network.apiservice

import io.reactivex.Single

interface PoqUserApiService {
    /**
     * Both calls emit the token for that user as a string.
     */
    fun getToken(poqUserId: String): Single<String>
    fun refreshToken(poqUserId: String): Single<String>
}
