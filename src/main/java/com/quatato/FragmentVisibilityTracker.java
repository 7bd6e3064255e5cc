package com.quatato;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.quatato.sdk.logging.Logger;
import com.quatato.utils.VisibilityChecker;

import java.util.List;

/**
 * Abstract helper class that will abstract fragment versus support-fragment for us
 *
 * @param <T> Fragment type
 */
public abstract class FragmentVisibilityTracker<T> extends BaseTracker {
    protected Activity activity;
    /**
     * The logger is taken from the service locator once, when the tracker is constructed.
     */
    protected Logger logger = ServiceLocator.getLogger();

    FragmentVisibilityTracker(Activity activity, Tracker tracker) {
        super(tracker);
        this.activity = activity;
    }

    /**
     * Multiplexor to select the correct API used for looking up fragments in the current activity
     *
     * @param activity - Activity of interest
     * @param tracker  - Tracker listening for events
     * @return A subclass of {@link FragmentVisibilityTracker}
     */
    static FragmentVisibilityTracker
    create(Activity activity, Tracker tracker) {
        // A FragmentActivity is handled by AppModule. Any other Activity gets the platform
        // fragment lookup.
        return activity instanceof FragmentActivity
               ? new AppModule(activity, tracker)
               : new PlatformFragmentTracker(activity, tracker);
    }

    /**
     * Find all fragments in the current activity and match them by comparing with all currently present
     * views in the activity
     */
    private void scanContent() {
        // Fragments are queried fresh on every scan, so the list reflects the activity's current
        // state.
        List<T> fragments = findItems(activity);

        // Fragments are matched within the root content view only
        ViewGroup contentView = activity.findViewById(android.R.id.content);

        // Without the content root, nothing is logged and the scan stops here.
        if (contentView == null) {
            ServiceLocator.getLogger().debug(null,
                                             FragmentVisibilityTracker::rootNotFoundMessage);
            return;
        }

        // Recursively traverse the views; scanning for fragments
        scanView(contentView, fragments);
    }

    /**
     * Scan a single view for fragments and process
     *
     * @param view     View to iterate
     * @param fragments - List of fragments in the current activity
     */
    private void scanView(@NonNull View view,
                          @NonNull List<T> fragments) {
        // Every view is compared by identity against every fragment, so the cost grows with views
        // times fragments.
        for (T fragment : fragments) {
            // Only fragments whose view is this view are logged
            if (fragment != null && viewOf(fragment) != null && viewOf(fragment) == view) {
                logAppeared(view, fragment);
            }
        }

        // A leaf view ends this branch of the recursion.
        if (!(view instanceof ViewGroup)) {
            return;
        }

        // Recursively search child views
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            scanView(((ViewGroup) view).getChildAt(i), fragments);
        }
    }

    // --------------------------
    // Logger message suppliers
    //--------------------------

    private static String rootNotFoundMessage() {
        return "Fragment interaction detection: content root view not found";
    }

    private static String appearedMessage(String message) {
        return "Fragment interaction appears on screen: " + message;
    }

    private static String disappearedMessage(String message) {
        return "Fragment interaction disappears on screen: " + message;
    }

    //-------------------------------
    // End of logger message sources
    //-------------------------------

    /**
     * Logs that a fragment appeared
     *
     * @param boundedView - view bound to the fragment
     */
    private void logAppeared(@NonNull View boundedView, Object item) {
        // The key is computed eagerly. Only the message text is deferred through the supplier.
        String key = ViewKeys.keyFor(item, boundedView);
        logger.debug(null, () -> appearedMessage(key));
    }

    private void logDisappeared(View boundedView, Object item) {
        String message = ViewKeys.keyFor(item, boundedView);
        logger.debug(null, () -> disappearedMessage(message));
    }

    @Override
    public void start() {
        // start only logs appearances for fragments whose views are already in the content tree.
        scanContent();
    }

    /**
     * A view has been shown in the activity; map against known fragments and log those that appear
     *
     * @param view The shown view
     * @return True if the view is the view of one of the fragments, false otherwise
     */
    @Override
    public boolean onViewShown(@NonNull View view) {
        // The result is true only for an exact match with a fragment's view. Fragments whose views
        // sit inside the shown view are still logged. So showing a parent container logs every
        // fragment in it but returns false.
        List<T> fragments = findItems(activity);
        boolean isValid = false;

        VisibilityChecker visibilityChecker = VisibilityChecker.of(view);

        // Iterate the list of child views
        for (int i = 0; i < fragments.size(); i++) {
            T fragment = fragments.get(i);

            // Lookup the view (if a subclass of Fragment) to see whether it is of interest
            if (fragment != null && viewOf(fragment) != null) {
                View container = viewOf(fragment);

                // Is the current candidate view equality with the fragment view?
                if (view == container) {
                    isValid = true;
                }

                // Is the fragment view the candidate view or contained in it?
                if (view == container || visibilityChecker.contains(container)) {
                    logAppeared(container, fragments.get(i));
                }
            }
        }

        return isValid;
    }

    /**
     * A view has been hidden in the activity; map against known fragments and log those that
     * disappear
     *
     * @param view The hidden view
     * @return True if the view is the view of one of the fragments, false otherwise
     */
    @Override
    public boolean onViewHidden(@NonNull View view) {
        // This mirrors onViewShown: it returns true only on an exact match, and logs fragments
        // contained in the hidden view as disappeared.
        List<T> fragments = findItems(activity);
        boolean isValid = false;

        VisibilityChecker visibilityChecker = VisibilityChecker.of(view);

        // Iterate the list of child views
        for (int i = 0; i < fragments.size(); i++) {
            T fragment = fragments.get(i);

            // Lookup the view (if a subclass of Fragment) to see whether it is of interest
            if (fragment != null && viewOf(fragment) != null) {
                final View container = viewOf(fragment);

                // Is the current candidate view equality with the fragment view?
                if (view == container) {
                    isValid = true;
                }

                // Is the fragment view the candidate view or contained in it?
                if (view == container || visibilityChecker.contains(container)) {
                    logDisappeared(container, fragments.get(i));
                }
            }
        }

        return isValid;
    }

    /**
     * @return List of support fragment or Fragment instances or empty collection
     */
    protected abstract List<T> findItems(@NonNull Activity activity);

    /**
     * A fragment or dialog has a view associated with it; expose it in order to decide whether
     * there is an intersection between this fragment and the supplied {@link View}
     *
     * @param fragment Support or platform fragment
     * @return View bound to the fragment or null
     */
    protected abstract View viewOf(@NonNull T fragment);
}
