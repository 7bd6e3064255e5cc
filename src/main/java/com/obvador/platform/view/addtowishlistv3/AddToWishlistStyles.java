package com.obvador.platform.view.addtowishlistv3;

/**
 * Colour ids that tint the wishlist button, under the names its code reads.
 */
public final class AddToWishlistStyles {

    private AddToWishlistStyles() {
    }

    public static final int ACTIVE = R.color.active;
    public static final int INACTIVE = R.color.inactive;
}
