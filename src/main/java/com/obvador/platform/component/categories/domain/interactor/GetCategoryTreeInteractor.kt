package com.obvador.platform.component.categories.domain.interactor

import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.platform.component.categories.domain.model.CategoryTree
import com.obvador.platform.component.categories.domain.repository.CategoryRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
  * Interactor responsible for fetching the category tree.
 *
 * @param getCurrentCountryConfig Interactor to get the country configuration.
 * @param categoriesRepository Repository to fetch the category tree.
 */
internal class GetCategoryTreeInteractor(
    private val getCurrentCountryConfig: GetCountryConfig,
    private val categoriesRepository: CategoryRepository
) : GetCategoryTreeUseCase {

    /**
     * Fetches the category tree from the repository using the current country configuration.
     *
     * @return A [Single] emitting the [PoqResult] of the category tree.
     */
    override fun invoke(): Single<PoqResult<CategoryTree, PoqError>> {
        // The country config is read once, when invoke is called. A Single kept and subscribed
        // later still uses that config, even if the current config has changed since.
        return categoriesRepository.fetchCategoryTree(getCurrentCountryConfig())
    }

}
