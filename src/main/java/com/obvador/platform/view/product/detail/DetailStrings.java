/*
 * Holds this module's string resource ids as named constants.
 */
package com.obvador.platform.view.product.detail;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class DetailStrings {

    private DetailStrings() {
    }

    /**
     * This holds a string resource id, not the ratio itself, and must be resolved through
     * resources before use.
     */
    public static final int PRODUCT_IMAGE_ASPECT_RATIO = R.string.product_image_aspect_ratio;
    public static final int error_share = R.string.error_share;
    public static final int share_chooser_title = R.string.share_chooser_title;
    public static final int share_text = R.string.share_text;
    public static final int sizeSelectionRequired = R.string.size_selection_required;
    public static final int title_full_description = R.string.title_full_description;
}
