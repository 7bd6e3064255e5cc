package com.quatato.utils;

import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

/**
 * Region paths are "/"-separated tokens: the key of the view, then the child index at each level.
 * A point path may hold "*" in place of a list item's index, standing for every item.
 */
public final class RegionUtils {
    private static final String WILDCARD = "*";

    private RegionUtils() {
    }

    /** A region for a view inside the region's view, with the region's key and flags. */
    public static HighlightRegion createRegion(HighlightRegion r, View v) {
        int index = r.getView() instanceof ViewGroup ? ((ViewGroup) r.getView()).indexOfChild(v) : -1;
        HighlightRegion region = new HighlightRegion(v, r.getResponseKey(), r.getPath() + "/" + index);
        region.setFlags(r.getFlags());
        return region;
    }

    /** The index the path's last item token stands at, or -1 when the path has none. */
    public static int findWildcardIndex(String path) {
        if (path == null) return -1;
        String[] tokens = path.split("/");
        for (int i = tokens.length - 1; i > 0; i--) {
            if (!tokens[i].isEmpty() && tokens[i].chars().allMatch(Character::isDigit)) {
                return Integer.parseInt(tokens[i]);
            }
        }
        return -1;
    }

    /** The point path with its wildcard replaced by the item index. */
    public static String replaceWildcard(String path, int index) {
        return path.replace(WILDCARD, String.valueOf(index));
    }

    /** Adds the path of every region under root that the wildcard point path stands for. */
    public static void addWildcardPath(HighlightRegion root, List<String> wildcardPaths, String pointPath) {
        String[] own = root.getPath() == null ? new String[0] : root.getPath().split("/");
        int pos = Arrays.asList(pointPath.split("/")).indexOf(WILDCARD);
        int index = pos > 0 && pos < own.length ? findWildcardIndex("/" + own[pos]) : -1;
        if (index != -1 && replaceWildcard(pointPath, index).equals(root.getPath())
                && !wildcardPaths.contains(root.getPath())) {
            wildcardPaths.add(root.getPath());
        }
        for (int i = 0; i < root.getChildren().size(); i++) {
            addWildcardPath(root.getChildren().get(i), wildcardPaths, pointPath);
        }
    }

    /**
     * The region under the sibling whose path has the given tokens, the token at wcIndex (the
     * item's index) excepted; null when there is none.
     */
    public static HighlightRegion findMatchingSibling(HighlightRegion sibling, String[] tokens, int wcIndex) {
        if (sibling == null) return null;
        String[] own = sibling.getPath().split("/");
        if (own.length == tokens.length) {
            boolean same = true;
            for (int i = 0; i < tokens.length && same; i++) {
                same = i == wcIndex || tokens[i].equals(own[i]);
            }
            if (same) return sibling;
        }
        for (int i = 0; i < sibling.getChildren().size(); i++) {
            HighlightRegion found = findMatchingSibling(sibling.getChildren().get(i), tokens, wcIndex);
            if (found != null) return found;
        }
        return null;
    }
}
