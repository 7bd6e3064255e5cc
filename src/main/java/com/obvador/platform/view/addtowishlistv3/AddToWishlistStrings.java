package com.obvador.platform.view.addtowishlistv3;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class AddToWishlistStrings {

    private AddToWishlistStrings() {
    }

    public static final int ACTIVE = R.string.active;
    public static final int INACTIVE = R.string.inactive;
}
