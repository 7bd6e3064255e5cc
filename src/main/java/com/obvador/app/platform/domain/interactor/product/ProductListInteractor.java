/*
 * Fetches products for a list of ids from ProductRepository and reshapes the result for callers
 * that expect a page. A successful list is wrapped in a new ProductPage, and a failure is passed
 * on as an error Result.
 */
package com.obvador.app.platform.domain.interactor.product;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.product.models.ProductPage;
import com.obvador.app.platform.domain.repository.ProductRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * The product list interactor
 */
public class ProductListInteractor {

    private final ProductRepository repository;

    @Inject
    public ProductListInteractor(final ProductRepository repository) {
        this.repository = repository;
    }

    @NonNull
    public Observable<Result<ProductPage>> fetchProductsByIds(@NonNull final List<String> relatedIds) {
        return repository.getProducts(relatedIds).map(result -> {
            if (result.isSuccess()) {
                return Result.success(new ProductPage(result.getData()));
            }
            // Only getError is handed to Result.error here, so an error message on the repository
            // result is not copied.
            return Result.error(result.getError());
        });
    }

}
