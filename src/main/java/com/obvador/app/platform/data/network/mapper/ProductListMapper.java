package com.obvador.app.platform.data.network.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.product.models.NetworkProduct;
import com.obvador.app.platform.domain.product.models.Product;

import java.util.List;
import java.util.Map;

/**
 * Mapper for {@link Product} lists.
 */
public interface ProductListMapper {

    /**
     * Maps the given external ids strings into a {@link Map} containing the values.
     *
     * @param externalIds id strings to be used as request params.
     * @return a {@link Map} of a key and its associated values.
     */
    @NonNull
    Map<String, String> toQueryParams(@NonNull List<String> externalIds);

    /**
     * Maps a list of {@link NetworkProduct} models to a {@link List} of {@link Product} objects.
     *
     * @param products instances to be mapped to {@link List} of {@link Product} objects.
     * @return a {@link List} of {@link Product} objects mapped from the supplied value. Never null.
     */
    @NonNull
    List<Product> toProducts(List<NetworkProduct> products);

    /**
     * Maps a list of {@link NetworkProduct} objects to a {@link Product} object.
     *
     * @param products instances to be mapped to {@link Product} object.
     * @return a {@link Product} object mapped from the supplied value.
     */
    Product toProduct(List<NetworkProduct> products);
}
