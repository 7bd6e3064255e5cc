/*
 * Declares the binding for a country switcher screen. It has one RecyclerView and two view-model
 * slots, a MessageBinding and a CountrySwitcherViewModel, each filled by a subclass through its
 * abstract setter.
 */
package com.obvador.app.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CountrySwitcherViewModel;
import com.obvador.app.platform.presentation.system.MessageBinding;

public abstract class CountrySwitcherBinding extends ViewDataBinding {

    // variables
    protected MessageBinding systemViewModel;
    protected CountrySwitcherViewModel countrySwitcherViewModel;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The subclass passes the RecyclerView it found in the layout, and that is the only view
     * exposed publicly.
     */
    protected CountrySwitcherBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setSystemViewModel(@Nullable MessageBinding SystemViewModel);

    public abstract void setCountrySwitcherViewModel(@Nullable CountrySwitcherViewModel CountrySwitcherViewModel);
}
