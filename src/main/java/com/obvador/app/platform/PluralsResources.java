package com.obvador.app.platform;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class PluralsResources {

    private PluralsResources() {
    }

    public static final int distanceQuantity = R.plurals.distance_quantity;
    public static final int fieldLengthError = R.plurals.field_length_error;
    public static final int maxCharactersError = R.plurals.max_characters_error;
    public static final int minCharactersError = R.plurals.min_characters_error;
}
