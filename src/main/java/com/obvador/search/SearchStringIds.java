/*
 * Gives the search code names for seven string resources; each constant holds the R.string id
 * itself, and the private constructor keeps the class from being instantiated.
 */
package com.obvador.search;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class SearchStringIds {

    private SearchStringIds() {
    }

    /**
     * The value is the resource id, so code can read either this name or the R.string field and
     * reach the same string.
     */
    public static final int CATEGORY_TITLE_FORMAT = R.string.category_title_format;
    public static final int categoryPathFormat = R.string.category_path_format;
    public static final int parentCategoryPathFormat = R.string.parent_category_path_format;
    public static final int searchActionLabel = R.string.search_action_label;
    public static final int searchItemFormat = R.string.search_item_format;
    public static final int searchTitle = R.string.search_title;
    public static final int searchTypeKey = R.string.search_type_key;
}
