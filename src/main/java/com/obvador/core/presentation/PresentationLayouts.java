package com.obvador.core.presentation;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class PresentationLayouts {

    private PresentationLayouts() {
    }

    public static final int productCarouselItem = R.layout.product_carousel_item;
    public static final int shimmerImageAspectRatio = R.string.shimmer_image_aspect_ratio;
}
