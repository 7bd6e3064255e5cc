package com.quatato.utils;

import android.app.Activity;
import android.content.Intent;

import com.quatato.WebViewActivity;

/**
 * Opens a URL in the SDK's own web view screen.
 */
public class InAppBrowser {
    private final String url;

    public InAppBrowser(String url) {
        this.url = url;
    }

    public void open(Activity activity) {
        activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra("TARGET_URL", url));
    }
}
