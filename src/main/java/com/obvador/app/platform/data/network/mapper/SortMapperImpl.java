package com.obvador.app.platform.data.network.mapper;

import androidx.annotation.NonNull;

import javax.inject.Inject;

/**
 * Default implementation for {@link SortMapper}.
 */
public class SortMapperImpl implements SortMapper {

    /**
     * Descending sort type.
     */
    private static final String SORT_DESC = "desc";

    /**
     * Ascending sort type.
     */
    private static final String SORT_ASC = "asc";

    /**
     * Creates a {@link SortMapper} instance.
     */
    @Inject
    public SortMapperImpl() {

    }

    @Override
    public @NonNull String sortKey(int sort) {

        // Sort constants 1 to 6 select the product field to sort by.
        switch (sort) {
            case 1:
                return "title";
            case 2:
                return "price";
            case 3:
                return "date";
            case 4:
                return "rating";
            case 5:
                return "brand";
            case 6:
                return "seller";
            // Unknown constants give an empty string instead of null, which keeps the @NonNull
            // contract.
            default:
                return "";
        }
    }

    /**
     * Only constants 1 and 2 have a direction, 1 being descending and 2 ascending. Every other
     * value gives "", as in sortKey.
     */
    @Override
    public @NonNull String sortDirection(int sort) {

        switch (sort) {
            case 1:
                return SORT_DESC;
            case 2:
                return SORT_ASC;
            default:
                return "";
        }
    }
}
