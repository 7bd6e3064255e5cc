package com.obvador.plp;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class PlpStrings {

    private PlpStrings() {
    }

    public static final int emptyList = R.string.empty_list;
    public static final int loadError = R.string.load_error;
    public static final int messageButton = R.string.message_button;
    public static final int messageTitle = R.string.message_title;
    public static final int noResults = R.string.no_results;
}
