/*
 * Contract for fetching the category tree: one call returns a Single emitting a PoqResult of the
 * tree or a PoqError.
 */
package com.obvador.platform.component.categories.domain.interactor

import com.obvador.platform.component.categories.domain.model.CategoryTree
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface GetCategoryTreeUseCase {
    fun invoke(): Single<PoqResult<CategoryTree, PoqError>>
}
