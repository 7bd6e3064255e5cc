/*
 * Fetches one category's product page by choosing, on each call, between a static and a dynamic
 * filtering path. The feature config's plpFilterType decides the path, SummaryMapper converts the
 * caller's OrderItem into that path's request type, and FilteredResultRepository returns the
 * resulting Observable of Result<ProductPage>.
 */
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

class CategoryProductSearch @Inject constructor(private val featureConfigRepository: FeatureConfigRepository,
                                                private val filteredResultRepository: FilteredResultRepository,
                                                private val filterMapper: SummaryMapper) {


    /**
     * Not cached: the config is read from the repository on every access, so each
     * getCategoryProducts call follows whatever plpFilterType it returns at that moment; only
     * Background.Dark selects static filtering.
     */
    private val isStaticFilteringEnabled: Boolean get() = featureConfigRepository.getFeatureConfig().plpFilterType == Background.Dark


    /**
     * Get the products of a category.
     *
     * @param categoryId The category id number.
     * @param filterRequest Query params to filter the products
     */
    fun getCategoryProducts(categoryId: Int, filterRequest: OrderItem): Observable<Result<ProductPage>> {
        return if (isStaticFilteringEnabled) {
            val staticRequest: ProductDetails = filterMapper.getStaticFilterRequest(filterRequest)
            filteredResultRepository.getStaticCategoryProducts(categoryId, staticRequest)
        } else {
            // Every plpFilterType other than Dark lands here.
            val dynamicRequest: com.obvador.app.platform.domain.models.ProductSummary = filterMapper.getDynamicFilterRequest(filterRequest)
            filteredResultRepository.getDynamicCategoryProducts(categoryId, dynamicRequest)
        }
    }
}
