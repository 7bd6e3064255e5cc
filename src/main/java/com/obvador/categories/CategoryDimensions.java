package com.obvador.categories;

/**
 * Dimension ids used by this module, under the names its code reads.
 */
public final class CategoryDimensions {

    private CategoryDimensions() {
    }

    public static final int levelPadding = R.dimen.category_level_padding;
}
