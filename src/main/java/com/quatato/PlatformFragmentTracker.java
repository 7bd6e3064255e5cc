/*
 * Supplies platform android.app.Fragment instances to the shared visibility tracking: fragments
 * come from the platform fragment handler, and each one is matched against views through its
 * getView() result.
 */
package com.quatato;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Tracker instance for Fragment interaction processing
 *
 */
class PlatformFragmentTracker
        extends FragmentVisibilityTracker<Fragment> {
    PlatformFragmentTracker(Activity activity, Tracker tracker) {
        super(activity, tracker);
    }

    @Override
    protected List<Fragment> findItems(@NonNull Activity activity) {
        return ServiceLocator.getPlatformFragmentHandler().findFragments(activity);
    }

    @Override
    protected View viewOf(@NonNull Fragment fragment) {
        // getView() returns null before a fragment's view exists or after it is destroyed, and
        // callers skip such fragments.
        return fragment.getView();
    }
}
