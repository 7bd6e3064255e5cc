/*
 * Lets code holding only a ProductDetailViewContract reach this app's ProductDetailViewModel
 * members: each accessor safe-casts the receiver and returns null, or skips reload, when it is
 * some other implementation.
 */
package com.obvador.app.client.view.product.detail.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.app.client.view.product.detail.model.PdpWebViewData
import com.obvador.platform.view.product.detail.viewmodel.ProductDetailViewContract

val ProductDetailViewContract.backEvent: LiveData<Unit>?
    get() = (this as? ProductDetailViewModel)?.backEvent

/**
 * Returns Unit when reload ran and null when the cast failed.
 */
fun ProductDetailViewContract.reloadAction() = (this as? ProductDetailViewModel)?.reload()

val ProductDetailViewContract.navigationEvent: LiveData<Unit>?
    get() = (this as? ProductDetailViewModel)?.navigationEvent

val ProductDetailViewContract.webViewData: LiveData<PdpWebViewData?>?
    get() = (this as? ProductDetailViewModel)?.pdpWebViewData

val ProductDetailViewContract.errorEvent: LiveData<Unit>?
    get() = (this as? ProductDetailViewModel)?.errorEvent
