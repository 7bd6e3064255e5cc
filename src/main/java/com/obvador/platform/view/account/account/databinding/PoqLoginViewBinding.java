/*
 * Binds the email and password fields both ways to the login view model's MutableLiveData. Each
 * pass registers each LiveData, with email under local id 0 and password under 1. It writes the
 * LiveData's value into the field and installs a watcher that pushes typed text back into the
 * LiveData. Bits 1 and 2 mark the two inputs, bit 4 a new view model and bit 8 invalidateAll. Any
 * of them refreshes both fields.
 */
package com.obvador.platform.view.account.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.obvador.platform.view.account.account.AccountBindings;
import com.obvador.platform.view.account.inputform.email.ui.EmailTextInputLayout;
import com.obvador.platform.view.account.inputform.password.ui.PasswordTextInputLayout;
import com.obvador.platform.view.account.inputform.ui.InputFormBindingAdaptersKt;
import com.obvador.platform.view.account.inputform.ui.InputFormTextInputLayout;
import com.obvador.platform.view.account.login.viewmodel.LoginViewModelApi;

/**
 * Binds the log-in form (layout poq_login_view) to its {@link LoginViewModelApi}: the email and password fields
 * both ways with the view model's emailInput and passwordInput.
 */
public class PoqLoginViewBinding extends ViewDataBinding {

    @NonNull
    public final EmailTextInputLayout emailField;
    @NonNull
    public final PasswordTextInputLayout passwordField;
    @Nullable
    private LoginViewModelApi mViewModel;
    private long mDirtyFlags = -1L;

    public PoqLoginViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three tagged views, and slots 1 and 2 hold the email and password
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PoqLoginViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed fields, one for each input LiveData.
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.emailField = (EmailTextInputLayout) bindings[1];
        this.emailField.setTag(null);
        this.passwordField = (PasswordTextInputLayout) bindings[2];
        this.passwordField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8 is left set and earlier bits are dropped, but the next pass refreshes
            // both fields anyway.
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
        if (AccountBindings.viewModel == variableId) {
            setViewModel((LoginViewModelApi) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable LoginViewModelApi viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(AccountBindings.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: the email, 1: the password
        synchronized (this) {
            // For example, a password change arrives with local id 1 and sets bit 2.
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
        LoginViewModelApi viewModel = mViewModel;
        // Without a view model nothing is bound, and the flags have already been cleared.
        if (dirtyFlags != 0 && viewModel != null) {
            // Both inputs are bound again on any dirty bit. So typing in one field writes its
            // LiveData, marks it dirty and also writes the other field's text again from its own
            // LiveData.
            bindInput(0, emailField, viewModel.getEmailInput());
            bindInput(1, passwordField, viewModel.getPasswordInput());
        }
    }

    /** The field shows the input's value, and the field's text goes back into the input as it is typed. */
    private void bindInput(int localFieldId, InputFormTextInputLayout field, MutableLiveData<String> input) {
        // Registering again follows the current view model's LiveData, and the local id must match
        // the bit that onFieldChange sets.
        updateLiveDataRegistration(localFieldId, input);
        // The LiveData's value, which may be null, goes into the field before the watcher is
        // installed.
        InputFormBindingAdaptersKt.setInputText(field, input.getValue());
        // The watcher is installed again on every pass with null as its second argument, and each
        // change to the text calls setValue on the input with the field's current text.
        InputFormBindingAdaptersKt.bindTextWatcher(field, null, () -> input.setValue(InputFormBindingAdaptersKt.getInputText(field)));
    }
}
