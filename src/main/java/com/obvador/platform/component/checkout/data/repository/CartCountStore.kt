package com.obvador.platform.component.checkout.data.repository

import com.obvador.platform.component.checkout.domain.model.Cart
import io.reactivex.Observable

/**
 * [CartCountStore] represents the store for caching the cart count.
 */
interface CartCountStore {

    /**
     * [setCount] sets the cart count.
     *
     * @param count the value used as the new cart count.
     */
    fun setCount(count: Int)

    /**
     * [observeCount] observes the value of the cart count. Used to propagate the changes to all the
     * listeners of the cart count.
     *
     * @return the flow with the changes of [Int] that get propagated.
     */
    fun observeCount(): Observable<Int>

    /**
     * [updateCountFromCart] sets the count to the total quantity of the items in the cart.
     *
     * @param cart the cart to take the count from.
     */
    fun updateCountFromCart(cart: Cart)

    /**
     * [incrementCount] increments the count with the newly added item.
     *
     * @param quantity the amount to increment the count with.
     */
    fun incrementCount(quantity: Int)
}
