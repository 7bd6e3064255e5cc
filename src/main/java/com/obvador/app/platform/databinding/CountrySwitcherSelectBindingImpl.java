/*
 * Binds nothing itself. It clears the tags on the root and the list, stores the view model when
 * given one, and reports no pending work, so every rebind pass is empty.
 */
package com.obvador.app.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountryListViewModel;

/**
 * Binds the select-country layout (select_country): its list of countries, which the screen's
 * binder fills; the view model sets no view of its own.
 */
public class CountrySwitcherSelectBindingImpl extends CountrySwitcherSelectBinding {

    public CountrySwitcherSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped, the root at 0 and the list at 1, with no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CountrySwitcherSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observables, because nothing here is watched.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Handles no variable id, so the view model can only be set through
        // setCountryListViewModel.
        return false;
    }

    @Override
    public void setCountryListViewModel(@Nullable CountryListViewModel countryListViewModel) {
        // Stored without a rebind request, since no view reads it.
        this.mCountryListViewModel = countryListViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
