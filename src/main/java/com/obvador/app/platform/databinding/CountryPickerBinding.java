/*
 * Keeps the country field in step with two observables on the view model, the country's name and
 * an error string id, and turns a tap on the field into a request to open the picker. Setting the
 * view model, or a change in either observable, marks the binding dirty. The next executeBindings
 * pass then rebinds both values and moves its listeners onto the observables that the current view
 * model returns.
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
import com.obvador.app.platform.presentation.addressBook.viewModel.CountryPickerViewModel;

/**
 * Binds the country picker (layout country_picker_view_layout) to its
 * {@link CountryPickerViewModel}: the chosen country's name, its error (a string id, 0 for none),
 * and a tap on the field that opens the list of countries.
 */
public class CountryPickerBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 1 of the array that mapBindings fills; index 0 is the root.
        sViewsWithIds.put(R.id.countryField, 1);
    }

    @NonNull
    public final EditText countryField;
    @Nullable
    private CountryPickerViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public CountryPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CountryPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots, 0 for the name and 1 for the error, which are the ids
        // executeBindings registers under.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.countryField = (EditText) bindings[1];
        // The listener reads mViewModel when the tap happens, so it follows later setViewModel
        // calls; a tap with no view model does nothing.
        this.countryField.setOnClickListener(view -> {
            if (mViewModel != null) {
                mViewModel.openPicker();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
            setViewModel((CountryPickerViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable CountryPickerViewModel viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: the country's name, 1: its error
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the values are read, so a change that arrives during this
            // pass marks the binding dirty again and gets a pass of its own.
            mDirtyFlags = 0;
        }
        CountryPickerViewModel viewModel = mViewModel;
        ObservableField<String> name = viewModel == null ? null : viewModel.getSelectedCountryName();
        ObservableInt error = viewModel == null ? null : viewModel.getCountryError();
        // Moves the change listener onto the current observable; with a null view model the slot
        // is left with no observable.
        updateRegistration(0, name);
        updateRegistration(1, error);
        countryField.setText(name == null ? null : name.get());
        // An error of 0 means none and clears the field's error; any other value is read as a
        // string resource id, and its text is shown.
        countryField.setError(error == null || error.get() == 0 ? null : getRoot().getContext().getString(error.get()));
    }
}
