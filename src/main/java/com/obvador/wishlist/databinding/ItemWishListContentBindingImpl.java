package com.obvador.wishlist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.app.platform.presentation.wishlist.viewModel.WishListItemViewModel;
import com.obvador.app.platform.view.common.BrandTextView;
import com.obvador.app.platform.view.common.ProductImageView;
import com.obvador.core.ui.view.price.PoqPriceView;
import com.obvador.wishlist.WishlistBindingVariables;

/**
 * Binding of the layout item_wish_list_content: the item's image, brand, title and price from its view model,
 * the button adding the item to the bag and the icon removing it from the wishlist. The holder rebinds after
 * each model, so the view model's fields are read as they stand then.
 */
public class ItemWishListContentBindingImpl extends ItemWishListContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long dirtyFlags = -1L;

    public ItemWishListContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, found by tag: root at 0, then button, container, brand, icon, price, image and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemWishListContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (LinearLayout) bindings[2]
            , (BrandTextView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[4]
            , (PoqPriceView) bindings[5]
            , (ProductImageView) bindings[6]
            , (TextView) bindings[7]
            );
        this.button.setTag(null);
        this.container.setTag(null);
        this.brandText.setTag(null);
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.priceView.setTag(null);
        this.productImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (WishlistBindingVariables.viewModel == variableId) {
            bindViewModel((WishListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void bindViewModel(@Nullable WishListItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(WishlistBindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        final WishListItemViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            return;
        }
        // brand holds the image's address and subtitle the brand's name, as the view model fills them.
        ViewBindingAdapters.loadImage(this.productImage, viewModel.getBrand().get());
        this.brandText.setupBrand(viewModel.getSubtitle().get());
        TextViewBindingAdapter.setText(this.titleText, viewModel.getTitle().get());
        this.priceView.setViewModel(viewModel.getPriceViewModel());
        this.button.setEnabled(viewModel.getInStock().get());
        this.button.setOnClickListener(v -> viewModel.addToBag());
        this.icon.setOnClickListener(v -> viewModel.removeFromWishList());
    }
}
