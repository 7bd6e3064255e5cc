package com.obvador.app.platform.presentation.store

import com.obvador.app.platform.domain.models.Store
import io.reactivex.Observable

/**
 * With StoreHolder, subscribers receive only the stores set after they subscribe.
 */
interface StoreSource {

    /**
     * Indicates an observable that emits a [Store] when it has been set.
     *
     * @see [StoreDispatcher]
     *
     */
    val storeObservable: Observable<Store>
}
