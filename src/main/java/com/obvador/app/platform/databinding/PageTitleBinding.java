/*
 * Declares a binding with no public views, only a protected PageItemViewModel slot, and leaves
 * view lookup and binding to a subclass.
 */
package com.obvador.app.platform.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.page.viewmodel.PageItemViewModel;

public abstract class PageTitleBinding extends ViewDataBinding {

    // variables
    protected PageItemViewModel viewModel;

    protected PageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
