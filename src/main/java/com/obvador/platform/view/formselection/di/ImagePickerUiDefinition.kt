/*
 * Koin definition for the image picker renderer: each invocation returns a new ImagePickerUiImpl
 * typed as FormPickerImageRenderer, with no scope lookups and no parameters read.
 */
package com.obvador.platform.view.formselection.di

import com.obvador.platform.view.formselection.form.picker.view.image.ui.FormPickerImageRenderer
import com.obvador.platform.view.formselection.form.picker.view.image.ui.ImagePickerUiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImagePickerUiDefinition : Function2<Scope, ParametersHolder, FormPickerImageRenderer> {
    override fun invoke(scope: Scope, params: ParametersHolder): FormPickerImageRenderer =
        ImagePickerUiImpl()
}
