/*
 * Declares a wishlist item card whose body is an included ItemWishListContentBinding, along with
 * the card view and the bindable item view model. Values reach the included content through the
 * subclass. The constructor only stores the references.
 */
package com.obvador.wishlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.wishlist.viewModel.WishListItemViewModel;

public abstract class ItemWishListBinding extends ViewDataBinding {
    @NonNull
    public final ItemWishListContentBinding content;
    @NonNull
    public final CardView cardView;

    @Bindable
    protected WishListItemViewModel viewModel;

    protected ItemWishListBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            ItemWishListContentBinding content, CardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.cardView = cardView;
    }
}
