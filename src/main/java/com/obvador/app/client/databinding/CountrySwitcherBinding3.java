/*
 * Declares the binding for a country switcher item. It exposes one non-null title TextView and
 * keeps two variables, a current-country item view model and a nullable enabled flag, in protected
 * fields. Subclasses supply both setters.
 */
package com.obvador.app.client.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.countrySwitcher.viewModel.CurrentCountryItemViewModel;

public abstract class CountrySwitcherBinding3 extends ViewDataBinding {
	// variables
	protected CurrentCountryItemViewModel mCountrySwitcherViewModel;
	protected Boolean mEnabled;
	// views
	@NonNull
	public final TextView titleView;


	protected CountrySwitcherBinding3(Object bindingComponent, View root, int localFieldCount
		, TextView titleView
		) {
		super(bindingComponent, root, localFieldCount);
		this.titleView = titleView;
	}
	public abstract void setEnabled(@Nullable Boolean Enabled);
	public abstract void setCountrySwitcherViewModel(@Nullable CurrentCountryItemViewModel CountrySwitcherViewModel);

}
