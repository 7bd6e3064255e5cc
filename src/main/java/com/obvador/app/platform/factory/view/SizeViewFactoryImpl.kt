/*
 * Builds the size selector for an activity as a dialog controller, handing it the injected size
 * view model factory.
 */
package com.obvador.app.platform.factory.view

import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.presentation.product.size.factory.SizeViewModelFactory
import com.obvador.app.platform.view.product.size.SizeSelectorDialogController
import com.obvador.app.platform.view.product.size.SizeSelectorView
import com.obvador.app.platform.view.product.size.SizeSelectorViewFactory
import javax.inject.Inject

class SizeViewFactoryImpl @Inject constructor(
        private val sizeItemViewModelFactory: SizeViewModelFactory
) : SizeSelectorViewFactory {
    /**
     * Each call returns a new controller bound to the given activity, but every controller shares
     * the same factory instance.
     */
    override fun create(activity: AppCompatActivity): SizeSelectorView =
            SizeSelectorDialogController(activity, sizeItemViewModelFactory)
}
