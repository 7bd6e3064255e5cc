/*
 * Holds the fourteen views of a product gallery layout as final references fixed at construction,
 * plus one nullable view-model slot, mViewModel, for subclasses to fill and read during binding.
 * No bind step is defined here, so a concrete subclass must pass the located views to the
 * constructor and implement executeBindings.
 */
package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvador.app.platform.view.common.PlaceHolderView;
import com.obvador.core.ui.view.price.PoqPriceView;
import com.obvador.platform.favouriteview.view.PoqFavouriteView;
import com.obvador.platform.view.addtowishlistv3.ui.PoqAddToWishlistView;
import com.obvador.platform.view.product.gallery.productgallery.ui.PoqProductGalleryView;

/**
 * Abstract because it defines no bind step; the public fields let callers reach each view
 * directly.
 */
public abstract class ProductGalleryBinding extends ViewDataBinding {

    @NonNull
    public final PoqAddToWishlistView wishlistView;
    @NonNull
    public final PoqFavouriteView favouriteView;
    @NonNull
    public final PoqProductGalleryView galleryView;
    @NonNull
    public final FrameLayout galleryContainer;
    @NonNull
    public final PoqPriceView priceView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final PlaceHolderView placeHolderOne;
    @NonNull
    public final PlaceHolderView placeHolderTwo;
    @NonNull
    public final TextView brandLabel;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final LinearLayout infoContainer;
    @NonNull
    public final ImageView imageView;
    /**
     * Typed as the ProductDetailViewContract interface, so any implementation can back the
     * gallery. It stays null until a subclass assigns it.
     */
    @Nullable
    protected com.obvador.platform.view.product.detail.viewmodel.ProductDetailViewContract mViewModel;
    protected ProductGalleryBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final PoqAddToWishlistView wishlistView
        , final PoqFavouriteView favouriteView
        , final PoqProductGalleryView galleryView
        , final FrameLayout galleryContainer
        , final PoqPriceView priceView
        , final ShimmerFrameLayout shimmerLayout
        , final ConstraintLayout contentLayout
        , final View dividerView
        , final PlaceHolderView placeHolderOne
        , final PlaceHolderView placeHolderTwo
        , final TextView brandLabel
        , final TextView nameLabel
        , final LinearLayout infoContainer
        , final ImageView imageView
    ) {
        // localFieldCount sizes the base class's table of observed fields and must match the
        // number of slots the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.wishlistView = wishlistView;
        this.favouriteView = favouriteView;
        this.galleryView = galleryView;
        this.galleryContainer = galleryContainer;
        this.priceView = priceView;
        this.shimmerLayout = shimmerLayout;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.placeHolderOne = placeHolderOne;
        this.placeHolderTwo = placeHolderTwo;
        this.brandLabel = brandLabel;
        this.nameLabel = nameLabel;
        this.infoContainer = infoContainer;
        this.imageView = imageView;
    }
}
