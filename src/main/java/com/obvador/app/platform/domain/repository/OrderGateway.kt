/*
 * Declares the user's order list and the details of one order. Details take a whole Order, not an
 * id.
 */
package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.models.Result
import com.obvador.app.platform.domain.order.models.Order
import io.reactivex.Observable

/**
 * The orders of the user.
 */
interface OrderGateway {

    fun getOrderDetails(order: Order): Observable<Result<Order>>

    fun getOrders(): Observable<Result<List<Order>>>
}
