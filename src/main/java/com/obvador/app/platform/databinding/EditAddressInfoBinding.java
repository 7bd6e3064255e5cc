/*
 * Base for the US edit-address card's binding. A subclass passes in its save button and its form
 * scroll view, which stay fixed, and keeps the EditAddressViewModel in the protected field.
 */
package com.obvador.app.platform.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.addressBook.viewModel.EditAddressViewModel;
import com.obvador.app.platform.view.common.FormValidatorScrollView;

/**
 * Base of the US edit-address card (layout edit_usaddress_activity_layout): its save button, its
 * form scroll view and its EditAddressViewModel.
 */
public abstract class EditAddressInfoBinding extends ViewDataBinding {

    @NonNull
    public final Button saveButton;
    @NonNull
    public final FormValidatorScrollView scrollView;
    /**
     * There is no setter here; subclasses set and read this field, and it stays null until they
     * do.
     */
    @Nullable
    protected EditAddressViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observables the subclass
     * watches.
     */
    protected EditAddressInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount,
                                     Button saveButton, FormValidatorScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.scrollView = scrollView;
    }
}
