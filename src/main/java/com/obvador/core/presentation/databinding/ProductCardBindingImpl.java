/*
 * Binds the product-card LiveData of a ProductCarouselViewModel to a PoqProductCardView. A call to
 * setViewModel or a LiveData change sets a dirty bit and leads to a rebind. executeBindings then
 * copies and clears the bits, registers an observer on the model's current LiveData, and hands its
 * value to ProductCardViewKt.setUpIfNotNull. The three bits (0x1 data, 0x2 model, 0x4 invalidate
 * all) all follow that same path.
 */
package com.obvador.core.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.obvador.core.presentation.BR;
import com.obvador.platform.uicomponents.productcard.model.ProductCard;
import com.obvador.platform.uicomponents.productcard.ui.PoqProductCardView;
import com.obvador.platform.uicomponents.productcard.ui.ProductCardViewKt;
import com.obvador.platform.uicomponents.productcarousel.viewmodel.ProductCarouselViewModel;

public class ProductCardBindingImpl extends ProductCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // Dirty Notifiers
  private long dirtyFlags = -1L;

  public ProductCardBindingImpl(final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ProductCardBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the product-card LiveData, matching
    // case 0 in onFieldChange.
    super(bindingComponent, root, 1, (PoqProductCardView) bindings[0]
       );
    this.productCardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the invalidate-all bit is set. Because executeBindings tests the 0x7 mask, this still
      // rereads the model and its data.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted. Any other id returns false, telling the caller this layout
    // lacks that variable.
    if (BR.viewModel == variableId) {
      setViewModel((ProductCarouselViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(ProductCarouselViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // OR keeps any bits already pending, such as 0x1 from a LiveData change, alongside 0x2.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    // The property change is announced before the rebind is requested. requestRebind schedules
    // executeBindings instead of running it at once.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the LiveData registered in executeBindings. No other slot is registered,
            // so any other id falls through to false.
            return onChangeData((LiveData<ProductCard>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(LiveData<ProductCard> ViewModelData, int fieldId) {
    // A LiveData change arrives with the field id _all; it marks the slot dirty. Any other field id
    // returns false and causes no rebind.
    if (fieldId == BR._all) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlagsLocal = 0;
    synchronized(this) {
      // The bits are copied and zeroed under the lock, so a change arriving mid-pass sets fresh
      // bits and triggers another pass.
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
        // localize variables for thread safety
        ProductCarouselViewModel viewModel = this.viewModel;
        LiveData<ProductCard> viewModelData = null;
        ProductCard viewModelDataGetValue = null;

        // Any of the three bits means the model or its data may have changed. For example, 0x2 &
        // 0x7 = 0x2, so the LiveData is fetched again after setViewModel.
        if ((dirtyFlagsLocal & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelData = viewModel.getProductCard();
                }
                // Registration also runs with a null LiveData, which replaces whatever slot 0
                // observed before, such as the LiveData of a previous model.
                updateLiveDataRegistration(0, viewModelData);

                if (viewModelData != null) {
                    // getValue returns null until the LiveData holds a value, and that null is
                    // passed on unchanged.
                    viewModelDataGetValue = viewModelData.getValue();
                }
        }
        // The same mask gates the view update, so fetching the card and applying it always happen
        // in the same pass.
        if ((dirtyFlagsLocal & 0x7L) != 0) {
            // The card is passed even when it is null, for example when there is no model or its
            // LiveData has no value yet.
            ProductCardViewKt.setUpIfNotNull(this.productCardView, viewModelDataGetValue);
        }
  }
  /* flag mapping
      flag 0 (0x1L): the view model's product card LiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
