package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.data.network.api.order.apis.OrderApi
import com.obvador.app.platform.data.network.mapper.OrderMapper
import com.obvador.app.platform.domain.order.models.Order
import com.obvador.app.platform.model.AppConfig
import com.obvador.app.platform.util.PreferencesHelper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The Poq user id is read from preferences when each method is called, not at subscription.
 */
class DefaultOrderService @Inject constructor(
    private val orderApi: OrderApi,
    private val appConfig: AppConfig,
    private val preferencesHelper: PreferencesHelper,
    private val orderNetworkMapper: OrderMapper
) : OrderService {

    /**
     * Gets the order history of the stored Poq user;
     *
     * @return a Single of the orders.
     */
    override fun getOrderHistory(): Single<List<Order>> =
        orderApi.getOrderHistoryList(appConfig.getAppId(), preferencesHelper.getNewPoqUserId())
            .subscribeOn(Schedulers.io())
            .map {
                // subscribeOn puts the request on the io scheduler, so this mapping runs off the
                // main thread.
                orderNetworkMapper.toOrders(it)
            }

    /**
     * Gets the details of the given order;
     *
     * @return a Single of the detailed order.
     */
    override fun getOrderDetails(order: Order): Single<Order> =
        orderApi.getOrderDetails(
            appConfig.getAppId(),
            order.orderId.toString(),
            preferencesHelper.getNewPoqUserId()
        )
            .subscribeOn(Schedulers.io())
            .map {
                // Only the order id is sent, as a string; the emitted order is a freshly mapped
                // one.
                orderNetworkMapper.toOrder(it)
            }
}
