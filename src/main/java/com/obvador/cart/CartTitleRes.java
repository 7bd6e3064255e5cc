package com.obvador.cart;

/**
 * Resource id constant.
 */
public final class CartTitleRes {

    /**
     * Cart title resource id.
     */
    public static final int CART_TITLE_RES = 2131820547;
}
