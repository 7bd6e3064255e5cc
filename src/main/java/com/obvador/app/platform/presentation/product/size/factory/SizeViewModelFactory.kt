/*
 * Builds a SizeViewModel that reports its selected item index to the given RxJava Observer.
 */
package com.obvador.app.platform.presentation.product.size.factory

import com.obvador.app.platform.presentation.product.size.viewmodel.SizeViewModel
import io.reactivex.Observer

interface SizeViewModelFactory {
    fun create(indexObserver: Observer<Int>): SizeViewModel
}
