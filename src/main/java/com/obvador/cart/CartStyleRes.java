/*
 * Holds a single integer style resource id for the cart.
 */
package com.obvador.cart;

public final class CartStyleRes {

    /**
     * cart style.
     */
    public static final int CART_STYLE_RES = 2131886088;
}
