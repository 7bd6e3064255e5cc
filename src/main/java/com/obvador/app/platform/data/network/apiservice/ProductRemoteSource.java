/*
 * Fetches products from ProductApi and maps the responses into domain products or product pages.
 * Every request carries the app id from AppConfig, and all but two also carry the API filter
 * string that the constructor reads once. The two mappers split the work: ProductListMapper builds
 * external-id query parameters and plain product lists. SearchParamsMapper builds the id, detail
 * and filter parameters and turns page responses into a ProductPage.
 */
package com.obvador.app.platform.data.network.apiservice;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.product.apis.ProductApi;
import com.obvador.app.platform.data.network.mapper.ProductListMapper;
import com.obvador.app.platform.data.network.mapper.SearchParamsMapper;
import com.obvador.app.platform.domain.models.ProductDetails;
import com.obvador.app.platform.domain.models.ProductSummary;
import com.obvador.app.platform.domain.product.models.Product;
import com.obvador.app.platform.domain.product.models.ProductPage;
import com.obvador.app.platform.model.AppConfig;

import java.util.List;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Implements an api to interact with {@link ProductApi}.
 */
public class ProductRemoteSource implements ProductDataSource {

    private final ProductApi productApi;
    /**
     * Copied from AppConfig once at construction, so a filter changed later in AppConfig is not
     * seen by this instance. The app id, by contrast, is read on every call.
     */
    private final String apiFilter;
    private final AppConfig appConfig;
    private final ProductListMapper productMapper;
    private final SearchParamsMapper queryMapper;

    /**
     * Public constructor.
     *
     * @param productApi Product API interface.
     * @param appConfig AppConfig instance to get app ID
     * @param productMapper Utility class that performs the mapping of the responses
     * @param queryMapper Utility class that maps the query parameters and the product page responses
     */
    @Inject
    public ProductRemoteSource(
            final ProductApi productApi,
            final AppConfig appConfig,
            final ProductListMapper productMapper,
            final SearchParamsMapper queryMapper) {

        this.productApi = productApi;
        this.apiFilter = appConfig.getApiFilter();
        this.appConfig = appConfig;
        this.productMapper = productMapper;
        this.queryMapper = queryMapper;
    }

    @Override
    public Single<List<Product>> getRelatedProductsByExternalIds(
            @NonNull final List<String> externalIds) {

        // The external ids become query parameters through ProductListMapper, and the reply is
        // mapped to a plain list rather than a ProductPage.
        return productApi
                .getRelatedProductsByExternalIds(
                        apiFilter,
                        appConfig.getAppId(),
                        productMapper.toQueryParams(externalIds))
                .map(productMapper::toProducts);
    }

    @Override
    public Single<ProductPage> getRelatedProducts(@NonNull final List<Integer> productIds) {

        // Uses numeric ids, unlike the method above, and returns a paged result through
        // SearchParamsMapper.
        return productApi
                .getRelatedProducts(apiFilter, appConfig.getAppId(), queryMapper.toIdParams(productIds))
                .map(queryMapper::toFilteredProducts);
    }

    @Override
    public Single<List<Product>> getProductsByExternalIds(@NonNull final List<String> externalIds) {
        // This deprecated endpoint takes no API filter, only the app id and the mapped external
        // ids.
        return productApi
                .getProductsByExternalIds(
                        appConfig.getAppId(), productMapper.toQueryParams(externalIds))
                .map(productMapper::toProducts);
    }

    @Override
    public Single<ProductPage> getProductsInCategory(final int id, final int page,
            @NonNull final ProductDetails productDetails) {
        // The category id and page index go to the server unchanged; toQueryParams flattens the
        // ProductDetails into query parameters.
        return productApi
                .getProductsInCategory(
                        apiFilter,
                        appConfig.getAppId(),
                        id,
                        page,
                        queryMapper.toQueryParams(productDetails))
                .map(queryMapper::toFilteredProducts);
    }

    @Override
    public Single<ProductPage> getFilteredProducts(
            @NonNull final String searchingText,
            @NonNull final ProductSummary productFilter) {
        // The text is sent as it is, next to the parameters that toFilterParams builds from the
        // ProductSummary.
        return productApi
                .getFilteredProducts(
                        apiFilter,
                        appConfig.getAppId(),
                        searchingText,
                        queryMapper.toFilterParams(productFilter))
                .map(queryMapper::toFilteredProducts);
    }

    @Override
    public Single<ProductPage> getSearchedProducts(
            @NonNull String searchingText,
            @NonNull ProductDetails productDetails) {

        // Calls the same getFilteredProducts endpoint as getFilteredProducts. The only difference
        // is that it builds the parameters from ProductDetails with toQueryParams, instead of from
        // a ProductSummary.
        return productApi
                .getFilteredProducts(
                        apiFilter,
                        appConfig.getAppId(),
                        searchingText,
                        queryMapper.toQueryParams(productDetails))
                .map(queryMapper::toFilteredProducts);
    }

    @Override
    public Single<Product> getScannedProduct(@NonNull final String searchingText) {
        // Neither the API filter nor any mapper-built parameters are sent. The scanned code goes
        // straight to getScanProduct, and a single Product comes back through toProduct.
        return productApi
                .getScanProduct(appConfig.getAppId(), searchingText)
                .map(productMapper::toProduct);
    }

    @Override
    public Single<ProductPage> getProductsInCategoryByFilter(int id, int page,
            @NonNull final ProductSummary productFilter) {
        // Uses the same category endpoint as getProductsInCategory. Only the parameter source
        // differs: a ProductSummary mapped by toFilterParams, in place of ProductDetails.
        return productApi
                .getProductsInCategory(
                        apiFilter,
                        appConfig.getAppId(),
                        id,
                        page,
                        queryMapper.toFilterParams(productFilter))
                .map(queryMapper::toFilteredProducts);
    }
}
