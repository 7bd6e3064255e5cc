/*
 * Declares category lookups by id, each emitting a list of categories once through an RxJava
 * Single.
 */
package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.domain.category.models.Category
import io.reactivex.Single

/**
 * The category api service
 */
interface CategoryApiService {
    fun getCategories(categoryId: Int): Single<List<Category>>

    fun getCategoryChildren(categoryId: Int): Single<List<Category>>
}
