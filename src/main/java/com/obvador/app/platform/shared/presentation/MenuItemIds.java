package com.obvador.app.platform.shared.presentation;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class MenuItemIds {

    private MenuItemIds() {
    }

    public static final int backToHomeItem = R.id.backToHomeItem;
    public static final int homeItem = R.id.homeItem;
    public static final int myAccountItem = R.id.accountAction;
    public static final int searchItem = R.id.searchAction;
    public static final int settingsItem = R.id.settingsItem;
    public static final int wishlistItem = R.id.wishlistItem;
}
