/*
 * Turns the applied vouchers into the voucher section of the cart list, shown only when the
 * voucher setting is on.
 */
package com.obvador.platform.view.checkout.cart.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.domain.model.Voucher
import com.obvador.platform.view.checkout.cart.model.CartEntry
import com.obvador.platform.view.checkout.cart.settings.CartSettingsProvider

public class CartVoucherListMapper(
    private val domainToUiAppliedVoucherItem: Mapper<CartEntry.AppliedVoucher, Voucher>,
) : Mapper<List<CartEntry>, List<Voucher>> {

    override fun map(origin: List<Voucher>): List<CartEntry> =
        if (CartSettingsProvider.settingsFactory().isVoucherEnabled) {
            mutableListOf<CartEntry>()
                .also { listEntries ->
                    if (origin.isNotEmpty()) {
                        // The title row appears only when at least one voucher is applied; two
                        // vouchers give title, two voucher rows, then the add row.
                        listEntries.add(CartEntry.VoucherTitle(id = "vouchersTitleId", false, null))
                        listEntries.addAll(origin.map(domainToUiAppliedVoucherItem::map))
                    }
                    // The add row is always last and is added even with no vouchers, so an empty
                    // input maps to just this row.
                    listEntries.add(CartEntry.AddVoucher(id = "addVoucherId", false, null))
                }
        } else {
            // With vouchers disabled the section is empty, without even the add row.
            listOf()
        }

    private companion object
}
