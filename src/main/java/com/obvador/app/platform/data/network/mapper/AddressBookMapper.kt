package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.order.models.NetworkOrder
import com.obvador.app.platform.domain.addressbook.models.Address
import com.obvador.app.platform.mapper.Mapper

/**
 * Builds the billing [Address] of a [NetworkOrder].
 */
interface AddressBookMapper : Mapper<Address, NetworkOrder>
