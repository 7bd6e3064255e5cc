package com.obvador.app.platform.data.network.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.product.models.NetworkFilteredResult;
import com.obvador.app.platform.domain.models.ProductSummary;
import com.obvador.app.platform.domain.models.ProductDetails;
import com.obvador.app.platform.domain.product.models.ProductPage;

import java.util.List;
import java.util.Map;

/**
 * Mapper for Product Search Params.
 */
public interface SearchParamsMapper {

    /**
     * Maps the {@link ProductDetails} to request params in a form of a {@link Map}.
     * @param productDetails products details.
     * @return request param map.
     */
    @NonNull
    Map<String, String> toQueryParams(@NonNull ProductDetails productDetails);

    /**
     * Maps the {@link FilterQuery} to request params in a form of a {@link Map}.
     * @param filter  filter params.
     * @return a {@link Map} of key/value strings.
     */
    @NonNull
    Map<String, String> toFilterParams(@NonNull ProductSummary filter);

    /**
     * Maps the {@link NetworkFilteredResult} into a custom {@link ProductPage} implementation.
     * @param searchResult {@link NetworkFilteredResult} instance.
     * @return custom {@link ProductPage} instance.
     */
    @NonNull
    ProductPage toFilteredProducts(@NonNull NetworkFilteredResult searchResult);

    /**
     * Maps the given identifiers into a {@link Map} containing the values.
     *
     * @param ids the product identifiers to query.
     * @return a {@link Map} of a key and its associated values.
     */
    @NonNull
    Map<String, String> toIdParams(@NonNull List<Integer> ids);
}
