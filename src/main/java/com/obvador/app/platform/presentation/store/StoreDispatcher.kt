package com.obvador.app.platform.presentation.store

import com.obvador.app.platform.domain.models.Store

/**
 * Write side of the store selection; StoreHolder implements it together with StoreSource.
 */
interface StoreDispatcher {

    /**
     * Sets the current [Store] for the application.
     *
     * @see [Store].
     */
    fun setStore(store: Store)
}
