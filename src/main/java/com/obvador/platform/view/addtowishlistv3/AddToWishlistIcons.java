package com.obvador.platform.view.addtowishlistv3;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class AddToWishlistIcons {

    private AddToWishlistIcons() {
    }

    public static final int ACTIVE = R.drawable.active;
    public static final int INACTIVE = R.drawable.inactive;
}
