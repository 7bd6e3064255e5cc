/*
 * Exposes the product list's load-more threshold and span count integer resource ids.
 */
package com.obvador.plp;

public final class PlpIntegers {

    private PlpIntegers() {
    }

    public static final int loadMoreThreshold = R.integer.plp_load_more_threshold;
    public static final int spanCount = R.integer.plp_span_count;
}
