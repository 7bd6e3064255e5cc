package com.obvador.app.platform.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvador.app.platform.view.base.BaseViewModelContract

/**
 * Content view with refresh support
 * @param T generic BaseView view model
 */
interface ContentView<T : BaseViewModelContract> {

    /**
     * Defaults to null. Implementations that own a root view override it.
     */
    val root: View? get() = null

    /**
     * Inflate the view
     * @param inflater [LayoutInflater]
     * @param parent ViewGroup param to inflate the view
     */
    fun inflate2(inflater: LayoutInflater, parent: ViewGroup?) = Unit

    /**
     * Inflate the view; the fragments call this form
     */
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?) = inflate2(inflater, parent)

    /**
     * Release what the view holds when its screen's view ends
     */
    fun onRelease() = Unit

    /**
     * Refresh the view
     */
    fun refresh() = Unit

    /**
     * Set the view model and call [refresh]
     */
    fun setViewModel(viewModel: T) {
        // The default ignores viewModel and only refreshes. Implementations that need the model
        // must override this and keep it.
        refresh()
    }


    /**
     * No-op lifecycle hooks, overridden only where needed.
     */
    fun onCreated() = Unit
    fun onDestroyed() = Unit
}
