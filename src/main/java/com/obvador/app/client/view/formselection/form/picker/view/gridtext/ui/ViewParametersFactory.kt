package com.obvador.app.client.view.formselection.form.picker.view.gridtext.ui

import com.obvador.platform.core.ui.requireFragmentActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * A factory [Function0] for [ParametersHolder] of [LiverpoolFCFormPickerView].
 * This factory implementation provides the activity instance as a parameter.
 * @see android.content.Context.requireFragmentActivity
 */
internal class ViewParametersFactory(private val view: LiverpoolFCFormPickerView) : Function0<ParametersHolder> {
    /**
     * The activity is read from the context each time Koin invokes this, not when the factory is
     * built.
     */
    override fun invoke(): ParametersHolder = parametersOf(view.context.requireFragmentActivity())
}
