/*
 * String resource ids for the wishlist's remove-item and clear-all dialogs and their shared button
 * labels, each a copy of the R.string field of the same name.
 */
package com.obvador.wishlist;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class WishlistStrings {

    /**
     * Holds only constants, so it cannot be instantiated from outside.
     */
    private WishlistStrings() {
    }

    public static final int clear_all_dialog_message = R.string.clear_all_dialog_message;
    public static final int clear_all_dialog_title = R.string.clear_all_dialog_title;
    public static final int dialog_negative_button = R.string.dialog_negative_button;
    public static final int dialog_positive_button = R.string.dialog_positive_button;
    public static final int remove_item_dialog_message = R.string.remove_item_dialog_message;
    public static final int remove_item_dialog_title = R.string.remove_item_dialog_title;
}
