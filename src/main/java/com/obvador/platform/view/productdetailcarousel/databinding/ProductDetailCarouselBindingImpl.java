/*
 * Keeps a view model and a title set through setVariable, and redraws the title and the carousel
 * in executeBindings according to bits in mDirtyFlags. setVariable and onFieldChange only set bits
 * and request a rebind; executeBindings takes and clears the bits under the instance lock, then
 * rereads the product cards when bit 0x1, 0x2 or 0x8 is set and the title when 0x4 or 0x8 is set.
 * The product cards LiveData is observed in slot 0, so a new value reruns only the carousel part.
 */
package com.obvador.platform.view.productdetailcarousel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.platform.uicomponents.productcard.model.ProductCard;
import com.obvador.platform.uicomponents.productcarousel.ui.PoqProductCarouselView;
import com.obvador.platform.uicomponents.productcarousel.ui.ProductCarouselViewKtKt;
import com.obvador.platform.view.productdetailcarousel.BR;
import com.obvador.platform.view.productdetailcarousel.viewmodel.ProductDetailCarouselViewModelContract;

import java.util.List;

/**
 * Binds the product detail carousel to its ProductDetailCarouselViewModelContract and title: the title shows the
 * title, and the carousel shows the product cards.
 */
public class ProductDetailCarouselBindingImpl extends ViewDataBinding {

    @NonNull
    public final TextView mTitle;
    @NonNull
    public final PoqProductCarouselView mCarousel;
    private ProductDetailCarouselViewModelContract mViewModel;
    private String mTitleText;
    /**
     * Dirty bits: 0x1 product cards changed, 0x2 view model replaced, 0x4 title replaced, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ProductDetailCarouselBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the title at 1 and the carousel at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProductDetailCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the product cards.
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.mTitle = (TextView) bindings[1];
        this.mTitle.setTag(null);
        this.mCarousel = (PoqProductCarouselView) bindings[2];
        this.mCarousel.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills both the title and the carousel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            mViewModel = (ProductDetailCarouselViewModelContract) variable;
        } else if (BR.title == variableId) {
            mTitleText = (String) variable;
        } else {
            return false;
        }
        synchronized (this) {
            // Example: setVariable(BR.title, "Similar") sets 0x4; in executeBindings 0x4 & 0xb is
            // 0, so the carousel is left alone, while 0x4 & 0xc is 0x4, so the title is set.
            mDirtyFlags |= BR.viewModel == variableId ? 0x2L : 0x4L;
        }
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the whole value (BR._all) in slot 0 counts; any other notification
        // returns false and sets no bit.
        if (fieldId == BR._all && localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so a bit set while this pass runs is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xbL) != 0) {
            LiveData<List<ProductCard>> productCards = mViewModel != null ? mViewModel.getProductCards() : null;
            // With a null view model the registration in slot 0 is replaced by null, so the cards
            // LiveData of a former view model stops triggering rebinds, and the carousel receives
            // null, as it also does while the LiveData holds no value.
            updateLiveDataRegistration(0, productCards);
            ProductCarouselViewKtKt.setProductCards(this.mCarousel, productCards != null ? productCards.getValue() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mTitle.setText(mTitleText);
        }
    }
}
