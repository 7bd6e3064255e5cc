/*
 * Binds an edit-address screen made of a scroll view, a save button and a card that hosts an
 * included address-input layout with its own binding. setViewModel, or a change to the view
 * model's showErrors observable, records dirty bits and calls requestRebind. executeBindings later
 * clears the bits, re-reads showErrors, scrolls the form, hands the view model to the included
 * binding, then runs that binding's pending work in the same pass. Save button clicks come back
 * through onClick and call save on the current view model.
 */
package com.obvador.app.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.BindingIds;
import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.generated.callback.ClickCallback;
import com.obvador.app.platform.presentation.addressBook.viewModel.EditAddressViewModel;
import com.obvador.app.platform.view.common.FormValidatorScrollView;

public class EditAddressInfoBindingImpl extends EditAddressInfoBinding implements ClickCallback.ClickCallbackListener {

    /**
     * The static block places the include inside binding slot 1, the card, and puts its binding in
     * slot 3 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView cardView;
    @NonNull
    private final AddressInfoInputBinding includedLayout;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Dirty bits: 1 means the showErrors observable changed, 2 means a new view model was set, and
     * 4 means a full rebind. The field starts at -1, all bits set, until the constructor's invalidateAll sets
     * it to 4.
     */
    private long mDirtyFlags = -1L;

    public EditAddressInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: 0 is the scroll view, 1 the card, 2 the save button and 3 the
        // included binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EditAddressInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One local observable field. Only id 0, showErrors, is used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
                , (Button) bindings[2]
                , (FormValidatorScrollView) bindings[0]
        );
        this.saveButton.setTag(null);
        this.scrollView.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.includedLayout = (AddressInfoInputBinding) bindings[3];
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        // Source id 1 stands for the save button, the only callback in this binding.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Every read and write of mDirtyFlags is made under this lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because this binding runs that work
        // from its own executeBindings.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // This replaces earlier bits rather than OR-ing into them. 4 alone is enough because every
        // mask in executeBindings includes it.
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // The included binding gets its own full rebind, so both layouts refresh in the same pass.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so lifecycle-aware bindings in it follow this
        // one.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller this layout did not accept
        // the variable.
        if (BindingIds.viewModel == variableId) {
            setViewModel((EditAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EditAddressViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass re-read showErrors from the new view model and pass that
            // view model down to the included binding.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only a whole-value change (_all) marks bit 1. Other field ids return false, so no rebind
        // is requested for them.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are read and zeroed in one locked step. A change that arrives during the
            // pass therefore sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGet = false;
        EditAddressViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelLoading = null;

        if ((dirtyFlags & 7L) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.getShowErrors();
            }
            // Registering on every pass moves the listener to the current view model's observable.
            // With a null view model, null is passed and the old registration is dropped.
            updateRegistration(0, viewModelLoading);

            if (viewModelLoading != null) {
                viewModelLoadingGet = viewModelLoading.get();
            }
        }
        if ((dirtyFlags & 4L) != 0) {
            // Only invalidateAll sets bit 4, so the listener is attached on the first pass and not
            // again on later changes.
            this.saveButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 7L) != 0) {
            this.scrollView.setScrollTo(viewModelLoadingGet);
        }
        // Mask 6 leaves out bit 1. A showErrors change alone does not re-send the view model, but
        // a new view model (2) or a full rebind (4) does.
        if ((dirtyFlags & 6L) != 0) {
            this.includedLayout.setViewModel(viewModel);
        }
        ViewDataBinding.executeBindingsOn(includedLayout);
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // The field is read once, so the null check and the call use the same object. With no view
        // model, a click does nothing.
        EditAddressViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.save();
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"us_edit_address_info_view_content"}, new int[]{3}, new int[]{LayoutIds.EDIT_ADDRESS_INFO_CONTENT});
        sViewsWithIds = null;
    }
}
