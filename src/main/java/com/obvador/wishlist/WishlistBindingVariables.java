/*
 * Holds the integer ids that wishlist bindings use to name their bindable variables.
 */
package com.obvador.wishlist;

public class WishlistBindingVariables {

    public static final int all = 0;

    public static final int viewModel = 11;

}
