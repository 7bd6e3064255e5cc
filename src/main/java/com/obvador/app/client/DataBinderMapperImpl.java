/*
 * Maps layout resource ids to generated binding classes for the app's own layouts and lists every
 * module mapper the app pulls in. A static table turns each layout id into a small index. A switch
 * on that index checks the view's tag string and constructs the matching binding, and a lazily
 * built map does the reverse lookup from tag to layout id. Several layout ids share an index, and
 * so share one case and its single accepted tag. Only the single-view path builds bindings; the
 * multi-view path and the BR-name lookup yield null. Unknown ids and tags yield null or 0 rather
 * than errors, so other mappers in the chain can answer them.
 */
package com.obvador.app.client;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.client.databinding.CartEditPanelBindingImpl;
import com.obvador.app.client.databinding.CartSummaryBindingImpl;
import com.obvador.app.client.databinding.PickerItemBindingImpl;
import com.obvador.app.client.databinding.ProductInfoBindingImpl;
import com.obvador.app.client.databinding.RecommendationsCarouselBindingImpl;
import com.obvador.app.client.databinding.RecyclerBindingImpl;
import com.obvador.app.client.databinding.WishlistItemBindingImpl;
import com.store.liverpoolfc.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are case indices for the switch in getDataBinder.
     * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and the code
     * treats any value not above 0 as not its own. The initial capacity is only a sizing hint; the
     * array grows as entries are added.
     */
    private static final SparseIntArray layoutIndexById = new SparseIntArray(29);

    static {
        // Each put must use a distinct key, since a second put with the same key replaces the
        // first. Values may repeat, and every value from 1 to 31 has a case below. Adding a layout
        // means adding a put here, a case in the switch and a tag entry in TagLayoutIds.
        layoutIndexById.put(R.layout.activity_country_switcher_select_country, 1);
        layoutIndexById.put(R.layout.activity_liverpoolfc_country_switcher_change_country, 2);
        layoutIndexById.put(R.layout.activity_loyalty_rewards, 3);
        layoutIndexById.put(R.layout.liverpoolfc_account_view, 4);
        layoutIndexById.put(R.layout.liverpoolfc_cart_view, 5);
        // Shares index 5 with the line above, so a view inflated from this layout reaches case 5.
        // It is accepted only if its tag equals the one string that case checks; otherwise an
        // IllegalArgumentException is thrown.
        layoutIndexById.put(R.layout.poq_cart_view, 5);
        layoutIndexById.put(R.layout.liverpoolfc_checkout_panel_view, 6);
        // Another shared index: both layouts go to case 6 and its single tag test.
        layoutIndexById.put(R.layout.view_checkout_panel, 6);
        layoutIndexById.put(R.layout.liverpoolfc_country_switcher_item, 7);
        layoutIndexById.put(R.layout.liverpoolfc_edit_profile_view, 8);
        layoutIndexById.put(R.layout.liverpoolfc_form_picker_grid, 9);
        layoutIndexById.put(R.layout.liverpoolfc_fragment_home, 10);
        layoutIndexById.put(R.layout.liverpoolfc_item_account_custom, 11);
        layoutIndexById.put(R.layout.liverpoolfc_item_account_link, 12);
        layoutIndexById.put(R.layout.liverpoolfc_item_form_picker_grid, 13);
        layoutIndexById.put(R.layout.liverpoolfc_item_wishlist_v3, 14);
        layoutIndexById.put(R.layout.liverpoolfc_login_gate_view, 15);
        // Shares index 15 with the line above; case 15 checks just one tag.
        layoutIndexById.put(R.layout.view_login_gate, 15);
        layoutIndexById.put(R.layout.liverpoolfc_price_view, 16);
        layoutIndexById.put(R.layout.liverpoolfc_product_card_view, 17);
        layoutIndexById.put(R.layout.liverpoolfc_product_detail_view, 18);
        layoutIndexById.put(R.layout.liverpoolfc_product_info_without_add_to_cart_view, 19);
        layoutIndexById.put(R.layout.liverpoolfc_register_view, 20);
        layoutIndexById.put(R.layout.liverpoolfc_review_detail_view, 21);
        // Index 21 is shared as well, as is index 22 two lines below.
        layoutIndexById.put(R.layout.view_review_detail, 21);
        layoutIndexById.put(R.layout.liverpoolfc_review_view, 22);
        layoutIndexById.put(R.layout.view_poq_review, 22);
        layoutIndexById.put(R.layout.liverpoolfc_rewards_view, 23);
        layoutIndexById.put(R.layout.liverpoolfc_web_checkout_modular_view, 24);
        layoutIndexById.put(R.layout.liverpoolfc_web_screen_view, 25);
        layoutIndexById.put(R.layout.recommendations_carousel_list_item, 26);
        layoutIndexById.put(R.layout.recommendations_carousel_list_view, 27);
        layoutIndexById.put(R.layout.recommendations_carousel_view, 28);
        // Indices 29 to 31 are the last ones the switch handles; 30 and 31 construct bindings from
        // the platform databinding package rather than this module's.
        layoutIndexById.put(R.layout.quatato_banner_view, 29);
        layoutIndexById.put(R.layout.banner_image_item_layout, 30);
        layoutIndexById.put(R.layout.banner_video_item_layout, 31);
    }

    /**
     * Returns a new list of newly constructed mapper instances on each call, one per module whose
     * layouts the app can inflate. The list is what links those modules into lookup: the library's
     * merged mapper adds each returned mapper and recurses into its own collectDependencies. It
     * skips mapper classes it has already seen, so a module named both here and by another mapper
     * is registered once.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The swipe-to-like mapper joins through the app's root mapper, which names it.
        // Capacity 40 equals the number of mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(40);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // This mapper's own dependencies, core presentation and size selector, are also listed
        // further down; the class-based skip keeps them from being added twice.
        result.add(new com.obvador.addtobag.DataBinderMapperImpl());
        result.add(new com.obvador.app.platform.DataBinderMapperImpl());
        result.add(new com.obvador.app.platform.domain.account.DataBinderMapperImpl());
        result.add(new com.obvador.app.platform.shared.presentation.DataBinderMapperImpl());
        result.add(new com.obvador.cart.DataBinderMapperImpl());
        result.add(new com.obvador.cartbadge.DataBinderMapperImpl());
        result.add(new com.obvador.categories.DataBinderMapperImpl());
        result.add(new com.obvador.colorswatches.DataBinderMapperImpl());
        result.add(new com.obvador.core.presentation.DataBinderMapperImpl());
        result.add(new com.obvador.filter.DataBinderMapperImpl());
        result.add(new com.obvador.nativecheckout.DataBinderMapperImpl());
        result.add(new com.obvador.platform.core.dagger.DataBinderMapperImpl());
        result.add(new com.obvador.platform.favouriteview.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.account.account.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.account.inputform.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.addtowishlistv3.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.catalogue.categoriesv2.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.content.links.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.content.onboarding.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.content.usergeneratedcontent.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.formselection.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.product.detail.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.product.list.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.productdetailcarousel.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.recentlyviewedv2.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.reviews.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.sort.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.urlproductcarousel.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.video.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.webview.DataBinderMapperImpl());
        result.add(new com.obvador.platform.view.wishlistv3.DataBinderMapperImpl());
        result.add(new com.obvador.plp.DataBinderMapperImpl());
        result.add(new com.obvador.price.DataBinderMapperImpl());
        result.add(new com.obvador.pricerange.DataBinderMapperImpl());
        result.add(new com.obvador.promotion.DataBinderMapperImpl());
        result.add(new com.obvador.search.DataBinderMapperImpl());
        result.add(new com.obvador.sizeselector.DataBinderMapperImpl());
        result.add(new com.obvador.webcheckout.DataBinderMapperImpl());
        result.add(new com.obvador.wishlist.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one inflated root view. The layout id is looked up first, then the
     * view's tag is required and compared with the tag this layout's case expects. Example: a view
     * from R.layout.recommendations_carousel_view maps to index 28. With tag
     * "layout/recommendations_carousel_view_0" the call returns a new ProductCarouselBinding; with
     * any other non-null tag it throws IllegalArgumentException. A layout id absent from the table
     * returns null without reading the tag at all, leaving it to another mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // 0 here means the id belongs to no layout of this module; only positive indices reach the
        // tag checks.
        int localizedLayoutId = layoutIndexById.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be matched to a binding, so this
            // fails hard instead of returning null and letting the lookup continue elsewhere.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case returns on an exact tag match or throws; none falls through to the
                // next case, so a tag valid for one layout is rejected under another layout's id.
                switch (localizedLayoutId) {
                    case 1:
                        // equals is called on the literal, so a tag object that is not a String
                        // simply fails the match and reaches the throw rather than causing a
                        // ClassCastException.
                        if ("layout/activity_country_switcher_select_country_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.CountrySwitcherBindingImpl(component, view);
                        }
                        // The message carries the received tag, so a mismatched inflation can be
                        // traced from the exception alone.
                        throw new IllegalArgumentException("The tag for activity_country_switcher_select_country is invalid. Received: " + tag);
                    case 2:
                        if ("layout/activity_liverpoolfc_country_switcher_change_country_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.CountrySwitcherBinding2(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_acmestore_country_switcher_change_country is invalid. Received: " + tag);
                    case 3:
                        if ("layout/activity_loyalty_rewards_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.LoyaltyRewardsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_loyalty_rewards is invalid. Received: " + tag);
                    case 4:
                        if ("layout/liverpoolfc_account_view_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.AccountViewBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_account_view is invalid. Received: " + tag);
                    // Case 5 serves two layout ids, and both go through the same tag test, so only
                    // a view tagged for the first of them yields CartEditPanelBindingImpl.
                    case 5:
                        if ("layout/liverpoolfc_cart_view_0".equals(tag)) {
                            return new CartEditPanelBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_cart_view is invalid. Received: " + tag);
                    // Likewise shared by two layout ids; CartSummaryBindingImpl is built only for
                    // the first layout's tag.
                    case 6:
                        if ("layout/liverpoolfc_checkout_panel_view_0".equals(tag)) {
                            return new CartSummaryBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_checkout_panel_view is invalid. Received: " + tag);
                    case 7:
                        if ("layout/liverpoolfc_country_switcher_item_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.CountrySwitcherItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_country_switcher_item is invalid. Received: " + tag);
                    case 8:
                        if ("layout/liverpoolfc_edit_profile_view_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.EditProfileBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_edit_profile_view is invalid. Received: " + tag);
                    case 9:
                        if ("layout/liverpoolfc_form_picker_grid_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.FormPickerGridBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_form_picker_grid is invalid. Received: " + tag);
                    case 10:
                        if ("layout/liverpoolfc_fragment_home_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.HomeFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_fragment_home is invalid. Received: " + tag);
                    case 11:
                        if ("layout/liverpoolfc_item_account_custom_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.AccountCustomItemsBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_item_account_custom is invalid. Received: " + tag);
                    case 12:
                        if ("layout/liverpoolfc_item_account_link_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.AccountContentBadgeBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_item_account_link is invalid. Received: " + tag);
                    case 13:
                        if ("layout/liverpoolfc_item_form_picker_grid_0".equals(tag)) {
                            return new PickerItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_item_form_picker_grid is invalid. Received: " + tag);
                    case 14:
                        if ("layout/liverpoolfc_item_wishlist_v3_0".equals(tag)) {
                            return new WishlistItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_item_wishlist_v3 is invalid. Received: " + tag);
                    // Shared index: only the tag tested here yields LoginContentBinding.
                    case 15:
                        if ("layout/liverpoolfc_login_gate_view_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.LoginContentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_login_gate_view is invalid. Received: " + tag);
                    case 16:
                        if ("layout/liverpoolfc_price_view_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.ProductPriceBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_price_view is invalid. Received: " + tag);
                    case 17:
                        if ("layout/liverpoolfc_product_card_view_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.ProductCardItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_product_card_view is invalid. Received: " + tag);
                    case 18:
                        if ("layout/liverpoolfc_product_detail_view_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.ProductDetailBinding2(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_product_detail_view is invalid. Received: " + tag);
                    case 19:
                        if ("layout/liverpoolfc_product_info_without_add_to_cart_view_0".equals(tag)) {
                            return new ProductInfoBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_product_info_without_add_to_cart_view is invalid. Received: " + tag);
                    case 20:
                        if ("layout/liverpoolfc_register_view_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.RegisterWebViewBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_register_view is invalid. Received: " + tag);
                    // Index 21 is reached from two layout ids; ReviewDetailBinding is built only
                    // for this tag.
                    case 21:
                        if ("layout/liverpoolfc_review_detail_view_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.ReviewDetailBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_review_detail_view is invalid. Received: " + tag);
                    // The same holds for index 22 and ReviewRatingBinding.
                    case 22:
                        if ("layout/liverpoolfc_review_view_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.ReviewRatingBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_review_view is invalid. Received: " + tag);
                    case 23:
                        if ("layout/liverpoolfc_rewards_view_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.ComposeFragmentBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_rewards_view is invalid. Received: " + tag);
                    case 24:
                        if ("layout/liverpoolfc_web_checkout_modular_view_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.WebCheckoutBinding2(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_web_checkout_modular_view is invalid. Received: " + tag);
                    case 25:
                        if ("layout/liverpoolfc_web_screen_view_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.WebViewErrorBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for acmestore_web_screen_view is invalid. Received: " + tag);
                    // Cases 26 to 28 cover the recommendation carousel item, list and outer view,
                    // each with its own binding class.
                    case 26:
                        if ("layout/recommendations_carousel_list_item_0".equals(tag)) {
                            return new RecommendationsCarouselBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recommendations_carousel_list_item is invalid. Received: " + tag);
                    case 27:
                        if ("layout/recommendations_carousel_list_view_0".equals(tag)) {
                            return new RecyclerBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recommendations_carousel_list_view is invalid. Received: " + tag);
                    case 28:
                        if ("layout/recommendations_carousel_view_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.ProductCarouselBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for recommendations_carousel_view is invalid. Received: " + tag);
                    case 29:
                        if ("layout/quatato_banner_view_0".equals(tag)) {
                            return new com.obvador.app.client.databinding.BannerItemBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for quatato_banner_view is invalid. Received: " + tag);
                    // Cases 30 and 31 return binding classes from the platform databinding
                    // package, although their layouts are registered in this module's table, so
                    // the tags and layout ids for them resolve here.
                    case 30:
                        if ("layout/banner_image_item_layout_0".equals(tag)) {
                            return new com.obvador.app.platform.databinding.ImageBannerLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for banner_image_item_layout is invalid. Received: " + tag);
                    case 31:
                        if ("layout/banner_video_item_layout_0".equals(tag)) {
                            return new com.obvador.app.platform.databinding.VideoBannerLayoutBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for banner_video_item_layout is invalid. Received: " + tag);
                    // Every index put in the static table has a case, so default is reached only
                    // if a new index is added to the table without a matching case; the call then
                    // returns null.
                    default:
                }
            }
        }
        // Null tells the caller this mapper has no binding for the id, so the search can go on to
        // other mappers.
        return null;
    }

    /**
     * Multi-root variant: returns null for a null or empty array and for unknown ids. For a known
     * id it reads only the first view's tag and throws when that tag is null. Otherwise it still
     * returns null, since no binding here is built from several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            int localizedLayoutId = layoutIndexById.get(layoutId);
            if (localizedLayoutId > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else {
                    return null;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * No BR id names are provided, so every id gives null here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Reverse of the switch: turns a root view's tag into its layout resource id. A null tag, or
     * any tag not in the map, yields 0, which signals no match. For example,
     * "layout/recommendations_carousel_view_0" yields R.layout.recommendations_carousel_view.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        } else {
            // Reading TagLayoutIds here is what first initializes that class and fills its map.
            Integer tmpVal = TagLayoutIds.layoutIdByTag.get(tag);
            return tmpVal != null ? tmpVal : 0;
        }
    }

    /**
     * Holder class: the JVM runs its static block on first use, which is the first getLayoutId
     * call with a non-null tag, so the map costs nothing if tags are never resolved. Class
     * initialization is also thread-safe, so concurrent first calls see a fully built map.
     */
    private static class TagLayoutIds {
        /**
         * Keys are tag strings of the form "layout/<layout name>_0", the same strings the switch
         * cases compare against; values are layout resource ids.
         */
        static final HashMap<String, Integer> layoutIdByTag = new HashMap<>(29);

        static {
            // Only one tag per layout index is stored; layout ids that share an index with another
            // in the table above have no tag entry, so their tags map to 0.
            layoutIdByTag.put("layout/activity_country_switcher_select_country_0", R.layout.activity_country_switcher_select_country);
            layoutIdByTag.put("layout/activity_liverpoolfc_country_switcher_change_country_0", R.layout.activity_liverpoolfc_country_switcher_change_country);
            layoutIdByTag.put("layout/activity_loyalty_rewards_0", R.layout.activity_loyalty_rewards);
            layoutIdByTag.put("layout/liverpoolfc_account_view_0", R.layout.liverpoolfc_account_view);
            layoutIdByTag.put("layout/liverpoolfc_cart_view_0", R.layout.liverpoolfc_cart_view);
            layoutIdByTag.put("layout/liverpoolfc_checkout_panel_view_0", R.layout.liverpoolfc_checkout_panel_view);
            layoutIdByTag.put("layout/liverpoolfc_country_switcher_item_0", R.layout.liverpoolfc_country_switcher_item);
            layoutIdByTag.put("layout/liverpoolfc_edit_profile_view_0", R.layout.liverpoolfc_edit_profile_view);
            layoutIdByTag.put("layout/liverpoolfc_form_picker_grid_0", R.layout.liverpoolfc_form_picker_grid);
            layoutIdByTag.put("layout/liverpoolfc_fragment_home_0", R.layout.liverpoolfc_fragment_home);
            layoutIdByTag.put("layout/liverpoolfc_item_account_custom_0", R.layout.liverpoolfc_item_account_custom);
            layoutIdByTag.put("layout/liverpoolfc_item_account_link_0", R.layout.liverpoolfc_item_account_link);
            layoutIdByTag.put("layout/liverpoolfc_item_form_picker_grid_0", R.layout.liverpoolfc_item_form_picker_grid);
            layoutIdByTag.put("layout/liverpoolfc_item_wishlist_v3_0", R.layout.liverpoolfc_item_wishlist_v3);
            layoutIdByTag.put("layout/liverpoolfc_login_gate_view_0", R.layout.liverpoolfc_login_gate_view);
            layoutIdByTag.put("layout/liverpoolfc_price_view_0", R.layout.liverpoolfc_price_view);
            layoutIdByTag.put("layout/liverpoolfc_product_card_view_0", R.layout.liverpoolfc_product_card_view);
            layoutIdByTag.put("layout/liverpoolfc_product_detail_view_0", R.layout.liverpoolfc_product_detail_view);
            layoutIdByTag.put("layout/liverpoolfc_product_info_without_add_to_cart_view_0", R.layout.liverpoolfc_product_info_without_add_to_cart_view);
            layoutIdByTag.put("layout/liverpoolfc_register_view_0", R.layout.liverpoolfc_register_view);
            layoutIdByTag.put("layout/liverpoolfc_review_detail_view_0", R.layout.liverpoolfc_review_detail_view);
            layoutIdByTag.put("layout/liverpoolfc_review_view_0", R.layout.liverpoolfc_review_view);
            layoutIdByTag.put("layout/liverpoolfc_rewards_view_0", R.layout.liverpoolfc_rewards_view);
            layoutIdByTag.put("layout/liverpoolfc_web_checkout_modular_view_0", R.layout.liverpoolfc_web_checkout_modular_view);
            layoutIdByTag.put("layout/liverpoolfc_web_screen_view_0", R.layout.liverpoolfc_web_screen_view);
            layoutIdByTag.put("layout/recommendations_carousel_list_item_0", R.layout.recommendations_carousel_list_item);
            layoutIdByTag.put("layout/recommendations_carousel_list_view_0", R.layout.recommendations_carousel_list_view);
            layoutIdByTag.put("layout/recommendations_carousel_view_0", R.layout.recommendations_carousel_view);
            layoutIdByTag.put("layout/quatato_banner_view_0", R.layout.quatato_banner_view);
            layoutIdByTag.put("layout/banner_image_item_layout_0", R.layout.banner_image_item_layout);
            // The last three entries mirror cases 29 to 31; a tag added to the switch but not here
            // would still bind, but getLayoutId would return 0 for it.
            layoutIdByTag.put("layout/banner_video_item_layout_0", R.layout.banner_video_item_layout);
        }
    }
}
