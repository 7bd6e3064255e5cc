/*
 * Declares the observable flags a layout binds to for its loading, empty, error and content
 * states, plus a message and an integer content state.
 */
package com.obvador.app.platform.view.base

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

interface ViewStateHolder<T> : BaseViewModelContract {
    val emptyVisible: ObservableBoolean
    val loading: ObservableBoolean
    val errorVisible: ObservableBoolean
    val contentVisible: ObservableBoolean
    val message: ObservableField<String>
    val contentState: androidx.databinding.ObservableInt
}
