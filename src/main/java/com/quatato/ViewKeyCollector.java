/*
 * Collects keyed views into a map by walking a view tree depth first from a root or an activity's
 * content frame. Views whose key from ViewKeys is null are skipped, and a later view with the same
 * key overwrites an earlier one. Inside a ViewPager only children lying fully within the pager's
 * drawing area are walked, so pages scrolled out of view are left out.
 */
package com.quatato;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;

import java.util.Collections;
import java.util.Map;

public class ViewKeyCollector {

    private void collectPagerViews(ViewPager viewPager, Map<String, View> destMap) {
        if(viewPager.getChildCount() == 0) {
            // Empty view pager, no need to traverse.
            return;
        }
        Rect parentRect = new Rect();
        // The drawing rect includes the pager's scroll offset and hit rects are in the pager's
        // coordinates, so they compare directly; with scrollX 1080 and width 1080, only a child
        // spanning 1080 to 2160 passes.
        viewPager.getDrawingRect(parentRect);
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View childView = viewPager.getChildAt(i);
            Rect currentRect = new Rect();
            childView.getHitRect(currentRect);
            if(parentRect.contains(currentRect)) {
                String key = ViewKeys.keyOf(childView);
                if (key != null) {
                    // The child's key is also put again by the collectViews call below, with the
                    // same value.
                    destMap.put(key, childView);
                }
                collectViews(childView, destMap);
            }
        }
    }

    private void collectViews(View v, Map<String, View> destMap) {
        String key = ViewKeys.keyOf(v);

        if (key != null) {
            destMap.put(key, v);
        }
        if(v instanceof ViewPager) {
            ViewPager vp = (ViewPager) v;
            collectPagerViews(vp, destMap);
        } else if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                collectViews(vg.getChildAt(i), destMap);
            }
        }
    }

    public Map<String, View> getViewKeys(@NonNull View v) {
        // A non-group root gives an empty map, even if the root itself has a key.
        if (!(v instanceof ViewGroup)) {
            return Collections.emptyMap();
        }
        ViewGroup vg = (ViewGroup) v;
        ArrayMap<String, View> resultMap = new ArrayMap<>();
        collectViews(vg, resultMap);

        return resultMap;
    }

    public Map<String, View> getActivityViews(Activity activity) {
        ViewGroup vg = activity.findViewById(android.R.id.content);
        ArrayMap<String, View> resultMap = new ArrayMap<>();
        collectViews(vg, resultMap);

        return resultMap;
    }
}
