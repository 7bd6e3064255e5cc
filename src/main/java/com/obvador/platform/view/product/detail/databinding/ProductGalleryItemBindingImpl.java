/*
 * Binds an ImageUrlSource variable to a gallery item whose root is a single ImageView. No data is
 * observed or pushed into the view, so executeBindings only resets the pending flag set by
 * invalidateAll.
 */
package com.obvador.platform.view.product.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.platform.view.product.detail.BR;
import com.obvador.platform.view.product.gallery.productgallery.viewmodel.ImageUrlSource;

public class ProductGalleryItemBindingImpl extends ProductGalleryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
     private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The root ImageView is slot 0 and needs no id lookup.
        sViewsWithIds = null;
    }

    public ProductGalleryItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
     }
@SuppressWarnings("unchecked")
     private ProductGalleryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
         // Local field count 0: no LiveData or observable is registered by this binding.
         super(bindingComponent, root, 0
         , (ImageView) bindings[0]
         );
         this.mImageView.setTag(null);
         setRootTag(root);
         // invalidate target instances
         invalidateAll();
     }

     @Override
     public void invalidateAll() {
         synchronized(this) {
                 // 0x2 marks a pending pass, and executeBindings is the only place that clears it.
                 mDirtyFlags = 0x2L;
         }
         requestRebind();
     }

     @Override
     public boolean hasPendingBindings() {
         synchronized(this) {
             if (mDirtyFlags != 0) {
                 return true;
             }
         }
         return false;
     }

     @Override
     public boolean setVariable(int variableId, Object variable) {
         boolean variableSet = true;
             if (BR.viewModel == variableId) {
                 // The cast fails with ClassCastException if a value of another type is passed
                 // under the viewModel id.
                 setViewModel((ImageUrlSource) variable);
         }
         else {
             variableSet = false;
         }
         return variableSet;
     }

     public void setViewModel(@Nullable ImageUrlSource ViewModel) {
         // Keeps the reference without marking anything dirty, since no binding expression reads
         // it.
         this.mViewModel = ViewModel;
     }

     @Override
     protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         return false;
     }

     @Override
     protected void executeBindings() {
         synchronized(this) {
             // Clearing the flags is the whole pass, and afterwards hasPendingBindings returns
             // false.
             mDirtyFlags = 0;
         }
    }
}
