package com.quatato.utils;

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
}
