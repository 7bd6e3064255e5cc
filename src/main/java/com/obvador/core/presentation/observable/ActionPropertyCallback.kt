/*
 * Adapts a lambda into a data binding callback that runs it on any property change.
 */
package com.obvador.core.presentation.observable

import androidx.databinding.Observable

class ActionPropertyCallback(private val action: () -> Unit) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        action.invoke()
    }
}
