package com.obvador.app.platform.data.network.apiservice;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.models.ProductDetails;
import com.obvador.app.platform.domain.models.ProductSummary;
import com.obvador.app.platform.domain.product.models.Product;
import com.obvador.app.platform.domain.product.models.ProductPage;

import java.util.List;

import io.reactivex.Single;

/**
 * Defines an api to access product data source.
 */
public interface ProductDataSource {

    /**
     * Get products related to products specified by their external id.
     *
     * @param externalIds The list of product external Ids.
     * @return A stream with the list of {@link Product}
     */
    Single<List<Product>> getRelatedProductsByExternalIds(@NonNull List<String> externalIds);

    /**
     * Get products related to products specified by their id.
     *
     * @param externalIds The list of product Ids.
     * @return A stream with a {@link ProductPage}
     */
    Single<ProductPage> getRelatedProducts(@NonNull List<Integer> externalIds);

    /**
     * Get products specified by its external id. This service is being deprecated. Do not use it !.
     *
     * @param externalIds The list of external product Ids.
     * @return A stream with the list of {@link Product}
     */
    @Deprecated
    Single<List<Product>> getProductsByExternalIds(@NonNull List<String> externalIds);

    /**
     * Get the products of a category specified by its id, page and filter.
     *
     * @param id Category id
     * @param page Page index
     * @param productDetails {@link ProductDetails} including the sort type and filter
     * @return {@link ProductPage}
     */
    Single<ProductPage> getProductsInCategory(
            final int id,
            final int page,
            @NonNull final ProductDetails productDetails);

    /**
     * Get the products that satisfy the specified filters.
     *
     * @param query the query parameter
     * @param productFilter {@link ProductFilter} the filter
     * @return {@link ProductPage}
     */
    Single<ProductPage> getFilteredProducts(
            @NonNull final String query,
            @NonNull final ProductSummary productFilter);

    /**
     * Gets the products that are found when searching a product by text.
     *
     * @param searchingText {@link String} text that search for the products
     * @param productDetails {@link ProductDetails} with information about the products search for
     * @return A stream with a {@link ProductPage}
     */
    Single<ProductPage> getSearchedProducts(
            @NonNull final String searchingText,
            @NonNull final ProductDetails productDetails);

    /**
     * Retrieves a product from a scanned code.
     *
     * @param productCode to search
     * @return a stream with the {@link Product}.
     */
    Single<Product> getScannedProduct(@NonNull final String productCode);

    /**
     * Get the products of a category specified by its id, page and filter.
     *
     * @param id Category id
     * @param page Page index
     * @param productFilter {@link ProductFilter} the filter
     * @return {@link ProductPage}
     */
    Single<ProductPage> getProductsInCategoryByFilter(
            final int id,
            final int page,
            @NonNull final ProductSummary productFilter);
}
