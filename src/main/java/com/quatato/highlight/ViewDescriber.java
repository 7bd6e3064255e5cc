package com.quatato.highlight;

import android.app.Activity;
import android.view.View;

/** Describes a view by its content description, empty when it has none. */
final class ViewDescriber {
    private ViewDescriber() {
    }

    static String describe(Activity activity, View view) {
        CharSequence description = view == null ? null : view.getContentDescription();
        return description == null ? "" : description.toString();
    }
}
