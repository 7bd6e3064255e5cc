package com.quatato;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Static set of Activity classes that are excluded from processing.
 */
public class ActivityExclusions {
    /**
     Shared instance reference to the set of excluded classes
      */
    private static final Set<Class<? extends Activity>> excludedActivities = new HashSet<>();

    /**
     * Is the class of this activity excluded?
     *
     * @param activity - Activity to check
     * @param <T> Activity subclass
     * @return true if excluded, false if not
     */
    public static <T extends Activity> boolean isExcluded(T activity) {
        // This is an exact class match, so subclasses of an excluded class are not excluded.
        return excludedActivities.contains(activity.getClass());
    }

    /**
     * Adds a class to the static collection of excluded classes
     *
     * @param activityClass - Activity class to exclude from processing
     */
    public static void exclude(Class<? extends Activity> activityClass) {
        // Adding a class that is already present has no effect. Exclusions can never be removed.
        excludedActivities.add(activityClass);
    }
}
