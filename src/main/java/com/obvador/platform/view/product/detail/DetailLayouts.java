/*
 * Holds this module's layout resource ids as named constants for its code.
 */
package com.obvador.platform.view.product.detail;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class DetailLayouts {

    /**
     * Private, so the class is never instantiated and only carries constants.
     */
    private DetailLayouts() {
    }

    public static final int FRAGMENT_PRODUCT_DETAIL_FULL_SCREEN = R.layout.fragment_product_detail_full_screen;
    public static final int FULL_SCREEN_GALLERY_PAGE_ITEM = R.layout.full_screen_gallery_page_item;
    public static final int PRODUCT_GALLERY = R.layout.product_gallery;
    public static final int UI_WIDGET_PRODUCT_DESCRIPTION = R.layout.ui_widget_product_description;
    public static final int VIDEO_ACTIVITY = R.layout.video_activity;
    public static final int VIEW_GALLERY = R.layout.view_gallery;
    public static final int VIEW_PRODUCT_DETAIL_FULL_SCREEN = R.layout.view_product_detail_full_screen;
    /**
     * linkSectionContent, promotionLayout, storeAvailabilityLayout and several of the upper-case
     * constants name layouts that DataBinderMapperImpl binds, so inflating them through data
     * binding yields its binding classes.
     */
    public static final int linkSection = R.layout.link_section;
    public static final int linkSectionContent = R.layout.link_section_content;
    public static final int linkSectionDivider = R.layout.link_section_divider;
    public static final int productDetail = R.layout.product_detail;
    public static final int promotionDivider = R.layout.promotion_divider;
    public static final int promotionItem = R.layout.promotion_item;
    public static final int promotionLayout = R.layout.promotion_layout;
    public static final int storeAvailabilityLayout = R.layout.store_availability_layout;
}
