/*
 * Binds one swipe card's image to a ProductListViewState. Setting the view model, or a change in
 * its firstGroup or name LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose inputs changed.
 * firstGroup supplies the image URL and name the content description, each observed through its
 * own registration slot.
 */
package com.obvador.platform.view.swipetolike.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.platform.view.product.list.viewmodel.ProductListViewState;
import com.obvador.platform.view.swipetolike.DataBindingIds;
import com.obvador.platform.view.swipetolike.R;

public class SwipeToLikeItemBinding extends SwipeToLikeItemBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The view with id R.id.container fills slot 2 of three, which the constructor passes as card;
    // slot 0 goes to container and slot 1 to image.
    sViewsWithIds.put(R.id.container, 2);
  }

  private long mDirtyFlags = -1L;

  public SwipeToLikeItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SwipeToLikeItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields, matching registration slots 0 and 1 for firstGroup and name.
    super(bindingComponent, root, 2
        , (ImageView) bindings[1]
        , (FrameLayout) bindings[0]
        , (MaterialCardView) bindings[2]
        );
    this.image.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs; 0x8 falls in both the 0xd and 0xe masks, so the next pass
        // refreshes the image and the content description.
        mDirtyFlags = 8L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Other ids return false and change nothing; a value that is not a ProductListViewState throws
    // ClassCastException.
    if (DataBindingIds.viewModelId == variableId) {
      setViewModel((ProductListViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ProductListViewState viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 also falls in both masks, so a new model has both LiveData re-read and
      // re-registered.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(DataBindingIds.viewModelId);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFirstGroup((LiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelName((LiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelFirstGroup(LiveData<String> ViewModelFirstGroup, int fieldId) {
    // Only a change reported under allId sets the bit; returning true tells the caller a rebind is
    // needed.
    if (fieldId == DataBindingIds.allId) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelName(LiveData<String> ViewModelName, int fieldId) {
    if (fieldId == DataBindingIds.allId) {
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
      // Reading and zeroing in one locked step means a change arriving mid-pass sets a fresh bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.String> viewModelFirstGroup = null;
    com.obvador.platform.view.product.list.viewmodel.ProductListViewState viewModel = this.viewModel;
    java.lang.String viewModelNameGet = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
    java.lang.String viewModelFirstGroupGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // Example: a name change alone sets 0x2; 0x2 & 0xd is 0, so firstGroup is skipped, while 0x2
      // & 0xe is 2, so only the name branch runs.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.getFirstGroup()
          viewModelFirstGroup = viewModel.getFirstGroup();
        }
        // Also runs with a null model, passing null so slot 0 stops observing the previous
        // LiveData.
        updateLiveDataRegistration(0, viewModelFirstGroup);


        if (viewModelFirstGroup != null) {
          // read viewModel.getFirstGroup().getValue()
          viewModelFirstGroupGetValue = viewModelFirstGroup.getValue();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.getName()
          viewModelName = viewModel.getName();
        }
        updateLiveDataRegistration(1, viewModelName);


        if (viewModelName != null) {
          // read viewModel.getName().getValue()
          viewModelNameGet = viewModelName.getValue();
        }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.image.setContentDescription(viewModelNameGet);
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      ViewBindingAdapters.setImageUrl(this.image, viewModelFirstGroupGetValue, null, null, Boolean.TRUE, null, null, null, null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.firstGroup
      flag 1 (0x2L): viewModel.name
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
