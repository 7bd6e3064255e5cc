/*
 * Declares category lookups as Rx streams of Result lists. The defaults only forward to the
 * abstract methods.
 */
package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.category.models.Category
import com.obvador.app.platform.domain.models.Result
import io.reactivex.Observable

/**
 * The categories and their children.
 */
interface CategoryRepository {

    fun getRootCategories(): Observable<Result<List<Category>>>

    fun getCategory(categoryId: Int): Observable<Result<List<Category>>>

    fun getAllCategories(): Observable<Result<List<Category>>>

    /**
     * A category's children come from getCategory with the same id.
     */
    fun getSubCategories(categoryId: Int): Observable<Result<List<Category>>> = getCategory(categoryId)

    /**
     * Refreshing is just another getAllCategories call.
     */
    fun refreshCategories(): Observable<Result<List<Category>>> = getAllCategories()
}
