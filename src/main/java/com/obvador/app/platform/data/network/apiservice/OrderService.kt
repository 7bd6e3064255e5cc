package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.domain.order.models.Order
import io.reactivex.Single

/**
 * The order's api service;
 */
interface OrderService {

    /**
     * Gets the order history;
     *
     * @return a Single of the orders.
     */
    fun getOrderHistory(): Single<List<Order>>

    /**
     * Gets the order details;
     *
     * @return a Single of the detailed order.
     */
    fun getOrderDetails(order: Order): Single<Order>

}
