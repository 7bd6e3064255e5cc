/*
 * Declares the main activity's binding. It exposes the toolbar, the content frame, the bottom
 * navigation view and the fragment container as public views, and keeps a protected slot for a
 * BottomNavigationViewModel. No setter is declared here, so a subclass must supply one.
 */
package com.obvador.app.platform.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.obvador.app.platform.presentation.main.view.PoqBottomNavigationView;
import com.obvador.app.platform.presentation.main.viewmodel.BottomNavigationViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {

    protected BottomNavigationViewModel viewModel;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final PoqBottomNavigationView bottomNavigationView;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final Toolbar toolbar;
    
    /**
     * The views arrive already cast by the subclass from its mapped bindings array and are stored
     * as given, with no checks.
     */
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout contentFrame
            , PoqBottomNavigationView bottomNavigationView
            , FrameLayout fragmentContainer
            , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.bottomNavigationView = bottomNavigationView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
