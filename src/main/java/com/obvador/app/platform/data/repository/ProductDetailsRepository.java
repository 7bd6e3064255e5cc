/*
 * Looks up products by id list, by SKU and by code list through ProductDataSource, turning each
 * Single into an Observable of Result. Each lookup applies the scheduler transformer, wraps the
 * value in a success Result, converts to an Observable, and switches to NetworkErrorMapper's
 * stream on error. getProducts, getProduct and fetchLookbookProducts only forward to these three
 * lookups.
 */
package com.obvador.app.platform.data.repository;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.apiservice.ProductDataSource;
import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.product.models.Product;
import com.obvador.app.platform.domain.repository.ProductRepository;
import com.obvador.app.platform.networkv2.NetworkErrorMapper;
import com.obvador.app.platform.util.RxSchedulers;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ProductDetailsRepository implements ProductRepository {

    @NonNull
    private final ProductDataSource apiService;

    @NonNull
    private final NetworkErrorMapper errorHandler;

    @Inject
    public ProductDetailsRepository(@NonNull ProductDataSource apiService, @NonNull NetworkErrorMapper errorHandler) {
        this.apiService = apiService;
        this.errorHandler = errorHandler;
    }

    @NonNull
    @Override
    public Observable<Result<List<Product>>> getProductsByIds(@NonNull List<String> idsList) {
        // These ids are strings sent to getRelatedProductsByExternalIds, unlike the integer ids of
        // the catalog lookup. The whole list comes back inside one Result.
        return apiService.getRelatedProductsByExternalIds(idsList)
                .compose(RxSchedulers.singleTransformer())
                .map(catalog -> new Result<>(catalog,Result.SUCCESS))
                .toObservable().onErrorResumeNext((Throwable error) -> errorHandler.toObservable(error));

    }

    @NonNull
    @Override
    public Observable<Result<Product>> getProductBySku(@NonNull String sku) {
        // A Single yields at most one Product, so the Observable completes after either one
        // success Result or the errorHandler stream.
        return apiService
                .getScannedProduct(sku)
                .compose(RxSchedulers.singleTransformer())
                .map(product -> new Result<>(product, Result.SUCCESS))
                .toObservable()
                .onErrorResumeNext((Throwable error) -> errorHandler.toObservable(error));
    }

    @NonNull
    @Override
    public Observable<Result<List<Product>>> getProductsByCodes(@NonNull List<String> codes) {
        return apiService
                .getProductsByExternalIds(codes)
                .compose(RxSchedulers.singleTransformer())
                .map(products -> new Result<>(products, Result.SUCCESS))
                .toObservable()
                .onErrorResumeNext((Throwable error) -> errorHandler.toObservable(error));
    }

    @NonNull
    @Override
    public Observable<Result<List<Product>>> getProducts(@NonNull List<String> idsList) {
        return getProductsByIds(idsList);
    }

    @NonNull
    @Override
    public Observable<Result<Product>> getProduct(@NonNull String sku) {
        return getProductBySku(sku);
    }

    @NonNull
    @Override
    public Observable<Result<List<Product>>> fetchLookbookProducts(@NonNull List<String> codes) {
        // Lookbook products are resolved by their codes through getProductsByExternalIds, not
        // through the related-products call used for ids.
        return getProductsByCodes(codes);
    }
}
