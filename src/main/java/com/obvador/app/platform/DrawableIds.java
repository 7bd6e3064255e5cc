/*
 * Gives short names to drawable resource ids so the module's code can refer to them without the R
 * class. The names are in ASCII order, upper-case ones first.
 */
package com.obvador.app.platform;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class DrawableIds {

    /**
     * The private constructor prevents instances, since the class only carries constants.
     */
    private DrawableIds() {
    }

    /**
     * The values are the R ids themselves, so they match whatever ids the resource table assigns
     * in each build.
     */
    public static final int CLEAR = R.drawable.clear;
    public static final int MIC = R.drawable.mic;
    public static final int accountIcon = R.drawable.account_icon;
    public static final int backIconDark = R.drawable.back_icon_dark;
    public static final int backIconLight = R.drawable.back_icon_light;
    public static final int bottomBarAccount = R.drawable.bottom_bar_account;
    public static final int bottomBarGuest = R.drawable.bottom_bar_guest;
    public static final int bottomBarHome = R.drawable.bottom_bar_home;
    public static final int bottomBarMember = R.drawable.bottom_bar_member;
    public static final int bottomBarMenu = R.drawable.bottom_bar_menu;
    public static final int bottomBarWishlist = R.drawable.bottom_bar_wishlist;
    public static final int cartIcon = R.drawable.cart_icon;
    public static final int home_as_up_indicator = R.drawable.home_as_up_indicator;
    public static final int searchIcon = R.drawable.search_icon;
    public static final int storyIconChecked = R.drawable.story_icon_checked;
    public static final int storyIconUnchecked = R.drawable.story_icon_unchecked;
}
