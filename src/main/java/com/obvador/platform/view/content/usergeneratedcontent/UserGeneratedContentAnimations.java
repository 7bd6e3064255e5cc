package com.obvador.platform.view.content.usergeneratedcontent;

/**
 * Animations used by this module, under the names its code reads: those of a screen added over another.
 */
public final class UserGeneratedContentAnimations {

    private UserGeneratedContentAnimations() {
    }

    public static final int enter = android.R.anim.fade_in;
    public static final int exit = android.R.anim.fade_out;
}
