package com.obvador.platform.view.video;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class VideoDrawables {

    private VideoDrawables() {
    }

    public static final int BUTTON_SOUND_OFF = R.drawable.button_sound_off;
    public static final int BUTTON_SOUND_ON = R.drawable.button_sound_on;
}
