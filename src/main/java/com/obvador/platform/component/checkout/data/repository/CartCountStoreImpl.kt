/*
 * Keeps the cart item count in the cache data source and republishes it through a BehaviorSubject.
 * Storage is the source of truth: every write goes to storage first, then the subject re-reads and
 * emits it.
 */
package com.obvador.platform.component.checkout.data.repository

import com.obvador.platform.component.checkout.data.datasource.cache.CartCacheDataSource
import com.obvador.platform.component.checkout.domain.model.Cart
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * [CartCountStoreImpl] represents the class used for caching the cart count.
 */
class CartCountStoreImpl(private val cartLocalStorage: CartCacheDataSource) : CartCountStore {

    /**
     * Replays the latest count to each new subscriber; init seeds it so the first observer gets
     * the stored value.
     */
    private val cartItemsBS: BehaviorSubject<Int> = BehaviorSubject.create()

    init {
        emitCount()
    }

    private fun emitCount() {
        cartItemsBS.onNext(cartLocalStorage.getBagItemsCount())
    }

    override fun setCount(count: Int) {
        cartLocalStorage.setBagItemsCount(count)
        emitCount()
    }

    override fun observeCount(): Observable<Int> {
        return cartItemsBS.hide()
    }

    override fun updateCountFromCart(cart: Cart) {
        var cartCount = 0
        // Sums the quantities of all items, e.g. 2 and 3 give 5; an empty cart gives 0.
        cart.cartItems.forEach { item -> cartCount += item.quantity }
        this.setCount(cartCount)
    }

    override fun incrementCount(quantity: Int) {
        // Reads storage, not the subject: a stored 4 plus 2 saves and emits 6.
        val currentCount = cartLocalStorage.getBagItemsCount()
        val newCount = currentCount + quantity
        setCount(newCount)
    }

}
