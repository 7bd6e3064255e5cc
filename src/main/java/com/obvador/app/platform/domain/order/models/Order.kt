/*
 * Describes an order as an immutable, Serializable value that can only be made through its nested
 * Builder. A caller creates a Builder and calls setters in any order, each returning the same
 * builder so calls can be chained. Calling build then runs the private constructor, which copies
 * every builder field into a read-only property. Fields never set keep the builder defaults of
 * zero, null, an empty list or Address.empty. Equality and hash code cover all seventeen
 * properties by hand, since a plain class does not get them generated.
 */
package com.obvador.app.platform.domain.order.models

import com.obvador.app.platform.domain.addressbook.models.Address
import com.obvador.app.platform.domain.order.models.OrderItem
import java.io.Serializable

/**
 * The constructor is private, so build is the only way in, and because it reads the builder's
 * fields once, later setter calls on the same builder do not change this Order.
 */
class Order private constructor(builder: Builder) : Serializable {

    val orderId: Int = builder.orderId
    val platform: String? = builder.platform
    val orderKey: String? = builder.orderKey
    val email: String? = builder.email
    val externalOrderId: String? = builder.externalOrderId
    val shippingAddress: Address = builder.shippingAddress
    val billingAddress: Address = builder.billingAddress
    val state: String? = builder.state
    val dwOrderStatus: String? = builder.dwOrderStatus
    /**
     * Holds the same List reference the builder held at build time.
     */
    val orderItems: List<OrderItem> = builder.orderItems
    val subtotalPrice: Float = builder.subtotalPrice
    val totalPrice: Float = builder.totalPrice
    val deliveryCost: Float = builder.deliveryCost
    val voucherAmount: Float = builder.voucherAmount
    val voucherCode: String? = builder.voucherCode
    val dwOrderDate: String? = builder.dwOrderDate
    /**
     * Any Serializable payload, and since it takes part in equals and hashCode, its own equals and
     * hashCode decide how two orders compare.
     */
    val custom: Serializable? = builder.custom

    class Builder {

        /**
         * Fields are internal so the Order constructor can read them, and code in the same module
         * can also assign them directly without going through the setters.
         */
        internal var orderId: Int = 0
        internal var platform: String? = null
        internal var orderKey: String? = null
        internal var email: String? = null
        internal var externalOrderId: String? = null
        internal var shippingAddress: Address = Address.empty
        internal var billingAddress: Address = Address.empty
        internal var state: String? = null
        internal var dwOrderStatus: String? = null
        internal var orderItems: List<OrderItem> = emptyList()
        internal var subtotalPrice: Float = 0f
        internal var totalPrice: Float = 0f
        internal var deliveryCost: Float = 0f
        internal var voucherAmount: Float = 0f
        internal var voucherCode: String? = null
        internal var dwOrderDate: String? = null
        internal var custom: Serializable? = null

        /**
         * Setters take non-null values, so a nullable field stays null only when its setter is
         * never called.
         */
        fun setOrderItems(orderItems: List<OrderItem>): Builder {
            this.orderItems = orderItems
            return this
        }

        fun setOrderKey(orderKey: String): Builder {
            this.orderKey = orderKey
            return this
        }

        fun setPlatform(platform: String): Builder {
            this.platform = platform
            return this
        }

        fun setShippingAddress(shippingAddress: Address): Builder {
            this.shippingAddress = shippingAddress
            return this
        }

        fun setState(state: String): Builder {
            this.state = state
            return this
        }

        fun setSubtotalPrice(subtotalPrice: Float): Builder {
            this.subtotalPrice = subtotalPrice
            return this
        }

        fun setTotalPrice(totalPrice: Float): Builder {
            this.totalPrice = totalPrice
            return this
        }

        fun setVoucherAmount(voucherAmount: Float): Builder {
            this.voucherAmount = voucherAmount
            return this
        }

        fun setVoucherCode(voucherCode: String): Builder {
            this.voucherCode = voucherCode
            return this
        }

        /**
         * A builder can be built more than once, and each call makes a new Order from its current
         * fields.
         */
        fun build(): Order {
            return Order(this)
        }

        fun setBillingAddress(billingAddress: Address): Builder {
            this.billingAddress = billingAddress
            return this
        }

        fun setCustom(custom: Serializable): Builder {
            this.custom = custom
            return this
        }

        fun setDeliveryCost(deliveryCost: Float): Builder {
            this.deliveryCost = deliveryCost
            return this
        }

        fun setDwOrderDate(dwOrderDate: String): Builder {
            this.dwOrderDate = dwOrderDate
            return this
        }

        fun setDwOrderStatus(dwOrderStatus: String): Builder {
            this.dwOrderStatus = dwOrderStatus
            return this
        }

        fun setEmail(email: String): Builder {
            this.email = email
            return this
        }

        fun setExternalOrderId(externalOrderId: String): Builder {
            this.externalOrderId = externalOrderId
            return this
        }

        fun setOrderId(orderId: Int): Builder {
            this.orderId = orderId
            return this
        }
    }

    /**
     * Two orders are equal only when they are the same class and all seventeen properties match,
     * with orderItems compared by list equality and custom by its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Also covers a null argument, because other?.javaClass is then null and differs from this
        // class.
        if (javaClass != other?.javaClass) return false

        other as Order

        if (orderId != other.orderId) return false
        if (platform != other.platform) return false
        if (orderKey != other.orderKey) return false
        if (email != other.email) return false
        if (externalOrderId != other.externalOrderId) return false
        if (shippingAddress != other.shippingAddress) return false
        if (billingAddress != other.billingAddress) return false
        if (state != other.state) return false
        if (dwOrderStatus != other.dwOrderStatus) return false
        if (orderItems != other.orderItems) return false
        if (subtotalPrice != other.subtotalPrice) return false
        if (totalPrice != other.totalPrice) return false
        if (deliveryCost != other.deliveryCost) return false
        if (voucherAmount != other.voucherAmount) return false
        if (voucherCode != other.voucherCode) return false
        if (dwOrderDate != other.dwOrderDate) return false
        if (custom != other.custom) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from orderId and folds in each property as 31 * result plus its hash, with null
        // counting as 0; for example, orderId 5 followed by a null platform gives 31 * 5 + 0 =
        // 155, and Int overflow wraps around.
        var result = orderId
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + (orderKey?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (externalOrderId?.hashCode() ?: 0)
        result = 31 * result + shippingAddress.hashCode()
        result = 31 * result + billingAddress.hashCode()
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (dwOrderStatus?.hashCode() ?: 0)
        result = 31 * result + orderItems.hashCode()
        result = 31 * result + subtotalPrice.hashCode()
        result = 31 * result + totalPrice.hashCode()
        result = 31 * result + deliveryCost.hashCode()
        result = 31 * result + voucherAmount.hashCode()
        result = 31 * result + (voucherCode?.hashCode() ?: 0)
        result = 31 * result + (dwOrderDate?.hashCode() ?: 0)
        result = 31 * result + (custom?.hashCode() ?: 0)
        return result
    }

    companion object {

        /**
         * An Order from an untouched builder, with orderId 0, prices of 0f, null strings and
         * custom, an empty item list and Address.empty for both addresses.
         */
        val EMPTY = Builder().build()
    }
}
