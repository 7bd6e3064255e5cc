package com.obvador.cart;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class CartLayouts {

    private CartLayouts() {
    }

    public static final int addVoucherItem = R.layout.add_voucher_item;
    public static final int appliedVoucherItem = R.layout.applied_voucher_item;
    public static final int cartItem = R.layout.cart_item;
    public static final int voucherTitleItem = R.layout.voucher_title_item;
}
