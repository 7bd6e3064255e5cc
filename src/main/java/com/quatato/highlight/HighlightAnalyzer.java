/*
 * Decides which candidate views should be highlighted. getVisibleCandidates runs a fixed pipeline:
 * keep visible views, filter them again through ViewSorter, wrap each in a HighlightTarget, hide
 * targets fully covered by an opaque one, then hide groups whose children all carry their own
 * keys. collectHighlightKeys and markVisibleCandidates both run that pipeline and then apply a
 * similar key test. The first returns the keys that pass; the second writes the outcome back into
 * each target's visible flag.
 */
package com.quatato.highlight;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.quatato.DeviceCodes;
import com.quatato.ViewKeys;
import com.quatato.ViewSorter;
import com.quatato.utils.VisibilityChecker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HighlightAnalyzer {

  /**
   * Percentage of background opacity, from 0 to 100, that a target must exceed to count as opaque;
   * a value of exactly 90 does not count.
   */
  static int opaqueThreshold = 90;

  private static ArrayList<OverlapPair> buildOverlapPairs(@NonNull List<HighlightTarget> candidates) {
    ArrayList<OverlapPair> pairs = new ArrayList<>();

    // Builds every unordered pair once, with i before j, so n targets give n*(n-1)/2 pairs; for
    // example, 4 targets give 6. With zero or one target the outer loop does not run.
    for (int i = 0; i < candidates.size() - 1; i++) {
      for (int j = i + 1; j < candidates.size(); j++) {
        OverlapPair pair = OverlapPair.create(
            candidates.get(i),
            candidates.get(j)
        );
        pairs.add(pair);
      }
    }

    return pairs;
  }

  public static Set<String> collectHighlightKeys(final Activity activity, List<View> views) {

    Set<String> highlightKeys = new HashSet<>();
    List<HighlightTarget> targets = getVisibleCandidates(activity, views);

    // A key is added when the target stayed visible and either matches its key or is interactive.
    // Otherwise a registered key needs the action bar check, and an unregistered key is kept only
    // for a WebView, whatever its visible flag.
    for (int i = 0; i < targets.size(); i++) {

      String key = ViewKeys.getViewKey(targets.get(i).getView());

      // collect the keys of matching views that are not obstructed by another view
      if (targets.get(i).isVisible() && (DeviceCodes.matchesKey(key, targets.get(i).getView())
          || DeviceCodes.isInteractive(targets.get(i).getView()))) {
        highlightKeys.add(key);
      } else {
        if (DeviceCodes.isRegistered(activity, key)) {
          View container = ActionBarFinder.findActionBarExcluding(activity, targets.get(i).getView());
          if (DeviceCodes.matchesKey("", container)) {
            highlightKeys.add(key);
          }
        } else {
          if (targets.get(i).getView() instanceof WebView) {
            highlightKeys.add(key);
          }
        }
      }
    }
    return highlightKeys;
  }

  public static List<HighlightTarget> getVisibleCandidates(final Activity activity, List<View> views) {

    List<View> candidates = VisibleViewFilter.filterVisible(activity, views);
    ViewSorter sorter = new ViewSorter();
    candidates = sorter.filterViews(candidates);
    List<HighlightTarget> highlightTargets = HighlightTarget.fromViews(candidates);
    // Overlaps are resolved first, so updateChildVisibility, which skips hidden targets, does not
    // examine groups already hidden by an opaque cover.
    resolveOverlaps(highlightTargets);
    updateChildVisibility(highlightTargets);
    return highlightTargets;
  }

  public static List<HighlightTarget> markVisibleCandidates(Activity activity, List<View> views) {
    List<HighlightTarget> targets = getVisibleCandidates(activity, views);
    for (int i = 0; i < targets.size(); i++) {
      String key = ViewKeys.getViewKey(targets.get(i).getView());
      // Unlike collectHighlightKeys, this test ignores DeviceCodes.isInteractive. Targets that are
      // visible and match keep their flag unchanged.
      if (!targets.get(i).isVisible() || !DeviceCodes.matchesKey(key, targets.get(i).getView())) {
        if (DeviceCodes.isRegistered(activity, key)) {
          View container = ActionBarFinder.findActionBarExcluding(activity, targets.get(i).getView());
          if (DeviceCodes.matchesKey("", container)) {
            // The registered path can only turn a target visible; if the check fails, the flag
            // stays as it was.
            targets.get(i).setVisible(true);
          }
        } else {
          // For unregistered keys the flag is overwritten: a WebView becomes visible even if it
          // was hidden, and any other view becomes hidden.
          targets.get(i).setVisible(targets.get(i).getView() instanceof WebView);
        }
      }
    }

    return targets;
  }

  static boolean isOpaque(@NonNull HighlightTarget view) {
    int alpha = view.getBackgroundAlpha();
    return alpha > opaqueThreshold;
  }

  private static void updateChildVisibility(@NonNull List<HighlightTarget> targets) {
    for (int i = 0; i < targets.size(); i++) {

      HighlightTarget target = targets.get(i);

      // Targets that are not groups keep whatever flag resolveOverlaps left.
      if (target.getView() instanceof ViewGroup) {
        ViewGroup parent = (ViewGroup) target.getView();
        int childCount = parent.getChildCount();

        if (!target.isVisible() || childCount == 0) {
          continue;
        }

        boolean hide = false;
        // Only children without a key matter, and a child group holding exactly one keyed view
        // does not count. For example, children [keyed text, keyed button] leave hide false, so
        // the group is hidden; [keyed text, unkeyed image] set hide to true, so the group stays
        // visible.
        for (int c = 0; c < childCount; c++) {
          View child = parent.getChildAt(c);
          boolean childHasKey = ViewKeys.getViewKey(child) != null;
          if (!childHasKey) {
            boolean isTextWrapper = false;
            if (child instanceof ViewGroup) {
              ViewGroup group = (ViewGroup) child;
              if (group.getChildCount() == 1) {
                View grandChild = group.getChildAt(0);
                boolean grandChildHasKey = ViewKeys.getViewKey(grandChild) != null;
                if (grandChildHasKey) {
                  isTextWrapper = true;
                }
              }
            }
            if (!hide && isTextWrapper) {
              // child only wraps a single keyed view
              continue;
            }
            hide = true;
          }
        }
        // the group stays visible only if it has a child without a key of its own
        target.setVisible(hide);
      }
    }
  }

  static void resolveOverlaps(@NonNull List<HighlightTarget> targets) {
    List<OverlapPair> results = buildOverlapPairs(targets);

    // Flags set by earlier pairs are not consulted, so a target that is already hidden still takes
    // part in later pairs and can still hide others.
    for (int i = 0; i < results.size(); i++) {
      OverlapPair pair = results.get(i);
      if (!pair.isOverlapping()) {
        continue;
      }

      HighlightTarget target1 = pair.getFirst();
      HighlightTarget target2 = pair.getSecond();

      // Ratio A of 100 means the whole first rectangle lies in the intersection. Pairs where
      // neither rectangle lies wholly inside the other, such as ratios of 60 and 40, are skipped.
      if (pair.getOverlapRatioA() < 100 && pair.getOverlapRatioB() < 100) {
        // no full overlap
        continue;
      }

      // The result decides which branch may apply: true allows hiding the first target, false
      // allows hiding the second.
      final boolean isSecondInFirst = VisibilityChecker.of(target2.getView())
              .isObscuredBy(target1.getView());

      // hide a view that is fully covered by an opaque one
      if (pair.getOverlapRatioA() == 100 && isSecondInFirst && target2.getBackgroundAlpha() > opaqueThreshold) {
        // Example: a 200x200 first target inside a full-screen second target with background
        // opacity 100 gives ratio A of 100, so the first target is hidden when the check holds.
        target1.setVisible(false);
      } else if (pair.getOverlapRatioB() == 100 && !isSecondInFirst && target1.getBackgroundAlpha() > opaqueThreshold) {
        target2.setVisible(false);
      }
    }
  }
}
