package com.obvador.cart;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class CartLayouts {

    private CartLayouts() {
    }

    public static final int addVoucherItem = R.layout.item_cart_list_add_voucher;
    public static final int appliedVoucherItem = R.layout.item_cart_list_applied_voucher;
    public static final int cartItem = R.layout.item_cart_list;
    public static final int voucherTitleItem = R.layout.item_cart_list_voucher_title;
}
