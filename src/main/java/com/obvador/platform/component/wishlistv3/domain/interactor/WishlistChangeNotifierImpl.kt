/*
 * Broadcasts wishlist changes: emitChange pushes into a PublishSubject, and invoke exposes it
 * read-only.
 */
package com.obvador.platform.component.wishlistv3.domain.interactor

import com.obvador.platform.component.wishlistv3.domain.model.WishlistChange
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal class WishlistChangeNotifierImpl() : WishlistChangeObserver {

    /**
     * Does not replay, so subscribers see only changes emitted after they subscribe.
     */
    private val wishlistChanges = PublishSubject.create<WishlistChange>()

    override fun emitChange(wishlistChange: WishlistChange) {
        wishlistChanges.onNext(wishlistChange)
    }

    /**
     * hide() stops callers from casting back to the subject and emitting.
     */
    override operator fun invoke(): Observable<WishlistChange> = wishlistChanges.hide()
}
