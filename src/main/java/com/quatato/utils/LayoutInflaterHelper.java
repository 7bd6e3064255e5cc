package com.quatato.utils;

import android.app.Activity;
import android.view.LayoutInflater;

/** The inflater the SDK's overlays are inflated with. */
public final class LayoutInflaterHelper {
    private LayoutInflaterHelper() {
    }

    public static LayoutInflater getInflater(Activity activity) {
        return LayoutInflater.from(activity);
    }
}
