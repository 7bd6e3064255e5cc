package com.obvador.platform.view.content.usergeneratedcontent;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class UserGeneratedContentLayouts {

    private UserGeneratedContentLayouts() {
    }

    public static final int bottomSheetItem = R.layout.bottom_sheet_item;
}
