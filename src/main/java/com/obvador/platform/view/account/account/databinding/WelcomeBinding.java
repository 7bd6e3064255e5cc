/*
 * Shows the account menu's welcome row. shownValue hands the base AccountRowBinding the footer
 * view model's subtitle LiveData, not a title, and show writes a given value into the row's name
 * view. As in the title row, the public constructor maps the root and the text view. The private
 * constructor clears their tags, registers the binding on the root and marks it for a full rebind.
 */
package com.obvador.platform.view.account.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.obvador.platform.view.account.account.viewmodel.AccountFooterViewModel;

/**
 * Binds the account menu's welcome row (layout welcome) to its {@link AccountFooterViewModel}: the signed-in user's
 * first name, which the view model gives as its subtitle.
 */
public class WelcomeBinding extends AccountRowBinding<AccountFooterViewModel> {

    @NonNull
    public final TextView nameView;

    public WelcomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, AccountFooterViewModel.class);
        ((View) bindings[0]).setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    @Override
    protected LiveData<String> shownValue(@NonNull AccountFooterViewModel viewModel) {
        return viewModel.getSubtitle();
    }

    @Override
    protected void show(@Nullable String value) {
        // The adapter leaves the view alone when the text has not changed.
        TextViewBindingAdapter.setText(nameView, value);
    }
}
