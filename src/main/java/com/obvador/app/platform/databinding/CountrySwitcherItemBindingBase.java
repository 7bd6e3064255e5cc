package com.obvador.app.platform.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CurrentCountryItemViewModel;

/**
 * Base for a country row: exposes the currency text and holds the row's view model and whether
 * the currency is hidden.
 */
public abstract class CountrySwitcherItemBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final TextView currencyView;
    // variables
    @Nullable
    protected CurrentCountryItemViewModel mViewModel;
    @Nullable
    protected Boolean mHideCurrency;

    protected CountrySwitcherItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView currencyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currencyView = currencyView;
    }

    public abstract void setViewModel(@Nullable CurrentCountryItemViewModel viewModel);

    public abstract void setHideCurrency(@Nullable Boolean hideCurrency);
}
