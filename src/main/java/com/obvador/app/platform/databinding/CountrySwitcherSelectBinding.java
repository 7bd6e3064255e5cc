/*
 * Holds the select-country layout's RecyclerView and its CountryListViewModel for a concrete
 * subclass, which decides what setting the view model does.
 */
package com.obvador.app.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountryListViewModel;

/**
 * Base for the select-country layout: exposes the country list and holds its view model.
 */
public abstract class CountrySwitcherSelectBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    protected CountryListViewModel mCountryListViewModel;

    /**
     * The subclass finds the list view in the inflated layout and hands it in; the field is final
     * from here on.
     */
    protected CountrySwitcherSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setCountryListViewModel(@Nullable CountryListViewModel countryListViewModel);

    /**
     * Returns mCountryListViewModel as the subclass last set it, or null until then.
     */
    @Nullable
    public CountryListViewModel getCountryListViewModel() {
        return mCountryListViewModel;
    }
}
