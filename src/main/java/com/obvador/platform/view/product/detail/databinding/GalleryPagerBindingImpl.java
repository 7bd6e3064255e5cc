/*
 * Binds a GalleryViewModel to the in-page gallery pager by observing the view model's current-page
 * and image-URL LiveData. setViewModel and each LiveData change mark a bit in mDirtyFlags and
 * request a rebind. executeBindings takes a snapshot of the bits, re-registers the observers and
 * feeds the URL list and the selected index to the pager. The bit values are 0x1 for the index,
 * 0x2 for the URLs, 0x4 for the view model and 0x8 for a full invalidation.
 */
package com.obvador.platform.view.product.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.core.ui.view.pageindicator.PoqPageIndicator;
import com.obvador.platform.view.product.detail.BR;
import com.obvador.platform.view.product.detail.ProductDetailIds;
import com.obvador.platform.view.product.gallery.base.ui.GalleryViewPagerExtensionsKt;
import com.obvador.platform.view.product.gallery.base.viewmodel.GalleryViewModel;
import com.obvador.platform.view.product.gallery.productgallery.ui.PoqGalleryViewPager;

import java.util.List;

public class GalleryPagerBindingImpl extends GalleryPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final FrameLayout mboundView0;
     /**
      * -1L sets every bit, so the binding reports pending work from construction until the first
      * executeBindings clears it.
      */
     private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The indicator is the only view found by id, at slot 2. The root at 0 and the pager at 1
        // are resolved from their layout tags, which the constructor clears afterwards.
        sViewsWithIds.put(ProductDetailIds.pageIndicator, 2);
    }

    public GalleryPagerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
         // Three slots are mapped: the root frame, the pager and the indicator.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
     }
@SuppressWarnings("unchecked")
     private GalleryPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
         // Two local fields are reserved for the observed LiveData, matching observer slots 0 and
         // 1.
         super(bindingComponent, root, 2
         , (PoqGalleryViewPager) bindings[1]
         , (PoqPageIndicator) bindings[2]
         );
         this.mPager.setTag(null);
        // views
         this.mboundView0 = (FrameLayout) bindings[0];
         this.mboundView0.setTag(null);
         setRootTag(root);
         // invalidate target instances
         invalidateAll();
     }

     @Override
     public void invalidateAll() {
         synchronized(this) {
                 // Replaces any pending bits with 0x8, which passes both masks in executeBindings
                 // and forces a complete rebind.
                 mDirtyFlags = 0x8L;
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
             // Returns false for unknown ids so the caller can tell that the variable belongs to
             // another layout.
             if (BR.viewModel == variableId) {
                 setViewModel((com.obvador.platform.view.product.gallery.base.viewmodel.GalleryViewModel) variable);
         }
         else {
             variableSet = false;
         }
         return variableSet;
     }

     public void setViewModel(@Nullable com.obvador.platform.view.product.gallery.base.viewmodel.GalleryViewModel ViewModel) {
         this.mViewModel = ViewModel;
         synchronized(this) {
             mDirtyFlags |= 0x4L;
         }
         // The LiveData of the new view model is not observed until the scheduled executeBindings
         // registers it.
         notifyPropertyChanged(BR.viewModel);
         super.requestRebind();
     }

     @Override
     protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         switch (localFieldId) {
             case 0 :
                 return onChangeViewModelCurrentIndex((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
             case 1 :
                 return onChangeViewModelImageUrls((LiveData<List<java.lang.String>>) object, fieldId);
         }
         return false;
     }
     private boolean onChangeViewModelCurrentIndex(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelCurrentIndex, int fieldId) {
         // Only BR._all marks the index as dirty. The true result is what makes the base class
         // schedule a rebind.
         if (fieldId == BR._all) {
             synchronized(this) {
                 mDirtyFlags |= 0x1L;
             }
             return true;
         }
         return false;
     }
     private boolean onChangeViewModelImageUrls(LiveData<List<java.lang.String>> ViewModelImageUrls, int fieldId) {
         if (fieldId == BR._all) {
             synchronized(this) {
                 mDirtyFlags |= 0x2L;
             }
             return true;
         }
         return false;
     }

     @Override
     protected void executeBindings() {
         long dirtyFlags = 0;
         synchronized(this) {
             // Copying and zeroing the flags inside the lock lets changes made during this pass
             // start a new pass rather than vanish.
             dirtyFlags = mDirtyFlags;
             mDirtyFlags = 0;
         }
         androidx.lifecycle.LiveData<java.lang.Integer> viewmodelCurrentIndex = null;
         java.util.List<java.lang.String> viewmodelImageUrlsGetValue = null;
         androidx.lifecycle.LiveData<java.util.List<java.lang.String>> viewmodelImageUrls = null;
         com.obvador.platform.view.product.gallery.base.viewmodel.GalleryViewModel viewModel = this.mViewModel;
         java.lang.Integer viewmodelCurrentIndexGetValue = null;

         if ((dirtyFlags & 0xfL) != 0) {


                 if (viewModel != null) {
                     // read viewModel.currentPage
                     viewmodelCurrentIndex = viewModel.getCurrentPage();
                     // read viewModel.imageUrls
                     viewmodelImageUrls = viewModel.getImageUrls();
                 }
                 // A null LiveData here clears the old observer in that slot, so a removed view
                 // model no longer triggers rebinds.
                 updateLiveDataRegistration(0, viewmodelCurrentIndex);
                 updateLiveDataRegistration(1, viewmodelImageUrls);


                 if (viewmodelCurrentIndex != null) {
                     // read viewModel.currentPage.getValue()
                     viewmodelCurrentIndexGetValue = viewmodelCurrentIndex.getValue();
                 }
                 // The value is read at bind time, so the pager receives the latest list, or null
                 // if nothing has been set.
                 if (viewmodelImageUrls != null) {
                     // read viewModel.imageUrls.getValue()
                     viewmodelImageUrlsGetValue = viewmodelImageUrls.getValue();
                 }
         }
         // batch finished
         if ((dirtyFlags & 0xeL) != 0) {
                     // Skipped only when the current index alone changed: 0x1 & 0xe = 0. A view
                     // model swap (0x4) or a URL change (0x2) resends the list.
                     this.mPager.setSource(viewmodelImageUrlsGetValue);
         }
         if ((dirtyFlags & 0xfL) != 0) {
                     // Always runs after setSource, so the selection helper sees the same list
                     // that the pager was just given.
                     GalleryViewPagerExtensionsKt.setGallerySelectedIndex(this.mPager, viewmodelImageUrlsGetValue, viewmodelCurrentIndexGetValue);
         }
    }
}
