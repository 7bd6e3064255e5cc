package com.quatato;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.collection.ArrayMap;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.quatato.utils.HighlightRegion;
import com.quatato.utils.RegionFlags;

/**
 * Finds the views the SDK tracks by the paths they are registered under in the active session.
 */
public final class DeviceCodes {
    private static DeviceCodes instance;
    private static final String DEVICE_CODE_PREFIX = "#";

    private DeviceCodes() {
    }

    public static synchronized DeviceCodes getInstance() {
        if (instance == null) {
            instance = new DeviceCodes();
        }
        return instance;
    }

    /** The region of the view registered under the path, or null when there is none. */
    public HighlightRegion findHighlightRegion(final String path) {
        final ViewRegistry session = ServiceLocator.getActiveSession();
        if (session == null || path == null) return null;
        final java.util.List<String> names = new java.util.ArrayList<>(session.getNames());
        final java.util.List<View> views = session.getViews();
        for (int i = 0; i < names.size() && i < views.size(); i++) {
            if (path.equals(names.get(i))) {
                return new HighlightRegion(views.get(i), path, path);
            }
        }
        return null;
    }

    /** The region of the view registered under the key. */
    public HighlightRegion findRegion(final String key) {
        return findHighlightRegion(key);
    }

    /** The region at the path in the tree of the view registered under the key. */
    public HighlightRegion findRegionByPath(final String key, final String path) {
        final HighlightRegion root = findHighlightRegion(key);
        if (root == null || path == null) return null;
        final ArrayMap<String, HighlightRegion> flatPaths = new ArrayMap<>();
        buildRegions(key, root.getView(), new ArrayMap<>(), new ArrayMap<>(), flatPaths);
        return flatPaths.get(path);
    }

    /** The regions of the tree of the view registered under the key, by path; null when there is none. */
    public ArrayMap<String, HighlightRegion> getRegionsByPath(final String key) {
        final HighlightRegion root = findHighlightRegion(key);
        if (root == null) return null;
        final ArrayMap<String, HighlightRegion> flatPaths = new ArrayMap<>();
        buildRegions(key, root.getView(), new ArrayMap<>(), new ArrayMap<>(), flatPaths);
        return flatPaths;
    }

    /**
     * Builds the region tree of a keyed view: the view's region has the key as its path, each
     * descendant the parent's path and its index among the parent's children. Every region is
     * put under its path and under its view.
     */
    public void buildRegions(final String key, final View view,
                             final ArrayMap<String, HighlightRegion> regionContainer,
                             final ArrayMap<View, HighlightRegion> viewRegions,
                             final ArrayMap<String, HighlightRegion> flatPaths) {
        final HighlightRegion root = new HighlightRegion(view, key, key);
        addRegion(root, regionContainer, viewRegions, flatPaths);
        addChildren(root, regionContainer, viewRegions, flatPaths);
    }

    private static void addChildren(final HighlightRegion parent,
                                    final ArrayMap<String, HighlightRegion> regionContainer,
                                    final ArrayMap<View, HighlightRegion> viewRegions,
                                    final ArrayMap<String, HighlightRegion> flatPaths) {
        if (!(parent.getView() instanceof ViewGroup)) return;
        final ViewGroup group = (ViewGroup) parent.getView();
        for (int i = 0; i < group.getChildCount(); i++) {
            final View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) continue;
            final HighlightRegion region = new HighlightRegion(child, parent.getResponseKey(),
                    parent.getPath() + "/" + i);
            region.setFlags(new RegionFlags(typeOf(group, child), isInteractive(child), false, false, false));
            parent.addChild(region);
            addRegion(region, regionContainer, viewRegions, flatPaths);
            addChildren(region, regionContainer, viewRegions, flatPaths);
        }
    }

    private static void addRegion(final HighlightRegion region,
                                  final ArrayMap<String, HighlightRegion> regionContainer,
                                  final ArrayMap<View, HighlightRegion> viewRegions,
                                  final ArrayMap<String, HighlightRegion> flatPaths) {
        regionContainer.put(region.getPath(), region);
        viewRegions.put(region.getView(), region);
        flatPaths.put(region.getPath(), region);
    }

    private static String typeOf(final ViewGroup parent, final View view) {
        if (view instanceof NavigationView) return "NV";
        if (view instanceof FloatingActionButton) return "FAB";
        if (view instanceof DrawerLayout) return "DL";
        if (view instanceof TabLayout.TabView) return "TI";
        if (parent instanceof AdapterView || parent instanceof RecyclerView) return "LI";
        return "";
    }

    /**
     * A root needs a copy overlay when the action bar lies over it, since the bar's own overlay
     * would hide the root's.
     */
    public boolean computeNeedsCopy(final String key, final HighlightRegion root, final View actionBar,
                                    final ArrayMap<String, HighlightRegion> regionContainer,
                                    final ArrayMap<View, HighlightRegion> viewRegions,
                                    final boolean ignoreRegistered) {
        if (root == null || actionBar == null || root.getView() == null) return false;
        if (!ignoreRegistered && viewRegions.containsKey(actionBar)) return false;
        final android.graphics.Rect rootRect = new android.graphics.Rect();
        final android.graphics.Rect barRect = new android.graphics.Rect();
        return root.getView().getGlobalVisibleRect(rootRect)
                && actionBar.getGlobalVisibleRect(barRect)
                && android.graphics.Rect.intersects(rootRect, barRect);
    }

    /** A key that stands for the device's own bar rather than a view of the app. */
    public static boolean isDeviceCode(final String key) {
        return key != null && key.startsWith(DEVICE_CODE_PREFIX);
    }

    /** True when the view's key is the given key; a view without a key has the empty key. */
    public static boolean matchesKey(final String key, final View view) {
        if (view == null || key == null) return false;
        final String viewKey = ViewKeys.getViewKey(view);
        return key.equals(viewKey == null ? "" : viewKey);
    }

    public static boolean isInteractive(final View view) {
        return view != null && (view.isClickable() || view.hasOnClickListeners());
    }

    /** True when a view is registered under the key in the active session. */
    public static boolean isRegistered(final Activity activity, final String key) {
        final ViewRegistry session = ServiceLocator.getActiveSession();
        return activity != null && key != null && session != null && session.getNames().contains(key);
    }
}
