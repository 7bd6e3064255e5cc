/*
 * Declares the binding for a layout whose bound view is a ShimmerFrameLayout, kept as a public
 * final field. A MainViewModel is held in mViewModel, and each subclass supplies setViewModel;
 * ShimmerContentLinearBinding stores the value and schedules a rebind.
 */
package com.obvador.app.platform.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerContentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    // variables
    protected com.obvador.app.platform.presentation.main.viewmodel.MainViewModel mViewModel;

    protected ShimmerContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setViewModel(com.obvador.app.platform.presentation.main.viewmodel.MainViewModel ViewModel);

}
