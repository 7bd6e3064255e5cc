package com.obvador.promotion;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class PromotionIdRes {

    private PromotionIdRes() {
    }

    public static final int badgeImage = R.id.badgeImage;
    public static final int title = R.id.title;
}
