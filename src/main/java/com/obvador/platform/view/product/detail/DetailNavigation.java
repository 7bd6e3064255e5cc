package com.obvador.platform.view.product.detail;

/**
 * Navigation graph ids used by this module, under the names its code reads.
 */
public final class DetailNavigation {

    private DetailNavigation() {
    }

    public static final int NAVIGATION_VIDEO = R.navigation.navigation_video;
}
