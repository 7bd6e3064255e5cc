/*
 * Maps wishlist layout ids to their binding classes so a binding can be created for an inflated
 * view. A layout id is first turned into a local constant through layoutIds. The view's tag is
 * then checked against the expected tag string before the matching binding class is built.
 * getLayoutId goes the other way, from a tag string to a layout id, through a nested lookup table.
 * collectDependencies lists the mappers of the other modules, so their layouts resolve too.
 */
package com.obvador.wishlist;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * means the layout is not one of these four.
     */
    private static final int LAYOUT_HEADERWISHLIST = 1;

    private static final int LAYOUT_ITEMWISHLIST = 2;

    private static final int LAYOUT_ITEMWISHLISTCONTENT = 3;

    private static final int LAYOUT_WISHLISTVIEW = 4;

    private static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(com.obvador.wishlist.WishlistViewIds.headerWishListLayout, LAYOUT_HEADERWISHLIST);
        layoutIds.put(com.obvador.wishlist.WishlistViewIds.itemWishListLayout, LAYOUT_ITEMWISHLIST);
        layoutIds.put(com.obvador.wishlist.WishlistViewIds.itemWishListContentLayout, LAYOUT_ITEMWISHLISTCONTENT);
        layoutIds.put(com.obvador.wishlist.WishlistViewIds.wishlistViewLayout, LAYOUT_WISHLISTVIEW);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.obvador.addtobag.DataBinderMapperImpl());
        result.add(new com.obvador.app.platform.domain.account.DataBinderMapperImpl());
        result.add(new com.obvador.app.platform.shared.presentation.DataBinderMapperImpl());
        result.add(new com.obvador.cartbadge.DataBinderMapperImpl());
        result.add(new com.obvador.core.presentation.DataBinderMapperImpl());
        result.add(new com.obvador.sizeselector.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout id gives 0 and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A bound layout carries its layout tag on the root view; without one, no layout can
            // be checked.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_HEADERWISHLIST: {
                    // The tag must match exactly. For example, a header layout id on a view tagged
                    // layout/item_wish_list_0 throws rather than building the wrong binding.
                    if("layout/header_wish_list_0".equals(tag)) {
                        return new com.obvador.wishlist.databinding.HeaderWishListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for header_wish_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWISHLIST: {
                    if("layout/item_wish_list_0".equals(tag)) {
                        return new com.obvador.wishlist.databinding.ItemWishListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wish_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMWISHLISTCONTENT: {
                    if("layout/item_wish_list_content_0".equals(tag)) {
                        return new com.obvador.wishlist.databinding.ItemWishListContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_wish_list_content is invalid. Received: " + tag);
                }
                case  LAYOUT_WISHLISTVIEW: {
                    if("layout/wishlist_view_0".equals(tag)) {
                        // Unlike the other three cases, this builds WishlistViewBinding directly
                        // rather than an Impl class.
                        return new com.obvador.wishlist.databinding.WishlistViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wishlist_view is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. For a known layout a missing tag throws;
            // otherwise the method returns null.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Every call returns null; no ids are translated here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Nested, so the HashMap is filled only when getLayoutId first touches it, since a class
     * initializes on first use.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/header_wish_list_0", com.obvador.wishlist.WishlistViewIds.headerWishListLayout);
            sKeys.put("layout/item_wish_list_0", com.obvador.wishlist.WishlistViewIds.itemWishListLayout);
            sKeys.put("layout/item_wish_list_content_0", com.obvador.wishlist.WishlistViewIds.itemWishListContentLayout);
            sKeys.put("layout/wishlist_view_0", com.obvador.wishlist.WishlistViewIds.wishlistViewLayout);
        }
    }
}
