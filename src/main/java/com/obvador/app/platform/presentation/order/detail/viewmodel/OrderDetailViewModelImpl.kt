/*
 * Loads full details for the order it was constructed with and turns them into display strings.
 * loadOrder raises the loading flag and asks the gateway for details. Delivery happens on the main
 * thread, and the flag drops when the stream ends. A successful result is bound field by field; a
 * failed one becomes a dialog message. Subclasses can override bindOrder and the open fields.
 */
package com.obvador.app.platform.presentation.order.detail.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obvador.app.platform.StringIds
import com.obvador.app.platform.domain.addressbook.models.Address
import com.obvador.app.platform.domain.models.RepositoryModel
import com.obvador.app.platform.domain.order.models.Order
import com.obvador.app.platform.domain.order.models.OrderItem
import com.obvador.app.platform.domain.repository.OrderGateway
import com.obvador.app.platform.model.AppConfig
import com.obvador.app.platform.model.DialogMessage
import com.obvador.app.platform.presentation.base.formatter.DateFormatter
import com.obvador.app.platform.presentation.system.DialogMessageFactory
import com.obvador.app.platform.util.ResourceProvider
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.app.platform.view.base.addTo
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

internal open class OrderDetailViewModelImpl @Inject internal constructor(
    private val initialOrder: Order,
    private val orderRepository: OrderGateway,
    private val appConfig: AppConfig,
    private val dialogMessageFactory: DialogMessageFactory,
    private val dateFormatter: DateFormatter,
    private val resourceProvider: ResourceProvider
) : BaseViewModel(), OrderDetailViewModel {
    override val loading = ObservableBoolean()
    /**
     * A PublishSubject keeps no last value, so a message sent while nobody subscribes is lost.
     */
    override val dialogMessages: io.reactivex.subjects.PublishSubject<DialogMessage> = io.reactivex.subjects.PublishSubject.create()

    override val orderNumber: ObservableField<String> = ObservableField()
    open val customerName: ObservableField<String> = ObservableField()
    open val reference: ObservableField<String> = ObservableField()
    override val address: ObservableField<String> = ObservableField()
    override val billingAddress: ObservableField<String> = ObservableField()
    open val state: ObservableField<String> = ObservableField()
    private val subtotal: ObservableField<String> = ObservableField()
    private val estimatedDelivery: ObservableField<String> = ObservableField()
    private val total: ObservableField<String> = ObservableField()
    override val paymentMethod: ObservableField<String> = ObservableField()
    /**
     * The item list only reaches subscribers present at emit time.
     */
    override val orderItems: io.reactivex.subjects.PublishSubject<List<OrderItem>> = io.reactivex.subjects.PublishSubject.create()

    override val shippingFee: ObservableField<String> = ObservableField()
    override val price: ObservableField<String> = ObservableField()
    override val tax: ObservableField<String> = ObservableField()
    override val discount: ObservableField<String> = ObservableField()
    open val note: ObservableField<String> = ObservableField()
    override val dateLabel: ObservableField<String> = ObservableField()

    override fun loadOrder() {
        loading.set(true)

        // Results are observed on the main thread because processRepository writes fields that
        // bound views read. doOnTerminate clears the flag on both completion and error.
        val disposableGetOrder = orderRepository.getOrderDetails(initialOrder)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { loading.set(false) }
            .subscribe { orderRepositoryModel -> processRepository(orderRepositoryModel) }

        disposableGetOrder.addTo(this)
    }

    private fun processRepository(orderRepositoryModel: RepositoryModel<Order>) {
        // data is read only on success, and message only on failure.
        if (orderRepositoryModel.isSuccess) {
            val order = orderRepositoryModel.data
            bindOrder(order)
        } else {
            dialogMessages.onNext(dialogMessageFactory.createDialogMessage(orderRepositoryModel.message))
        }
    }

    protected open fun bindOrder(order: Order) {
        orderNumber.set(order.orderId.toString())
        customerName.set(order.platform)
        reference.set(order.email)
        address.set(formatAddress(order.shippingAddress))
        billingAddress.set(formatAddress(order.billingAddress))
        state.set(order.state)
        paymentMethod.set(order.dwOrderStatus)
        orderItems.onNext(order.orderItems)

        shippingFee.set(formatPrice(order.subtotalPrice))
        price.set(formatPrice(order.totalPrice))
        tax.set(formatPrice(order.deliveryCost))
        // Uses the negative pattern on the absolute voucher amount, so -5 and 5 produce the same
        // text.
        discount.set(formatNegativePrice(Math.abs(order.voucherAmount)))
        note.set(order.voucherCode)
        // The resource pattern receives the reformatted date as its single argument.
        dateLabel.set(String.format(resourceProvider.getString(StringIds.ORDER_VIEW_DATE_PATTERN), formatDate(order.dwOrderDate)))
    }

    /**
     * Builds four lines: the full name, the first address line, the city and the postcode. A null
     * part prints as the text null.
     */
    private fun formatAddress(address: Address): String = "${address.firstName} ${address.lastName}" +
        "\n${address.address1}" +
        "\n${address.city}" +
        "\n${address.postCode}"

    /**
     * Parses with the service date format and rewrites with the view format, both read from
     * resources.
     */
    private fun formatDate(dwOrderDate: String?): String {
        return dateFormatter.reformat(
            dateString = dwOrderDate,
            inputStringFormat = resourceProvider.getString(StringIds.DATE_FORMAT_SERVICE),
            outputStringFormat = resourceProvider.getString(StringIds.DATE_FORMAT_VIEW)
        )
    }

    private fun formatPrice(price: Float): String =
        appConfig.productPriceStringFormat.formatPattern(price)

    private fun formatNegativePrice(price: Float): String =
        appConfig.productPriceNegativeStringFormat.formatPattern(price)

    /**
     * The receiver is the format string, so a pattern of %.2f with 3.5 gives 3.50 in the default
     * locale.
     */
    private fun String.formatPattern(price: Float): String = String.format(this, price)
}
