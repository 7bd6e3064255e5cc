/*
 * Base class for account rows that show one value. A subclass names the LiveData to follow and how
 * to display it, while this class keeps the dirty flags, swaps the view model and registers the
 * LiveData again on each pass. Bit 1 marks a LiveData change, bit 2 a new view model, and bit 4 is
 * set alone by invalidateAll. Any set bit makes executeBindings show the value again.
 */
package com.obvador.platform.view.account.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.obvador.platform.view.account.account.AccountBindings;

/**
 * A one-view account menu row bound to its row's view model (the {@link AccountBindings#viewModel} variable): the row
 * shows the one value of the view model that {@link #shownValue} names, through {@link #show}.
 */
public abstract class AccountRowBinding<VM> extends ViewDataBinding {

    /**
     * VM is erased at runtime, so setVariable casts the untyped variable through this class, and a
     * view model of the wrong class throws ClassCastException.
     */
    private final Class<VM> viewModelClass;
    @Nullable
    private VM mViewModel;
    private long mDirtyFlags = -1L;

    AccountRowBinding(DataBindingComponent bindingComponent, View root, Class<VM> viewModelClass) {
        // There is one observed field, the LiveData registered under local id 0.
        super(bindingComponent, root, 1);
        this.viewModelClass = viewModelClass;
    }

    @NonNull
    protected abstract LiveData<String> shownValue(@NonNull VM viewModel);

    protected abstract void show(@Nullable String value);

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits instead of adding to them, and any non-zero value
            // makes the next pass refresh.
            mDirtyFlags = 4L;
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
        if (AccountBindings.viewModel == variableId) {
            setViewModel(viewModelClass.cast(variable));
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable VM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(AccountBindings.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: the shown value
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a change that arrives
            // after this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VM viewModel = mViewModel;
        // With no view model nothing is shown and the cleared flags are lost, but setting a view
        // model later sets bit 2 again.
        if (dirtyFlags != 0 && viewModel != null) {
            LiveData<String> value = shownValue(viewModel);
            // Registering on every pass moves observation to the current view model's LiveData
            // under local id 0.
            updateLiveDataRegistration(0, value);
            show(value.getValue());
        }
    }
}
