/*
 * Gathers an activity's keyed views and registers them with the BaseTracker it extends. trackView
 * walks a subtree and registers each keyed view through addView. untrackView registers the view
 * and everything keyed beneath it through addKeyedView. runTracking registers the visible
 * highlight candidates that HighlightAnalyzer picks from all keyed views under the content frame.
 */
package com.quatato;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quatato.highlight.HighlightAnalyzer;
import com.quatato.highlight.HighlightTarget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Collects the keyed views of an activity and registers them with the base tracker.
 */
public class ViewTracker extends BaseTracker {

    Activity activity;

    public ViewTracker(Activity activity, Tracker tracker) {
        super(tracker);
        this.activity = activity;
    }

    /**
     * Iterates through the child views and registers them.
     *
     * @param root    View to start registering from.
     */
    private void registerChildViews(@NonNull View root) {
        ViewKeyCollector viewKeyCollector = new ViewKeyCollector();
        // Includes the root itself when it is a group with a key, so each keyed view in the
        // subtree is registered once here.
        Map<String, View> views = viewKeyCollector.getViewKeys(root);

        for (Map.Entry<String, View> entry : views.entrySet()) {
            addKeyedView(entry.getKey(), entry.getValue());
        }
    }

    private void registerHighlightViews(Activity activity) {
        List<HighlightTarget> targets = HighlightAnalyzer.getVisibleCandidates(activity, getTrackedViews());
        // Targets are registered from last to first.
        for (int i = targets.size() - 1; i >= 0; i--) {
            addKeyedView(ViewKeys.keyOf(targets.get(i).getView()), targets.get(i).getView());
        }
    }

    @Override
    public boolean trackView(View view) {
        boolean listenerAdded = false;

        String key = ViewKeys.keyOf(view);
        if (key != null) {
            addView(key, view);
            listenerAdded = true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0, size = vg.getChildCount(); i < size; i++) {
                trackView(vg.getChildAt(i));
            }
        }

        return listenerAdded;
    }

    @Override
    public void runTracking() {
        registerHighlightViews(activity);
    }

    @Override
    public boolean untrackView(View view) {
        boolean collected = false;

        String key = ViewKeys.keyOf(view);
        if (key != null) {
            // For a keyed ViewGroup, registerChildViews below registers this same key and view a
            // second time.
            addKeyedView(key, view);
            collected = true;
        }

        registerChildViews(view);

        return collected;
    }

    protected List<View> getTrackedViews() {
        // A fresh collection on every call, so it reflects the hierarchy as it is right now.
        Map<String, View> activityViewsMap = new ViewKeyCollector().getActivityViews(activity);
        ArrayList<View> activityViews = new ArrayList<>();
        for (Map.Entry<String, View> e : activityViewsMap.entrySet()) {
            activityViews.add(e.getValue());
        }
        return activityViews;
    }
}
