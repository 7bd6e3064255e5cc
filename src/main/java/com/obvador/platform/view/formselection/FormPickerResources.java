package com.obvador.platform.view.formselection;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class FormPickerResources {

    private FormPickerResources() {
    }

    public static final int clickableViewId = R.id.clickableViewId;
    public static final int composeView = R.id.composeView;
    public static final int formPickerItemImage = R.id.formPickerItemImage;
    public static final int recyclerView = R.id.recycler_view;
    public static final int sectionBody = R.id.sectionBody;
}
