/*
 * Prepares product queries and maps product responses to domain Product objects. toQueryParams
 * joins external ids into one request parameter. toProducts and toProduct convert network products
 * through the injected domainProductConverter, one call per product.
 */
package com.obvador.app.platform.data.network.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.product.models.NetworkProduct;
import com.obvador.app.platform.domain.product.models.Product;
import com.obvador.app.platform.mapper.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Default implementation for {@link ProductListMapper}.
 */
public class ProductMapperImpl implements ProductListMapper {

    /**
     * {@link NetworkProduct} to {@link Product} mapper instance.
     */
    private final Mapper<Product, NetworkProduct> domainProductConverter;

    /**
     * {@link Product} to {@link NetworkProduct} mapper instance.
     */
    private final Mapper<NetworkProduct, Product> networkProductConverter;

    /**
     * Creates a {@link ProductListMapper} instance.
     * @param domainProductConverter {@link Mapper} instance.
     * @param networkProductConverter {@link Mapper} instance.
     */
    @Inject
    public ProductMapperImpl(
            Mapper<Product, NetworkProduct> domainProductConverter,
            Mapper<NetworkProduct, Product> networkProductConverter) {

        this.domainProductConverter = domainProductConverter;
        this.networkProductConverter = networkProductConverter;
    }

    @Override
    public @NonNull Map<String, String> toQueryParams(@NonNull List<String> externalIds) {

        Map<String, String> params = new HashMap<>();

        // With no ids the returned map has no externalIds key at all.
        if (externalIds.size() > 0) {

            StringBuilder ids = new StringBuilder();

            for (String id : externalIds) {

                // Every id, the last one included, is followed by a semicolon: ["a", "b"] gives
                // "a;b;".
                ids.append(id).append(";");
            }

            params.put("externalIds", ids.toString());
        }

        return params;
    }

    @Override
    public @NonNull List<Product> toProducts(List<NetworkProduct> products) {

        List<Product> adaptedProducts = new ArrayList<>();

        // A null list gives an empty list, and null elements are skipped.
        if (products != null) {

            for (NetworkProduct product : products) {

                if (product != null) {

                    // Input order is kept in the result.
                    adaptedProducts.add(domainProductConverter.map(product));
                }
            }
        }

        return adaptedProducts;
    }

    /**
     * Returns null unless the list holds exactly one non-null element; an empty list, two products
     * or a single null all give null.
     */
    @Override
    public Product toProduct(List<NetworkProduct> products) {

        // Expecting a single element.
        if (products != null && products.size() == 1 && products.get(0) != null) {

            return domainProductConverter.map(products.get(0));
        }

        return null;
    }
}
