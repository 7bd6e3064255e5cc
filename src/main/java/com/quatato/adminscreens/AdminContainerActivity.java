/*
 * Uses a bare FrameLayout as the content view. On a first creation it picks a fragment from the
 * CONTAINER_TYPE string extra and hands it all the intent's extras as arguments, then places it in
 * the frame. A missing or unknown type finishes the activity instead.
 */
package com.quatato.adminscreens;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quatato.android.infrastructure.features.adminconfig.AdminConfigFragment;
import com.quatato.android.infrastructure.features.captures.preferences.ui.CapturePreferencesFragment;

/**
 * Hosts the SDK's admin screens; the CONTAINER_TYPE extra names the one to show. A type with no
 * screen closes it again.
 */
public class AdminContainerActivity extends FragmentActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FrameLayout container = new FrameLayout(this);
        // The fragment transaction names its container by id, so the frame built in code needs
        // one.
        container.setId(View.generateViewId());
        setContentView(container);
        // When the activity is recreated, the fragment manager restores the shown fragment itself.
        // Adding it again would put a second copy in the frame.
        if (savedInstanceState != null) return;
        final Fragment fragment = fragmentFor(getIntent().getStringExtra("CONTAINER_TYPE"));
        if (fragment == null) {
            finish();
            return;
        }
        // The whole extras bundle is passed on, CONTAINER_TYPE included.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
    }

    private static Fragment fragmentFor(final String containerType) {
        // A null type matches neither string, so it falls through to null.
        if ("ADMIN_CONFIG".equals(containerType)) return new AdminConfigFragment();
        if ("CONTAINER_TYPE_CAPTURE_PREFERENCES".equals(containerType)) return new CapturePreferencesFragment();
        return null;
    }
}
