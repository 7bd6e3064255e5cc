/*
 * Gives the module's string resources a second set of names, each a static int copied from the
 * matching R.string field. Some fields keep the resource's own name and others use a camelCase
 * form. Callers read string ids only through these fields.
 */
package com.quatato;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class StringRes {

    /**
     * Private so the class is never instantiated.
     */
    private StringRes() {
    }

    /**
     * Each value is the generated resource id, not the text. Resolving the text needs a Context or
     * Resources lookup.
     */
    public static final int adminConfigTitle = R.string.admin_config_title;
    public static final int shareLogFilesChooserTitle = R.string.share_log_files_chooser_title;
    public static final int shareVia = R.string.share_via;
    public static final int th_bool_entry_icon = R.string.th_bool_entry_icon;
    public static final int th_button_ok = R.string.th_button_ok;
    /**
     * The capture preferences dialog takes three separate ids, one each for its button, message
     * and title.
     */
    public static final int th_capture_preferences_dialog_button = R.string.th_capture_preferences_dialog_button;
    public static final int th_capture_preferences_dialog_message = R.string.th_capture_preferences_dialog_message;
    public static final int th_capture_preferences_dialog_title = R.string.th_capture_preferences_dialog_title;
    public static final int th_capture_preferences_title = R.string.th_capture_preferences_title;
    public static final int th_entry_name_missing = R.string.th_entry_name_missing;
    /**
     * Initialization problems have their own title and message pairs, one pair for invalid
     * parameters and one for missing parameters.
     */
    public static final int th_invalid_initialization_parameters_message = R.string.th_invalid_initialization_parameters_message;
    public static final int th_invalid_initialization_parameters_title = R.string.th_invalid_initialization_parameters_title;
    public static final int th_missing_initialization_parameters_message = R.string.th_missing_initialization_parameters_message;
    public static final int th_missing_initialization_parameters_title = R.string.th_missing_initialization_parameters_title;
    public static final int th_missing_preference_name = R.string.th_missing_preference_name;
    public static final int th_numeric_entry_icon = R.string.th_numeric_entry_icon;
    public static final int th_preference_name = R.string.th_preference_name;
    public static final int th_string_entry_icon = R.string.th_string_entry_icon;
    /**
     * The web view's title is an ordinary string resource, just like the admin screen titles
     * above.
     */
    public static final int webViewTitle = R.string.web_view_title;
}
