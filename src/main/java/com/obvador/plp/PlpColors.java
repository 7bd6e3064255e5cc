/*
 * Exposes the product list's progress colour array and rating bar tint ids.
 */
package com.obvador.plp;

public final class PlpColors {

    private PlpColors() {
    }

    public static final int progressColors = R.array.plp_progress_colors;
    public static final int ratingBarTint = R.color.plp_rating_bar_tint;
}
