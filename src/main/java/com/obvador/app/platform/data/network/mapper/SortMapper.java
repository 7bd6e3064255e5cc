package com.obvador.app.platform.data.network.mapper;

import androidx.annotation.NonNull;

/**
 * Mapper for sort operations.
 */
public interface SortMapper {

    /**
     * Maps a given sort constant to the concrete sort key.
     * @param sort element to be mapped.
     * @return the concrete sort key identifier.
     */
    @NonNull String sortKey(int sort);

    /**
     * Maps a given sort constant to the concrete sort direction.
     * @param sort element to be mapped.
     * @return the concrete sort direction identifier.
     */
    @NonNull String sortDirection(int sort);
}
