/*
 * Keeps one shared set of overlay views drawn over an activity's window to highlight screen
 * regions. Each overlay is inflated from a layout, sized and placed through FrameLayout margins
 * clamped to a vertical range, and given a background chosen by a numeric type code. It is then
 * added to the view group found at the screen origin. Every overlay is tracked both in a list and
 * in a map by key, and the remove and clear methods undo all three places together.
 * updateHighlight replaces the single selected-region overlay, using the range stored by
 * setScreenSize for clamping.
 */
package com.quatato.highlight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.quatato.DrawableIds;
import com.quatato.LayoutIds;
import com.quatato.ServiceLocator;
import com.quatato.android.infrastructure.phoneconfiguration.PhoneConfigurationSelectors;
import com.quatato.android.state.SdkState;
import com.quatato.utils.HighlightRegion;
import com.quatato.utils.LayoutInflaterHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HighlightManager implements HighlightHost {
    /**
     * Maps highlight type codes to background drawables. Codes 2 and 5 share one drawable, and a
     * code with no entry keeps whatever background the inflated layout has.
     */
    private static final ArrayMap<Integer, Integer> HIGHLIGHT_BACKGROUNDS = new ArrayMap<>();
    private static HighlightManager instance;
    /**
     * Slot positions inside the array built by computeHighlightParams; addPreviewHighlight reads
     * the slots back in the argument order createHighlightView expects.
     */
    static final Integer INDEX_X = 0;
    static final Integer INDEX_WIDTH = 1;
    static final Integer INDEX_Y = 2;
    static final Integer INDEX_LEFT = 3;
    static final Integer INDEX_TOP = 4;
    static final Integer INDEX_BOTTOM = 5;
    static final Integer ARRAY_SIZE = 6;

    /**
     * Inflated overlays start at half opacity. createHighlightView resets this to 1, while the
     * transparent view keeps it.
     */
    private static final Float DEFAULT_ALPHA = 0.5f;

    static {
        HIGHLIGHT_BACKGROUNDS.put(1, DrawableIds.highlightType1Background);
        HIGHLIGHT_BACKGROUNDS.put(7, DrawableIds.highlightType7Background);
        HIGHLIGHT_BACKGROUNDS.put(9, DrawableIds.highlightType9Background);
        HIGHLIGHT_BACKGROUNDS.put(2, DrawableIds.highlightType2Background);
        HIGHLIGHT_BACKGROUNDS.put(3, DrawableIds.highlightType3Background);
        HIGHLIGHT_BACKGROUNDS.put(4, DrawableIds.highlightType4Background);
        HIGHLIGHT_BACKGROUNDS.put(5, DrawableIds.highlightType2Background);
        HIGHLIGHT_BACKGROUNDS.put(6, DrawableIds.highlightType6Background);
        HIGHLIGHT_BACKGROUNDS.put(8, DrawableIds.highlightType8Background);
        HIGHLIGHT_BACKGROUNDS.put(10, DrawableIds.highlightType10Background);
    }

    /**
     * Holds every view added by addView, in order. A second addView with the same key keeps the
     * old view here and in the decor group, while viewsByTag then points only to the new one.
     */
    private ArrayList<View> highlightViews = new ArrayList<>();
    private Map<String, View> viewsByTag = new ArrayMap<>();
    private static final String SELECTED_KEY = "selected_region";
    /**
     * Used as the vertical clamp range for updateHighlight: index 0 is the top limit and index 1
     * the bottom limit.
     */
    private int[] screenSize = {0, 0};

    private HighlightManager() {
        //no-op
    }

    /**
     * Offsets view X and Y coordinates with Window coordinates changes of the DecorView.
     *
     * @param primaryActivity   given activity
     * @param v                 view to offset
     * @return offset view object
     */
    private static View applyWindowOffset(@NonNull final Activity primaryActivity, final View v) {
        ViewGroup layout = getDecorGroup(primaryActivity);
        if (layout == null) {
            return v;
        }

        // Margins are in window coordinates, so when the decor group is not at the screen origin
        // its offset is subtracted; for example, a group at (0, 60) turns a top margin of 300 into
        // 240. The cast relies on the FrameLayout params that inflateHighlightLayout sets.
        int[] decorViewLocation = getScreenLocation(layout);
        if (decorViewLocation[0] != 0 || decorViewLocation[1] != 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)v.getLayoutParams();

            // apply view x and y offset
            int pTopMargin = params.topMargin;
            params.leftMargin = params.leftMargin - decorViewLocation[0];
            params.topMargin = pTopMargin - decorViewLocation[1];

            v.setLayoutParams(params);
        }
        return v;
    }

    public static View getContentChild(final Activity activity) {
        final ViewGroup contentView = activity.findViewById(android.R.id.content);
        return contentView.getChildAt(0);
    }

    public static ViewGroup getDecorGroup(final Activity primaryActivity) {
        if (primaryActivity == null) {
            return null;
        }

        // Uses the decor view when it sits at the screen origin. Otherwise it climbs from the root
        // of the content view through ViewGroup parents until one is at (0, 0) or there is no
        // ViewGroup parent. It then returns the last group reached, even if that group is not at
        // the origin.
        ViewGroup layout = (ViewGroup)primaryActivity.getWindow().getDecorView();
        int[] decorViewLocation = getScreenLocation(layout);
        if ((decorViewLocation[0] != 0) || (decorViewLocation[1] != 0)) {
            layout = (ViewGroup)primaryActivity.findViewById(android.R.id.content).getRootView();
            decorViewLocation = getScreenLocation(layout);

            while ((decorViewLocation[0] != 0 || decorViewLocation[1] != 0)
                    && layout.getParent() != null
                    && layout.getParent() instanceof ViewGroup) {
                layout = (ViewGroup)layout.getParent();
                decorViewLocation = getScreenLocation(layout);
            }
        }
        return layout;
    }

    @NonNull
    static View createHighlightView(int color, Activity activity, int width, int height, int x, int y,
        int[] decorViewSize) {
        final View v = inflateHighlightLayout(activity, width, height, x, y, decorViewSize);
        v.setAlpha(1); // transparency is inside the background drawable, so the view itself is reset to full opacity
        final Integer backgroundId = HIGHLIGHT_BACKGROUNDS.get(color);
        if (backgroundId != null) {
            v.setBackgroundResource(backgroundId);
        }

        return v;
    }

    static View createHighlightViewFromRect(int color, Activity activity, HighlightRegion r, int[] decorViewSize) {
        return createHighlightView(color, activity, r.getBounds().getWidth(), r.getBounds().getHeight(),
             r.getBounds().getLeft(), r.getBounds().getTop(), decorViewSize);
    }

    /**
     * Creates the single instance on first use; the method is synchronized so concurrent first
     * calls share one object.
     */
    public static synchronized HighlightManager getInstance() {
        if (instance == null) {
            instance = new HighlightManager();
        }
        return instance;
    }

    /**
     * Fills six slots: the given width, the available height minus the content inset, the given
     * vertical location, the inset twice, and the available height. Callers use the last two slots
     * as the clamp range. For example, inset 100 and available height 1900 give {width, 1800,
     * location, 100, 100, 1900}.
     */
    static int[] computeHighlightParams(final Activity activity, int width, int verticalLocation) {
        View actionBar = ActionBarFinder.findActionBarView(activity);
        List<View> views = new ArrayList<>();
        if (actionBar != null) {
            views.add(actionBar);
        }
        views.add(getContentChild(activity));

        SdkState sdkState = ServiceLocator.getStateHolder().getState();
        int[] decorViewSize = new int[2];
        decorViewSize[0] = PhoneConfigurationSelectors.contentInset(sdkState);
        decorViewSize[1] = PhoneConfigurationSelectors.availableHeight(sdkState);

        int[] params = new int[ARRAY_SIZE];
        int defaultHeight = decorViewSize[1] - decorViewSize[0];
        params[INDEX_X] = width;
        params[INDEX_WIDTH] = defaultHeight;
        params[INDEX_Y] = verticalLocation;
        params[INDEX_LEFT] = decorViewSize[0];
        params[INDEX_TOP] = decorViewSize[0];
        params[INDEX_BOTTOM] = decorViewSize[1];
        return params;
    }

    @NonNull
    static View inflateHighlightLayout(@NonNull final Activity activity, int newWidth, int newHeight, int newX,
            int newY, @NonNull int[] decorViewSize) {
        final View highlight = LayoutInflaterHelper.getInflater(activity).inflate(LayoutIds.highlightView, null);

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // prevent overflowing the decorView
        if (newY < decorViewSize[0] || newY + newHeight > decorViewSize[1]) {
            // overflow of top should be considered
            if (newY < decorViewSize[0]) {
                // offset height
                params.height = newHeight - decorViewSize[0] + newY;
                // Example with range {100, 1900}: newY 50 and height 500 give a height of 450
                // starting at 100, which cuts off the part above the top limit.
                newY = decorViewSize[0];
            } else {
                // Example: newY 1700 and height 500 give a height of 200, ending exactly at the
                // bottom limit. A region that starts above the top and also ends below the bottom
                // is only cut at the top.
                params.height = decorViewSize[1] - newY;
            }
        } else {
            params.height = newHeight;
        }
        // Width and x are passed through without any clamping.
        params.width = newWidth;
        params.leftMargin = newX;
        params.topMargin = newY;

        highlight.setAlpha(DEFAULT_ALPHA);
        highlight.setLayoutParams(params);

        // The window offset is applied last, once the margins are final.
        return applyWindowOffset(activity, highlight);
    }

    @NonNull
    public static int[] getScreenLocation(@NonNull View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return location;
    }

    private static void onTransparentClick(View view) {
        //no-op
    }

    static void removeFromDecor(final Activity primaryActivity, final View viewToRemove) {
        ViewGroup layout = getDecorGroup(primaryActivity);
        if (layout != null) {
            layout.removeView(viewToRemove);
        }
    }

    void addTransparentView(final Activity activity) {
        if (activity == null) {
            return;
        }

        final Point size = new Point();
        // The overlay covers the full display size from the origin with range {0, height}, so
        // inflateHighlightLayout does not cut it.
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        final int newWidth = size.x; // full width
        final int newHeight = size.y; // full height
        final int newX = 0;
        final int newY = 0;
        final int[] decorViewSize = { 0, size.y };

        final View transparentView = inflateHighlightLayout(activity, newWidth, newHeight, newX, newY, decorViewSize);
        transparentView.setBackgroundResource(android.R.color.transparent);
        // Setting a listener makes the overlay clickable, so touches on it are consumed rather
        // than reaching the views beneath.
        transparentView.setOnClickListener(HighlightManager::onTransparentClick);

        // add the view to the current hierarchy
        addView(activity, "transparent_view", transparentView);
    }

    /**
     * Only changes visibility; the views stay attached and tracked.
     */
    void hideAllHighlights() {
        for (int i = 0; i < highlightViews.size(); i++) {
            final View v = highlightViews.get(i);
            v.setVisibility(View.GONE);
        }
    }

    View getView(String key) {
        return viewsByTag.get(key);
    }

    void showAllHighlights() {
        for (int i = 0; i < highlightViews.size(); i++) {
            final View v = highlightViews.get(i);
            v.setVisibility(View.VISIBLE);
        }
    }

    void showView(String key) {
        if (viewsByTag.containsKey(key)) {
            viewsByTag.get(key).setVisibility(View.VISIBLE);
        }
    }

    void removeView(@NonNull final Activity activity, String key, final View viewToRemove) {
        removeFromDecor(activity, viewToRemove);
        viewsByTag.remove(key);
        highlightViews.remove(viewToRemove);
    }

    /**
     * Detaches every tracked view, including the preview and transparent overlays, then empties
     * both collections.
     */
    void clearAll(final Activity primaryActivity) {
        for (int i = 0; i < highlightViews.size(); i++) {
            final View v = highlightViews.get(i);
            removeFromDecor(primaryActivity, v);
        }
        highlightViews.clear();
        viewsByTag.clear();
    }

    /**
     * Adds visual object to decorView hierarchy on top of the provided activity
     *
     * @param activity given activity
     */
    @SuppressLint("NewApi")
    void addPreviewHighlight(final Activity activity) {
        if (activity == null) {
            return;
        }

        View contentView = getContentChild(activity);
        if (contentView == null) {
            return;
        }

        // The content child's width and left edge are passed in as the width and the vertical
        // location.
        final int[] params = computeHighlightParams(
                activity,
                contentView.getWidth(), contentView.getLeft()
        );

        // Read back, this gives width = content width, height = available height minus inset, x =
        // content left, y = inset, with clamp range {inset, available height}. With inset 100 and
        // available height 1900, the overlay is 1800 tall, starts at 100 and needs no clamping.
        final View previewHighlight = createHighlightView(8, activity,
              params[INDEX_X], params[INDEX_WIDTH], params[INDEX_Y], params[INDEX_LEFT],
              new int[] {
                    params[INDEX_TOP],
                    params[INDEX_BOTTOM]
              });
        // The preview overlay is neither clickable nor focusable, so touches pass through to the
        // content below.
        previewHighlight.setClickable(false);
        previewHighlight.setFocusable(false);

        // add view to decorView
        addView(activity, "preview_highlight", previewHighlight);
    }

    void addView(@NonNull final Activity activity, String key, View v) {
        viewsByTag.put(key, v);
        highlightViews.add(v);
        ViewGroup decorViewHolder = getDecorGroup(activity);
        // The view stays tracked even when no decor group is found, so it can still be removed or
        // cleared later.
        if (decorViewHolder != null) {
            decorViewHolder.addView(v);
        }
    }

    @Override
    public void setScreenSize(int[] screenSize) {
        this.screenSize = screenSize;
    }

    @Override
    public void updateHighlight(Activity activity, HighlightRegion region) {
        // Null arguments leave any existing selected overlay in place.
        if (activity == null || region == null) return;
        clearHighlights(activity);
        // Type code 4 picks the background, and the region's bounds give the size and position,
        // which are clamped to screenSize.
        addView(activity, SELECTED_KEY, createHighlightViewFromRect(4, activity, region, screenSize));
    }

    @Override
    public void clearHighlights(Activity activity) {
        // Only the selected-region overlay is removed; the preview and transparent overlays stay.
        final View selected = viewsByTag.get(SELECTED_KEY);
        if (activity != null && selected != null) {
            removeView(activity, SELECTED_KEY, selected);
        }
    }
}
