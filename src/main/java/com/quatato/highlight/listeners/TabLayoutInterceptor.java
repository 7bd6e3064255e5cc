package com.quatato.highlight.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.quatato.captures.ViewCaptureTags;
import com.quatato.utils.HighlightRegion;

/**
 * A TabLayout takes any number of tab listeners, so this is added beside the app's own: picking
 * a tab, or the tab already picked, reports the region.
 */
public class TabLayoutInterceptor extends InterceptorBase implements TabLayout.OnTabSelectedListener {

    private TabLayoutInterceptor(HighlightRegion highlightRegion) {
        this.region = highlightRegion;
    }

    /**
     * Returns true only when a new interceptor is added; a layout already watched gets its region
     * updated.
     */
    static boolean attachListener(HighlightRegion region) {
        if (region == null || !(region.getView() instanceof TabLayout)) {
            return false;
        }
        TabLayout tabs = (TabLayout) region.getView();
        InterceptorBase installed = ViewCaptureTags.getHighlightListener(tabs);
        if (installed instanceof TabLayoutInterceptor) {
            installed.updateRegion(region);
            return false;
        }
        TabLayoutInterceptor interceptor = new TabLayoutInterceptor(region);
        tabs.addOnTabSelectedListener(interceptor);
        storeListener(tabs, interceptor);
        return true;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        reportRegion(region);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        reportRegion(region);
    }

    @Override
    void restoreListener(View view) throws ClassCastException {
        ((TabLayout) view).removeOnTabSelectedListener(this);
    }
}
