/*
 * Collects, as plain int constants copied from R, the view, action, destination and navigation
 * graph ids that this module's code reads. Three names point at one graph: filtersGraph, graphId
 * and productListNavGraph all hold R.xml.product_list_nav_graph, so code that reads any of them
 * loads the same graph resource.
 */
package com.obvador.platform.view.product.list;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class ProductListIds {

    /**
     * The constructor is private, so no instance can be created outside the class.
     */
    private ProductListIds() {
    }

    public static final int actionShowFilters = R.id.actionShowFilters;
    public static final int actionShowSort = R.id.actionShowSort;
    public static final int actionToFiltersMultiSelectionDetail = R.id.actionToFiltersMultiSelectionDetail;
    public static final int composeView = R.id.composeView;
    public static final int emptyScreen = R.id.emptyScreen;
    public static final int errorScreen = R.id.errorScreen;
    public static final int filterChip = R.id.filterChip;
    public static final int filterList = R.id.filterList;
    public static final int filtersGraph = R.xml.product_list_nav_graph;
    public static final int formPicker = R.id.formPicker;
    public static final int graphId = R.xml.product_list_nav_graph;
    public static final int maxPriceLabel = R.id.maxPriceLabel;
    public static final int minPriceLabel = R.id.minPriceLabel;
    public static final int multiSelectionButton = R.id.multiSelectionButton;
    public static final int multiSelectionCheckBox = R.id.multiSelectionCheckBox;
    public static final int multiSelectionContainer = R.id.multiSelectionContainer;
    public static final int multiSelectionRecyclerView = R.id.multiSelectionRecyclerView;
    /**
     * Unlike the three graph fields, this holds an R.id value rather than the graph resource, so
     * it cannot stand in for them.
     */
    public static final int navigationIdFilterGraph = R.id.navigationIdFilterGraph;
    public static final int numberOfItemsText = R.id.numberOfItemsText;
    public static final int priceRangeSlider = R.id.priceRangeSlider;
    public static final int productCard = R.id.productCard;
    public static final int productListNavGraph = R.xml.product_list_nav_graph;
    public static final int recyclerView = R.id.recyclerView;
    public static final int sharedElementView = R.id.sharedElementView;
    public static final int toggleContainer = R.id.toggleContainer;
    public static final int toggleSwitch = R.id.toggleSwitch;
}
