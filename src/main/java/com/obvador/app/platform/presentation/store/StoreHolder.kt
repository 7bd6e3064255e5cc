package com.obvador.app.platform.presentation.store

import com.obvador.app.platform.domain.models.Store
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Class that publishes the [Store] selected for the application.
 *
 * @property storeSubject Subject that emits the store selected for the application
 *
 */
class StoreHolder @Inject constructor() : StoreSource, StoreDispatcher {

    /**
     * PublishSubject keeps no last value, so a late subscriber misses any store set before it
     * subscribed.
     */
    private val storeSubject = PublishSubject.create<Store>()

    /**
     * hide() keeps callers from casting back to the subject and emitting stores themselves.
     */
    override val storeObservable: Observable<Store>
            = storeSubject.hide()

    override fun setStore(store: Store) {
        storeSubject.onNext(store)
    }
}
