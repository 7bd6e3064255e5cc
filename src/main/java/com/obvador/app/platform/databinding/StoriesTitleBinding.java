/*
 * Declares the base binding shared by story items. It holds a public title TextView and a
 * protected StoryItemContract slot, and leaves setViewModel to subclasses.
 */
package com.obvador.app.platform.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.main.stories.viewmodel.StoryItemContract;

public abstract class StoriesTitleBinding extends ViewDataBinding {

    protected StoryItemContract viewModel;
    @NonNull
    public final TextView titleView;
    
    protected StoriesTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    /**
     * The carousel item subclass stores the value, marks it dirty and requests a rebind. Null is
     * allowed.
     */
    public abstract void setViewModel(@Nullable StoryItemContract ViewModel);
}
