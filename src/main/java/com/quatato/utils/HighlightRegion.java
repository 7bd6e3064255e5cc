package com.quatato.utils;

import android.graphics.Point;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view the design-time tools can highlight: the view, the interaction response it belongs to
 * and its view path, in a tree of regions.
 */
public class HighlightRegion {
    private final View view;
    private final String responseKey;
    private final String path;
    private HighlightRegion parent;
    private final List<HighlightRegion> children = new ArrayList<>();
    private final RegionBounds bounds = new RegionBounds();
    private RegionFlags flags = new RegionFlags("", false, false, false, false);
    private HighlightRegion anchor;
    private boolean marked;
    private boolean secondaryMarked;
    private boolean topLevel;
    private boolean copyRequired;
    private int heightAdjustment;

    /** The screen rectangle a region's overlay covers. */
    public static class RegionBounds {
        private int x;
        private int y;
        private int width;
        private int height;

        public int getLeft() { return x; }
        public int getTop() { return y; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public void setX(int x) { this.x = x; }
        public void setY(int y) { this.y = y; }
        public void setWidth(int width) { this.width = width; }
        public void setHeight(int height) { this.height = height; }
    }

    public HighlightRegion(View view, String responseKey, String path) {
        this.view = view;
        this.responseKey = responseKey;
        this.path = path;
    }

    public View getView() {
        return view;
    }

    public String getResponseKey() {
        return responseKey;
    }

    /** The last step of the region's path. */
    public String getName() {
        return path == null ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public HighlightRegion getParent() {
        return parent;
    }

    public boolean hasParent() {
        return parent != null;
    }

    public List<HighlightRegion> getChildren() {
        return children;
    }

    /**
     * A region can be selected once it has its view, response and path.
     */
    public boolean isComplete() {
        return view != null && !StringUtils.isEmpty(responseKey) && !StringUtils.isEmpty(path);
    }

    /** Adds the child under this region. */
    public void addChild(HighlightRegion child) {
        child.parent = this;
        children.add(child);
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public RegionFlags getFlags() {
        return flags;
    }

    public void setFlags(RegionFlags flags) {
        this.flags = flags;
    }

    /** Clears the marks a highlight pass set. */
    public void resetFlags() {
        marked = false;
        secondaryMarked = false;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    /** A marked region is one whose path is tracked. */
    public boolean isFocused() {
        return marked;
    }

    public void setSecondaryMarked(boolean secondaryMarked) {
        this.secondaryMarked = secondaryMarked;
    }

    /** A secondary marked region holds a tracked path below it. */
    public boolean isPrimary() {
        return secondaryMarked;
    }

    public void setTopLevel(boolean topLevel) {
        this.topLevel = topLevel;
    }

    /** The region of a whole keyed view, as opposed to an element inside it. */
    public boolean isRegionLevel() {
        return topLevel;
    }

    public void setCopyRequired(boolean copyRequired) {
        this.copyRequired = copyRequired;
    }

    public RegionBounds getBounds() {
        return bounds;
    }

    /** The region whose view the bounds are extended up to, or null. */
    public HighlightRegion getAnchor() {
        return anchor;
    }

    public void setAnchor(HighlightRegion anchor) {
        this.anchor = anchor;
    }

    public boolean needsOffsetAdjust() {
        return anchor != null && anchor.getView() != null;
    }

    /** Records how far the bounds were extended upwards past the view. */
    public void adjustHeight(int heightAdjustment) {
        this.heightAdjustment = heightAdjustment;
    }

    /** The top left corner of the region's own view on screen. */
    public Point getPosition() {
        return new Point(bounds.getLeft(), bounds.getTop() + heightAdjustment);
    }
}
