/*
 * Collects the module's layout resource ids under the names its code reads, sorted in ASCII order
 * with the upper-case constants first. Some of these layouts are data-bound and also appear in
 * DataBinderMapperImpl. Inflating those through data binding needs the root tag that
 * DataBinderMapperImpl checks.
 */
package com.obvador.app.platform;

/**
 * Resource ids used by this module, under the names its code reads.
 */
public final class LayoutIds {

    /**
     * The class only holds constants, and the private constructor prevents instances.
     */
    private LayoutIds() {
    }

    /**
     * Data binding builds OrderDetailsActivityBinding for this layout after checking the tag
     * "layout/activity_product_details_0".
     */
    public static final int ACTIVITY_PRODUCT_DETAILS = R.layout.activity_product_details;
    public static final int ACTIVITY_SEARCH_BY_ZIP_CODE = R.layout.activity_search_by_zip_code;
    public static final int CATEGORY_ITEM = R.layout.category_item;
    public static final int CITY_FIND_STORE_TAB = R.layout.city_find_store_tab;
    /**
     * Binds to CountrySwitcherItemBinding, the same class that DataBinderMapperImpl uses for
     * vh_country_item.
     */
    public static final int COUNTRY_ITEM = R.layout.country_item;
    /**
     * Its data-bound root must be tagged "layout/us_edit_address_info_view_content_0", not a tag
     * made from this name.
     */
    public static final int EDIT_ADDRESS_INFO_CONTENT = R.layout.edit_address_info_content;
    public static final int FAVOURITE_STORE = R.layout.favourite_store;
    public static final int FIND_STORE = R.layout.find_store;
    public static final int FRAGMENT_MAP_FIND_STORE_TAB = R.layout.fragment_map_find_store_tab;
    public static final int FRAGMENT_NEARBY_FIND_STORE_TAB = R.layout.fragment_nearby_find_store_tab;
    public static final int activityAddressBook = R.layout.activity_address_book;
    public static final int activityModularPageList = R.layout.activity_modular_page_list;
    public static final int activity_login_gate = R.layout.activity_login_gate;
    public static final int activity_order_history = R.layout.activity_order_history;
    public static final int activity_page_detail = R.layout.activity_page_detail;
    public static final int activity_stories = R.layout.activity_stories;
    public static final int activity_web_view = R.layout.activity_web_view;
    /**
     * This layout and addUSAddressActivityLayout both get AddressBookBaseBindingImpl from
     * DataBinderMapperImpl.
     */
    public static final int addAddressActivityLayout = R.layout.add_address_activity_layout;
    public static final int addUSAddressActivityLayout = R.layout.add_usaddress_activity_layout;
    public static final int bottomNavigationLayout = R.layout.bottom_navigation_layout;
    public static final int bottomSheetProductItemView = R.layout.bottom_sheet_product_item_view;
    public static final int changeCountry = R.layout.change_country;
    public static final int contentBlockDefault = R.layout.content_block_default;
    public static final int contentBlockLoginView = R.layout.content_block_login_view;
    public static final int contentBlockLogout = R.layout.content_block_logout;
    public static final int countryPickerViewLayout = R.layout.country_picker_view_layout;
    public static final int customBannerLayout = R.layout.custom_banner_layout;
    public static final int editAccountActivityLayout = R.layout.edit_account_activity_layout;
    public static final int editAddressActivityLayout = R.layout.edit_address_activity_layout;
    public static final int editUSAddressActivityLayout = R.layout.edit_usaddress_activity_layout;
    /**
     * Its root tag is "layout/edit_address_info_input_view_content_0", and it shares its binding
     * class with EDIT_ADDRESS_INFO_CONTENT.
     */
    public static final int edit_address_info_input_view = R.layout.edit_address_info_input_view;
    public static final int homeBanners = R.layout.home_banners;
    public static final int imageBanner = R.layout.image_banner;
    public static final int imageCarouselBanner = R.layout.image_carousel_banner;
    public static final int itemAddressBook = R.layout.item_address_book;
    public static final int item_store = R.layout.item_store;
    /**
     * item_story_carousel and its flipped form bind to different classes:
     * StoriesCarouselItemBindingImpl and StoryItemBinding.
     */
    public static final int item_story_carousel = R.layout.item_story_carousel;
    public static final int item_story_carousel_flipped = R.layout.item_story_carousel_flipped;
    public static final int layout_activity_force_update = R.layout.layout_activity_force_update;
    public static final int layout_lookup_carousel_bottom_sheet = R.layout.layout_lookup_carousel_bottom_sheet;
    public static final int loginActivityLayout = R.layout.login_activity_layout;
    public static final int login_info_input_view = R.layout.login_info_input_view;
    /**
     * The three more_ layouts are each bound separately: more_header to PageTitleBindingImpl,
     * more_row to MoreRowBinding and more_separator to MoreSeparatorBinding.
     */
    public static final int more_header = R.layout.more_header;
    public static final int more_row = R.layout.more_row;
    public static final int more_separator = R.layout.more_separator;
    public static final int myAccountFragment = R.layout.my_account_fragment;
    public static final int pageList = R.layout.page_list;
    public static final int plp_bottom_sheet = R.layout.plp_bottom_sheet;
    public static final int poqVideoBannerView = R.layout.poq_video_banner_view;
    public static final int productCarouselBanner = R.layout.product_carousel_banner;
    public static final int recentlyViewedBanner = R.layout.recently_viewed_banner;
    public static final int registerAccountActivityLayout = R.layout.register_account_activity_layout;
    public static final int registerAccountNewsletterView = R.layout.register_account_newsletter_view;
    public static final int registerAccountUserInformationView = R.layout.register_account_user_information_view;
    public static final int selectCountry = R.layout.select_country;
    public static final int storeItem = R.layout.store_item;
    public static final int storiesCarouselBanner = R.layout.stories_carousel_banner;
    public static final int storiesCarouselBottomSheet = R.layout.stories_carousel_bottom_sheet;
    public static final int userGeneratedContentCarouselBanner = R.layout.user_generated_content_carousel_banner;
    public static final int videoBanner = R.layout.video_banner;
    public static final int viewStatePicker = R.layout.view_state_picker;
    public static final int view_login_gate = R.layout.view_login_gate;
}
