/*
 * Applies FragmentVisibilityTracker to androidx fragments: the items it watches are those that the
 * shared androidx fragment handler finds in the activity.
 */
package com.quatato;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Tracker instance for the androidx fragments of a FragmentActivity
 */
class AppModule extends FragmentVisibilityTracker<Fragment> {
    AppModule(Activity activity, Tracker tracker) {
        super(activity, tracker);
    }

    @Override
    protected List<Fragment> findItems(@NonNull Activity activity) {
        return ServiceLocator.getAndroidxFragmentHandler().findFragments(activity);
    }

    @Override
    protected View viewOf(@NonNull Fragment fragment) {
        // Null before the fragment creates its view or after the view is destroyed.
        return fragment.getView();
    }
}
