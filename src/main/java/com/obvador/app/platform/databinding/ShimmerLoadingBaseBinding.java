package com.obvador.app.platform.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a static shimmer layout: no views exposed and no variables.
 */
public abstract class ShimmerLoadingBaseBinding extends ViewDataBinding {

    protected ShimmerLoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
