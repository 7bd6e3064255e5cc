/*
 * Binds a GalleryViewModel to the full-screen gallery layout by observing the view model's
 * current-page and image-URL LiveData. setViewModel and each LiveData change set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes a snapshot of the bits,
 * re-registers both observers and pushes the URL list and the selected index into the pager. The
 * bits are 0x1 for the current index, 0x2 for the image URLs, 0x4 for the view model and 0x8 for a
 * full invalidation, so 0xf covers any change.
 */
package com.obvador.platform.view.product.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
import com.obvador.platform.view.product.gallery.fullscreengallery.ui.PoqFullScreenGalleryViewPager;

import java.util.List;

public class FullScreenGalleryBindingImpl extends FullScreenGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final FrameLayout mboundView0;
     /**
      * Starts with every bit set, so hasPendingBindings is true even before the constructor's
      * invalidateAll narrows the flags to 0x8.
      */
     private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only the image view and the indicator are looked up by id, at slots 2 and 3. Slots 0 and
        // 1, the root and the pager, come from their layout tags, which the constructor then
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ProductDetailIds.galleryImage, 2);
        sViewsWithIds.put(ProductDetailIds.pageIndicator, 3);
    }

    public FullScreenGalleryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
         // Four slots are mapped from the view tree, and the private constructor casts each one to
         // its view type.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
     }
@SuppressWarnings("unchecked")
     private FullScreenGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
         // The 2 reserves two observer slots for the LiveData fields, matching cases 0 and 1 in
         // onFieldChange and the registrations in executeBindings.
         super(bindingComponent, root, 2
         , (ImageView) bindings[2]
         , (PoqFullScreenGalleryViewPager) bindings[1]
         , (PoqPageIndicator) bindings[3]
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
             // Only the viewModel id is accepted. Any other id returns false, which tells the
             // caller the variable does not belong to this layout.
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
         // Notifies this binding's own observers and then schedules executeBindings. The new view
         // model's LiveData is registered there, not here.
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
         // LiveData changes arrive with BR._all. Returning true makes the base class request a
         // rebind, and executeBindings then sees the 0x1 bit.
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
             // The flags are read and cleared under the lock. A change that lands during binding
             // therefore sets fresh bits and triggers another pass instead of being lost.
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
                 // Registering a null LiveData drops the slot's previous observer, so a cleared or
                 // replaced view model stops driving this binding.
                 updateLiveDataRegistration(0, viewmodelCurrentIndex);
                 updateLiveDataRegistration(1, viewmodelImageUrls);


                 // If the view model or its LiveData is null, both values stay null and are passed
                 // on as null.
                 if (viewmodelCurrentIndex != null) {
                     // read viewModel.currentPage.getValue()
                     viewmodelCurrentIndexGetValue = viewmodelCurrentIndex.getValue();
                 }
                 if (viewmodelImageUrls != null) {
                     // read viewModel.imageUrls.getValue()
                     viewmodelImageUrlsGetValue = viewmodelImageUrls.getValue();
                 }
         }
         // batch finished
         if ((dirtyFlags & 0xeL) != 0) {
                     // The list is resent for every bit except 0x1. For example, a page change
                     // alone gives 0x1 & 0xe = 0, so only the selected index below is updated.
                     this.mPager.setSource(viewmodelImageUrlsGetValue);
         }
         if ((dirtyFlags & 0xfL) != 0) {
                     // Runs on every pass and hands the full-screen selection helper both the URL
                     // list and the index.
                     GalleryViewPagerExtensionsKt.setFullScreenSelectedIndex(this.mPager, viewmodelImageUrlsGetValue, viewmodelCurrentIndexGetValue);
         }
    }
}
