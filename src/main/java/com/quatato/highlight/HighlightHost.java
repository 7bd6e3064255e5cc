package com.quatato.highlight;

import android.app.Activity;

import com.quatato.utils.HighlightRegion;

/**
 * Draws the highlight of the selected region over the activity.
 */
public interface HighlightHost {

    /** Highlights the region in place of the one highlighted before. */
    void updateHighlight(Activity activity, HighlightRegion region);

    /** Removes the highlight of the selected region. */
    void clearHighlights(Activity activity);

    /** The decor view's top and bottom the highlight is kept within. */
    void setScreenSize(int[] screenSize);
}
