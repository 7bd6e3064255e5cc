/*
 * Holds this module's R.id values as named constants, written in both upper-case and camel-case
 * styles.
 */
package com.obvador.platform.view.product.detail;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class ProductDetailIds {

    /**
     * Private, so the class only carries constants.
     */
    private ProductDetailIds() {
    }

    public static final int CLOSE_BUTTON = R.id.close_button;
    public static final int CONTENT_CONTAINER = R.id.content_container;
    public static final int FULL_SCREEN_GALLERY_VIEW = R.id.full_screen_gallery_view;
    public static final int FULL_SCREEN_GALLERY_VIEWPAGER = R.id.full_screen_gallery_viewpager;
    public static final int FULL_SCREEN_IMAGE_VIEW = R.id.full_screen_image_view;
    public static final int FULL_SCREEN_VIEW_PAGER = R.id.full_screen_view_pager;
    public static final int GALLERY_IMAGE = R.id.gallery_image;
    public static final int ID_DESCRIPTION = R.id.id_description;
    public static final int NAV_HOST_ACTIVITY_VIDEO = R.id.nav_host_activity_video;
    /**
     * Holds the same id as pageIndicator below, so either name finds the same view; changing one
     * field leaves the other as it is.
     */
    public static final int PAGE_INDICATOR = R.id.pageIndicator;
    /**
     * This is a separate id from PAGE_INDICATOR, so a lookup by one does not find the view tagged
     * with the other.
     */
    public static final int PRODUCT_DETAIL_FULL_SCREEN_PAGE_INDICATOR = R.id.product_detail_full_screen_page_indicator;
    public static final int PRODUCT_GALLERY = R.id.product_gallery;
    public static final int PRODUCT_GALLERY_PAGER = R.id.product_gallery_pager;
    public static final int PRODUCT_IMAGE = R.id.product_image;
    public static final int TABS = R.id.tabs;
    public static final int TABS_WITH_PADDING_CONTAINER = R.id.tabs_with_padding_container;
    public static final int TAB_CONTAINER = R.id.tab_container;
    public static final int TAB_DRAWABLE_CONTAINER = R.id.tab_drawable_container;
    public static final int actionBackToPrevious = R.id.actionBackToPrevious;
    public static final int actionToDefault = R.id.actionToDefault;
    public static final int openGallery = R.id.openGallery;
    public static final int action_productDetailFragment_to_productHtmlContentFragment = R.id.action_productDetailFragment_to_productHtmlContentFragment;
    public static final int detailView = R.id.detailView;
    public static final int firstMenuItem = R.id.firstMenuItem;
    public static final int formSelection = R.id.formSelection;
    public static final int galleryImage = R.id.galleryImage;
    public static final int htmlContent = R.id.htmlContent;
    public static final int pageIndicator = R.id.pageIndicator;
    public static final int productDetailDestination = R.id.productDetailDestination;
    public static final int profileImage = R.id.profileImage;
    public static final int profileMenuItem = R.id.profileMenuItem;
    public static final int secondMenuItem = R.id.secondMenuItem;
    public static final int storeAvailabilityButton = R.id.storeAvailabilityButton;
    public static final int toolbar = R.id.toolbar;
    public static final int userGeneratedContent = R.id.userGeneratedContent;
    public static final int video = R.id.video;
    public static final int webView = R.id.webView;
}
