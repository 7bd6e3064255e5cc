package com.obvador.platform.view.video;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class VideoIds {

    private VideoIds() {
    }

    public static final int CONTROLS_CONTAINER = R.id.controls_container;
    public static final int FIRST_FRAME_VIEW = R.id.first_frame_view;
    public static final int PLAYER_VIEW = R.id.player_view;
    public static final int SOUND_CONTROL = R.id.sound_control;
}
