/*
 * Fetches category lists from the category API: each method builds a Single from
 * CategoryApiService and hands it to RepositoryNetwork, which returns an Observable emitting a
 * Result.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.data.network.apiservice.CategoryApiService
import com.obvador.app.platform.domain.category.models.Category
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.repository.CategoryRepository
import io.reactivex.Observable
import javax.inject.Inject

class CategoryRepositoryImpl @Inject constructor(
    private val poqCategoryApiService: CategoryApiService,
    private val repositoryNetwork: RepositoryNetwork
) : CategoryRepository {

    /**
     * Root categories are requested as the children of id 0.
     */
    override fun getRootCategories(): Observable<Result<List<Category>>> =
        repositoryNetwork.executeSingle(poqCategoryApiService.getCategoryChildren(0))

    override fun getCategory(categoryId: Int): Observable<Result<List<Category>>> =
        repositoryNetwork.executeSingle(poqCategoryApiService.getCategoryChildren(categoryId))

    /**
     * Unlike getRootCategories, this calls getCategories, still passing id 0.
     */
    override fun getAllCategories(): Observable<Result<List<Category>>> =
        repositoryNetwork.executeSingle(poqCategoryApiService.getCategories(0))
}
