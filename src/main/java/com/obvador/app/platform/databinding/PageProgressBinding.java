/*
 * Declares the binding for a page loading view. It exposes a ProgressImageView and a title
 * TextView and keeps a protected slot for a PageDetailViewModel that a subclass sets and reads.
 */
package com.obvador.app.platform.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.page.viewmodel.PageDetailViewModel;
import com.obvador.app.platform.view.common.ProgressImageView;

public abstract class PageProgressBinding extends ViewDataBinding {

    // variables
    protected PageDetailViewModel viewModel;
    @NonNull
    public final ProgressImageView progressImage;
    @NonNull
    public final TextView titleView;

    /**
     * Both views are stored exactly as the subclass passes them, with no checks.
     */
    protected PageProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressImageView progressImage
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressImage = progressImage;
        this.titleView = titleView;
    }
}
