/*
 * Keeps a product card view in step with the product card LiveData of a ProductListViewState.
 * Setting the view model or an emission from that LiveData sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the object's lock, re-registers the
 * LiveData in slot 0 and pushes its current value into the card. Any dirty bit reruns the whole
 * binding, since there is only one thing to bind.
 */
package com.obvador.platform.view.product.list.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.platform.uicomponents.productcard.model.ProductCard;
import com.obvador.platform.uicomponents.productcard.ui.PoqProductCardView;
import com.obvador.platform.uicomponents.productcard.ui.ProductCardViewKt;
import com.obvador.platform.view.product.list.BR;
import com.obvador.platform.view.product.list.viewmodel.ProductListViewState;

/**
 * Binds a listing of the product list to its ProductListViewState: the card shows the listing's product card.
 */
public class ListingBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FrameLayout mLayout;
    @NonNull
    public final PoqProductCardView mProductCard;
    private ProductListViewState mViewModel;
    /**
     * Dirty bits: 0x1 product card changed, 0x2 view model replaced, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    public ListingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the listing at 0 and its card at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 the product card.
        super(bindingComponent, root, 1);
        this.mLayout = (FrameLayout) bindings[0];
        this.mLayout.setTag(null);
        this.mProductCard = (PoqProductCardView) bindings[1];
        this.mProductCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Only the view model id belongs to this layout; any other id returns false so the caller
        // knows the variable was not taken. A value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ProductListViewState) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ProductListViewState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object notification for slot 0, the registered product card LiveData,
        // counts. Returning true lets the base class schedule the rebind.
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
        // Reading and zeroing the bits in one locked step keeps a change that arrives during this
        // pass from being wiped: it sets fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductListViewState viewModel = this.mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<ProductCard> productCard = viewModel != null ? viewModel.getProductCard() : null;
            // Re-registering on every pass moves the observer to the new view model's LiveData
            // when the view model is replaced, and drops it when there is none. A null view model,
            // LiveData or value all reach the card as null.
            updateLiveDataRegistration(0, productCard);
            ProductCardViewKt.setUpIfNotNull(this.mProductCard, productCard != null ? productCard.getValue() : null);
        }
    }
}
