/*
 * Gives the cart layouts constant names for the module's code to read; each is a plain copy of an
 * R.layout id, and quantity_selector copies view_quantity_selector under a different name.
 */
package com.obvador.cart;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class CartLayoutIds {

    /**
     * Private, so this holder of constants is never instantiated.
     */
    private CartLayoutIds() {
    }

    public static final int cart_view = R.layout.cart_view;
    public static final int checkout_panel_view = R.layout.checkout_panel_view;
    public static final int item_cart_list = R.layout.item_cart_list;
    public static final int item_cart_list_add_voucher = R.layout.item_cart_list_add_voucher;
    public static final int item_cart_list_applied_voucher = R.layout.item_cart_list_applied_voucher;
    public static final int item_cart_list_voucher_title = R.layout.item_cart_list_voucher_title;
    public static final int quantity_selector = R.layout.view_quantity_selector;
}
