/*
 * Serves product listings for categories, filters, keyword searches and collections by calling
 * ProductDataSource and adapting each Single into an Observable of Result<ProductPage>. Every
 * direct lookup uses the same chain: apply the shared scheduler transformer, wrap the page in a
 * success Result, convert to an Observable, and on any upstream error switch to the stream that
 * NetworkErrorMapper builds from the throwable. The four static/dynamic methods add no logic of
 * their own. ProductDetails requests go to the category or keyword path, and ProductSummary
 * requests go to the filter or collection path.
 */
package com.obvador.app.platform.data.repository;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.apiservice.ProductDataSource;
import com.obvador.app.platform.domain.models.ProductDetails;
import com.obvador.app.platform.domain.models.ProductSummary;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.product.models.ProductPage;
import com.obvador.app.platform.domain.repository.FilteredResultRepository;
import com.obvador.app.platform.networkv2.NetworkErrorMapper;
import com.obvador.app.platform.util.RxSchedulers;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class CatalogProductRepository implements FilteredResultRepository {


    @NonNull
    private final ProductDataSource apiService;

    @NonNull
    private final NetworkErrorMapper errorHandler;

    @Inject
    public CatalogProductRepository(@NonNull ProductDataSource apiService, @NonNull NetworkErrorMapper errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    @NonNull
    @Override
    public Observable<Result<ProductPage>> getProductsByFilter(int categoryId, @NonNull ProductSummary filter) {
        // onErrorResumeNext sits after both map and toObservable, so a failure of the request and
        // a failure while wrapping both reach errorHandler. Because the source is a Single, a
        // success emits exactly one Result and then completes.
        return apiService
                .getProductsInCategoryByFilter(categoryId, categoryId, filter)
                .compose(RxSchedulers.singleTransformer())
                .map(catalog -> new Result<>(catalog, Result.SUCCESS))
                .toObservable()
                .onErrorResumeNext((Throwable error) -> errorHandler.toObservable(error));
    }

    @NonNull
    @Override
    public Observable<Result<ProductPage>> getProductsByIds(@NonNull List<Integer> idsList) {
        // idsList is passed on unchanged, so an empty list still results in a getRelatedProducts
        // call.
        return apiService
                .getRelatedProducts(idsList)
                .compose(RxSchedulers.singleTransformer())
                .map(catalog -> new Result<>(catalog, Result.SUCCESS))
                .toObservable()
                .onErrorResumeNext((Throwable error) -> errorHandler.toObservable(error));
    }

    @NonNull
    @Override
    public io.reactivex.Observable<Result<ProductPage>> getProductsByCategory(int categoryId, @NonNull ProductDetails productDetails) {

        return apiService
                .getProductsInCategory(categoryId, categoryId, productDetails)
                .compose(RxSchedulers.singleTransformer())
                .map(catalog -> new Result<>(catalog, Result.SUCCESS))
                .toObservable()
                .onErrorResumeNext((Throwable error) -> errorHandler.toObservable(error));
    }

    @NonNull
    @Override
    public Observable<Result<ProductPage>> getProductsByKeyword(@NonNull String keyword, @NonNull ProductDetails productDetails) {

        // The keyword is not trimmed or checked here, so it reaches getSearchedProducts exactly as
        // given.
        return apiService
                .getSearchedProducts(keyword, productDetails)
                .compose(RxSchedulers.singleTransformer())
                .map(catalog -> new Result<>(catalog, Result.SUCCESS))
                .toObservable()
                .onErrorResumeNext((Throwable error) -> errorHandler.toObservable(error));
    }

    @NonNull
    @Override
    public Observable<Result<ProductPage>> getProductsByCollection(@NonNull String collection, @NonNull ProductSummary productListFilter) {

        return apiService
                .getFilteredProducts(collection, productListFilter)
                .compose(RxSchedulers.singleTransformer())
                .map(catalog -> new Result<>(catalog, Result.SUCCESS))
                .toObservable()
                .onErrorResumeNext((Throwable error) -> errorHandler.toObservable(error));
    }

    @NonNull
    @Override
    public Observable<Result<ProductPage>> getStaticCategoryProducts(int categoryId, @NonNull ProductDetails staticRequest) {
        // A static category request is ProductDetails-based and reuses the category lookup as is.
        return getProductsByCategory(categoryId, staticRequest);
    }

    @NonNull
    @Override
    public Observable<Result<ProductPage>> getDynamicCategoryProducts(int categoryId, @NonNull ProductSummary dynamicRequest) {
        // A dynamic category request is ProductSummary-based and reuses the filter lookup with the
        // same categoryId.
        return getProductsByFilter(categoryId, dynamicRequest);
    }

    @NonNull
    @Override
    public Observable<Result<ProductPage>> searchStaticByKeyword(@NonNull String keyword, @NonNull ProductDetails staticRequest) {
        return getProductsByKeyword(keyword, staticRequest);
    }

    @NonNull
    @Override
    public Observable<Result<ProductPage>> searchDynamicByKeyword(@NonNull String keyword, @NonNull ProductSummary dynamicRequest) {
        // The keyword is passed in the collection slot, so a dynamic keyword search sends the same
        // getFilteredProducts request as a collection listing would.
        return getProductsByCollection(keyword, dynamicRequest);
    }
}
