/*
 * Holds a story item layout's FrameLayout as a public final view and a protected StoryItemContract
 * in mViewModel. StoryItemBinding in this package extends it, sets the view model through its own
 * setViewModel and reads it when binding.
 */
package com.obvador.app.platform.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StoriesFrameBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout frameLayout;
    // variables
    protected com.obvador.app.platform.presentation.main.stories.viewmodel.StoryItemContract mViewModel;

    protected StoriesFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

}
