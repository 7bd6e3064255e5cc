/*
 * Koin definition that creates the PickerAdapterFactory as an ImageFormPickerProvider. It hands
 * the provider the (SelectableForm) -> Unit callback read from the first parameter, which is the
 * shape of the holder that PickerParametersProvider builds.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.component.product.selection.domain.model.SelectableForm
import com.obvador.platform.view.formselection.form.picker.factory.PickerAdapterFactory
import com.obvador.platform.view.formselection.form.picker.view.image.dependencyprovider.ImageFormPickerProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PickerFactoryDefinition : Function2<Scope, ParametersHolder, PickerAdapterFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PickerAdapterFactory =
        ImageFormPickerProvider(parametersHolder.component1<(SelectableForm) -> Unit>())
}
