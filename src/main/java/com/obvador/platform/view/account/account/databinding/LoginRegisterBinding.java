package com.obvador.platform.view.account.account.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.obvador.app.platform.databinding.ViewBindingAdapters;
import com.obvador.platform.view.account.account.viewmodel.AccountActionsViewModel;

/**
 * Binds the account menu's log-in/register row (layout login_register) to its {@link AccountActionsViewModel}: the
 * picture, whose URL the view model gives as its subtitle. The row's two actions are plain views that its holder
 * listens to.
 */
public class LoginRegisterBinding extends AccountRowBinding<AccountActionsViewModel> {

    @NonNull
    public final ImageView pictureView;

    public LoginRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LoginRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, AccountActionsViewModel.class);
        ((View) bindings[0]).setTag(null);
        this.pictureView = (ImageView) bindings[1];
        this.pictureView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    @Override
    protected LiveData<String> shownValue(@NonNull AccountActionsViewModel viewModel) {
        return viewModel.getSubtitle();
    }

    @Override
    protected void show(@Nullable String value) {
        ViewBindingAdapters.loadImage(pictureView, value);
    }
}
