/*
 * Drives a scroll view, a save button and an included address form from an AddAddressViewModel
 * with one dirty bit. Setting the view model, or a change of its showErrors flag, sets the bit and
 * requests a rebind. executeBindings then re-registers showErrors, hands the form state down to
 * the included AddressInfoInputBinding, runs that binding at once and scrolls while errors show.
 * Invalidation, pending checks and the lifecycle owner are passed on to the included form, so both
 * bindings move together.
 */
package com.obvador.app.platform.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.BindingIds;
import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.presentation.addressBook.viewModel.AddAddressViewModel;
import com.obvador.app.platform.view.common.FormValidatorScrollView;

/**
 * Binds the add-address screen (layout add_address_activity_layout): the save button saves through
 * the view model, the scroll view follows showErrors, and the included form gets the view model's
 * form state.
 */
public class AddressBookBaseBindingImpl extends AddressBookBaseBinding {

    /**
     * Four binding slots: 0 is the scroll view root, 1 the container holding the form, 2 the save
     * button and 3 the form's own binding; the constructor casts by these indexes, so they must
     * match the layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    static {
        // The form's binding takes slot 3 inside the container at slot 1.
        sIncludes.setIncludes(1, new String[]{"edit_address_info_input_view_content"}, new int[]{3}, new int[]{LayoutIds.edit_address_info_input_view});
    }

    @NonNull
    private final AddressInfoInputBinding form;
    /**
     * Starts at -1, all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the one bit in use.
     */
    private long mDirtyFlags = -1L;

    public AddressBookBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private AddressBookBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 holds viewModel.showErrors.
        super(bindingComponent, root, 1, (Button) bindings[2], (FormValidatorScrollView) bindings[0]);
        this.scrollView.setTag(null);
        ((View) bindings[1]).setTag(null);
        this.button.setTag(null);
        this.form = (AddressInfoInputBinding) bindings[3];
        setContainedBinding(this.form);
        // The listener reads the view model field at click time, not when it is attached, so a
        // view model set later is the one that saves; with none set, a click does nothing.
        this.button.setOnClickListener(view -> {
            if (viewModel != null) {
                viewModel.save();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or the included form has work left; the form is checked
            // outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return form.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The form is invalidated too, so a full rebind of the screen also refreshes every field
        // of the form.
        form.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included form observes with the same lifecycle as this screen.
        form.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.viewModel == variableId) {
            setViewModel((AddAddressViewModel) variable);
            return true;
        }
        // False tells the caller that this layout has no such variable.
        return false;
    }

    public void setViewModel(@Nullable AddAddressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // The only observed field is showErrors in slot 0, so any change marks the single dirty
        // bit; returning true asks for a rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the state is read, so a change that lands during binding sets the bit
            // again and gets its own pass.
            mDirtyFlags = 0;
        }
        AddAddressViewModel viewModel = this.viewModel;
        ObservableBoolean showErrors = viewModel == null ? null : viewModel.getShowErrors();
        // Moves the slot-0 listener to the current view model's showErrors, or drops it when there
        // is no view model, so a previous view model's flag stops triggering rebinds.
        updateRegistration(0, showErrors);
        form.setFormState(viewModel == null ? null : viewModel.getFormState());
        // Runs the form's pending bindings in this same pass, so its fields are current before the
        // scroll view is told whether to scroll.
        ViewDataBinding.executeBindingsOn(form);
        // Scrolls only while showErrors exists and is true; a missing view model counts as false.
        this.scrollView.setScrollTo(showErrors != null && showErrors.get());
    }
}
