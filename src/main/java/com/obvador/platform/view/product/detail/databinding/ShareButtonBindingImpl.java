/*
 * Binds a ShareViewModel to a share button made of a frame, an image view and a progress bar. The
 * loading LiveData decides which of the two views gets a true flag, and a click on the image calls
 * share. Dirty bits are 0x1 loading, 0x2 view model and 0x4 full invalidation, and executeBindings
 * clears them all in one pass.
 */
package com.obvador.platform.view.product.detail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.platform.view.product.detail.BR;
import com.obvador.platform.view.product.detail.generated.callback.OnClickListener;
import com.obvador.platform.view.product.share.viewmodel.ShareViewModel;

public class ShareButtonBindingImpl extends ShareButtonBinding implements OnClickListener.Listener {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mFrameLayout;
    @NonNull
     private final ProgressBar mProgressBar;
    private final View.OnClickListener mClickListener;
     /**
      * All bits start set so the binding reports pending work before the first pass.
      */
     private long mDirtyFlags = -1L;

    public ShareButtonBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
         // Three tagged slots: the frame at 0, the image view at 1 and the progress bar at 2.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
     }
@SuppressWarnings("unchecked")
     private ShareButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
         // A single local field, slot 0, is kept for observing the loading LiveData.
         super(bindingComponent, root, 1
         , (ImageView) bindings[1] );
         this.mFrameLayout = (FrameLayout) bindings[0];
         this.mFrameLayout.setTag(null);
         this.mProgressBar = (ProgressBar) bindings[2];
         this.mProgressBar.setTag(null);
         this.mImageView.setTag(null);
         setRootTag(root);
         // listeners
         mClickListener = new OnClickListener(this, 1);
         // invalidate target instances
         invalidateAll();
     }

     @Override
     public void invalidateAll() {
         synchronized(this) {
                 // Only this bit attaches the click listener in executeBindings, so the listener
                 // is set on the first pass.
                 mDirtyFlags = 0x4L;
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
                 // A value of another type under the viewModel id fails the cast.
                 setViewModel((ShareViewModel) variable);
         }
         else {
             variableSet = false;
         }
         return variableSet;
     }

     public void setViewModel(@Nullable ShareViewModel ViewModel) {
         this.mViewModel = ViewModel;
         synchronized(this) {
             // Bit 0x2 re-reads loading from the new view model on the next pass.
             mDirtyFlags |= 0x2L;
         }
         notifyPropertyChanged(BR.viewModel);
         super.requestRebind();
     }

     @Override
     protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         switch (localFieldId) {
             case 0 :
                 // Any slot other than 0 returns false and causes no rebind.
                 return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
         }
         return false;
     }
     private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
         // True only for BR._all, which LiveData uses, and this sets bit 0x1 for the next pass.
         if (fieldId == BR._all) {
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
             // Clearing inside the lock means bits set while binding runs lead to another pass.
             mDirtyFlags = 0;
         }
         LiveData<Boolean> viewmodelLoading = null;
         boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelLoadingGetValue = false;
         Boolean viewmodelLoadingGetValue = null;
         boolean androidxDatabindingViewDataBindingSafeUnboxViewmodeLloadingGetValueViewModelLoadingBoolean1 = false;
         com.obvador.platform.view.product.share.viewmodel.ShareViewModel viewModel = this.mViewModel;

         if ((dirtyFlags & 0x7L) != 0) {


                 if (viewModel != null) {
                     // read viewModel.loading
                     viewmodelLoading = viewModel.getLoading();
                 }
                 // Registering null when there is no view model unhooks the observer left from a
                 // previous view model.
                 updateLiveDataRegistration(0, viewmodelLoading);


                 // If either the LiveData or its value is null, safeUnbox below yields false.
                 if (viewmodelLoading != null) {
                     // read viewModel.loading.getValue()
                     viewmodelLoadingGetValue = viewmodelLoading.getValue();
                 }


                 // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                 androidxDatabindingViewDataBindingSafeUnboxViewmodelLoadingGetValue = ViewDataBinding.safeUnbox(viewmodelLoadingGetValue);
                 // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                 androidxDatabindingViewDataBindingSafeUnboxViewmodeLloadingGetValueViewModelLoadingBoolean1 = ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewmodelLoadingGetValue);
         }
         // batch finished

         if ((dirtyFlags & 0x7L) != 0) {
             // For example, loading false gives the progress bar false and the image view true,
             // and loading null behaves the same way.
             ViewBindingAdapters.setVisible(this.mProgressBar, androidxDatabindingViewDataBindingSafeUnboxViewmodelLoadingGetValue);
             ViewBindingAdapters.setVisible(this.mImageView, androidxDatabindingViewDataBindingSafeUnboxViewmodeLloadingGetValueViewModelLoadingBoolean1);
         }
         if ((dirtyFlags & 0x4L) != 0) {
             // The listener is final, so attaching it once during a full invalidation is enough,
             // and later passes leave it in place.
             this.mImageView.setOnClickListener(mClickListener);
         }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {

         // The field is read at click time, so the latest view model receives share.
         ShareViewModel viewModel = mViewModel;
         boolean viewModelJavaLangObjectNull = false;
         viewModelJavaLangObjectNull = (viewModel) != (null);
         // A click before a view model is set is ignored.
         if (viewModelJavaLangObjectNull) {
                viewModel.share();
         }
    }

}
