/*
 * Shows the account menu's title row. shownValue hands the base AccountRowBinding the header view
 * model's title LiveData, and show writes a given value into the row's text view. The public
 * constructor maps the row's views and passes them to the private one. The private constructor
 * clears their layout tags, registers the binding on the root and marks it for a full rebind.
 */
package com.obvador.platform.view.account.account.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.obvador.platform.view.account.account.viewmodel.AccountHeaderViewModel;

/**
 * Binds the account menu's title row (layout title) to its {@link AccountHeaderViewModel}: the title.
 */
public class TitleBinding extends AccountRowBinding<AccountHeaderViewModel> {

    @NonNull
    public final TextView titleView;

    public TitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the row's root and index 1 is the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, AccountHeaderViewModel.class);
        ((View) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    @Override
    protected LiveData<String> shownValue(@NonNull AccountHeaderViewModel viewModel) {
        return viewModel.getTitle();
    }

    @Override
    protected void show(@Nullable String value) {
        TextViewBindingAdapter.setText(titleView, value);
    }
}
