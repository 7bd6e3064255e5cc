package com.obvador.platform.view.video;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class VideoLayouts {

    private VideoLayouts() {
    }

    public static final int PDP_VIDEO_VIEW = R.layout.pdp_video_view;
    public static final int VIDEO_VIEW = R.layout.video_view;
}
