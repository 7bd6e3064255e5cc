/*
 * Loads the products related to a given product as one ProductPage result. fetchProduct picks the
 * source from the product's related-id lists. External ids go through ProductListInteractor, which
 * wraps ProductRepository's list in a page; otherwise the internal related ids are looked up in
 * FilteredResultRepository.
 */
package com.obvador.app.platform.domain.interactor.product;

import androidx.annotation.NonNull;

import com.obvador.app.platform.domain.models.Result;
import com.obvador.app.platform.domain.product.models.Product;
import com.obvador.app.platform.domain.product.models.ProductPage;
import com.obvador.app.platform.domain.repository.FilteredResultRepository;
import com.obvador.app.platform.util.ListUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * The product interactor
 */
public class ProductInteractor {

    private final FilteredResultRepository repository;
    private final ProductListInteractor listInteractor;

    @Inject
    public ProductInteractor(final FilteredResultRepository repository, ProductListInteractor listInteractor) {
        this.repository = repository;
        this.listInteractor = listInteractor;
    }

    @NonNull
    public Observable<Result<ProductPage>> fetchProduct(@NonNull final Product product) {
        // External ids win whenever ListUtils.isEmpty reports the external list as not empty. The
        // internal list is then not consulted, even if it is also filled.
        if (ListUtils.isEmpty(product.getRelatedExternalProductIDs())) {
            return repository.getProductsByIds(product.getRelatedProductIDs());
        }

        return listInteractor.fetchProductsByIds(product.getRelatedExternalProductIDs());
    }

}
