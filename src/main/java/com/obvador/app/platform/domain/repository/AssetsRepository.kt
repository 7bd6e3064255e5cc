/*
 * Declares two lookups of a user's assets, each keyed by the same user id and giving a string in a
 * Result. The two default methods are aliases that each forward to one of them.
 */
package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.models.Result
import io.reactivex.Observable

/**
 * The assets of a user.
 */
interface AssetsRepository {

    fun fetchPoqAssets(poqUserId: String): Observable<Result<String>>

    fun fetchPoqUserAssets(poqUserId: String): Observable<Result<String>>

    fun getAssets(poqUserId: String): Observable<Result<String>> = fetchPoqAssets(poqUserId)

    fun getAssetsAlternate(poqUserId: String): Observable<Result<String>> = fetchPoqUserAssets(poqUserId)
}
