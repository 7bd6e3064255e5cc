package com.obvador.app.platform.util;

import android.view.View;

public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * Gives every view the same visibility.
     *
     * @param visibility View.VISIBLE, View.INVISIBLE or View.GONE
     */
    public static void setViewsVisibility(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
}
