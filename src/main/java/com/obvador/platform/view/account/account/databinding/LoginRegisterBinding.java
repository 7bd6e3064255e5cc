package com.obvador.platform.view.account.account.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.platform.view.account.account.AccountBindings;
import com.obvador.platform.view.account.account.viewmodel.AccountActionsViewModel;

/**
 * Binds the account menu's log-in/register row (layout login_register) to its {@link AccountActionsViewModel}: the
 * picture, whose URL the view model gives as its subtitle. The row's two actions are plain views that its holder
 * listens to.
 */
public class LoginRegisterBinding extends ViewDataBinding {

    @NonNull
    public final ImageView pictureView;
    @Nullable
    private AccountActionsViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public LoginRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LoginRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        ((View) bindings[0]).setTag(null);
        this.pictureView = (ImageView) bindings[1];
        this.pictureView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setViewModel((AccountActionsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AccountActionsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(AccountBindings.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: the view model's subtitle
        synchronized (this) {
            mDirtyFlags |= 1L;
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
        AccountActionsViewModel viewModel = mViewModel;
        if (dirtyFlags != 0 && viewModel != null) {
            updateLiveDataRegistration(0, viewModel.getSubtitle());
            ViewBindingAdapters.loadImage(pictureView, viewModel.getSubtitle().getValue());
        }
    }
}
