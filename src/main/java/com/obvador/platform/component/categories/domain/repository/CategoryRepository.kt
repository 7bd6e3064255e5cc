/*
 * Domain contract for loading the category hierarchy per country; the result arrives
 * asynchronously as a Single carrying either a CategoryTree or a PoqError.
 */
package com.obvador.platform.component.categories.domain.repository

import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.platform.component.categories.domain.model.CategoryTree
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

import io.reactivex.Single

interface CategoryRepository {

    /**
     * Fetches the category tree for the given [countryConfig].
     */
    fun fetchCategoryTree(countryConfig: CountryConfig): Single<PoqResult<CategoryTree, PoqError>>
}
