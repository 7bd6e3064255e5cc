package com.obvador.core.ui.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Context extension for add the context to parameters.
 *
 * @param params parameters function for add Context param.
 */
fun Context.contextParameters(
    params: (() -> ParametersHolder)?
): () -> ParametersHolder = {
    val tempParams = params?.let {
        it.invoke().values
    }
    tempParams?.let {
        // Context always goes first, then the given values in order: params holding (a, b) gives
        // (context, a, b). Null params gives just (context).
        parametersOf(this, *tempParams.toTypedArray())
    } ?: parametersOf(this)
}

/**
 * [contextParameters] of [context], for callers that pass the context as an argument.
 */
@JvmName("contextParametersOf")
fun contextParameters(
    context: Context,
    params: (() -> ParametersHolder)? = null
): () -> ParametersHolder = context.contextParameters(params)
