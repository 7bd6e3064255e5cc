/*
 * Binds a ShareViewModel's loading LiveData to a frame holding a progress bar and an image view,
 * and routes clicks on the image to the view model's share. Changes to the view model or to
 * loading set bits in mDirtyFlags (0x1 loading, 0x2 view model, 0x4 full invalidation), and
 * executeBindings re-reads the LiveData and hands the flag and its inverse to the two views. The
 * click listener created in the constructor calls back into onClick.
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

public class ProductLoadingBindingImpl extends ProductLoadingBinding implements OnClickListener.Listener {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mFrameLayout;
    @NonNull
     private final ProgressBar mProgressBar;
    private final View.OnClickListener mClickListener;
     /**
      * -1L keeps hasPendingBindings true until the first pass, and the constructor's invalidateAll
      * resets it to 0x4.
      */
     private long mDirtyFlags = -1L;

    public ProductLoadingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
         // Three slots are mapped from tags: 0 is the frame, 1 the image view passed up to the
         // base class, and 2 the progress bar.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
     }
@SuppressWarnings("unchecked")
     private ProductLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
         // One local field is reserved for the loading LiveData, observer slot 0.
         super(bindingComponent, root, 1
         , (ImageView) bindings[1] );
         this.mFrameLayout = (FrameLayout) bindings[0];
         this.mFrameLayout.setTag(null);
         this.mProgressBar = (ProgressBar) bindings[2];
         this.mProgressBar.setTag(null);
         this.mImageView.setTag(null);
         // Listener id 1 is what onClick receives as sourceId.
         setRootTag(root);
         // listeners
         mClickListener = new OnClickListener(this, 1);
         // invalidate target instances
         invalidateAll();
     }

     @Override
     public void invalidateAll() {
         synchronized(this) {
                 // 0x4 falls inside the 0x7 mask, so the next pass recomputes everything.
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
             // Marks the view model as changed. Its loading LiveData is picked up and observed in
             // executeBindings.
             mDirtyFlags |= 0x2L;
         }
         notifyPropertyChanged(BR.viewModel);
         super.requestRebind();
     }

     @Override
     protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
         switch (localFieldId) {
             case 0 :
                 // Slot 0 is the only observed field, and any other id is ignored.
                 return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
         }
         return false;
     }
     private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
         // LiveData reports changes as BR._all, and true schedules a rebind with bit 0x1.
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
             // Taking a snapshot and clearing under the lock keeps bits set by concurrent changes
             // for the following pass.
             dirtyFlags = mDirtyFlags;
             mDirtyFlags = 0;
         }
         LiveData<Boolean> viewmodelLoading = null;
         boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelLoadingGetValue = false;
         Boolean viewmodelLoadingGetValue = null;
         boolean androidxDatabindingViewDataBindingSafeUnboxViewmodeLloadingGetValueViewModelLoadingBoolean1 = false;
         ShareViewModel viewModel = this.mViewModel;

         if ((dirtyFlags & 0x7L) != 0) {


                 if (viewModel != null) {
                     // read viewModel.loading
                     viewmodelLoading = viewModel.getLoading();
                 }
                 // Passing null when the view model is missing removes any earlier loading
                 // observer.
                 updateLiveDataRegistration(0, viewmodelLoading);


                 // A null LiveData or value leaves viewmodelLoadingGetValue null, which safeUnbox
                 // below turns into false.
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
             // For example, loading true gives the progress bar true and the image view false,
             // while a null value gives the progress bar false and the image view true.
             ViewBindingAdapters.setVisible(this.mProgressBar, androidxDatabindingViewDataBindingSafeUnboxViewmodelLoadingGetValue);
             // The image view is passed the click listener together with the inverted loading
             // flag.
             androidx.databinding.adapters.g.b(this.mImageView, mClickListener, androidxDatabindingViewDataBindingSafeUnboxViewmodeLloadingGetValueViewModelLoadingBoolean1);
         }
     }

    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {

         // Reads the current field at click time, so a view model replaced after binding is the
         // one that receives share.
         ShareViewModel viewModel = mViewModel;
         boolean viewModelJavaLangObjectNull = false;
         viewModelJavaLangObjectNull = (viewModel) != (null);
         // With no view model set, the click does nothing.
         if (viewModelJavaLangObjectNull) {
                viewModel.share();
         }
    }

}
