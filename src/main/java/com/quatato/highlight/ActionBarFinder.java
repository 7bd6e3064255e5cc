/*
 * Locates the view that acts as an activity's action bar by trying several lookups in a fixed
 * order. The first hit wins: the platform "action_bar_container" id, then a Toolbar inside the
 * content area, then "abs__action_bar_container" and "action_bar_container" ids from the app's own
 * package. The result is discarded if it sits inside a view the caller wants excluded.
 */
package com.quatato.highlight;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class ActionBarFinder {

  /**
   * @return the ActionBar view if it exists, null otherwise
   */
  public static View findActionBarView(final Activity activity) {
    // the first child of the Activity content view is taken as the view to exclude
    final ViewGroup contentView = activity.findViewById(android.R.id.content);
    final View contentChild = contentView.getChildAt(0);
    return findActionBarExcluding(activity, contentChild);
  }

  /**
   * Returns null when no lookup finds a view, or when the given view is an ancestor of the view
   * found.
   */
  public static View findActionBarExcluding(final Activity activity, final View view) {
    View actionBar = findAppCompatActionBarContainer(activity);

    if (actionBar == null) {
      // Only the content area is searched for a Toolbar, not the whole decor view.
      ViewGroup decorView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
      actionBar = findToolbar(decorView);
      if (actionBar == null) {
        actionBar = findAbsActionBarContainer(activity);
      }
      if (actionBar == null) {
        actionBar = findActionBarContainerInApp(activity);
      }
    }

    if (actionBar != null) {
      // an ActionBar that lies inside the given view is not taken into account
      View parent = (View)actionBar.getParent();
      // Walks up from the action bar's parent until it reaches the given view or a view whose
      // parent is not a View. The action bar itself is never compared, so passing the action bar
      // as the view does not exclude it. A null view matches nothing.
      while (parent != null && !parent.equals(view) && parent.getParent() instanceof View) {
        parent = (View)parent.getParent();
      }

      if (parent != null && parent.equals(view)) {
        actionBar = null;
      }
    }
    return actionBar;
  }

  private static ViewGroup findToolbar(final ViewGroup root) {
    ViewGroup actionBar = null;
    // Searches depth-first, so the first match in child order wins, and a non-null result from a
    // nested group ends the loop. Class names are compared exactly, so a Toolbar subclass with its
    // own name is searched through rather than matched.
    for (int i = 0, len = root.getChildCount(); i < len; ++i) {
      View child = root.getChildAt(i);
      if (child.getClass().getName().equals("androidx.appcompat.widget.Toolbar")
          || child.getClass().getName().equals("android.widget.Toolbar")) {
        actionBar = (ViewGroup)child;
      } else if (child instanceof ViewGroup) {
        actionBar = findToolbar((ViewGroup)child);
      }

      if (actionBar != null) {
        break;
      }
    }

    return actionBar;
  }

  private static View findAppCompatActionBarContainer(Activity activity) {
    return findViewByResourceName(
          activity.getWindow().getDecorView(),
          "action_bar_container",
          "android",
          activity.getResources());
  }

  private static View findViewByResourceName(View view, String vName, String packageName, Resources resources) {
    // getIdentifier yields 0 when no id of that name exists in the package.
    int i = resources.getIdentifier(vName, "id", packageName);
    return view.findViewById(i);
  }

  private static View findActionBarContainerInApp(Activity activity) {
    return findViewByResourceName(
        activity.getWindow().getDecorView(),
        "action_bar_container",
        activity.getPackageName(),
        activity.getResources());
  }

  private static View findAbsActionBarContainer(Activity activity) {
    return findViewByResourceName(
        activity.getWindow().getDecorView(),
        "abs__action_bar_container",
        activity.getPackageName(),
        activity.getResources());
  }
}
