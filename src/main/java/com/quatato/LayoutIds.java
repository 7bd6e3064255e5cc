/*
 * Gives the module's layout resources a second set of names, each a static int copied from the
 * matching R.layout field. Callers read layout ids through this holder, which has no state and no
 * behaviour.
 */
package com.quatato;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class LayoutIds {

    /**
     * Private so the class is never instantiated; only its static fields are meant to be read.
     */
    private LayoutIds() {
    }

    public static final int button_list_item = R.layout.button_list_item;
    public static final int createTrackingCapturePointSuccess = R.layout.create_tracking_capture_point_success;
    public static final int highlightView = R.layout.highlight_view;
    public static final int text_list_item = R.layout.text_list_item;
    public static final int thFragmentAdminConfig = R.layout.th_fragment_admin_config;
    public static final int th_fragment_capture_preferences = R.layout.th_fragment_capture_preferences;
    public static final int webViewActionBar = R.layout.web_view_action_bar;
    public static final int webViewActivity = R.layout.web_view_activity;
}
