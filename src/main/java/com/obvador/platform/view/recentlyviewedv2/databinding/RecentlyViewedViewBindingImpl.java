/*
 * Observes two LiveData values of the view model, the product cards in slot 0 and the presence
 * flag in slot 1, and pushes them to the carousel and to the section's visibility. setViewModel
 * and onFieldChange only set bits in mDirtyFlags and request a rebind; executeBindings takes and
 * clears the bits under the instance lock and redoes each part whose mask matches. A change in one
 * LiveData therefore reruns only its own part, while a new view model or a full rebind reruns
 * both.
 */
package com.obvador.platform.view.recentlyviewedv2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.platform.uicomponents.productcard.model.ProductCard;
import com.obvador.platform.uicomponents.productcarousel.ui.PoqProductCarouselView;
import com.obvador.platform.uicomponents.productcarousel.ui.ProductCarouselViewKtKt;
import com.obvador.platform.view.recentlyviewedv2.BR;
import com.obvador.platform.view.recentlyviewedv2.viewmodel.RecentlyViewedCoordinatorViewModel;

import java.util.List;

/**
 * Binds the recently viewed section to its RecentlyViewedCoordinatorViewModel: the carousel shows the product cards,
 * and the section shows only while there are products.
 */
public class RecentlyViewedViewBindingImpl extends ViewDataBinding {

    /**
     * There are no included layouts and no views found only by id, so mapBindings gets null for
     * both.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mLayout;
    @NonNull
    public final PoqProductCarouselView mCarousel;
    private RecentlyViewedCoordinatorViewModel mViewModel;
    /**
     * Dirty bits: 0x1 product cards changed, 0x2 presence changed, 0x4 view model replaced, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public RecentlyViewedViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the section at 0 and the carousel at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecentlyViewedViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 the product cards, slot 1 their presence.
        super(bindingComponent, root, 2);
        this.mLayout = (LinearLayout) bindings[0];
        this.mLayout.setTag(null);
        this.mCarousel = (PoqProductCarouselView) bindings[1];
        this.mCarousel.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, which both masks in executeBindings contain, so the first
        // pass fills both views.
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
            setViewModel((RecentlyViewedCoordinatorViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable RecentlyViewedCoordinatorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Besides marking the bit, notifies property listeners of the binding that the viewModel
        // variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all && (localFieldId == 0 || localFieldId == 1)) {
            synchronized (this) {
                // Shifting by the slot maps slot 0 to 0x1 and slot 1 to 0x2, matching the bits
                // documented on mDirtyFlags.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both parts use the same view model within a pass.
        RecentlyViewedCoordinatorViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<List<ProductCard>> productCards = viewModel != null ? viewModel.getProductCardList() : null;
            updateLiveDataRegistration(0, productCards);
            ProductCarouselViewKtKt.setProductCards(this.mCarousel, productCards != null ? productCards.getValue() : null);
        }
        // 0xe is 0x2, 0x4 and 0x8: for instance a new hasProducts value sets 0x2, which misses 0xd
        // and hits 0xe, so only visibility is redone.
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Boolean> hasProducts = viewModel != null ? viewModel.getHasProducts() : null;
            updateLiveDataRegistration(1, hasProducts);
            // safeUnbox turns a null Boolean, from a missing view model or a LiveData without a
            // value, into false.
            ViewBindingAdapters.setVisible(this.mLayout, ViewDataBinding.safeUnbox(hasProducts != null ? hasProducts.getValue() : null));
        }
    }
}
