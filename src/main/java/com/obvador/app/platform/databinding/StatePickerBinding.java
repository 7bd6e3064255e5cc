/*
 * Binds the state field to an address state view model: its text follows an observable state
 * string, and its error follows an observable string resource id. Two observable slots hold the
 * state (flag 0x1) and the error (flag 0x2). Setting the view model raises flag 0x4, and
 * invalidateAll sets flag 0x8. executeBindings runs once any flag is set and a view model is
 * present, and then re-registers both fields and rewrites the text, the error and the touch
 * listener together.
 */
package com.obvador.app.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.BindingIds;
import com.obvador.app.platform.R;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddressStateView;

/**
 * Binds the state picker (layout view_state_picker) to its {@link AddressStateView}: the chosen
 * state, its error (a string id, 0 for none), and a touch on the field that asks for the states.
 */
public class StatePickerBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.stateField, 1);
    }

    @NonNull
    public final EditText stateField;
    @Nullable
    private AddressStateView mViewModel;
    private long mDirtyFlags = -1L;

    public StatePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private StatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.stateField = (EditText) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets only the full-rebind bit; the constructor's call replaces the initial
            // all-set value.
            mDirtyFlags = 8L;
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
        if (BindingIds.viewModel == variableId) {
            setViewModel((AddressStateView) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AddressStateView viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Nullable
    public AddressStateView getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: the state, 1: its error
        synchronized (this) {
            // Slot 0 raises 0x1 and slot 1 raises 0x2; for example, an error change arrives as
            // localFieldId 1 and sets bit 0x2.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressStateView viewModel = mViewModel;
        // With no view model the flags are still cleared, and the views keep their last values.
        if (dirtyFlags != 0 && viewModel != null) {
            ObservableField<String> state = viewModel.getState();
            ObservableInt stateError = viewModel.getStateError();
            updateRegistration(0, state);
            updateRegistration(1, stateError);
            stateField.setText(state.get());
            // An error of 0 clears the message; any other value is read as a string resource id
            // through the root's context.
            stateField.setError(stateError.get() == 0 ? null : getRoot().getContext().getString(stateError.get()));
            // The listener returns the view model's result for the event's action, which tells the
            // view whether the touch was consumed.
            stateField.setOnTouchListener((view, event) -> viewModel.onStateSelected(event.getAction()));
        }
    }
}
