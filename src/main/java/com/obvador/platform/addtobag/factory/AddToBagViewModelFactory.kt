/*
 * Contract for producing AddToBagViewModel instances; implementations decide how the view model is
 * assembled.
 */
package com.obvador.platform.addtobag.factory

import com.obvador.app.platform.presentation.bag.viewmodel.AddToBagViewModel

interface AddToBagViewModelFactory {

    /**
     * Creates an [AddToBagViewModel] implementation
     */
    fun createViewModel(): AddToBagViewModel
}
