package com.quatato.popover;

import com.quatato.utils.HighlightRegion;

/**
 * What the edit region name dialog needs: the region's interaction key and its path.
 */
public final class PopoverSpec {
    private final String interactionKey;
    private final String path;

    PopoverSpec(HighlightRegion region) {
        this.interactionKey = region.getResponseKey();
        this.path = region.getPath();
    }

    public String getInteractionKey() {
        return interactionKey;
    }

    public String getPath() {
        return path;
    }
}
