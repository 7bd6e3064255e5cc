/*
 * Deferred parameter source for Koin lookups: each invoke wraps the stored selection callback as
 * the sole entry of a new ParametersHolder.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class PickerParametersProvider(private val selectFormAction: (SelectableForm) -> Unit) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder = parametersOf(selectFormAction)
}
