/*
 * Orders a list of views so that views nested less deeply within the list come first. A view's
 * depth is the number of its ancestors, up to the root view's direct child, that are also in the
 * list. Same-depth views are swapped in the input list according to their order among siblings, so
 * the list must allow set. The result is filled from the back, deepest level first, keeping list
 * order within a level.
 */
package com.quatato;

import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ViewSorter implements ViewFilter {
  /**
   * Climbs both views up to depth levels until they share a parent, then reports whether rView
   * comes earlier among its siblings; with depth 0, or no shared parent in time, it returns false.
   */
  private static boolean isBefore(View lView, View rView, int depth) {
    ViewGroup vg;
    for (int i = 0; i < depth; i++) {
      if (lView.getParent() == rView.getParent()) {
        vg = (ViewGroup) lView.getParent();
        return vg.indexOfChild(rView) < vg.indexOfChild(lView);
      } else {
        lView = (View) lView.getParent();
        rView = (View) rView.getParent();
      }
    }
    return false;
  }

  @Override
  public List<View> filterViews(List<View> list) {
    if (list == null || list.size() == 0) {
      return Collections.emptyList();
    }

    View[] result = new View[list.size()];

    int[] depths = new int[list.size()];

    //calculate levels and order on same level by parents order
    for (int i = 0; i < list.size(); i++) {
      View view = list.get(i);

      while (view.getParent() != null && view.getParent() instanceof View && view.getRootView() != view.getParent()) {
        view = (View) view.getParent();
        View parentView = view;

        for(int j = 0; j < list.size(); j++) {
          if(j != i && list.get(j) == parentView) {
            depths[i]++;
            break;
          }
        }
      }

      for (int k = 0; k < i; k++) {
        // Depth-0 views are never swapped, because isBefore returns false at depth 0; the depths
        // stay paired since only equal depths trade places.
        if(depths[k] == depths[i] && isBefore(list.get(k), list.get(i), depths[k])) {
          View v = list.get(i);
          list.set(i, list.get(k));
          list.set(k, v);
        }
      }

    }

    int maxLevel = depths[0];
    for (int depth : depths) {
      if (depth > maxLevel) {
        maxLevel = depth;
      }
    }

    // z-sort with respect parents order
    int z = 0;
    // Example: list [A depth 0, B depth 1 child of A, C depth 0] gives B in the last slot, then C,
    // then A, so the result is [A, C, B].
    for (int lev = maxLevel; lev >= 0; lev--) {
      for (int i = depths.length - 1; i >= 0; i--) {
        if (depths[i] != -1 && depths[i] == lev) {
          result[result.length - 1 - z] = list.get(i);
          // Set to -1 so a view is placed only once.
          depths[i] = -1;
          z++;
        }
      }
    }


    return Arrays.asList(result);
  }

}
