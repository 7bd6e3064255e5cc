/*
 * Binds a login card whose content is an included login input layout. The card forwards its
 * LoginViewModel, lifecycle owner, invalidation and pending-binding state to the included
 * LoginInputBinding. It runs that binding's work inside its own executeBindings pass. No view in
 * the card itself reads the view model.
 */
package com.obvador.app.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.BindingIds;
import com.obvador.app.platform.LayoutIds;
import com.obvador.app.platform.presentation.login.viewmodel.LoginViewModel;

public class LoginInfoCardBinding extends LoginInfoCardBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root card (slot 0) includes the login input layout, whose binding is
        // placed in slot 1 and handed to the base class as inputBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"login_info_input_view_content"}, new int[]{1}, new int[]{LayoutIds.login_info_input_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    public LoginInfoCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LoginInfoCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0, which onFieldChange treats as the included
        // LoginInputBinding.
        super(bindingComponent, root, 1
            , (com.obvador.app.platform.databinding.LoginInputBinding) bindings[1]
            );
        // setContainedBinding links the included binding to this one, so its rebind requests go
        // through this card.
        setContainedBinding(this.inputBinding);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same lifecycle owner, so any lifecycle-aware observation
        // it does follows the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.inputBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because this card's executeBindings is
        // what runs it.
        if (inputBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in the 0x6 mask, so the next pass sends the view model again. The
                // child is invalidated too, so it rebinds fully when executeBindingsOn runs it.
                mDirtyFlags = 0x4L;
        }
        inputBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputContent((com.obvador.app.platform.databinding.LoginInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputContent(LoginInputBinding InputContent, int fieldId) {
        // The 0x1 bit is outside the 0x6 mask, so it only schedules a pass that runs the included
        // binding's pending work.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(@Nullable com.obvador.app.platform.presentation.login.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass hand this view model to the included binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (BindingIds.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set during the pass are kept
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obvador.app.platform.presentation.login.viewmodel.LoginViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {
            this.inputBinding.setViewModel(viewModel);
        }
        // Runs whatever the flags are, so the included binding's own pending changes are applied
        // even when this card has none.
        ViewDataBinding.executeBindingsOn(inputBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputContent
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
