package com.obvador.app.platform.data.network.mapper;

import androidx.annotation.NonNull;

import com.obvador.app.platform.data.network.api.product.models.NetworkFilter;
import com.obvador.app.platform.domain.product.models.ProductFilter;

/**
 * Mapper for {@link ProductFilter} instances.
 */
public interface FilterMapper {

    /**
     * Maps a {@link NetworkFilter} into a {@link ProductFilter} instance.
     * @param networkFilter entity to be mapped
     * @return a {@link ProductFilter} instance.
     */
    @NonNull
    ProductFilter toDomainFilter(@NonNull NetworkFilter networkFilter);
}
