/*
 * Declares the binding for one order-detail row. It exposes two TextViews and keeps a protected
 * slot for an OrderDetailItemViewModel that a subclass fills and reads when binding.
 */
package com.obvador.app.platform.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.order.detail.viewmodel.OrderDetailItemViewModel;

public abstract class OrderDetailBinding extends ViewDataBinding {

    // variables
    protected OrderDetailItemViewModel viewModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * The subclass chooses which mapped slot becomes each view, and they are stored as given.
     */
    protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView
            , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
