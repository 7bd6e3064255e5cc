package com.obvador.cart;

/**
 * Resource id constant.
 */
public final class CartViewRes {

    /**
     * Cart view resource id.
     */
    public static final int CART_VIEW_RES = 2131231153;
}
