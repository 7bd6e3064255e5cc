package com.obvador.platform.view.content.usergeneratedcontent;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class UserGeneratedContentStrings {

    private UserGeneratedContentStrings() {
    }

    public static final int fragmentBottomSheetTitle = R.string.fragment_bottom_sheet_title;
    public static final int reportSent = R.string.report_sent;
}
