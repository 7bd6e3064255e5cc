package com.obvador.platform.view.product.detail;

/**
 * Transition resources used by this module, under the names its code reads.
 */
public final class DetailTransitions {

    private DetailTransitions() {
    }

    public static final int sharedElement = R.transition.product_detail_shared_element;
    public static final int TRANSITION_CHANGE_IMAGE = R.transition.change_image_transform;
}
