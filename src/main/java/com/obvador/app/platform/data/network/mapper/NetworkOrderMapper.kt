package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.order.models.NetworkOrder
import com.obvador.app.platform.domain.order.models.Order
import com.obvador.app.platform.domain.order.models.OrderItem
import com.obvador.app.platform.mapper.CustomMapper
import java.io.Serializable
import javax.inject.Inject

/**
 * A default implementation of [OrderMapper].
 * Each field mapping is a protected open function, so subclasses can override single fields.
 */
@Suppress("TooManyFunctions")
open class NetworkOrderMapper @Inject constructor(
        private val networkToDomainOrderItemMapper: NetworkToDomainOrderItemMapper,
        private val orderCustomNetworkMapper: CustomMapper<Serializable?, NetworkOrder>,
        private val shippingAddressNetworkMapper: ShippingAddressMapper,
        private val billingAddressNetworkMapper: AddressBookMapper
) : OrderMapper {

    /**
     * Map a [NetworkOrder] to an [Order]
     */
    override fun toOrder(networkOrder: NetworkOrder): Order {
        // Each setter below runs only when its getter returns non-null, so a missing field keeps
        // the builder's default rather than being set to null.
        val builder = Order.Builder()

        // Every getter is protected open. A subclass that returns null from one leaves that field
        // at the builder default; it cannot use null to clear it.
        getId(networkOrder)?.let {
            builder.setOrderId(it)
        }
        getPlatform(networkOrder)?.let {
            builder.setPlatform(it)
        }
        getOrderKey(networkOrder)?.let {
            builder.setOrderKey(it)
        }
        getExternalOrderId(networkOrder)?.let {
            builder.setExternalOrderId(it)
        }
        getState(networkOrder)?.let {
            builder.setState(it)
        }
        getDwOrderStatus(networkOrder)?.let {
            builder.setDwOrderStatus(it)
        }
        // A null item list skips setOrderItems entirely. An empty list is still mapped and set.
        mapOrderItems(networkOrder)?.let {
            builder.setOrderItems(it)
        }
        getSubtotalPrice(networkOrder)?.let {
            builder.setSubtotalPrice(it)
        }
        getTotalPrice(networkOrder)?.let {
            builder.setTotalPrice(it)
        }
        getDeliveryCost(networkOrder)?.let {
            builder.setDeliveryCost(it)
        }
        getVoucherAmount(networkOrder)?.let {
            builder.setVoucherAmount(it)
        }
        getVoucherCode(networkOrder)?.let {
            builder.setVoucherCode(it)
        }
        getDwOrderDate(networkOrder)?.let {
            builder.setDwOrderDate(it)
        }
        // The custom mapper is always called. Only a non-null result reaches setCustom.
        mapCustom(networkOrder)?.let {
            builder.setCustom(it)
        }
        getEmail(networkOrder)?.let {
            builder.setEmail(it)
        }
        // Both addresses are always set, even when every delivery field is null. They come from
        // injected mappers, not open getters, so a subclass changes them through injection.
        val shippingAddress = shippingAddressNetworkMapper.map(networkOrder)
        builder.setShippingAddress(shippingAddress)
        val billingAddress = billingAddressNetworkMapper.map(networkOrder)
        builder.setBillingAddress(billingAddress)

        return builder.build()
    }

    /**
     * Map a [List] of [NetworkOrder] to a [List] of [Order], skipping null entries
     */
    override fun toOrders(networkOrderList: List<NetworkOrder?>?): List<Order> {
        // A null list gives an empty result and null entries are dropped. For example, [a, null,
        // b] gives two orders in their original order, collected into a new mutable list.
        val orderList: MutableList<Order> = mutableListOf()
        networkOrderList
                .orEmpty()
                .filterNotNull()
                .mapTo(orderList) { toOrder(it) }
        return orderList
    }

    /**
     * Maps [Order] [id].
     * By default, [id] is mapped to [Order.orderId]
     *
     * @param networkOrder The [NetworkOrder] element from where to extract the [id]
     * @return The extracted [id] as an Int
     */
    protected open fun getId(networkOrder: NetworkOrder): Int? {
        return networkOrder.id
    }

    /**
     * Maps [Order] [platform].
     * By default, [platform] is mapped to [Order.platform]
     *
     * @param networkOrder The [NetworkOrder] element from where to extract the [platform]
     * @return The extracted [platform] as a String
     */
    protected open fun getPlatform(networkOrder: NetworkOrder): String? {
        return networkOrder.platform
    }

    /**
     * Maps [Order] [orderKey].
     * By default, [orderKey] is mapped to [Order.orderKey]
     *
     * @param networkOrder The [NetworkOrder] element from where to extract the [orderKey]
     * @return The extracted [orderKey] as a String
     */
    protected open fun getOrderKey(networkOrder: NetworkOrder): String? {
        return networkOrder.orderKey
    }

    /**
     * Maps [Order] [externalOrderId].
     * By default, [externalOrderId] is mapped to [Order.externalOrderId]
     *
     * @param networkOrder The [NetworkOrder] element from where to extract the [externalOrderId]
     * @return The extracted [externalOrderId] as a String
     */
    protected open fun getExternalOrderId(networkOrder: NetworkOrder): String? {
        return networkOrder.externalOrderId
    }

    /**
     * Maps [Order] [state].
     * By default, [state] is mapped to [Order.state]
     *
     * @param networkOrder The [NetworkOrder] element from where to extract the [state]
     * @return The extracted [state] as a String
     */
    protected open fun getState(networkOrder: NetworkOrder): String? {
        return networkOrder.state
    }

    /**
     * Maps [Order] [dwOrderStatus].
     * By default, [dwOrderStatus] is mapped to [Order.dwOrderStatus]
     *
     * @param networkOrder The [NetworkOrder] element from where to extract the [dwOrderStatus]
     * @return The extracted [dwOrderStatus] as a String
     */
    protected open fun getDwOrderStatus(networkOrder: NetworkOrder): String? {
        return networkOrder.dwOrderStatus
    }

    /**
     * Maps [Order] [orderItems].
     * By default, [orderItems] is mapped to [Order.orderItems]
     *
     * @param networkOrder The [NetworkOrder] element from where to extract the [orderItems]
     * @return The extracted [orderItems] as a [List] of [OrderItem]
     */
    protected open fun mapOrderItems(networkOrder: NetworkOrder): List<OrderItem>? {
        // The item mapper is called only when the network list is non-null. Null is returned
        // unchanged so toOrder leaves the items unset.
        return networkOrder.orderItems?.let { networkToDomainOrderItemMapper.toOrderItems(it) }
    }

    /**
     * Maps [Order] [subtotalPrice].
     * By default, [subtotalPrice] is mapped to [Order.subtotalPrice]
     *
     * @param networkOrder The [NetworkOrder] element from where to extract the [subtotalPrice]
     * @return The extracted [subtotalPrice] as a Float
     */
    protected open fun getSubtotalPrice(networkOrder: NetworkOrder): Float? {
        // Prices are Float and are passed through as received, with no rounding or conversion; the
        // same applies to total, delivery and voucher amounts.
        return networkOrder.subtotalPrice
    }

    /**
     * Maps [Order] [totalPrice].
     * By default, [totalPrice] is mapped to [Order.totalPrice]
     *
     * @param networkOrder The [NetworkOrder] element from where to extract the [totalPrice]
     * @return The extracted [totalPrice] as a Float
     */
    protected open fun getTotalPrice(networkOrder: NetworkOrder): Float? {
        return networkOrder.totalPrice
    }

    /**
     * Maps [Order] [deliveryCost].
     * By default, [deliveryCost] is mapped to [Order.deliveryCost]
     *
     * @param networkOrder The [NetworkOrder] element from where to extract the [deliveryCost]
     * @return The extracted [deliveryCost] as a Float
     */
    protected open fun getDeliveryCost(networkOrder: NetworkOrder): Float? {
        return networkOrder.deliveryCost
    }

    /**
     * Maps [Order] [voucherAmount].
     * By default, [voucherAmount] is mapped to [Order.voucherAmount]
     *
     * @param networkOrder The [NetworkOrder] element from where to extract the [voucherAmount]
     * @return The extracted [voucherAmount] as a Float
     */
    protected open fun getVoucherAmount(networkOrder: NetworkOrder): Float? {
        return networkOrder.voucherAmount
    }

    /**
     * Maps [Order] [voucherCode].
     * By default, [voucherCode] is mapped to [Order.voucherCode]
     *
     * @param networkOrder The [NetworkOrder] element from where to extract the [voucherCode]
     * @return The extracted [voucherCode] as a String
     */
    protected open fun getVoucherCode(networkOrder: NetworkOrder): String? {
        return networkOrder.voucherCode
    }

    /**
     * Maps [Order] [dwOrderDate].
     * By default, [dwOrderDate] is mapped to [Order.dwOrderDate]
     *
     * @param networkOrder The [NetworkOrder] element from where to extract the [dwOrderDate]
     * @return The extracted [dwOrderDate] as a String
     */
    protected open fun getDwOrderDate(networkOrder: NetworkOrder): String? {
        return networkOrder.dwOrderDate
    }

    /**
     * Maps [Order] [custom].
     * By default, [custom] is mapped to [Order.custom]
     *
     * @param networkOrder The [NetworkOrder] element from where to extract the [custom]
     * @return The extracted [custom] as a Serializable
     */
    protected open fun mapCustom(networkOrder: NetworkOrder): Serializable? {
        // The custom mapper receives the whole NetworkOrder, not a single field. It runs even when
        // the order carries no custom data.
        return orderCustomNetworkMapper.map(networkOrder)
    }

    /**
     * Maps [Order] [email].
     * By default, [email] is mapped to [Order.email]
     *
     * @param networkOrder The [NetworkOrder] element from where to extract the [email]
     * @return The extracted [email] as a String
     */
    protected open fun getEmail(networkOrder: NetworkOrder): String? {
        return networkOrder.email
    }
}
