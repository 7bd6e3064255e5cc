/*
 * Binds a MainViewModel's loading ObservableBoolean to a ShimmerFrameLayout inside a LinearLayout,
 * through ViewBindingAdapters.setLoading. setViewModel marks bit 0x2, and a change of the
 * registered loading observable marks bit 0x1. Either bit, or the full-rebind bit 0x4, makes
 * executeBindings reread loading and pass it to the adapter. Before any view model is set, the
 * adapter receives false.
 */
package com.obvador.app.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerContentLinearBinding extends ShimmerContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout contentLayout;

    public ShimmerContentLinearBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: bindings[0] is the shimmer layout and bindings[1] is the content
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ShimmerContentLinearBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the loading observable.
        super(bindingComponent, root, 1
            , (ShimmerFrameLayout) bindings[0]
            );
        this.shimmerLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * @param index is data index
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Slot 0 is the only one registered, for viewModel.loading; other slots are ignored and
        // return false.
        switch (index) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            default :
                return false;
        }
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean loading, int fieldId) {
        // Only a BindingIds.all change marks loading dirty and requests a rebind.
        if (fieldId == com.obvador.app.platform.BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean loading = null;
        boolean viewModelLoadingGet = false;
        com.obvador.app.platform.presentation.main.viewmodel.MainViewModel viewModel = mViewModel;

        // 0x7 covers every flag this binding has, so any pending bit rereads loading. For example,
        // setting a view model gives 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.getLoading();
                }
                // Re-registering slot 0 each pass follows the current view model's observable and
                // stops observing a replaced one, including when loading is null.
                updateRegistration(0, loading);


                if (loading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = loading.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.setLoading(this.shimmerLayout, viewModelLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/

    /**
     * @return is any Binding contains pending binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidates all binding expressions.
     */
        @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and lies inside mask 0x7, so the next pass rebinds
                // the shimmer state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.obvador.app.platform.BindingIds.viewModel == variableId) {
            setViewModel((com.obvador.app.platform.presentation.main.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.obvador.app.platform.presentation.main.viewmodel.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.obvador.app.platform.BindingIds.viewModel);
        super.requestRebind();
    }

}
