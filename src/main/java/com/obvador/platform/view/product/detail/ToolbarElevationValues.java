package com.obvador.platform.view.product.detail;

/**
 * The product page toolbar's resources: its background when the content is scrolled away from the top
 * ({@link #elevated}) or at the top ({@link #flat}), and the colour of its icons ({@link #icon}).
 */
public final class ToolbarElevationValues {

    private ToolbarElevationValues() {
    }

    public static final int elevated = R.drawable.toolbar_elevated;
    public static final int flat = R.drawable.toolbar_flat;
    public static final int icon = R.color.toolbar_icon;
}
