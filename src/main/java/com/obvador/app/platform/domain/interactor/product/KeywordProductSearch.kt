package com.obvador.app.platform.domain.interactor.product

import com.obvador.app.platform.domain.mapper.SummaryMapper
import com.obvador.app.platform.domain.models.Background
import com.obvador.app.platform.domain.models.OrderItem
import com.obvador.app.platform.domain.models.ProductDetails
import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.product.models.ProductPage
import com.obvador.app.platform.domain.repository.FeatureConfigRepository
import com.obvador.app.platform.domain.repository.FilteredResultRepository
import io.reactivex.Observable
import javax.inject.Inject

/**
 * UseCase to search product for a keyword.
 */
class KeywordProductSearch @Inject constructor(private val featureConfigRepository: FeatureConfigRepository,
                                               private val filteredResultRepository: FilteredResultRepository,
                                               private val filterMapper: SummaryMapper) {


    /**
     * Read from the feature config on every access, so a config change applies from the next
     * search. Static filtering is used only when the background is Background.Dark.
     */
    private val isStaticFilteringEnabled: Boolean
        get() = featureConfigRepository.getFeatureConfig().plpFilterType == Background.Dark

    /**
     * Get the results of a search based on the keyword string and a OrderItem.
     *
     * @param keyword the search input string.
     * @param filterRequest the OrderItem to apply to filter the results.
     */
    fun searchByKeyword(keyword: String, filterRequest: OrderItem): Observable<Result<ProductPage>> {
        // The same OrderItem is mapped to a static or a dynamic request, and each kind goes to its
        // own repository search.
        return if (isStaticFilteringEnabled) {
            val staticRequest: ProductDetails = filterMapper.getStaticFilterRequest(filterRequest)
            filteredResultRepository.searchStaticByKeyword(keyword, staticRequest)
        } else {
            // This ProductPage is the domain.models request type, not the product.models
            // ProductPage in the return type.
            val dynamicRequest: com.obvador.app.platform.domain.models.ProductSummary = filterMapper.getDynamicFilterRequest(filterRequest)
            filteredResultRepository.searchDynamicByKeyword(keyword, dynamicRequest)
        }
    }

}
