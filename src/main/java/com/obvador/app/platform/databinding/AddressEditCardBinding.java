/*
 * Binds an address-editing card to an EditAddressViewModel. It wires the save button to the view
 * model's save, makes the scroll view follow the view model's showErrors flag, and passes the same
 * view model to an included address input binding. Setters and observable callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later copies and clears those bits and
 * updates only the views whose bits were set. The included binding is invalidated, given the
 * lifecycle owner and executed together with this one, so both stay in step.
 */
package com.obvador.app.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.BindingIds;
import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.presentation.addressBook.viewModel.EditAddressViewModel;

public class AddressEditCardBinding extends AddressEditCardBindingBase implements com.obvador.app.platform.generated.callback.ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four binding slots in total: slot 1, the card view, includes the address input layout,
        // whose binding lands in slot 3. That is why bindings[3] is cast to
        // AddressInfoInputBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"edit_address_info_input_view_content"}, new int[]{3}, new int[]{LayoutIds.edit_address_info_input_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final com.obvador.app.platform.databinding.AddressInfoInputBinding addressInfoInputBinding;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public AddressEditCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a four-element array indexed by the slots from
        // sIncludes and the layout's tags; the private constructor then casts each element to its
        // view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddressEditCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves one observable slot, slot 0, which executeBindings registers
        // to showErrors. bindings[2] is the save button and bindings[0] the scroll view.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.obvador.app.platform.view.common.FormValidatorScrollView) bindings[0]
            );
        // The tags were needed only by mapBindings to locate these views; clearing them leaves the
        // views untagged.
        this.saveButton.setTag(null);
        this.scrollView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.addressInfoInputBinding = (com.obvador.app.platform.databinding.AddressInfoInputBinding) bindings[3];
        setContainedBinding(this.addressInfoInputBinding);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obvador.app.platform.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller waiting for this binding
        // to settle also waits for the child.
        if (addressInfoInputBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 is enough because that bit falls in every mask executeBindings
                // checks, so everything is rebound. The child is invalidated as well, so its own
                // next run is a full rebind.
                mDirtyFlags = 0x4L;
        }
        addressInfoInputBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingFlag(androidx.databinding.ObservableBoolean ViewModelShowErrors, int fieldId) {
        // Only a whole-object change sets the showErrors bit. Any other field id returns false,
        // and no rebind is requested.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public void setViewModel(@Nullable com.obvador.app.platform.presentation.addressBook.viewModel.EditAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read showErrors from the new view model and pass the
            // view model to the included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.addressInfoInputBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (BindingIds.viewModel == variableId) {
            setViewModel((EditAddressViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvador.app.platform.presentation.addressBook.viewModel.EditAddressViewModel viewModel = mViewModel;
        boolean viewModelShowErrors = false;
        androidx.databinding.ObservableBoolean ViewModelShowErrors = null;

        // 0x7 covers showErrors, the view model and invalidate-all. updateRegistration moves the
        // slot-0 observer to the current showErrors field, or drops it when there is no view
        // model, so a replaced view model stops driving the scroll view. For example, a showErrors
        // change alone leaves dirtyFlags at 0x1. Then 0x1 & 0x7 is nonzero, so setScrollTo runs.
        // But 0x1 & 0x4 and 0x1 & 0x6 are zero, so neither the click listener nor the child's view
        // model is touched.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showErrors
                    ViewModelShowErrors = viewModel.getShowErrors();
                }
                updateRegistration(0, ViewModelShowErrors);


                if (ViewModelShowErrors != null) {
                    // read viewModel.showErrors.get()
                    viewModelShowErrors = ViewModelShowErrors.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.saveButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.scrollView.setScrollTo((boolean) viewModelShowErrors);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.addressInfoInputBinding.setViewModel(viewModel);
        }
        // Runs the included binding's pending bindings in the same pass, after it may have just
        // received a new view model.
        ViewDataBinding.executeBindingsOn(addressInfoInputBinding);
    }
    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        com.obvador.app.platform.presentation.addressBook.viewModel.EditAddressViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click that arrives before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.save();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.showErrors
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
