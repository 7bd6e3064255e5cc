/*
 * Gives the module's string resource ids constant names, one static final int per R.string id, so
 * that callers read them through these fields.
 */
package com.obvador.core.presentation;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class PresentationStrings {

    /**
     * Private: the class only holds constants and is never instantiated.
     */
    private PresentationStrings() {
    }

    public static final int ApiGenericError = R.string.api_generic_error;
    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.confirm;
    public static final int empty_screen_button_text = R.string.empty_screen_button_text;
    public static final int error_screen_button_text = R.string.error_screen_button_text;
    public static final int error_screen_message = R.string.error_screen_message;
    public static final int productCardForm = R.string.product_card_form;
    public static final int productImageViewAspectRatio = R.string.product_image_view_aspect_ratio;
}
