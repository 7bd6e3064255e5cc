package com.obvador.platform.view.product.detail;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class DetailIcons {

    private DetailIcons() {
    }

    public static final int firstIcon = R.drawable.first_icon;
    public static final int profileIcon = R.drawable.profile_icon;
    public static final int secondIcon = R.drawable.second_icon;
}
