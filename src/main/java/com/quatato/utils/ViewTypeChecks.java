package com.quatato.utils;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The kinds of view whose children the trackers treat apart.
 */
public final class ViewTypeChecks {

    private ViewTypeChecks() {
    }

    /**
     * A WebView's children are its own, not the app's views.
     */
    public static boolean isIgnored(View view) {
        return view instanceof WebView;
    }

    public static boolean isRecyclerView(View view) {
        return view instanceof RecyclerView;
    }
}
