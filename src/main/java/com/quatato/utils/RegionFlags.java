package com.quatato.utils;

/**
 * What a region is and what the design-time tools may do with it. The type is the view's short
 * type code ("NV" navigation view, "FAB", "DL" drawer layout, "LI" list item, "TI" and "STI"
 * tab items) or, for the region of a whole keyed view, its key.
 */
public class RegionFlags {
    private final String type;
    private final boolean interactive;
    private final boolean linkable;
    private final boolean tracked;
    private final boolean captured;

    public RegionFlags(String type, boolean interactive, boolean linkable, boolean tracked, boolean captured) {
        this.type = type == null ? "" : type;
        this.interactive = interactive;
        this.linkable = linkable;
        this.tracked = tracked;
        this.captured = captured;
    }

    public String getType() {
        return type;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public boolean isLinkable() {
        return linkable;
    }

    public boolean isTracked() {
        return tracked;
    }

    public boolean isCaptured() {
        return captured;
    }

    /** Only a region the tools can act on gets a click overlay. */
    public boolean isDrawable() {
        return interactive || linkable || tracked || captured;
    }
}
