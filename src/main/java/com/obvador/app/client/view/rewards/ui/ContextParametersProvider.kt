/*
 * Hands Koin a parameter holder carrying the rewards view's context, built fresh on each
 * invocation.
 */
package com.obvador.app.client.view.rewards.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ContextParametersProvider(private val rewardsView: LiverpoolFRewardsView) :
    () -> ParametersHolder {

    override fun invoke(): ParametersHolder = parametersOf(rewardsView.context)
}
