/*
 * Shows either the country list or the error screen, depending on whether the view model's error
 * message LiveData holds a value. setViewModel, invalidateAll and the LiveData callback set bits
 * in dirtyFlags under a lock and then request a rebind. executeBindings takes and clears those
 * bits and updates only the views they select. The error screen title is a fixed string that is
 * set only on a full rebind.
 */
package com.obvador.app.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.client.view.countryswitcher.viewmodel.CountrySwitcherViewModel;
import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.core.ui.view.screen.ErrorScreen;
import com.obvador.core.ui.view.screen.UpdateScreen;
import com.store.liverpoolfc.R;

public class CountrySwitcherBindingImpl extends CountrySwitcherBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * The update screen is looked up by view id into slot 3, which is why the constructor clears no
   * tag on it.
   */
  private static final SparseIntArray viewIdsArray = new SparseIntArray();

  static {
    viewIdsArray.put(R.id.loading_update, 3);
  }

  @NonNull
  private final FrameLayout rootLayout;
  /**
   * Bit 0x1 marks an error message change, 0x2 a new view model and 0x4 a full rebind; the
   * constructor's invalidateAll replaces the initial -1.
   */
  private long dirtyFlags = -1L;

  public CountrySwitcherBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, includes, viewIdsArray));
  }

  private CountrySwitcherBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is observed: the error message LiveData in slot 0.
    super(bindingComponent, root, 1,
        (RecyclerView) bindings[1],
        (ErrorScreen) bindings[2],
        (UpdateScreen) bindings[3]
    );
    this.recyclerView.setTag(null);
    this.errorScreen.setTag(null);

    rootLayout = (FrameLayout) bindings[0];
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    if (11 == variableId) {
      setViewModel((CountrySwitcherViewModel) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CountrySwitcherViewModel viewModel) {
    this.countrySwitcherViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeData((LiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeData(LiveData<String> Data, int fieldId) {
    // fieldId 0 means the LiveData value changed; any other id leaves the flags alone and returns
    // false.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared in one locked step, so a change that arrives while the views
    // update sets fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String countrySwitcherViewModelDataE = null;
    androidx.lifecycle.LiveData<java.lang.String> countrySwitcherViewModelData = null;
    boolean countrySwitcherViewModelDataBoolean = false;
    boolean countrySwitcherViewModelDataBoolean1 = false;
    CountrySwitcherViewModel countrySwitcherViewModel = this.countrySwitcherViewModel;

    if ((dirtyFlags & 0x7L) != 0) {
      if (countrySwitcherViewModel != null) {
        // read countrySwitcherViewModel.errorMessage
        countrySwitcherViewModelData = countrySwitcherViewModel.getErrorMessage();
      }
      // Registering again on each pass points slot 0 at the current model's error message
      // LiveData.
      updateLiveDataRegistration(0, countrySwitcherViewModelData);

      if (countrySwitcherViewModelData != null) {
        // read countrySwitcherViewModel.errorMessage.getValue()
        countrySwitcherViewModelDataE = countrySwitcherViewModelData.getValue();
      }

      // errorMessage value == null
      countrySwitcherViewModelDataBoolean =
          (countrySwitcherViewModelDataE) == (null);

      // errorMessage value != null
      countrySwitcherViewModelDataBoolean1 =
          (countrySwitcherViewModelDataE) != (null);
    }

    if ((dirtyFlags & 0x7L) != 0) {
      // Example: a null model, LiveData or value makes the first flag true and the second false,
      // so the list shows and the error screen hides; any non-null message swaps them.
      ViewBindingAdapters.setVisible(recyclerView, countrySwitcherViewModelDataBoolean);
      ViewBindingAdapters.setVisible(errorScreen, countrySwitcherViewModelDataBoolean1);
    }
    // Only 0x4 sets the title, so setViewModel (0x2) or a message change (0x1) leaves it
    // unchanged.
    if ((dirtyFlags & 0x4L) != 0) {
      errorScreen.setTitleText(errorScreen.getResources().getString(R.string.message_get_country_config_error));
    }
  }

}
