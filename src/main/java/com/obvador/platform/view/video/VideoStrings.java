package com.obvador.platform.view.video;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class VideoStrings {

    private VideoStrings() {
    }

    public static final int BUTTON_SOUND_OFF = R.string.button_sound_off;
    public static final int BUTTON_SOUND_ON = R.string.button_sound_on;
}
