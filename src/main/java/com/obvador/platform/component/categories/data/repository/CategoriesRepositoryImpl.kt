package com.obvador.platform.component.categories.data.repository

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.app.platform.domain.models.CountryConfig
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.categories.data.datasource.network.apiservice.CategoriesApiService
import com.obvador.platform.component.categories.data.datasource.network.model.NetworkCategoryTree
import com.obvador.platform.component.categories.domain.model.CategoryTree
import com.obvador.platform.component.categories.domain.repository.CategoryRepository
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

/**
 * Fetches the category tree over the network. Request headers come from the country config, and
 * the network result is mapped to the domain model.
 */
internal class CategoriesRepositoryImpl(
    private val categoriesApiService: CategoriesApiService,
    private val networkToDomainCategoryTreePoqResultMapper: Mapper<PoqResult<CategoryTree, PoqError>, PoqResult<NetworkCategoryTree, PoqError>>,
    private val authenticationHeadersFactory: HeaderProvider
) : CategoryRepository {

    /**
     * Fetches the category tree from the network and maps it to the domain model.
     *
     * @param countryConfig The [CountryConfig] used to build the request headers.
     * @return A [Single] emitting the [PoqResult] of the category tree.
     */
    override fun fetchCategoryTree(countryConfig: CountryConfig): Single<PoqResult<CategoryTree, PoqError>> {
        // Headers are built when this method is called, not when the Single is subscribed. The
        // mapper gets the whole PoqResult, so error results are mapped as well as successes.
        // Failures emitted through onError skip the map step.
        return categoriesApiService.getCategoryTree(
            getHeaders(countryConfig)
        ).map { result ->
            networkToDomainCategoryTreePoqResultMapper.map(result)
        }
    }

    /**
     * Creates a map of headers for the API request using the authentication headers factory.
     *
     * @param countryConfig The [CountryConfig] used to build the request headers.
     * @return A [Map] of headers required for the API request.
     */
    private fun getHeaders(countryConfig: CountryConfig) = authenticationHeadersFactory.createHeaders(
        countryConfig.appId.toString(),
        countryConfig.appIdentifier
    )
}
