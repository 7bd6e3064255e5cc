package com.obvador.platform.view.swipetolike;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class SwipeToLikeIds {

    private SwipeToLikeIds() {
    }

    public static final int cardItem = R.id.cardItem;
    public static final int cardStackView = R.id.cardStackView;
    public static final int productCard = R.id.productCard;
    public static final int productImage = R.id.productImage;
}
