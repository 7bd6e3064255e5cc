package com.obvador.platform.view.content.usergeneratedcontent;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class UserGeneratedContentIds {

    private UserGeneratedContentIds() {
    }

    public static final int actionId = R.id.actionId;
    public static final int fragmentBottomSheetItem = R.id.fragmentBottomSheetItem;
    public static final int fragmentContainer = R.id.fragmentContainer;
    public static final int productCardImage = R.id.productCardImage;
    public static final int userGeneratedContentDetailsFragment = R.id.userGeneratedContentDetailsFragment;
}
