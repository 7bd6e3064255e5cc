package com.obvador.categories;

/**
 * Text appearances of the category rows, under the names its code reads.
 */
public final class CategoryStyles {

    private CategoryStyles() {
    }

    public static final int openedCategory = R.style.CategoryOpened;
    public static final int closedCategory = R.style.CategoryClosed;
    public static final int openedSubCategory = R.style.CategorySubOpened;
    public static final int closedSubCategory = R.style.CategorySubClosed;
}
