/*
 * Binds a login content block. It maps six views, shows an account label from a login-actions
 * object on a progress image view, and wires two buttons to click listeners that come back through
 * onItemClick to the register or close action. Setters and the label observable set bits in
 * dirtyFlags and request a rebind; executeBindings reads and clears them. The click listeners are
 * built once in the constructor and attached only on a full rebind.
 */
package com.obvador.app.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.store.liverpoolfc.R;

public class LoginContentBinding extends com.obvador.app.client.databinding.LoginBinding implements com.obvador.app.client.generated.callback.IndexedClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression take slots 4 and 5.
        viewsWithIds.put(R.id.content_block_login_view_continue_guest_button, 4);
        viewsWithIds.put(R.id.content_block_login_view_or_text_view, 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener primaryClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondaryClickListener;

    public LoginContentBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));

    }

    private LoginContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, so the indices appear
        // out of sequence (4, 1, 5, 3, 2).
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[4]
                , (com.obvador.app.platform.view.common.ProgressImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[2]
        );
        // Clears the tags that marked these views for mapping.
        this.progressImage.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        primaryClickListener = new com.obvador.app.client.generated.callback.IndexedClickListener(this, 1);
        secondaryClickListener = new com.obvador.app.client.generated.callback.IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit and lies in both masks, 0x7 and 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setLoginViewModel((com.obvador.app.platform.presentation.login.viewmodel.LoginActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoginViewModel(@Nullable com.obvador.app.platform.presentation.login.viewmodel.LoginActions LoginViewModel) {
        this.loginViewModel = LoginViewModel;
        synchronized (this) {
            // Bit 1 (0x2) is in 0x7 only, so a new actions object rebinds the label but does not
            // reattach listeners. The listeners read the field at click time anyway.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the account-label field registered in executeBindings.
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is reported on a value change. Bit 0 lies in 0x7, so only the label
            // rebinds.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the bits and clears them under the lock, so changes made during binding
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obvador.app.platform.presentation.login.viewmodel.LoginActions loginViewModel = this.loginViewModel;

        java.lang.String viewModelTextGet = null;
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
            if (loginViewModel != null) {
                viewModelText = loginViewModel.getAccountLabel();
            }
            // Moves the slot-0 listener to the current label field, or drops it when there is
            // none.
            updateRegistration(0, viewModelText);

            if (viewModelText != null) {
                viewModelTextGet = viewModelText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes null when there is no actions object or the field holds no value.
            this.progressImage.setImage(viewModelTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners hold this binding rather than the view model, so attaching them once
            // stays correct after the view model is swapped.
            this.secondaryButton.setOnClickListener(secondaryClickListener);
            this.tertiaryButton.setOnClickListener(primaryClickListener);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg0) {
        // Read at click time, so each click goes to whichever actions object is current; with none
        // set, the click does nothing.
        com.obvador.app.platform.presentation.login.viewmodel.LoginActions loginViewModel = this.loginViewModel;


        switch (sourceId) {
            // Source 1, from tertiaryButton.
            case 1: {
                if ((loginViewModel != null)) {


                    loginViewModel.onRegisterClick();
                }
                break;
            }
            // Source 2, from secondaryButton.
            case 2: {
                if ((loginViewModel != null)) {


                    loginViewModel.onCloseClick();
                }
                break;
            }
        }
    }

    // bit 0: image text observable, bit 1: login view model, bit 2: full rebind
    private long dirtyFlags = 0xffffffffffffffffL;
}
