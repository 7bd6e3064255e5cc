/*
 * Gives the search code names for its view ids; each constant holds an R.id value, and the private
 * constructor keeps the class from being instantiated.
 */
package com.obvador.search;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class SearchViewIds {

    private SearchViewIds() {
    }

    /**
     * The upper-case DIVIDER, HEADER and PRODUCT constants hold the lower-case R.id of the same
     * words, for example DIVIDER_ROOT holds R.id.divider_root.
     */
    public static final int DIVIDER_DETAIL = R.id.divider_detail;
    public static final int DIVIDER_ROOT = R.id.divider_root;
    public static final int DIVIDER_TITLE = R.id.divider_title;
    public static final int DIVIDER_VIEW = R.id.divider_view;
    public static final int HEADER_ROOT = R.id.header_root;
    public static final int HEADER_TITLE = R.id.header_title;
    public static final int PRODUCT_ROOT = R.id.product_root;
    public static final int PRODUCT_SUBTITLE = R.id.product_subtitle;
    public static final int PRODUCT_TITLE = R.id.product_title;
    /**
     * From here on, every camel-case constant holds the R.id field of exactly the same spelling.
     */
    public static final int appBar = R.id.appBar;
    public static final int barcodeComposeView = R.id.barcodeComposeView;
    public static final int clearButton = R.id.clearButton;
    public static final int clearHistoryButton = R.id.clearHistoryButton;
    public static final int emptyView = R.id.emptyView;
    public static final int progressView = R.id.progressView;
    public static final int queryEditText = R.id.queryEditText;
    public static final int recyclerView = R.id.recyclerView;
    public static final int separator = R.id.separator;
    public static final int toolbar = R.id.toolbar;
}
