package com.obvador.app.platform.data.network.apiservice

import io.reactivex.Single

interface PoqUserApiService {
    /**
     * getToken emits the user's web script and refreshToken the user's web stylesheet, each as a string.
     */
    fun getToken(poqUserId: String): Single<String>
    fun refreshToken(poqUserId: String): Single<String>
}
